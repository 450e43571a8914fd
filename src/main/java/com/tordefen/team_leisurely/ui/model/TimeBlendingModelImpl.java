/*
 * Saves schedule data through the shared API service and uploads audio files to object storage,
 * reporting each outcome to TimeBlendingContract.Listener. Uploads need an OSS client that
 * requestOssAccess builds asynchronously from temporary credentials, so that request must succeed
 * before requestUpLoadFile can start a transfer; until then, uploads fail at once. Once built, the
 * client is reused and access is not requested again. The running upload task is kept so that
 * ossAsyncTaskCancel can stop it.
 */
package com.tordefen.team_leisurely.ui.model;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;
import com.tordefen.team_leisurely.ui.contract.TimeBlendingContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * 修改时间排班
 */
public class TimeBlendingModelImpl implements TimeBlendingContract.Model {
    private static final String TAG = TimeBlendingModelImpl.class.getName();
    /**
     * Storage client; it is null until the access request succeeds and is not cleared afterwards.
     */
    private OSS mOSS;
    private TimeBlendingContract.Listener mListener;
    /**
     * Most recent upload task; each started upload replaces it, so cancelling reaches only the
     * latest one.
     */
    private OSSAsyncTask ossAsyncTask;

    public TimeBlendingModelImpl(TimeBlendingContract.Listener listener) {
        this.mListener = listener;
    }


    /**
     * Saves the schedule; success goes to showTimeListView, while both server rejections and
     * transport errors go to onRemoveError.
     */
    @Override
    public void getTimeBlendingInfoApi(Map map)
    {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface()
                .requestSaveApi(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> booleanBaseObjectBean) {
                        // A null body returns without notifying the listener.
                        if(booleanBaseObjectBean == null){
                            return;
                        }
                        if(booleanBaseObjectBean.success()){   //请求成功
                            mListener.showTimeListView(booleanBaseObjectBean.getMsg());
                        }else{
                            mListener.onRemoveError(booleanBaseObjectBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The text is "on Error" plus the exception message, or "on Errornull"
                        // when there is none.
                        mListener.onRemoveError("on Error"+(e==null?null:e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Does nothing once a client exists; two calls made before the first response both send
     * requests, and the later success replaces the client.
     */
    @Override
    public void requestOssAccess(Context context) {
        if (mOSS == null) {
            RetrofitClient.getInstance().getiApiServiceMessage()
                    .reqeustOssAccess()
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<AccessBean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtil.d(TAG, "requestOssAccess onSubscribe()");
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.d(TAG, "requestOssAccess onComplete()");
                        }

                        @Override
                        protected void onSuccess(AccessBean accessBean, String response) {
                            LogUtil.d(TAG, "requestOssAccess onSuccess()");
                            // The client is built from the access key id, secret and security
                            // token in the response, using the context passed to requestOssAccess.
                            mOSS = TUIConfig.createOss(context, accessBean.getAccessKeyId(),
                                    accessBean.getAccessKeySecret(), accessBean.getSecurityToken());
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            // On failure mOSS stays null, so later uploads fail until access is
                            // requested again and succeeds.
                            LogUtil.e(TAG, "requestOssAccess onError code:" + code + "，errorMsg:" + errorMsg);
                            if (mListener != null) {
                                mListener.onOssAccessFailure(new BaseResponse(code, errorMsg));
                            }
                        }
                    });
        }
    }

    /**
     * 语音上传文件
     */
    @Override
    public void requestUpLoadFile(Object object) {
        // The argument must be a String file path; any other type throws ClassCastException here.
        String path = (String) object;
        String objectKey = "audio/" + TUIConfig.getUUIDByRules32Voice();
        // The bucket name is fixed, and the local file at path is the upload source.
        PutObjectRequest put = new PutObjectRequest("teamall-prod", objectKey, path);
        // Reports bytes sent so far; totalSize is not forwarded, so the listener needs the file
        // size from elsewhere to show a percentage.
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (mListener != null) {
                mListener.onUpLoadFileProgress(currentSize);
            }
        });
        // Without a client the upload is skipped with no task and no progress, and the failure
        // callback is called.
        if (mOSS != null) {
            // The returned task is stored for ossAsyncTaskCancel.
            ossAsyncTask = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result.toString());
                    // The object key read back from the request is what gets reported, that is
                    // audio/ followed by the generated name, not a full URL.
                    String picUrl = request.getObjectKey();
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess picUrl：" + picUrl);
                    if (mListener != null) {
                        mListener.onUpLoadFileSuccess(picUrl);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Client and service exceptions are checked separately, so if both are present
                    // the listener gets two failure calls, each with code -200.
                    if (clientException != null) {
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientException.getMessage());
                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200
                                    , clientException.getMessage()));
                        }
                    }

                    if (serviceException != null) {
                        // Joins the error code, request id, host id and raw message into one
                        // string, used for both the log and the listener.
                        StringBuffer err = new StringBuffer();
                        err.append("ErrorCode：").append(serviceException.getErrorCode())
                                .append(",RequestId：").append(serviceException.getRequestId())
                                .append(",HostId：").append(serviceException.getHostId())
                                .append(",RawMessage：").append(serviceException.getRawMessage());

                        LogUtil.e(TAG, "requestUpLoadFile onFlilure serviceException：" + err.toString());

                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200
                                    , err.toString()));
                        }
                    }
                }
            });
        } else {
            LogUtil.e(TAG, "requestUpLoadFile skipped: OSS client not ready");
            if (mListener != null) {
                mListener.onUpLoadFileFailure(new BaseResponse(-200, "OSS client not ready"));
            }
        }
    }

    /**
     * Cancels the last started upload, if any; it has no effect before any upload has started, and
     * the task reference is not cleared afterwards.
     */
    public void ossAsyncTaskCancel() {
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
    }
}
