/*
 * Publishes a dynamic post and runs the file uploads that supply its media. requestOssAccess
 * prepares object storage, and requestPictureList passes a list of files to a FileUpLoadExecutor,
 * which reports error, progress and success messages to a main-looper Handler. Success messages
 * carrying a ReportPictureBean become MediumsBean entries, de-duplicated by file name in
 * mediumsBeans, and the whole list goes to the listener. requestRelease then posts the finished
 * ReleaseBody. ossAsyncTaskCancel stops uploads and clears queued handler messages, including a
 * pending delayed progress update.
 */
package com.tordefen.team_dynamic.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.filecachemanager.FileUpLoadExecutor;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.ReleaseBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_dynamic.contract.ReleaseContract;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 类的用途：发布动态Model层
 */
public class ReleaseModel implements ReleaseContract.IModel {

    private ReleaseContract.IListener listener;
    /**
     * Newest progress payload from the executor. The delayed HANDLER_PROGRESS message reports this
     * field rather than its own obj, so the listener receives the latest value at the moment that
     * message fires.
     */
    private Object latestProgress;
    private static final String TAG = ReleaseModel.class.getName();
    /**
     * Media collected from successful uploads, at most one entry per file name. It lives as long
     * as the model and is never cleared here, not even by ossAsyncTaskCancel.
     */
    private List<ReleaseBody.MediumsBean> mediumsBeans;
    //进度条
    private static final int HANDLER_PROGRESS = 0x111;

    /**
     * The listener may be null, and every callback below checks for that before calling it.
     */
    public ReleaseModel(ReleaseContract.IListener listener) {
        this.listener = listener;
        mediumsBeans = new ArrayList<>();
    }

    @Override
    public void requestRelease(ReleaseBody body) {
        // The success path ignores the response body and only signals the listener. On failure,
        // the code and message are wrapped in a BaseResponse so the listener gets a single object.
        RetrofitClient.getInstance().getiApiServiceDynamic()
                .requestRelease(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestRelease onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestRelease onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object result, String msg) {
                        LogUtil.d(TAG, "requestRelease onSuccess()");
                        if (listener != null) {
                            listener.onReleaseSuccess();
                        }
                    }

                    @Override
                    protected void onFailure(int code, String error) {
                        LogUtil.e(TAG, "requestRelease onFailure() code:" + code + ",error:" + error);
                        if (listener != null) {
                            listener.onReleaseError(new BaseResponse(code, error));
                        }
                    }
                });
    }

    @Override
    public void requestPictureList(Object object) {
        // Unchecked cast: anything that is not a List throws ClassCastException here. The executor
        // is sized from the list's element count.
        List list = (List) object;
        FileUpLoadExecutor uploadExecutor = new FileUpLoadExecutor(list.size());
        // Upload results do not return from this call. They arrive later as messages on the
        // handler below.
        uploadExecutor.withHandler(handler).requestUpLoadFile(list);
    }

    /**
     * Both outcomes are only logged. The listener is never told whether storage setup succeeded.
     */
    @Override
    public void requestOssAccess(Context context) {
        //初始化OSS存储信息。进行资源回调
        MessageRequestUtil.getIntance().initOss(context, new RequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                LogUtil.e(TAG, "OSS对象存储初始化成功");
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                LogUtil.e(TAG, "对象存储初始化失败");
            }
        });
    }

    /**
     * Bound to the main looper, so every listener callback from upload events runs on the main
     * thread, whichever thread the executor posts from.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR:
                    //文件存储失败
                    if (listener != null) {
                        listener.onUpLoadFileFailure(msg.obj);
                    }
                    break;
                // Progress is throttled: the latest value reaches the listener at most once every
                // 100 ms.
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS:
                    //更新进度条
                    //进度条处理
                    if (handler != null) {
                        // Stored before the pending check, so an update that is not rescheduled
                        // still replaces the value the pending message will report.
                        latestProgress = msg.obj;
                        // Example: progress 10, 20 and 30 arrive within 100 ms. The first
                        // schedules HANDLER_PROGRESS, the other two only overwrite latestProgress,
                        // and the listener later receives 30 once.
                        if (handler.hasMessages(HANDLER_PROGRESS)) {
                            break;
                        }
                        Message message = Message.obtain();
                        message.what = HANDLER_PROGRESS;
                        // The handler case for HANDLER_PROGRESS reads latestProgress, not this
                        // obj.
                        message.obj = msg.obj;
                        handler.sendMessageDelayed(message, 100);
                    }
                    break;
                case FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS:
                    //文件存储成功
                    if (listener != null) {
                        // The listener hears of each success before the media list is updated
                        // below.
                        listener.onUpLoadFileSuccess(msg.obj);
                    }
                    // Only ReportPictureBean payloads become media entries. Other payload types
                    // reach onUpLoadFileSuccess and nothing more.
                    if (msg.obj != null && msg.obj instanceof ReportPictureBean) {
                        LogUtil.d(TAG, "msg.obj instanceof ReportPictureBean");
                        ReportPictureBean reportPictureBean = (ReportPictureBean) msg.obj;
                        setSendDynamicMediums(reportPictureBean);
                    }
                    break;
                case HANDLER_PROGRESS:
                    //进度条更新成功
                    if (listener != null) {
                        listener.onUpLoadFileProgress(latestProgress);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Compares file names with TextUtils.equals, which treats two null names as equal, so a second
     * bean with a null name counts as a duplicate.
     */
    private void setSendDynamicMediums(ReportPictureBean reportPictureBean) {
        boolean alreadyAdded = false;
        for (ReleaseBody.MediumsBean mediumsBean : mediumsBeans) {
            LogUtil.d(TAG, "list-fileName:" + mediumsBean.getFileName() + ",bean-fileName:" + reportPictureBean.getFileName());
            if (TextUtils.equals(mediumsBean.getFileName(), reportPictureBean.getFileName())) {
                alreadyAdded = true;
                break;
            }
        }
        if (!alreadyAdded) {
            ReleaseBody.MediumsBean newMediumsBean = new ReleaseBody.MediumsBean();
            newMediumsBean.setDuration(reportPictureBean.getDuration());
            newMediumsBean.setSize(reportPictureBean.getSize());
            newMediumsBean.setType(reportPictureBean.getType());
            newMediumsBean.setWidth(reportPictureBean.getWidth());
            newMediumsBean.setHeight(reportPictureBean.getHeight());
            newMediumsBean.setUrl(reportPictureBean.getUrl());
            newMediumsBean.setFileName(reportPictureBean.getFileName());
            // New entries are appended in the order their uploads succeed.
            mediumsBeans.add(newMediumsBean);
        }
        if (listener != null) {
            // Called even for a duplicate, and it passes the model's own list instance, so later
            // additions are visible to whoever keeps it.
            listener.onMediumsSuccess(mediumsBeans);
        }
    }

    /**
     * 功能描述：取消上传文件
     */
    public void ossAsyncTaskCancel() {
        //动态销毁OSS取消文件上传
        MessageRequestUtil.getIntance().ossAsyncTaskCancel();
        // Removing every queued upload message, plus the delayed progress message, stops callbacks
        // that were queued before the cancel from reaching the listener afterwards.
        if (handler != null) {
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_PROGRESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_SUCCESS);
            handler.removeMessages(FileUpLoadExecutor.HANDER_UP_LOAD_FILE_ERROR);
            handler.removeMessages(HANDLER_PROGRESS);
        }
    }
}
