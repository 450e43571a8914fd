/*
 * Model for the group-creation contract: each method returns the Retrofit Observable for one
 * endpoint and leaves subscribing and threading to the caller. Group creation and lookup by type
 * use the team_myline API client, while access goes through the shared main RetrofitClient
 * service.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.CreateGroupContract;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.CreateGroupBeans;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.http.RetrofitClient;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class CreateGroupModel implements CreateGroupContract.Model {
    @Override
    public Observable<BaseObjectBean<CreateGroupBeans>> createGroup(RequestBody parameters) {
        // The RequestBody is sent as the caller built it, with no decoding.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().createGroup(parameters);
    }

    @Override
    public Observable<BaseArrayBean<GroupTypeBean>> findByType(int type) {
        // The int type is passed straight through as the query value.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().findByType(type);
    }

    @Override
    public Observable<BaseObjectBean<AccessBean>> access() {
        return RetrofitClient.getInstance().getiApiServiceMain().access();
    }


}
