/*
 * Retrofit endpoints of the pay module. They extend the common service, so one proxy also serves
 * inherited calls such as queryPurseInfo. The recharge POST returns its payload as a plain string,
 * which the caller interprets according to the pay channel.
 */
package com.tordefen.team_pay.http.apiserver;

import com.almevan.team_common.bean.BalancePackage;
import com.almevan.team_common.bean.BaseArrayBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.server.IApiServiceCommon;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IApiServicePay extends IApiServiceCommon {
    @GET("/v1/balance/balancePackageList")
    Observable<BaseArrayBean<BalancePackage>> getBalancePackageList(@Query("clientType") int clientType);
    //充值
    @POST("/v1/balance/rechargePrePay")
    Observable<BaseObjectBean<String>> getBalanceRechargeInfo(@Body Map<String, Object> params);
}
