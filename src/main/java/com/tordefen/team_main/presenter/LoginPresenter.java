/*
 * Drives login and registration. Each method packs its arguments into a JSON request body, calls
 * the matching LoginModel request and forwards the reply to the view. registerUser and userLogin
 * use RxObservable, which gives an unwrapped LoginBean on success or a code and message on
 * failure. The other calls observe the raw BaseObjectBean and report any thrown error with the
 * fixed code 3000 and the exception message. sendVerificationCode sets its schedulers directly,
 * and the rest apply RxScheduler.Obs_io_main.
 */
package com.tordefen.team_main.presenter;

import com.google.gson.Gson;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.bean.VerificationCodeBean;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_main.contract.LoginContract;
import com.tordefen.team_main.model.LoginModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginPresenter extends BasePresenterNew<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created once in the constructor and used for every request.
     */
    private LoginContract.Model model;
    public LoginPresenter(LoginContract.View view) {
        super(view);
        this.model = new LoginModel();
    }

    @Override
    public void registerUser(String phone, String icon, String nickname, String code) {
        // Logs the phone number, avatar and nickname but leaves the verification code out.
        LogUtil.d("team---login---registerUser---phone="+phone+",avatar="
                +icon+",nickname="+nickname);
        // loginName carries the phone number, the same key userLogin sends.
        Map<String, Object> params = new HashMap<>();
        params.put("loginName",phone);
        params.put("avatar",icon);
        params.put("nickname",nickname);
        params.put("code",code);// 手机验证码
        // Unlike the other methods, this body comes from RequestBodyGenerate instead of being
        // built inline with Gson.
        RequestBody requestBody = RequestBodyGenerate.generateRequestBody(params);
        LogUtil.d("team---login---model---registerUser");
        model.register(requestBody). compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<LoginBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d("team---login---registerUser---onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d("team---login---registerUser---onComplete");
                    }

                    @Override
                    protected void onSuccess(LoginBean loginBean, String msg) {
                        LogUtil.d("team---login---registerUser---onSuccess---msg="+msg);
                        if (mView != null){
                            mView.onSuccessRegister(loginBean);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The server's code and message go straight to the view's onError.
                        LogUtil.d("team---login---registerUser---onFailure---msg="+msg
                                +",code=="+code);
                        if (mView != null){
                            mView.onError(code, msg);
                        }
                    }
                });
    }

    @Override
    public void sendVerificationCode(String phone) {

        LogUtil.d("sendMsg-----sendVerificationCode="+ LoginPresenter.this);
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);
        // Builds a body of the form {"phone": ...} with a UTF-8 JSON media type; checkVerifyCode,
        // userLogin and userGen repeat this construction with their own keys.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));
        // The request runs on the io pool and the callbacks run on the Android main thread.
        model.sendVerificationCode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseObjectBean<VerificationCodeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The whole BaseObjectBean is passed on as it is, so any status inside it is left for
            // the view to read.
            @Override
            public void onNext(BaseObjectBean<VerificationCodeBean> codeBaseResponse) {
                if (mView != null){
                    mView.onSuccessSendVerifyCode(codeBaseResponse);
                }
            }

            // Transport and parsing errors arrive here instead of in onNext. They are reported
            // with code 3000 and the exception message, which can be null.
            @Override
            public void onError(Throwable e) {
                if (mView != null){
                    mView.onError(3000, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getOssAssessData() {
        // Fetches the access data that the view receives through onSuccessOssAccess.
        model.getOssAccessData().compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<AccessBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<AccessBean> baseResponseAccessWrapper) {
                        // A null wrapper is reported as error 3000 with an empty message, so the
                        // view still gets an answer.
                        if (baseResponseAccessWrapper == null){
                            if (mView != null){
                                mView.onError(3000,"");
                            }
                            return;
                        }
                        if (mView != null){
                            mView.onSuccessOssAccess(baseResponseAccessWrapper);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            mView.onError(3000,e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void checkVerifyCode(String phone, String code) {
        // Sends the phone under the key phone, whereas userLogin and registerUser send it under
        // loginName.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone",phone);
        paramsMap.put("code",code);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));
        // The raw BaseObjectBean type means the view gets the wrapper with no typed payload.
        model.checkVerifyCode(requestBody).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean baseResponseLoginWrapper) {
                        // A null reply is dropped silently here, unlike getOssAssessData, which
                        // reports it as an error.
                        if (baseResponseLoginWrapper == null){
                            return;
                        }
                        if (mView != null){
                            mView.onSuccessCheckVerifyCode(baseResponseLoginWrapper);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null){
                            mView.onError(3000, e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void userLogin(String phone, String code) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("loginName",phone);
        paramsMap.put("code",code);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));
        // onSuccess receives the unwrapped LoginBean, and onFailure receives the server code and
        // message.
        model.userLogin(requestBody).compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<LoginBean>() {
                    @Override
                    protected void onSuccess(LoginBean loginBean, String msg) {
                        if (mView != null){
                            mView.onSuccessUserLogin(loginBean);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        if (mView != null){
                            mView.onError(code,msg);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Sends only userId. The whole reply goes to onSuccessUserGen, and each stream stage is also
     * logged.
     */
    @Override
    public void userGen(String userId) {
        LogUtil.d("team---login---userGen");
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("userId", userId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(paramsMap));
        model.userGen(requestBody).compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.i("onSubscribe");
                    }

                    @Override
                    public void onNext(BaseObjectBean baseResponse) {
                        if (mView != null) {
                            mView.onSuccessUserGen(baseResponse);
                        }
                        LogUtil.i("onNext");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.onError(3000, e.getMessage());
                        }
                        LogUtil.i("onError------" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.i("onComplete");
                    }
                });
    }
    /**
     * mView is not cleared here, unlike in MainPresenter, so the callbacks keep reaching the view
     * this presenter holds.
     */
    @Override
    protected void removeView() {

    }
}
