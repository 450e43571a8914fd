/*
 * Sends group video and greeting video updates to the message API and passes the results to a
 * listener given at construction. Both request methods send the UpdateGroupBody through the
 * RetrofitClient singleton's message service composed with RxScheduler.Obs_io_main(). On success
 * they call the listener with no payload; on failure they only log and show an error toast. The
 * OSS and upload methods delegate to MessageRequestUtil, forwarding only OSS failure but all
 * upload progress, success and failure. Every listener call is guarded against null.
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
import com.tordefen.team_message.contract.GroupVideoReplaceContract;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * des：修改群聊视频 业务实现类
 */
public class GroupVideoReplaceImpl implements GroupVideoReplaceContract.IModel {
    /**
     * Fully qualified class name, used as the log tag.
     */
    private static final String TAG = GroupVideoReplaceImpl.class.getName();
    /**
     * Receiver of all results; null is tolerated and simply drops every callback.
     */
    private GroupVideoReplaceContract.IListener listener;

    /**
     * Keeps the listener exactly as passed, with no null check.
     */
    public GroupVideoReplaceImpl(GroupVideoReplaceContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestUpGroupVideo(UpdateGroupBody body) {
        // The returned Disposable is only logged in onSubscribe and never stored, so this request
        // cannot be cancelled from here once started.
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
                        // The server's data and msg are discarded; the listener only learns that
                        // the video update succeeded.
                        if (listener != null) {
                            listener.onUpGroupVideoSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String errorMsg) {
                        // Errors go to the log and an error toast only; the listener is not told,
                        // so any waiting state on the caller's side is not cleared by this path.
                        LogUtil.e(TAG, "requestUpGroupVideo onError code:" + code + "，errorMsg:" + errorMsg);
                        ToastUtil.showError(errorMsg);
                    }
                });
    }

    @Override
    public void requestUpGroupGreetingVideo(UpdateGroupBody body) {
        // Same flow as the video request, sent to the greeting video endpoint; success calls
        // onUpGroupGreetingSuccess.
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
        // Nothing happens on OSS setup success; only a failure, with its BaseResponse, is passed
        // to the listener.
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
        // Forwards the upload's progress values, success tag and error response to the listener
        // unchanged. No scheduler is applied, so callbacks arrive on whatever thread
        // MessageRequestUtil uses.
        MessageRequestUtil.getIntance()
                .requestUpLoadFile(response, new RequestProgressCallBack() {
                    @Override
                    public void onProgress(long progress) {
                        if (null != listener) {
                            listener.onUpLoadFileProgress(progress);
                        }
                    }

                    @Override
                    public void onSuccess(Object tag) {
                        if (null != listener) {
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
