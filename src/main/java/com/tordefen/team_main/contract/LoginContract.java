/*
 * Splits login, registration, verification code, user signature and storage access requests into
 * model, view and presenter roles. The presenter takes plain strings, while the model takes okhttp
 * RequestBody objects and returns RxJava Observables of wrapped responses. Results come back
 * through one success callback per request or through the shared onError.
 */
package com.tordefen.team_main.contract;

import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.VerificationCodeBean;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.RequestBody;

/**
 * 登录接口
 */
public interface LoginContract {

    interface Model {
        /**
         * 用户登录
         */
        Observable<BaseObjectBean<LoginBean>> userLogin(RequestBody body);

        /**
         * 注册用户
         */
        Observable<BaseObjectBean<LoginBean>> register(RequestBody body);

        /**
         * 请求验证码
         */
        Observable<BaseObjectBean<VerificationCodeBean>> sendVerificationCode(RequestBody body);

        /**
         * 校验验证码
         */
        Observable<BaseObjectBean> checkVerifyCode(RequestBody body);

        /**
         * The payload is a String, but the view's onSuccessUserGen receives the raw
         * BaseObjectBean.
         */
        Observable<BaseObjectBean<String>> userGen(RequestBody requestBody);

        /**
         * This is the only model call here that takes no request body.
         */
        Observable<BaseObjectBean<AccessBean>> getOssAccessData();
    }

    interface View extends IBaseView {
        void onSuccessUserLogin(LoginBean loginBean);

        void onSuccessRegister(LoginBean loginBean);

        /**
         * Takes the raw BaseObjectBean because the model's checkVerifyCode returns one with no
         * payload type.
         */
        void onSuccessCheckVerifyCode(BaseObjectBean bean);

        void onSuccessSendVerifyCode(BaseObjectBean<VerificationCodeBean> bean);

        void onSuccessUserGen(BaseObjectBean bean);

        void onSuccessOssAccess(BaseObjectBean<AccessBean> bean);

        /**
         * All requests share this one failure path, and its arguments do not identify which
         * request failed.
         */
        void onError(int code, String msg);
    }

    interface Presenter {
        /**
         * Takes a single string, while the model's userGen takes a RequestBody.
         */
        void userGen(String sdk);

        /**
         * Takes no arguments, and its result reaches the view through onSuccessOssAccess.
         */
        void getOssAssessData();

        /**
         * 用户登录
         */
        void userLogin(String phone, String pwd);

        /**
         * 注册用户
         */
        void registerUser(String phone, String pwd, String verCode, String inviterCode);

        /**
         * 请求验证码
         */
        void sendVerificationCode(String phone);

        /**
         * 校验验证码
         */
        void checkVerifyCode(String phone, String verifyCode);

    }
}
