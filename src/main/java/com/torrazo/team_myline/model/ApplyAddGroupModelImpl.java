/*
 * Sends a request to join a group chat by forwarding the caller's parameter map to the shared API
 * interface.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.ApplyAddGroupContract;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RxScheduler;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class ApplyAddGroupModelImpl implements ApplyAddGroupContract.Model {

    @Override
    public Observable<BaseObjectBean<Boolean>> requestSendAddGroupApi(Map params) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .requestApplyAddGroupChatApi(params)
                .compose(RxScheduler.Obs_io_main());
    }
}
