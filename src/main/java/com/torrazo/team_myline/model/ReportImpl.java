/*
 * Sends report requests whose endpoint and body class are chosen by a numeric type, uploads
 * picture files through FileUpLoadExecutor, and sets up OSS access. Upload callbacks arrive as
 * messages on a Handler bound to the main looper, which passes errors and successes straight to
 * the listener and limits progress updates to one per 100 ms. ossAsyncTaskCancel cancels the
 * pending upload tasks and removes every queued upload message, so no late callback reaches the
 * listener after cancelling.
 */
package com.torrazo.team_myline.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torrazo.team_myline.api.TeamMyLineHttpUtils;
import com.torrazo.team_myline.contract.ReportContract;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.ReportBookBody;
import com.almevan.team_common.http.body.ReportChatBody;
import com.almevan.team_common.http.body.ReportContactsBody;
import com.almevan.team_common.http.body.ReportCooperationBody;
import com.almevan.team_common.http.body.ReportGroupBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ReportImpl implements ReportContract.IModel {

    /**
     * A message code used only inside this handler to deliver throttled progress; it is handled in
     * the same switch as the FileUpLoadExecutor codes.
     */
    private static final int HANDLER_PROGRESS = 0x111;
    private static final String TAG = ReportImpl.class.getName();
    private ReportContract.IListener listener;
    /**
     * The most recent upload progress value, written on each progress message and read when the
     * delayed HANDLER_PROGRESS message runs; both happen in handleMessage on the main looper.
     */
    private Object latestProgress;
    /**
     * Passed to each FileUpLoadExecutor through withHandler, so upload error, progress and success
     * arrive here as messages and the listener is called on the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR:
                    if (listener != null){
                        listener.onUpLoadFileFailure(msg.obj);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS:
                    // throttle progress updates to the listener
                    if (handler != null) {
                        // Each incoming progress message records the latest value and, if no
                        // delayed delivery is pending, schedules one 100 ms later. At most one
                        // progress update reaches the listener per 100 ms, carrying the latest
                        // value.
                        latestProgress = msg.obj;
                        if (handler.hasMessages(HANDLER_PROGRESS)) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = HANDLER_PROGRESS;
                        message.obj = msg.obj;
                        handler.sendMessageDelayed(message,100);
                    }
                    break;
                case HANDLER_PROGRESS:
                    if (listener != null){
                        // Reads latestProgress instead of msg.obj, so progress that arrived during
                        // the 100 ms delay is the value reported.
                        listener.onUpLoadFileProgress(latestProgress);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS:
                    if (listener != null){
                        listener.onUpLoadFileSuccess(msg.obj);
                    }
                    break;
            }
        }
    };

    public ReportImpl(ReportContract.IListener listener) {
        this.listener = listener;
    }

    @Override
    public void requestReport(Object params) {
        // params must be a Map whose "type" entry holds an Integer (it is unboxed to int) and
        // whose "body" entry is the body class that goes with that type, or the casts below throw.
        Map<String,Object> param = (Map<String, Object>) params;
        int proposalType = (int) param.get("type");
        Observable<BaseObjectBean<Object>> objectObservable;
        // Type 1 reports a group, 4 contacts, 5 a cooperation and 6 a book; any other value, for
        // example 2 or 3, falls to the chat report.
        switch (proposalType){
            case 1:
                ReportGroupBody body = (ReportGroupBody) param.get("body");
                objectObservable = TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestReportGroup(body);
                break;
            case 4:
                ReportContactsBody contactsBody = (ReportContactsBody) param.get("body");
                objectObservable = TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestReportContacts(contactsBody);
                break;
            case 5:
                ReportCooperationBody cooperationBody = (ReportCooperationBody) param.get("body");
                objectObservable = TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestReportCooperation(cooperationBody);
                break;
            case 6:
                ReportBookBody bodyReportBook = (ReportBookBody) param.get("body");
                objectObservable = TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestReportBook(bodyReportBook);
                break;
            default:
                ReportChatBody chatBody = (ReportChatBody) param.get("body");
                objectObservable = TeamMyLineHttpUtils.getInstance().getApiServerInterface().requestReportChat(chatBody);
                break;
        }
        // Every type shares one subscriber; a successful report calls onReportSuccess without
        // passing the server's data, and a failure is passed on as a BaseResponse.
        objectObservable
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestReport onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestReport onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String message) {
                        LogUtil.d(TAG, "requestReport onSuccess()");
                        if (listener != null) {
                            listener.onReportSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String msg) {
                        LogUtil.e(TAG, "requestReport onFailure() code:" + errorCode + ",error:" + msg);
                        if (listener != null) {
                            listener.onReportError(new BaseResponse(errorCode, msg));
                        }
                    }
                });
    }

    @Override
    public void requestPictureList(Object params) {
        // params is used as a raw list of submit beans; its size is passed to the executor, and
        // results come back through the handler above rather than as a return value.
        List submitBeanList = (List) params;
        FileUpLoadExecutor executor = new FileUpLoadExecutor(submitBeanList.size())
                .withHandler(handler);
        executor.requestUpLoadFile(submitBeanList);//上传
    }

    @Override
    public void requestOssAccess(Context activity) {
        // The outcome of initOss is turned into a boolean: true on success, false on error.
        MessageRequestUtil.getIntance().initOss(activity, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onOssAccess(true);
                }
            }

            @Override
            public void onError(BaseResponse error) {
                if (listener != null) {
                    listener.onOssAccess(false);
                }
            }
        });
    }

    /**
     * Message取消队列
     */
    public void ossAsyncTaskCancel() {
        // Upload tasks are cancelled first, then every queued upload message and any pending
        // throttled progress message is removed, so nothing already in the queue reaches the
        // listener afterwards.
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
        if (handler != null){
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR);
            handler.removeMessages(HANDLER_PROGRESS);
        }
    }
}
