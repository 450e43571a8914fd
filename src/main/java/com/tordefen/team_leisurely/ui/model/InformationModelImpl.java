/*
 * Backs an information screen. It loads launch data, requests a removal or dissolution, submits
 * updated details and uploads a local file to object storage. The three server calls post the
 * caller's map through the team_leisurely API service and report through the listener. The upload
 * relies on shared state: requestOssAccess fetches temporary credentials and builds the client in
 * mOSS, and requestUpLoadFile can start an upload only after that has succeeded. The running
 * upload is kept in ossAsyncTask so that ossAsyncTaskCancel can stop it.
 */
package com.tordefen.team_leisurely.ui.model;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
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
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.contract.InformationContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * 类说明：资料
 */
public class InformationModelImpl implements InformationContract.Model {
    private static final String TAG = InformationModelImpl.class.getName();
    /**
     * Receives every result. The OSS and upload callbacks check it for null, but the three
     * server-call observers call it directly.
     */
    private InformationContract.Listener mListener;
    /**
     * Stays null until requestOssAccess succeeds. Once set, it is reused for every later upload
     * and never replaced by this class.
     */
    private OSS mOSS;
    /**
     * Holds only the latest upload task; each new upload overwrites the reference, so cancelling
     * affects only the most recent one.
     */
    private OSSAsyncTask ossAsyncTask;


    public InformationModelImpl(InformationContract.Listener listener) {
        this.mListener = listener;
    }

    /**
     * 获取资料
     *
     * @param hashMap
     */

    @Override
    public void getInformationInfoApi(Map<String, Object> hashMap) {
        // Runs the same launch query as GroupBendingModelImpl, and the data is forwarded without
        // checking the response's success flag.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestLaunchQueryApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<LaunchQueryBean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<LaunchQueryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<LaunchQueryBean> bean) {
                        mListener.onInformationSuccess(bean.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is "on Error" joined directly to the message, so
                        // "timeout" becomes "on Errortimeout".
                        mListener.onError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 群发起移除，解散
     *
     * @param hashMap
     */

    @Override
    public void getLaunchRemoveInfoApi(Map<String, Object> hashMap) {
        // The map's contents decide what the server removes. This method only reports success()
        // together with the server message.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestLaunchRemoveApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<Boolean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> bean) {
                        // A null body ends handling with no callback to the listener.
                        if (bean == null) {
                            return;
                        }
                        if (bean.success()) {
                            mListener.onLaunchRemoveSuccess(bean.getMsg());
                        } else {
                            mListener.onLaunchRemoveError(bean.getMsg());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onLaunchRemoveError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /***
     * 群发起认证信息更新
     * @param hashMap
     */
    @Override
    public void getLaunchUpdateInfoApi(Map<String, Object> hashMap) {
        // Takes the same steps as the removal call against requestLaunchUpdateApi, and reports
        // through the update callbacks.
        TeamLeisurelyHttpUtils.getInstance()
                .getApiServerInterface()
                .requestLaunchUpdateApi(hashMap)
                .compose(RxScheduler.<BaseObjectBean<Boolean>>Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean<Boolean> bean) {
                        if (bean == null) {
                            return;
                        }
                        if (bean.success()) {
                            mListener.onLaunchUpdateSuccess(bean.getMsg());
                        } else {
                            mListener.onLaunchUpdateError(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mListener.onLaunchUpdateError("on Error" + (e == null ? null : e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //OSS相关接口
    @Override
    public void requestOssAccess(Context context) {
        // Once a client exists, later calls do nothing. While the first fetch is still pending, a
        // second call sends another request, because mOSS is set only in onSuccess.
        if (mOSS == null) {
            RetrofitClient.getInstance()
                    .getiApiServiceMessage()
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
                        protected void onSuccess(AccessBean data, String msg) {
                            LogUtil.d(TAG, "requestOssAccess onSuccess()");
                            // The client is built from the three credential values in the
                            // response. The context captured from the call stays referenced until
                            // this callback runs.
                            mOSS = TUIConfig.createOss(context, data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());
                        }

                        @Override
                        protected void onFailure(int errorCode, String errorMsg) {
                            // A failure leaves mOSS null, so the next call here fetches again.
                            // Until then, every upload fails with "OSS client not ready".
                            LogUtil.e(TAG, "requestOssAccess onError code:" + errorCode + "，errorMsg:" + errorMsg);
                            if (mListener != null) {
                                mListener.onOssAccessFailure(new BaseResponse(errorCode, errorMsg));
                            }
                        }
                    });
        }
    }

    /**
     * 上传文件
     *
     * @param o
     */
    @Override
    public void requestUpLoadFile(Object o) {
        // The argument must be a String path to a local file; any other type throws
        // ClassCastException at this cast.
        String uploadFilePath = (String) o;
        String bucketName = "teamall-prod";
        // The object key is the fixed "audio/" prefix plus a freshly generated id, so every upload
        // gets a new key. This key, not a full URL, is what a success reports.
        String picUrl = "audio/" + TUIConfig.getUUIDByRules32Voice();
        PutObjectRequest put = new PutObjectRequest(bucketName, picUrl, uploadFilePath);
        // Only the bytes sent so far are reported and totalSize is dropped, so the listener needs
        // the file size itself to show a percentage.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (mListener != null) {
                    mListener.onUpLoadFileProgress(currentSize);
                }
            }
        });
        // Without a client, the upload is never started and the listener gets a failure callback.
        // requestOssAccess must have succeeded first.
        if (mOSS != null) {
            // asyncPutObject returns at once; the callbacks below run later, when the upload ends.
            ossAsyncTask = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result.toString());
                    // This returns the key built above, for example "audio/" followed by the
                    // generated id, and it becomes the uploaded file's reference.
                    String picUrl = request.getObjectKey();
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess picUrl：" + picUrl);
                    if (mListener != null) {
                        mListener.onUpLoadFileSuccess(picUrl);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Client and service exceptions are checked separately. If both are present,
                    // the listener receives two failure callbacks, each with code -200.
                    if (clientException != null) {
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientException.getMessage());
                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200, clientException.getMessage()));
                        }
                    }
                    if (serviceException != null) {
                        // A service failure is flattened into one text made of the error code,
                        // request id, host id and raw message, which is used for both the log and
                        // the listener.
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("ErrorCode：");
                        stringBuffer.append(serviceException.getErrorCode());
                        stringBuffer.append(",RequestId：");
                        stringBuffer.append(serviceException.getRequestId());
                        stringBuffer.append(",HostId：");
                        stringBuffer.append(serviceException.getHostId());
                        stringBuffer.append(",RawMessage：");
                        stringBuffer.append(serviceException.getRawMessage());
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure serviceException：" + stringBuffer.toString());
                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200, stringBuffer.toString()));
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
     * 取消OSS请求
     */
    public void ossAsyncTaskCancel() {
        // Does nothing if no upload has started. Otherwise it cancels the latest task, which may
        // already have finished.
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
    }
}
