/*
 * Backs the group-creation screen by sending its server requests and file uploads and passing each
 * result to one listener. Create, group lookup, join-approval and charge calls go through the
 * Retrofit service as RxJava subscriptions, while the four uploads, message sending and OSS setup
 * go through MessageRequestUtil. Upload callbacks are posted to a main-looper Handler, and an
 * upload failure triggers a new OSS setup only after requestOssAccess has stored a Context and its
 * last attempt did not succeed. ossAsyncTaskCancel empties that Handler's queue and stops the
 * running OSS task, so queued upload events no longer reach the listener.
 */
package com.tordefen.team_message.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.FindGroupResponse;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.CreateGroupBody;
import com.almevan.team_common.http.body.GroupChargeBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.JoinApproveBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_message.contract.CreateGroupContract;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Each upload reports through its own listener method with a stage code: a progress code with a
 * long, a success code with the uploaded path tag, or an error code with a BaseResponse. All
 * twelve codes differ from one another, so one switch can tell them apart.
 */
public class CreateGroupImpl implements CreateGroupContract.ICreateGroupModel {

    /**
     * 图片上传失败
     */
    public static final int HEADER_ERROR = 0x12;
    /**
     * 图片上传进度
     */
    public static final int HEADER_PROGRESS = 0x10;
    /**
     * 图片上传成功
     */
    public static final int HEADER_SUCCESS = 0x11;
    /**
     * 视频上传失败
     */
    public static final int VIDEO_ERROR = 0x15;
    /**
     * 视频上传进度
     */
    public static final int VIDEO_PROGRESS = 0x13;
    /**
     * 视频上传成功
     */
    public static final int VIDEO_SUCCESS = 0x14;

    /**
     * Class-name tag for the LogUtil calls below.
     */
    private static final String TAG = CreateGroupImpl.class.getName();
    /**
     * 祝福语上传进度
     */
    public static final int GREET_PROGRESS = 0x19;
    /**
     * 祝福语上传失败
     */
    public static final int GREET_ERROR = 0x21;
    /**
     * 祝福语上传成功
     */
    public static final int GREET_SUCCESS = 0x20;
    /**
     * 封面上传进度
     */
    public static final int COVER_PROGRESS = 0x25;
    /**
     * 封面上传失败
     */
    public static final int COVER_ERROR = 0x27;
    /**
     * 封面上传成功
     */
    public static final int COVER_SUCCESS = 0x26;

    /**
     * Set once by the constructor and may be null, so every callback checks it before use.
     */
    private CreateGroupContract.ICreateGroupListener listener;
    /**
     * Bound to the main looper, so every upload event posted here runs on the UI thread, whatever
     * thread MessageRequestUtil calls back on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until requestOssAccess stores it, and while null an upload failure does not set
     * OSS up again.
     */
    private Context context;
    /**
     * Starts false, turns true when initOss succeeds and false again when it fails; upload errors
     * read it to decide whether to retry the setup.
     */
    private boolean isOssInitSuccess;

    public CreateGroupImpl(CreateGroupContract.ICreateGroupListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestCreateGroup(CreateGroupBody body) {
        // The returned Disposable is dropped, which is why CheckResult is suppressed, so the
        // request cannot be cancelled from this class.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestCreateGroup(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<GroupIdBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(GroupIdBody data, String msg) {
                        // A null body still reaches onCreateSuccess as null; only the log line is
                        // skipped.
                        if (listener != null) {
                            if (data != null) {
                                LogUtil.d(TAG, "创建成功返回数据：" + data.toString());
                            }
                            listener.onCreateSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        if (listener != null) {
                            // The HTTP or server failure is wrapped as a BaseResponse so every
                            // request error reaches the listener through the same onRequestError
                            // method.
                            listener.onRequestError(new BaseResponse(code, errorMsg));
                        }
                    }
                });

    }

    @SuppressLint("CheckResult")
    @Override
    public void requestFindGroupInfo(GroupIdBody body) {
        // The response body goes to the listener unchanged, null included, and a failure is logged
        // and sent to onRequestError.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestFindGroupInfo(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<FindGroupResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestFindGroupInfo onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFindGroupInfo onComplete()");
                    }

                    @Override
                    protected void onSuccess(FindGroupResponse data, String msg) {
                        LogUtil.d(TAG, "requestFindGroupInfo onSuccess()");
                        if (listener != null) {
                            listener.onFindGroupInfoSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestFindGroupInfo onFailure." + "code:" + code + ",errorMsg:" + errorMsg);
                        if (listener != null) {
                            listener.onRequestError(new BaseResponse(code, errorMsg));
                        }
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestUpGroupJoinApprove(JoinApproveBody body) {
        // The request body is sent as is, and the subscription is dropped like the others here.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupJoinApprove(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupJoinApprove onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupJoinApprove onComplete()");
                    }

                    // The approval success is only logged. A failure is reported to the listener.
                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupJoinApprove onSuccess()");
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        LogUtil.e(TAG, "requestFindGroupInfo onFailure." + "code:" + code + ",errorMsg:" + errorMsg);
                        if (listener != null) {
                            listener.onRequestError(new BaseResponse(code, errorMsg));
                        }
                    }
                });
    }

    @Override
    public void requestHeadPortrait(Object file) {
        // Every progress, success and error event is posted to the main-thread handler, so the
        // listener gets them in the order they were posted.
        MessageRequestUtil.getIntance().requestUpLoadFile(file, new RequestProgressCallBack() {
            @Override
            public void onProgress(long progress) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onHeadPortrait(HEADER_PROGRESS, progress);
                    }
                });
            }

            @Override
            public void onSuccess(Object pathTag) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onHeadPortrait(HEADER_SUCCESS, pathTag);
                    }
                });
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                //重新请求Oss权限
                handler.post(() -> {
                    // Example: if requestOssAccess was never called, context is null and no setup
                    // runs; if the last setup succeeded, the failure is left to the listener.
                    // Otherwise setup starts again before the error is reported, its result comes
                    // later through onOssAccessSuccess or onOssAccessFailure, and the failed file
                    // is not sent again.
                    if (context != null && !isOssInitSuccess) {
                        requestOssAccess(context);
                    }
                    if (listener != null) {
                        listener.onHeadPortrait(HEADER_ERROR, errorInfo);
                    }
                });

            }
        });
    }

    @Override
    public void requestVideo(Object file) {
        // Same flow as the head-portrait upload, with the VIDEO codes and onVideo.
        MessageRequestUtil.getIntance().requestUpLoadFile(file, new RequestProgressCallBack() {
            @Override
            public void onProgress(long progress) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onVideo(VIDEO_PROGRESS, progress);
                    }
                });
            }

            @Override
            public void onSuccess(Object pathTag) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onVideo(VIDEO_SUCCESS, pathTag);
                    }
                });
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                //重新请求Oss权限
                handler.post(() -> {
                    // Same setup-retry rule as the head-portrait upload.
                    if (context != null && !isOssInitSuccess) {
                        requestOssAccess(context);
                    }
                    if (listener != null) {
                        listener.onVideo(VIDEO_ERROR, errorInfo);
                    }
                });

            }
        });
    }

    @Override
    public void requestGreeting(Object file) {
        // Same flow as the head-portrait upload, with the GREET codes and onGreeting.
        MessageRequestUtil.getIntance().requestUpLoadFile(file, new RequestProgressCallBack() {
            @Override
            public void onProgress(long progress) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onGreeting(GREET_PROGRESS, progress);
                    }
                });
            }

            @Override
            public void onSuccess(Object pathTag) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onGreeting(GREET_SUCCESS, pathTag);
                    }
                });
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                //重新请求Oss权限
                handler.post(() -> {
                    if (context != null && !isOssInitSuccess) {
                        requestOssAccess(context);
                    }
                    if (listener != null) {
                        listener.onGreeting(GREET_ERROR, errorInfo);
                    }
                });

            }
        });
    }

    @Override
    public void requestCover(Object file) {
        // Same flow as the head-portrait upload, with the COVER codes and onCover.
        MessageRequestUtil.getIntance().requestUpLoadFile(file, new RequestProgressCallBack() {
            @Override
            public void onProgress(long progress) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onCover(COVER_PROGRESS, progress);
                    }
                });
            }

            @Override
            public void onSuccess(Object pathTag) {
                handler.post(() -> {
                    if (listener != null) {
                        listener.onCover(COVER_SUCCESS, pathTag);
                    }
                });
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                //重新请求Oss权限
                handler.post(() -> {
                    if (context != null && !isOssInitSuccess) {
                        requestOssAccess(context);
                    }
                    if (listener != null) {
                        listener.onCover(COVER_ERROR, errorInfo);
                    }
                });

            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestUpdateGroupCharge(GroupChargeBody body) {
        // On success the listener only gets a signal with no data.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupCharge(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        if (listener != null) {
                            listener.onRequestUpdateGroupChargeSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // A failure only shows a toast and never reaches the listener.
                        ToastUtil.showShort("更改选项失败");
                    }
                });
    }

    @Override
    public void sendMessage(Object message) {
        // Unlike the uploads, this result is not posted through the handler. The listener runs on
        // whatever thread MessageRequestUtil calls back on. onError goes to onRequestError, though
        // MessageRequestUtil reports a failed send through onSuccess too.
        MessageRequestUtil.getIntance().sendMessage(message, new RequestCallBack() {
            @Override
            public void onSuccess(Object message) {
                if (listener != null) {
                    listener.onSendMessageSuccess(message);
                }
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                if (listener != null) {
                    listener.onRequestError(errorInfo);
                }
            }
        });
    }

    @Override
    public void requestOssAccess(Context context) {
        // Stored before initOss starts so that any upload failing from now on can call this method
        // again with the same Context.
        this.context = context;
        // These callbacks are not posted through the handler, so the listener runs on whatever
        // thread initOss reports on.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object mPicUrlData) {
                // After this, later upload errors no longer trigger a new setup.
                isOssInitSuccess = true;
                if (listener != null) {
                    listener.onOssAccessSuccess();
                }
            }

            @Override
            public void onError(BaseResponse errorInfo) {
                // Reset so the next upload error tries the setup again.
                isOssInitSuccess = false;
                if (listener != null) {
                    listener.onOssAccessFailure(errorInfo);
                }
            }
        });
    }

    /**
     * 释放上传图片回调
     */
    public void ossAsyncTaskCancel() {
        // Passing null removes every pending runnable, so progress, success or error events
        // already posted never reach the listener after cancelling.
        handler.removeCallbacksAndMessages(null);
        // Then the running OSS task is stopped so it posts nothing further.
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
    }
}
