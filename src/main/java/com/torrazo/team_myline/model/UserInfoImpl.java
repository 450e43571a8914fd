/*
 * Model for editing the user's profile. The four update methods each send the given map to the
 * matching endpoint of TeamMyLineHttpUtils' API server interface and apply the
 * RxScheduler.Obs_io_main transformer before subscribing. On success they notify the listener; on
 * failure they only show a short toast, so the listener hears nothing. The OSS setup and file
 * upload go through MessageRequestUtil instead and forward success, error and progress to the same
 * listener. The listener passed to the constructor is the only shared state, and every callback
 * checks it for null, so passing null drops all results.
 */
package com.torrazo.team_myline.model;

import android.content.Context;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.UserInfoContract;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class UserInfoImpl implements UserInfoContract.Model {

    /**
     * getName gives the fully qualified class name, and it serves as the log tag in the upload
     * callbacks.
     */
    private static final String TAG = UserInfoImpl.class.getName();

    /**
     * Set once by the constructor. It may be null, and each callback here tests it before calling
     * it.
     */
    private UserInfoContract.Listener listener;

    public UserInfoImpl(UserInfoContract.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void updateGender(Map map) {
        // Profile-update pattern: the transformer is composed before subscribe, so the callbacks
        // below run wherever RxScheduler places them.
        TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateGender(map)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object model, String msg) {
                        // The response payload and message are ignored; success is reported as a
                        // plain signal.
                        if (listener != null){
                            listener.onGenderSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // Failures end here. The code and msg are discarded and the listener is
                        // not called, so the caller only learns of success.
                        ToastUtil.showShort("更新性别失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    // The Disposable is not stored, so nothing in this class can cancel the
                    // request once it is sent.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void updateBirthday(Map map) {
        // Same flow as updateGender; only the endpoint, the toast text and the listener callback
        // differ.
        TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateBirthday(map)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object model, String msg) {
                        if (listener != null){
                            listener.onBirthdaySuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.showShort("更新生日失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void updateAvatar(Map map) {
        // Same flow as updateGender, reporting through onAvatarSuccess.
        TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateAvatar(map)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object model, String msg) {
                        if (listener != null){
                            listener.onAvatarSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.showShort("更新头像失败");
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void updateLocation(Map map) {
        // Same flow as updateGender, reporting through onLocationSuccess.
        TeamMyLineHttpUtils.getInstance().getApiServerInterface().updateLocation(map)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {
                    @Override
                    protected void onSuccess(Object model, String msg) {
                        if (listener != null){
                            listener.onLocationSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        ToastUtil.showShort("更新位置失败");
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
     * 请求OSS上传配置
     */
    @Override
    public void requestOssAccess(Context context) {
        // The bean returned by initOss is ignored; success only tells the listener that upload
        // configuration is ready.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object bean) {
                if (listener != null){
                    listener.onOssAccessSuccess();
                }
            }

            @Override
            public void onError(BaseResponse res) {
                // Unlike the update methods, an error here reaches the listener, along with the
                // BaseResponse.
                if (listener != null){
                    listener.onOssAccessFailure(res);
                }
            }
        });
    }

    /**
     * 上传文件
     */
    @Override
    public void requestUpLoadFile(Object o) {
        // The argument o is handed to MessageRequestUtil unchanged; this class does not inspect
        // its type.
        MessageRequestUtil.getIntance().requestUpLoadFile(o, new RequestProgressCallBack() {
            @Override
            public void onProgress(long currentSize) {
                // Each progress report is both logged and forwarded. Its unit is whatever
                // MessageRequestUtil reports.
                LogUtil.d(TAG,"头像上传进度：" + currentSize);
                if (listener != null){
                    listener.onUpLoadFileProgress(currentSize);
                }
            }

            @Override
            public void onSuccess(Object bean) {
                // toString is called on bean before the listener check, so this callback requires
                // a non-null bean.
                LogUtil.d(TAG,"头像上传成功：" + bean.toString());
                if (listener != null){
                    listener.onUpLoadFileSuccess(bean);
                }
            }

            @Override
            public void onError(BaseResponse res) {
                // res.getMsg() likewise requires a non-null res before the listener is reached.
                LogUtil.d(TAG,"头像上传失败：" + res.getMsg());
                if (listener != null){
                    listener.onUpLoadFileFailure(res);
                }
            }
        });
    }
}
