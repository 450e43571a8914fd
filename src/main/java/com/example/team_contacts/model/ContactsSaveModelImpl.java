/*
 * Submits a contacts post and uploads pictures to Alibaba Cloud OSS, reporting results to the
 * listener. Uploads need an OSS client, which only requestOssAccess creates, from temporary
 * credentials fetched from the server; until that succeeds, requestUpLoadFile fails at once with
 * "OSS client not ready". A finished upload replaces the picture bean's url with the stored object
 * key, and the latest upload task is kept so ossAsyncTaskCancel can stop it.
 */
package com.example.team_contacts.model;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.example.team_contacts.contract.SentContactsContract;
import com.example.team_contacts.http.utils.ContactsTeamHttpUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.message.ReportPictureBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

public class ContactsSaveModelImpl implements SentContactsContract.Model {

    /**
     * Uses the full class name as the log tag.
     */
    private static final String TAG = ContactsSaveModelImpl.class.getName();

    /**
     * Null until requestOssAccess succeeds; once set it is reused, since requestOssAccess returns
     * early when it exists.
     */
    private OSS mOSS;
    /**
     * Holds only the most recent upload; a new upload replaces it, so cancelling stops just that
     * one.
     */
    private OSSAsyncTask ossAsyncTask;
    private SentContactsContract.Listener mListener;

    public ContactsSaveModelImpl(SentContactsContract.Listener listener) {
        this.mListener = listener;
    }

    @Override
    public void getContactsSaveApi(Map<String,Object> params){
        // params is sent to the save endpoint as given.
        ContactsTeamHttpUtils.getInstance().getApiServerInterface().requestContactsSaveApi(params)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(Object o, String message) {
                        // A null payload gives no callback; otherwise its string form is reported.
                        if (o!=null){
                           mListener.onContactsListSuccess(String.valueOf(o));
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        mListener.onError(message);
                    }
                });
    }

    /**
     * 上传文件
     */
    @Override
    public void requestUpLoadFile(Object params) {
        // params must be a Map holding a ReportPictureBean under "filePath": another type throws
        // ClassCastException, and a missing key throws a NullPointerException on the next line.
        // The bean's url is read as the local file path.
        final ReportPictureBean reportPictureBean = (ReportPictureBean) ((Map)params).get("filePath");
        String filePath = reportPictureBean.getUrl();
        // Each call builds a new object key under the image/ prefix.
        String objectKey = "image/" + TUIConfig.getUUIDByRules32Image();
        PutObjectRequest putReq = new PutObjectRequest("teamall-prod", objectKey, filePath);
        // Only bytes sent so far reach the listener, not totalSize; for 1024 of 4096 bytes,
        // onUpLoadFileProgress receives 1024.
        putReq.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (mListener != null) {
                    mListener.onUpLoadFileProgress(currentSize);
                }
            }
        });
        // With no OSS client, nothing is uploaded and the listener receives a failure callback.
        if (mOSS != null) {
            ossAsyncTask = mOSS.asyncPutObject(putReq, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result.toString());
                    // The object key, such as image/ followed by the generated id, is stored into
                    // the same bean that came in, replacing the local path, and that bean is
                    // returned.
                    String picUrl = request.getObjectKey();
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess picUrl：" + picUrl);
                    reportPictureBean.setUrl(picUrl);
                    if (mListener != null) {
                        mListener.onUpLoadFileSuccess(reportPictureBean);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // The two checks are independent, so when both exceptions are set the listener
                    // gets two failure callbacks.
                    if (clientExcepion != null) {
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientExcepion.getMessage());
                        if (mListener != null) {
                            // Every upload failure in this class is reported with code -200.
                            mListener.onUpLoadFileFailure(new BaseResponse(-200, clientExcepion.getMessage()));
                        }
                    }
                    if (serviceException != null) {
                        // Builds one message of ErrorCode, RequestId, HostId and RawMessage,
                        // separated by commas.
                        StringBuffer error = new StringBuffer();
                        error.append("ErrorCode：").append(serviceException.getErrorCode()).append(",")
                                .append("RequestId：").append(serviceException.getRequestId()).append(",")
                                .append("HostId：").append(serviceException.getHostId()).append(",")
                                .append("RawMessage：").append(serviceException.getRawMessage());
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure serviceException：" + error.toString());
                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200, error.toString()));
                        }
                    }
                }
            });
        } else {
            LogUtil.e(TAG, "requestUpLoadFile OSS client not ready");
            if (mListener != null) {
                mListener.onUpLoadFileFailure(new BaseResponse(-200, "OSS client not ready"));
            }
        }
    }

    /**
     * Has no effect when no upload has been started.
     */
    public void ossAsyncTaskCancel() {
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        // Returns without a request once a client exists, so credentials are fetched at most once
        // per successful setup and the client keeps those it was built with.
        if (mOSS == null) {
            RetrofitClient.getInstance().getiApiServiceMessage().reqeustOssAccess()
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
                        protected void onSuccess(AccessBean data, String message) {
                            LogUtil.d(TAG, "requestOssAccess onSuccess()");
                            // Builds the client from the key id, secret and security token; only
                            // after this can uploads start.
                            mOSS = TUIConfig.createOss(context, data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
                        }

                        @Override
                        protected void onFailure(int code, String message) {
                            // On failure mOSS stays null, so a later call to this method tries
                            // again.
                            LogUtil.e(TAG, "requestOssAccess onError code:" + code + "，errorMsg:" + message);
                            if (mListener != null) {
                                mListener.onOssAccessFailure(new BaseResponse(code, message));
                            }
                        }
                    });
        }
    }

}
