/*
 * Backs an edit-and-publish screen. It fetches group info, submits the publish request, obtains
 * temporary OSS credentials and uploads a local file to object storage, reporting each outcome to
 * one listener. requestOssAccess must succeed before requestUpLoadFile can upload, because only
 * its success creates the mOSS client. The running upload is kept in ossAsyncTask so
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
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.EditContentContract;
import com.tordefen.team_leisurely.ui.http.utils.TeamLeisurelyHttpUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Map;

/**
 * <p>类说明：编辑学圈内容模型层</p>
 */
public class EditContentModelImpl implements EditContentContract.Model {
    private final static String TAG = EditContentModelImpl.class.getName();
    //回调接口
    private EditContentContract.Listener mListener;
    //oss对象
    private OSS mOSS;
    //oss异步任务
    private OSSAsyncTask ossAsyncTask;

    public EditContentModelImpl(EditContentContract.Listener listener) {
        this.mListener = listener;
    }


    @Override
    public void getFindGroupInfoInfoApi(Map<String, Object> params) {
        // mListener is called here without a null check, so it must be set before this call;
        // errors go to onFindError as the raw Throwable.
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestFindGroupInfoApi(params)
                .compose(RxScheduler.Obs_io_main()).subscribe(new Observer<BaseObjectBean<FindGroupInfoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<FindGroupInfoBean> bean) {
                mListener.onFindGroupInfoSuccess(bean.getData());
            }

            @Override
            public void onError(Throwable e) {
                mListener.onFindError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * <p>方法说明：发布图圈编辑内容</p>
     *
     * @param params
     * @methodName getLaunchCreateApi
     **/
    @Override
    public void getLaunchCreateApi(Map<String, Object> params) {
        TeamLeisurelyHttpUtils.getInstance().getApiServerInterface().requestLaunchCreateApi(params)
                .compose(RxScheduler.Obs_io_main()).subscribe(new Observer<BaseObjectBean<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<Boolean> bean) {
                // A null bean is ignored and the listener gets no callback.
                if (null == bean) {
                    return;
                }
                // success() picks the callback; in both branches the listener receives the
                // server's message text.
                if (bean.success()) {
                    mListener.onLaunchCreateSuccess(bean.getMsg());
                } else {
                    mListener.onLaunchCreateError(bean.getMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors get the "on Error" prefix; with a null throwable the text
                // becomes "on Errornull".
                mListener.onLaunchCreateError("on Error" + (e == null ? null : e.getMessage()));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * <p>方法说明：请求oss图文对象</p>
     *
     * @param context
     * @methodName requestOssAccess
     **/
    @Override
    public void requestOssAccess(Context context) {
        // Once a client exists, later calls do nothing, so credentials are fetched at most once
        // per model after success; two calls made before the first reply each start a request.
        if (null == mOSS) {
            RetrofitClient.getInstance().getiApiServiceMessage().reqeustOssAccess().compose(RxScheduler.Obs_io_main())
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
                            // The access key id, secret and security token from the response build
                            // the client, using the context captured from the caller.
                            mOSS = TUIConfig.createOss(context, data.getAccessKeyId(),
                                    data.getAccessKeySecret(), data.getSecurityToken());
                        }

                        @Override
                        protected void onFailure(int code, String errorMsg) {
                            // On failure mOSS stays null, so every upload reports the not-ready
                            // failure until a later call succeeds.
                            LogUtil.e(TAG, "requestOssAccess onError code:" + code + "，errorMsg:" + errorMsg);
                            if (mListener != null) {
                                mListener.onOssAccessFailure(new BaseResponse(code, errorMsg));
                            }
                        }
                    });
        }
    }

    /**
     * <p>方法说明：图文记录文件上传</p>
     *
     * @param data
     * @methodName requestUpLoadFile
     **/
    @Override
    public void requestUpLoadFile(Object data) {
        // data must be the local file path as a String; any other type throws ClassCastException
        // here.
        String picPath = (String) data;
        // The object key is the audio/ prefix plus an id from TUIConfig; the upload goes to a
        // fixed bucket name.
        String objectKey = "audio/" + TUIConfig.getUUIDByRules32Voice();
        // 创建请求对象
        PutObjectRequest putObjectRequest = new PutObjectRequest("teamall-prod",
                objectKey, picPath);

        // 设置上传进度回调
        putObjectRequest.setProgressCallback((request, currentSize, totalSize) -> {
            // Only the bytes sent so far are forwarded; totalSize is dropped, so the listener must
            // know the file size to show a percentage.
            if (mListener != null) {
                mListener.onUpLoadFileProgress(currentSize);
            }
        });

        // Until requestOssAccess has succeeded there is no client. The upload is then skipped and
        // the failure callback fires.
        if (null != mOSS) {
            // 异步上传文件
            ossAsyncTask = mOSS.asyncPutObject(putObjectRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result.toString());
                    //图片地址
                    String picUrl = request.getObjectKey();
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess picUrl：" + picUrl);

                    if (mListener != null) {
                        mListener.onUpLoadFileSuccess(picUrl);
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常，如网络异常
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientExcepion.getMessage());
                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200, clientExcepion.getMessage()));
                        }
                    }
                    if (serviceException != null) {
                        // 服务异常
                        StringBuffer buffer = new StringBuffer();
                        buffer.append("ErrorCode：");
                        buffer.append(serviceException.getErrorCode());
                        buffer.append(",");
                        buffer.append("RequestId：");
                        buffer.append(serviceException.getRequestId());
                        buffer.append(",");
                        buffer.append("HostId：");
                        buffer.append(serviceException.getHostId());
                        buffer.append(",");
                        buffer.append("RawMessage：");
                        buffer.append(serviceException.getRawMessage());

                        LogUtil.e(TAG, "requestUpLoadFile onFlilure serviceException：" + buffer.toString());
                        if (mListener != null) {
                            mListener.onUpLoadFileFailure(new BaseResponse(-200, buffer.toString()));
                        }
                    }
                }
            });
        } else if (mListener != null) {
            mListener.onUpLoadFileFailure(new BaseResponse(-200, "oss client not ready"));
        }
    }

    /**
     * <p>方法说明：任务取消</p>
     *
     * @methodName ossAsyncTaskCancel
     **/
    public void ossAsyncTaskCancel() {
        // Cancels only the most recently started upload; before any upload it does nothing.
        if (null != ossAsyncTask) {
            ossAsyncTask.cancel();
        }
    }

}
