/*
 * Provides the logout contract's model: removeUser forwards a request body built by the caller to
 * the shared API interface's removeUser endpoint. It returns that Observable without applying a
 * scheduler or subscribing.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.LogoutContract;
import com.almevan.team_common.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class LogoutModel implements LogoutContract.Model {
    @Override
    public Observable<BaseObjectBean> removeUser(RequestBody body) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .removeUser(body);
    }
}
