/*
 * Declares the Retrofit endpoints for registration, login, sending and verifying SMS codes, and
 * fetching AccessBean access details; each returns an RxJava 3 Observable that sends its request
 * on subscription.
 */
package com.almevan.team_common.http.server;

import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IApiServiceMain {

    @POST("v1/user/newregister")
    Observable<BaseObjectBean<LoginBean>> register(@Body RequestBody requestBody);

    @POST("v1/user/newlogin")
    Observable<BaseObjectBean<LoginBean>> userLogin(@Body RequestBody requestBody);

    @POST("v1/other/sms/send")
    Observable<BaseObjectBean<VerificationCodeBean>> sendVerificationCode(@Body RequestBody requestBody);

    @GET("v1/other/oss/access")
    Observable<BaseObjectBean<AccessBean>> access();

    @POST("v1/other/sms/verify")
    Observable<BaseObjectBean> verify(@Body RequestBody requestBody);
}
