/*
 * Backs a voice-item manager: it lists, deletes and adds a user's saved voice items over the app's
 * HTTP API, and uploads local files to Alibaba OSS. HTTP calls are composed with the shared
 * RxScheduler transformer, and each subscription is kept in compositeDisposable so that
 * ossAsyncTaskCancel can drop them. Uploads need the OSS client that requestOssAccess builds from
 * temporary credentials. The needed order is requestOssAccess, then requestUpLoadFile, then
 * requestAdd, which completes the upload. Outcomes go to the listener given at construction.
 */
package com.tordefen.team_chat.model;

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
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.EmoticonsRemoveBody;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.contract.ChatVoiceManagerContract;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatVoiceIManagerImpl implements ChatVoiceManagerContract.IModel {

    private static final String TAG = ChatVoiceIManagerImpl.class.getName();
    private ChatVoiceManagerContract.IListener listener;
    /**
     * Built on the first successful requestOssAccess and null until then; while it is null,
     * requestUpLoadFile only builds its request and starts nothing.
     */
    private OSS mOSS;
    /**
     * Holds only the most recent upload task, so a cancel reaches only that upload.
     */
    private OSSAsyncTask ossAsyncTask;
    /**
     * Collects the subscriptions from requestFind, requestDelete and requestOssAccess; clear()
     * disposes them but leaves the container usable for later requests.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChatVoiceIManagerImpl(ChatVoiceManagerContract.IListener listener) {
        this.listener = listener;
    }

    /**
     * userId must be a UserIdBody or the cast throws. A failure is only logged: the listener gets
     * no error callback, so a caller waiting on onFindSuccess hears nothing.
     */
    @Override
    public void requestFind(Object userId) {
        RetrofitClient.getInstance().getiApiServiceMessage().requestVoiceFind((UserIdBody) userId)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<ChatVoiceBody>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        LogUtil.d(TAG, "requestFind onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFind onComplete()");
                    }

                    @Override
                    protected void onSuccess(List<ChatVoiceBody> data, String message) {
                        if (listener != null) {
                            listener.onFindSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String message) {
                        LogUtil.e(TAG, "requestFind onFailure code:" + code + ",error:" + message);
                    }
                });
    }

    /**
     * Expects a map with "userId" as a String and "body" as the full list of ChatVoiceBody items;
     * only the ids of items whose isSelect() is true are sent. For example, three items with only
     * the second selected send one id. If none is selected, the request still goes out with an
     * empty id list.
     */
    @Override
    public void requestDelete(Object map) {
        Map<String, Object> maps = (Map<String, Object>) map;
        String userId = (String) maps.get("userId");
        EmoticonsRemoveBody body = new EmoticonsRemoveBody();
        List<Long> removeBodies = new ArrayList<>();
        List<ChatVoiceBody> bodies = (List<ChatVoiceBody>) maps.get("body");
        for (ChatVoiceBody voiceBody : bodies) {
            if (voiceBody.isSelect()) {
                removeBodies.add(Long.valueOf(voiceBody.getId()));
            }
        }
        // A missing userId becomes the text "null" here, because String.valueOf is given a null
        // reference.
        body.setUserId(String.valueOf(userId));
        LogUtil.d(TAG, "requestDelete removeBodies:" + removeBodies.toString());
        body.setIds(removeBodies);
        RetrofitClient.getInstance().getiApiServiceMessage().requestVoiceRemove(body)
                .compose(RxScheduler.Obs_io_main()).subscribe(new RxObservable<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        LogUtil.d(TAG, "requestDelete onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestDelete onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String message) {
                        LogUtil.d(TAG, "requestDelete onSuccess()");
                        if (listener != null) {
                            listener.onDeleteSuccess(data);
                        }
                    }

                    // A failure shows the server message as a toast and does not reach the
                    // listener.
                    @Override
                    protected void onFailure(int code, String message) {
                        LogUtil.e(TAG, "requestDelete onError code:" + code + "，errorMsg:" + message);
                        ToastUtil.showError(message);
                    }
                });
    }

    @Override
    public void requestAdd(Object body) {
        // body must be a ChatVoiceBody. The add finishes the upload, so its failure is reported as
        // the upload's.
        MessageRequestUtil.getIntance().requestVoiceAdd((ChatVoiceBody) body, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onAddSuccess(o);
                }
            }

            @Override
            public void onError(BaseResponse error) {
                if (listener != null) {
                    listener.onUpLoadFileFailure(error);
                }
            }
        });
    }

    /**
     * Makes a request only while mOSS is null, so repeat calls after a success do nothing. Success
     * builds the client from the returned key id, secret and security token and does not notify
     * the listener; only a failure is reported.
     */
    @Override
    public void requestOssAccess(Context context) {
        if (mOSS == null) {
            RetrofitClient.getInstance().getiApiServiceMessage().reqeustOssAccess()
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new RxObservable<AccessBean>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                            LogUtil.d(TAG, "requestNewlyIncreased onSubscribe()");
                        }

                        @Override
                        public void onComplete() {
                            LogUtil.d(TAG, "requestNewlyIncreased onComplete()");
                        }

                        @Override
                        protected void onSuccess(AccessBean accessBean, String message) {
                            LogUtil.d(TAG, "requestNewlyIncreased onSuccess()");
                            // context is captured by the callback and used once the credentials
                            // arrive, after this method has returned.
                            mOSS = TUIConfig.createOss(context, accessBean.getAccessKeyId(),
                                    accessBean.getAccessKeySecret(), accessBean.getSecurityToken());
                        }

                        @Override
                        protected void onFailure(int code, String message) {
                            LogUtil.e(TAG, "requestOssAccess onError code:" + code + "，errorMsg:" + message);
                            if (listener != null) {
                                listener.onOssAccessFailure(new BaseResponse(code, message));
                            }
                        }
                    });
        }
    }

    /**
     * path must be a String file path. Each call builds a new object key under the image/ prefix
     * from TUIConfig.
     */
    @Override
    public void requestUpLoadFile(Object path) {
        String filePath = (String) path;
        String objectKey = "image/" + TUIConfig.getUUIDByRules32Image();
        // 构造上传请求。
        PutObjectRequest put = new PutObjectRequest("teamall-prod",
                objectKey, filePath);

        // The listener gets the bytes sent so far, not a percentage; totalSize is dropped, so the
        // receiver must know the file size itself to show progress.
        put.setProgressCallback((request, currentSize, totalSize) ->
        {
            if (listener != null) {
                listener.onUpLoadFileProgress(currentSize);
            }
        });
        if (mOSS != null) {
            ossAsyncTask = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result);
                    // The success value is the object key built above, not a URL.
                    String value = request.getObjectKey();
                    if (listener != null) {
                        listener.onUpLoadFileSuccess(value);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // The two exceptions are checked independently, so if both are set the
                    // listener gets two failure calls.
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientException.getMessage());
                        if (listener != null) {
                            listener.onUpLoadFileFailure(new BaseResponse(-200, clientException.getMessage()));
                        }
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        StringBuffer stringBuffer = new StringBuffer();
                        // The service error is flattened into one text of error code, request id,
                        // host id and raw message, which is logged and passed on as the failure
                        // message.
                        stringBuffer.append("ErrorCode：").append(serviceException.getErrorCode()).append(",").append("RequestId：").append(serviceException.getRequestId()).append(",").append("HostId：").append(serviceException.getHostId()).append(",").append("RawMessage：").append(serviceException.getRawMessage());
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure serviceException：" + stringBuffer.toString());
                        if (listener != null) {
                            listener.onUpLoadFileFailure(new BaseResponse(-200, stringBuffer.toString()));
                        }
                    }
                }
            });
        }
    }

    /**
     * Cancels the last upload, if one was started, and disposes the pending requests.
     */
    public void ossAsyncTaskCancel() {
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
        // After this, no listener call comes from the disposed HTTP requests; the OSS upload is
        // stopped only through the task cancel above.
        compositeDisposable.clear();
    }
}
