/*
 * Login-related model whose methods each return a network Observable without subscribing to it. No
 * scheduler transformer is composed here, so callers must pick the threads. Five methods go
 * through RetrofitClient's getiApiServiceMain; userGen goes through TeamMyLineHttpUtils instead.
 */
package com.tordefen.team_main.model;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.VerificationCodeBean;
import com.almevan.team_common.http.RetrofitClient;
import com.tordefen.team_main.contract.LoginContract;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

public class LoginModel implements LoginContract.Model {

    @Override
    public Observable<BaseObjectBean<LoginBean>> register(RequestBody body) {
        // The RequestBody is forwarded as built by the caller.
        return RetrofitClient.getInstance().getiApiServiceMain().register(body);
    }

    @Override
    public Observable<BaseObjectBean<LoginBean>> userLogin(RequestBody body) {
        return RetrofitClient.getInstance().getiApiServiceMain().userLogin(body);
    }

    @Override
    public Observable<BaseObjectBean<VerificationCodeBean>> sendVerificationCode(RequestBody body) {
        return RetrofitClient.getInstance().getiApiServiceMain().sendVerificationCode(body);
    }

    @Override
    public Observable<BaseObjectBean<AccessBean>> getOssAccessData() {
        // Maps to access(), which takes no request body.
        return RetrofitClient.getInstance().getiApiServiceMain().access();
    }

    @Override
    public  Observable<BaseObjectBean> checkVerifyCode( RequestBody body){
        // The result type is a raw BaseObjectBean, so callers get no typed payload from this
        // check.
        return RetrofitClient.getInstance().getiApiServiceMain().verify(body);
    }

    @Override
    public Observable<BaseObjectBean<String>> userGen(RequestBody body) {
        // Unlike the other methods here, this uses the TeamMyLineHttpUtils client.
        return TeamMyLineHttpUtils.getInstance().getApiServerInterface().userGen(body);
    }
}
