/*
 * Model for the user's own dynamics: queries their posts and adds or removes a praise. Each method
 * decodes the caller's JSON RequestBody with UpdateUserInfoModel.readBody into the typed body the
 * API takes, DynamicBody for the query and TalkPraiseVo for praise, then returns the API
 * Observable for the caller to subscribe.
 */
package com.torrazo.team_myline.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.MySelfDynamicContract;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.DynamicBody;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class MySelfDynamicModel implements MySelfDynamicContract.Model {

    @Override
    public Observable<BaseArrayBean<DynamicHotBean>> queryMyself(RequestBody parameters) {
        // readBody runs when queryMyself is called, so an unreadable body throws
        // IllegalArgumentException right here rather than reaching onError.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().queryMyself(UpdateUserInfoModel.readBody(parameters, DynamicBody.class))
                .map(bean -> {
                    // The API answers a BaseObjectBean holding the list; the contract hands on a BaseArrayBean.
                    BaseArrayBean<DynamicHotBean> arrayBean = new BaseArrayBean<>();
                    arrayBean.setCode(bean.getCode());
                    arrayBean.setMsg(bean.getMsg());
                    // The data list is handed over as is; code and msg are copied so callers
                    // checking the code see the server's result.
                    arrayBean.setData(bean.getData());
                    return arrayBean;
                });
    }

    @Override
    public Observable<BaseObjectBean> add(RequestBody parameters) {
        // The raw Observable cast drops the generic type, so the API's element type is passed on
        // as BaseObjectBean without conversion.
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestDynamicPraiseAdd(UpdateUserInfoModel.readBody(parameters, TalkPraiseVo.class));
    }

    @Override
    public Observable<BaseObjectBean> remove(RequestBody parameters) {
        return (Observable) TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestDynamicPraiseRemove(UpdateUserInfoModel.readBody(parameters, TalkPraiseVo.class));
    }

}
