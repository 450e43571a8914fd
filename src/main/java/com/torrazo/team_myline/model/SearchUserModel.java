/*
 * Forwards user search, group search and group lookup by type to the module's API interface and
 * returns each Observable as it is. No scheduling or subscription happens here; the caller
 * composes and subscribes to the result.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.SearchUserContract;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.SearchGroupBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class SearchUserModel implements SearchUserContract.Model {
    @Override
    public Observable<BaseArrayBean<LoginBean>> searchUser(Map<String,Object> map) {
        return TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .searchUser(map);
    }

    @Override
    public Observable<BaseArrayBean<SearchGroupBean>> searchGroup(Map<String,Object> map) {
        return TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .searchGroup(map);
    }

    /**
     * type is passed to the server unchanged; its meaning is defined by the API.
     */
    @Override
    public Observable<BaseArrayBean<GroupTypeBean>> findByType(int type) {
        return TeamMyLineHttpUtils.getInstance()
                .getApiServerInterface()
                .findByType(type);
    }

}
