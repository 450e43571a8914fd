/*
 * Declares the Retrofit endpoints the main module calls, each returning an RxJava Observable that
 * sends its request only when subscribed. The version query puts its map into the URL as query
 * parameters, while the three POST calls send their map as the request body.
 */
package com.tordefen.team_main.okhttp.apiserver;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.http.server.IApiServiceCommon;
import com.tordefen.team_main.bean.VersionBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Because this extends IApiServiceCommon, one Retrofit proxy created for this type also carries
 * the shared endpoints declared there.
 */
public interface IApiServiceMain extends IApiServiceCommon {
    /**
     * 获取版本信息
     */
    @GET("v1/other/version/latest")
    Observable<BaseObjectBean<VersionBean>> requestVersionApi(@QueryMap Map<String, Object> generateParams);

    /**
     * 是否需要弹框强制加入群组接口
     */
    @POST("v1/user/recommend")
    Observable<BaseArrayBean<LoginBean>> requestNeedPopForceAddGroupApi(@Body Map<String, Object> generateParams);


    /**
     * 获取群列表（群玩法）接口
     */
    @POST("v1/chat/sns/recommendgroup")
    Observable<BaseArrayBean<GroupBean>> requestRecommendGroupListApi(@Body Map<String, Object> generateParams);

    /**
     * 保存群列表（群玩法）接口
     */
    @POST("v1/chat/sns/recommendsave")
    Observable<BaseObjectBean<Object>> requestSaveGroupListApi(@Body Map<String, Object> generateParams);
}
