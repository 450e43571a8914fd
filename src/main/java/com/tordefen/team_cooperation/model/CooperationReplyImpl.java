/*
 * Model for the cooperation reply screen: it posts the reply body, initialises object storage and
 * uploads files, reporting results through the IListener passed to the constructor. Upload
 * messages from FileUpLoadExecutor reach a main-looper Handler, which forwards success and failure
 * at once and throttles progress to the newest value once per 100 ms window. Reply outcomes use
 * the listener's onReleaseSuccess and onReleaseError callbacks. ossAsyncTaskCancel stops OSS tasks
 * and clears every queued handler message.
 */
package com.tordefen.team_cooperation.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_cooperation.contract.CooperationReplyContract;
import com.tordefen.team_cooperation.http.TeamCooperationHttpUtils;
import com.tordefen.team_cooperation.http.body.CooperationReplyBody;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

/**
 * 描述： 合作回复 model
 */
public class CooperationReplyImpl implements CooperationReplyContract.IModel {

    private static final String TAG = CooperationReplyImpl.class.getName();
    //上传文件进度
    private static final int HANDLER_PROGRESS = 0x111;

    private CooperationReplyContract.IListener listener;
    /**
     * Updated on each executor progress message and read when the delayed message fires, so the
     * listener sees the latest value.
     */
    private Object latestProgress;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_PROGRESS:
                    if (listener != null) {
                        listener.onUpLoadFileProgress(latestProgress);
                    }
                    break;
                // Throttles progress: the latest value reaches the listener at most once every
                // 100 ms.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS:
                    //开始上传，延迟转发进度
                    if (handler != null) {
                        // Example: progress 20 then 50 within one window leave 50 here and
                        // schedule a single delayed message, which gives one callback with 50.
                        latestProgress = msg.obj;
                        if (handler.hasMessages(HANDLER_PROGRESS)) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = HANDLER_PROGRESS;
                        message.obj = msg.obj;
                        handler.sendMessageDelayed(message, 100);
                    }
                    break;
                // Success and failure are not throttled and go to the listener at once, so a
                // pending progress callback can fire after them.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS:
                    if (listener != null) {
                        listener.onUpLoadFileSuccess(msg.obj);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR:
                    if (listener != null) {
                        listener.onUpLoadFileFailure(msg.obj);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public CooperationReplyImpl(CooperationReplyContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestReply(Object request) {
        // The request must be a CooperationReplyBody or the cast throws; outcomes go to
        // onReleaseSuccess, or to onReleaseError with code and message wrapped in a BaseResponse.
        TeamCooperationHttpUtils.getInstance()
                .getIApiServiceCooperation()
                .requestCooperationReply((CooperationReplyBody) request)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "The requestReply onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "The requestReply onComplete");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "The requestReply onSuccess msg:" + msg);
                        if (listener != null) {
                            listener.onReleaseSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.d(TAG, "The requestReply onFailure code:" + code + ",msg:" + msg);
                        if (listener != null) {
                            listener.onReleaseError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    @Override
    public void requestOssAccess(Context context) {
        // Both outcomes are only logged; neither the user nor the listener is told.
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                LogUtil.e(TAG, "OSS对象存储初始化成功");
            }

            @Override
            public void onError(BaseResponse data) {
                LogUtil.e(TAG, "对象存储初始化失败");
            }
        });
    }

    @Override
    public void requestUpLoadFile(Object request) {
        // The request must be a non-null List; its size is given to the executor, whose messages
        // return through the handler above.
        List fileSaveBeans = (List) request;
        new FileUpLoadExecutor(fileSaveBeans.size())
                .withHandler(handler)
                .requestUpLoadFile(fileSaveBeans);
    }

    /**
     * Cancels OSS tasks, then removes queued messages for all four codes, including any pending
     * throttled progress, so nothing already queued reaches the listener.
     */
    public void ossAsyncTaskCancel() {
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
        if (handler != null) {
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR);
            handler.removeMessages(HANDLER_PROGRESS);
        }
    }
}
