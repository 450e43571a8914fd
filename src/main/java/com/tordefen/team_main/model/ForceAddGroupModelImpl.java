/*
 * Model for the forced add-group flow. Each method passes the caller's map to the matching call on
 * MainHttpUtils' API interface and composes RxScheduler.Obs_io_main onto it. The Observable is
 * returned without subscribing, so the presenter decides when the request runs and handles the
 * result.
 */
package com.tordefen.team_main.model;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.http.RxScheduler;
import com.tordefen.team_main.contract.ForceAddGroupContract;
import com.tordefen.team_main.okhttp.utils.MainHttpUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class ForceAddGroupModelImpl implements ForceAddGroupContract.Model {

    @Override
    public Observable<BaseArrayBean<GroupBean>> requestRecommendGroupListApi(Map reqMap) {
        // The map is passed through unchecked and raw, so the keys and values the server expects
        // are set by the caller.
        return MainHttpUtils.getInstance().getApiServerInterface().requestRecommendGroupListApi(reqMap)
                .compose(RxScheduler.Obs_io_main());
    }

    @Override
    public Observable<BaseObjectBean<Object>> requestSaveGroupListApi(Map reqMap) {
        return MainHttpUtils.getInstance().getApiServerInterface().requestSaveGroupListApi(reqMap)
                .compose(RxScheduler.Obs_io_main());
    }
}
