/*
 * Declares shared Retrofit endpoints for token checking, group-coin listing, sign-out recording,
 * user lookup by id, chat signature generation, group-join requests and the wallet query. Each
 * returns an RxJava 3 Observable, so nothing is sent until subscription, and each new subscriber
 * triggers a fresh request.
 */
package com.almevan.team_common.http.server;

import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.PurseInfo;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface IApiServiceCommon {

    /**
     * A leading slash resolves against the host root and drops any path segment on the base URL,
     * unlike relative paths below such as the query_id one, which are appended to it.
     */
    @POST("/v1/user/token")
    Observable<BaseObjectBean<Object>> requestCheckTokenApi();

    @POST("/v1/user/book/groupcoin")
    Observable<BaseArrayBean<ChargeGroupCoinBean>> requestChargeGroupCoinApi();

    @POST("/v1/user/imsignout")
    Observable<BaseObjectBean<Object>> requestExceptionSignOutRecordApi(@Body Map map);

    @GET("v1/user/query_id")
    Observable<BaseObjectBean<LoginBean>> requestUserQueryIdApi(@QueryMap Map<String, Object> map);

    @POST("v1/chat/sign/user_gen")
    Observable<BaseObjectBean<String>> userGen(@Body RequestBody requestBody);

    @POST("v1/chat/group/approve/create")
    Observable<BaseObjectBean<Boolean>> requestApplyAddGroupChatApi(@Body Map<String, Object> map);

    @GET("/v1/balance/account/queryByUserId")
    Observable<BaseObjectBean<PurseInfo>> queryPurseInfo();
}
