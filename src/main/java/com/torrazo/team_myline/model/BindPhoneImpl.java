/*
 * Drives the phone-binding flow for a listener supplied at construction: each of the three
 * requests subscribes itself and reports back through that listener instead of returning an
 * Observable. updatePhone uses the module's TeamMyLineHttpUtils API, while sending a code and
 * verifying go through RetrofitClient's main service with the parameter map serialised to a JSON
 * body. Every failure path ends in listener.onError(), and every listener call is skipped when the
 * listener is null.
 */
package com.torrazo.team_myline.model;

import com.google.gson.Gson;
import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.BindPhoneContract;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.ToastUtil;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BindPhoneImpl implements BindPhoneContract.Model {
    /**
     * May be null; each callback below checks it before use, so a null listener simply drops the
     * results.
     */
    private BindPhoneContract.Listener listener;

    public BindPhoneImpl(BindPhoneContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void updatePhone(Map params) {
        TeamMyLineHttpUtils.getInstance().getApiServerInterface()
                .updatePhone(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean o) {
                        // A response that arrives but reports failure is routed into this
                        // observer's own onError with the server message, so server rejections and
                        // transport errors share one toast and listener.onError() path.
                        if (!o.success()) {
                            onError(new Throwable(o.getMsg()));
                        } else if (listener != null){
                            listener.onPhoneSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The toast shows for every failure whatever e holds, and it shows even
                        // when no listener is attached.
                        ToastUtil.showShort("绑定失败");
                        if (listener != null){
                            listener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void requestSendCode(Map params) {
        // The map is converted to JSON with a fresh Gson and sent as an application/json UTF-8
        // body rather than as the map itself.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        RetrofitClient.getInstance().getiApiServiceMain()
                .sendVerificationCode(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null){
                            // The response object is passed on as-is, so the listener receives
                            // whatever the code endpoint returned.
                            listener.onCodeSuccess(response);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        // Unlike updatePhone, no toast is shown here; the error code and message
                        // are dropped and only listener.onError() is called.
                        if (listener != null){
                            listener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requestVerify(Map params) {
        // Builds the JSON body the same way as requestSendCode.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
        RetrofitClient.getInstance().getiApiServiceMain()
                .verify(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    protected void onSuccess(Object response, String msg) {
                        if (listener != null){
                            // Verification success passes no response data to the listener.
                            listener.onVerifySuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        if (listener != null){
                            listener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
