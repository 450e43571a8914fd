/*
 * Supplies the add-friend screen's data layer: both methods pass the caller's parameter map
 * unchanged to the shared API interface from TeamMyLineHttpUtils. They return the resulting
 * Observable without applying a scheduler or subscribing, so the caller handles threading and
 * subscription.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.AddFriendsContract;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class AddFriendsModelImpl implements AddFriendsContract.Model {
    @Override
    public Observable<BaseArrayBean<Object>> sendAddFriendRequestApi(Map params) {
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .sendAddFriendRequestApi(params);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> getUserInfoById(Map params) {
        // The user lookup calls requestUserQueryIdApi, and the server's LoginBean comes back
        // wrapped in a BaseObjectBean.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .requestUserQueryIdApi(params);
    }
}
