/*
 * Sends group picture and media updates to the message API and passes the results to a listener
 * given at construction. Six request methods follow one pattern. Each sends its UpdateGroupBody to
 * a matching endpoint on the RetrofitClient singleton's message service, composed with
 * RxScheduler.Obs_io_main(). On success it calls a matching listener method with no payload. On
 * failure it only logs the code and message and shows an error toast. Two more methods delegate to
 * MessageRequestUtil: one sets up OSS access and reports only its failure, the other uploads a
 * file and forwards progress, success and failure. The listener is the only shared state, and
 * every callback checks it for null first.
 */
package com.tordefen.team_message.model;

import android.content.Context;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_message.contract.GroupPictureReplaceContract;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * des：修改群聊图片 业务实现类
 */
public class GroupPictureReplaceImpl implements GroupPictureReplaceContract.IModel {
    /**
     * Fully qualified class name from getName(), used as the tag on every log line in this class.
     */
    private static final String TAG = GroupPictureReplaceImpl.class.getName();
    /**
     * Receiver of every result this class reports; it may be null, and then results are dropped
     * except for logs and failure toasts.
     */
    private GroupPictureReplaceContract.IListener listener;

    /**
     * Stores the listener as given with no null check, so passing null is allowed and only
     * silences callbacks.
     */
    public GroupPictureReplaceImpl(GroupPictureReplaceContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestUpGroupAvatar(UpdateGroupBody body) {
        // The subscription starts here and the Disposable is never kept. The request therefore
        // runs on its own and nothing in this class can cancel it or stop it from reaching the
        // listener later.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupAvatar(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only logs; the Disposable argument is discarded.
                        LogUtil.d(TAG, "requestUpGroupAvatar onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupAvatar onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupAvatar onSuccess()");
                        // The response data and msg are ignored, so the listener only learns that
                        // the avatar update succeeded, not what the server returned.
                        if (listener != null) {
                            listener.onUpGroupAvatarSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // Failure reaches the user only as a toast of errorMsg. The listener gets
                        // no failure callback, so a screen waiting for this result hears nothing
                        // on error.
                        LogUtil.e(TAG, "requestUpGroupAvatar onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupLogo(UpdateGroupBody body) {
        // Same flow as the avatar request, sent to the logo endpoint and ending in
        // onUpGroupLogoSuccess.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupLogo(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.d(TAG, "requestUpGroupLogo onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupLogo onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupLogo onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupLogoSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // As with every request here, failure is logged and toasted but never
                        // passed to the listener.
                        LogUtil.e(TAG, "requestUpGroupLogo onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupBanner(UpdateGroupBody body) {
        // Same flow as the avatar request, sent to the banner endpoint and ending in
        // onUpGroupBannerSuccess.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupBanner(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.d(TAG, "requestUpGroupBanner onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupBanner onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupBanner onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupBannerSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupBanner onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupCover(UpdateGroupBody body) {
        // Same flow as the avatar request, sent to the cover endpoint and ending in
        // onUpGroupCoverSuccess.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupCover(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.d(TAG, "requestUpGroupCover onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupCover onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupCover onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupCoverSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupCover onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupVideo(UpdateGroupBody body) {
        // Same flow as the avatar request, sent to the group video endpoint and ending in
        // onUpGroupVideoSuccess.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupVideo(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.d(TAG, "requestUpGroupVideo onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupVideo onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupVideo onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupVideoSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupVideo onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupGreetingVideo(UpdateGroupBody body) {
        // Same flow as the avatar request, but the success callback is onUpGroupGreetingSuccess
        // rather than a name ending in Video.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupGreetingVideo(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        LogUtil.d(TAG, "requestUpGroupGreetingVideo onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupGreetingVideo onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupGreetingVideo onSuccess()");
                        if (listener != null) {
                            listener.onUpGroupGreetingSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestUpGroupGreetingVideo onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestOssAccess(Context context) {
        // The success callback is empty, so the listener hears from this call only when OSS setup
        // fails; the BaseResponse is passed on unchanged.
        MessageRequestUtil.getIntance()
                .initOss(context, new RequestCallBack() {
                    @Override
                    public void onSuccess(Object tag) {
                    }

                    @Override
                    public void onError(BaseResponse respbean) {
                        if (null != listener) {
                            listener.onOssAccessFailure(respbean);
                        }
                    }
                });
    }

    @Override
    public void requestUpLoadFile(Object response) {
        // The response object goes to MessageRequestUtil untouched and its type is not checked
        // here. Progress, the success tag and the error response are each forwarded unchanged to
        // the matching listener method.
        MessageRequestUtil.getIntance()
                .requestUpLoadFile(response, new RequestProgressCallBack() {
                    @Override
                    public void onProgress(long progress) {
                        // Each progress value goes straight to the listener on whatever thread
                        // MessageRequestUtil calls back on, because no scheduler is applied in
                        // this method.
                        if (null != listener) {
                            listener.onUpLoadFileProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess(Object tag) {
                        if (null != listener) {
                            // The tag is passed through as an Object, so the listener must cast it
                            // to whatever type the upload utility supplies.
                            listener.onUpLoadFileSuccess(tag);
                        }
                    }

                    @Override
                    public void onError(BaseResponse respbean) {
                        if (null != listener) {
                            listener.onUpLoadFileFailure(respbean);
                        }
                    }
                });

    }

}
