/*
 * Backs the emoticon management screen: it loads the user's saved emoticons, deletes the selected
 * ones, adds new ones and uploads image files to object storage, reporting each outcome to the
 * listener given at construction. After a load, the list's first entry is a placeholder for the
 * add entry, and the same list object is handed back on every load. Uploads need requestOssAccess
 * to have succeeded first, because requestUpLoadFile does nothing while the storage client is
 * unset. Network subscriptions, the URL-collecting thread and the upload task are torn down
 * together by ossAsyncTaskCancel.
 */
package com.tordefen.team_chat.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.EmoticonsRemoveBody;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.contract.ChatEmoticonsManagerContract;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @describe：表情管理器
 */
public class ChatEmoticonsIManagerImpl implements ChatEmoticonsManagerContract.IChatEmoticonsManagerModel {
    private static final String TAG = ChatEmoticonsIManagerImpl.class.getName();

    /**
     * Reused across loads: setDefaultData empties it, so a list the listener kept from an earlier
     * onFindSuccess changes when the next load arrives.
     */
    private List<ChatEmoticonsBean> chatEmoticonsBeans;
    private ChatEmoticonsManagerContract.IChatEmoticonsManagerListener listener;
    /**
     * Collects each request's subscription so that ossAsyncTaskCancel can dispose all of them at
     * once; clear() leaves it usable for later requests.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ChatEmoticonsIManagerImpl(ChatEmoticonsManagerContract.IChatEmoticonsManagerListener listener) {
        this.listener = listener;
        if (chatEmoticonsBeans == null) chatEmoticonsBeans = new ArrayList<>();
    }

    @Override
    public void requestFind(Object object) {
        // Expects a UserIdBody; any other argument fails the cast before a request is made.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestEmoticonsFind((UserIdBody) object).compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<ChatEmoticonsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        LogUtil.d(TAG, "requestFind onComplete()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFind onComplete()");
                    }

                    @Override
                    protected void onSuccess(List<ChatEmoticonsBean> data, String message) {
                        LogUtil.d(TAG, "requestFind onSuccess()");
                        if (listener != null) {
                            setDefaultData();
                            if (data != null) {
                                chatEmoticonsBeans.addAll(data);
                            }
                            listener.onFindSuccess(chatEmoticonsBeans);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        LogUtil.e(TAG, "requestFind onError code:" + errorCode
                                + "，errorMsg:" + errorMessage);
                        if (listener != null) {
                            chatEmoticonsBeans.clear();
                            //失败时将默认的添加表情显示到界面
                            setDefaultData();
                            listener.onFindSuccess(chatEmoticonsBeans);
                        }
                    }
                });
    }

    /**
     * 添加默认表情的数据
     */
    private void setDefaultData() {
        chatEmoticonsBeans.clear();
        ChatEmoticonsBean chatEmoticonsBean = new ChatEmoticonsBean();
        chatEmoticonsBean.setDefault(true);
        chatEmoticonsBean.setSelect(false);
        chatEmoticonsBeans.add(chatEmoticonsBean);
    }

    /**
     * Message code used both to post the collected URL list to the main thread and to drop any
     * such post still pending.
     */
    private static final int HANDER_PIC = 0x1001;

    /**
     * Runs on the main looper, so onErgodicGetPicUrlSuccess is called on the UI thread;
     * ossAsyncTaskCancel sets this field to null, and after that no URL list is delivered.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        //重写handleMessage方法,根据msg中what的值判断是否执行后续操作
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDER_PIC) {
                ArrayList<String> picUrls = (ArrayList<String>) msg.obj;
                if (listener != null) {
                    listener.onErgodicGetPicUrlSuccess(picUrls);
                }
            }
        }
    };
    private Thread thread;

    @Override
    public void ergodicAdapterDataGetPicUrl(List<ChatEmoticonsBean> chatEmoticonsBeans) {
        if (chatEmoticonsBeans.isEmpty()) {
            return;
        }
        thread = new Thread(() -> {
            ArrayList<String> picUrls = new ArrayList<>();
            for (ChatEmoticonsBean bean : chatEmoticonsBeans) {
                if (bean.isDefault()) {
                    continue;
                }
                picUrls.add(bean.getUrl());
            }
            //在子线程中收集完地址后，通过handler发送到主线程
            Handler currentHandler = handler;
            if (currentHandler != null) {
                //优先移除消息，如果存在
                currentHandler.removeMessages(HANDER_PIC);
                Message msg = Message.obtain();
                msg.what = HANDER_PIC;
                msg.obj = picUrls;
                currentHandler.sendMessage(msg);
            }
        });
        thread.start();
    }

    @Override
    public void requestDelete(Object object) {
        Map<String, Object> objectList = (Map<String, Object>) object;
        String userId = (String) objectList.get("userId");
        EmoticonsRemoveBody emoticonsRemoveBody = new EmoticonsRemoveBody();
        List<ChatEmoticonsBean> beanList = (List<ChatEmoticonsBean>) objectList.get("body");
        List<Long> removeBodies = new ArrayList<>();
        //获取选中的数据
        for (ChatEmoticonsBean bean : beanList) {
            if (bean.isSelect()) {
                removeBodies.add(Long.valueOf(bean.getId()));
            }
        }
        emoticonsRemoveBody.setUserId(userId);
        LogUtil.d(TAG, "requestDelete removeBodies:" + removeBodies.toString());
        emoticonsRemoveBody.setIds(removeBodies);
        RetrofitClient.getInstance().getiApiServiceMessage().
                requestEmoticonsRemove(emoticonsRemoveBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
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
                            // The listener decides how to refresh; the local list is not changed
                            // here.
                            listener.onDeleteSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int errorCode, String errorMessage) {
                        LogUtil.e(TAG, "requestDelete onError code:" + errorCode
                                + "，errorMsg:" + errorMessage);
                        if (listener != null) {
                            listener.onDeleteFailure(new BaseResponse(errorCode, errorMessage));
                        }
                    }
                });
    }

    @Override
    public void requestNewlyIncreased(Object object) {
        MessageRequestUtil.getIntance().requestEmoticonsAdd(object, new RequestCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (listener != null) {
                    listener.onNewlyIncreasedSuccess(data);
                }
            }

            @Override
            public void onError(BaseResponse errorMessage) {
                if (listener != null) {
                    listener.onNewlyIncreasedFailure(errorMessage);
                }
            }
        });
    }

    /**
     * Storage client; it stays null until requestOssAccess succeeds, and once set it is reused and
     * no new credentials are requested.
     */
    private OSS mOSS;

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
                        protected void onSuccess(AccessBean data, String message) {
                            LogUtil.d(TAG, "requestNewlyIncreased onSuccess()");
                            mOSS = TUIConfig.createOss(context,
                                    data.getAccessKeyId(),
                                    data.getAccessKeySecret(),
                                    data.getSecurityToken());
                        }

                        @Override
                        protected void onFailure(int errorCode, String errorMessage) {
                            LogUtil.e(TAG, "requestOssAccess onError code:" + errorCode
                                    + "，errorMsg:" + errorMessage);
                            if (listener != null) {
                                listener.onOssAccessFailure(new BaseResponse(errorCode, errorMessage));
                            }
                        }
                    });
        }
    }

    private OSSAsyncTask ossAsyncTask;

    @Override
    public void requestUpLoadFile(Object object) {
        String folderName = (String) object;
        //此处为全路径
        String oss_content = "image/" + TUIConfig.getUUIDByRules32Image();
        PutObjectRequest put = new PutObjectRequest("teamall-prod", oss_content, folderName);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            if (listener != null) {
                listener.onUpLoadFileProgress(currentSize);
            }
        });
        if (mOSS != null) {
            ossAsyncTask = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result);
                    // The listener receives the object key, image/ plus the generated name, not a
                    // full URL.
                    String url = request.getObjectKey();
                    if (listener != null) {
                        listener.onUpLoadFileSuccess(url);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    if (clientExcepion != null) {
                        LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientExcepion.getMessage());
                        if (listener != null) {
                            listener.onUpLoadFileFailure(new BaseResponse(-200, clientExcepion.getMessage()));
                        }
                    }
                    if (serviceException != null) {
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
                        if (listener != null) {
                            listener.onUpLoadFileFailure(new BaseResponse(-200, stringBuffer.toString()));
                        }
                    }
                }
            });
        }
    }

    /**
     * 取消掉取消异步缓存的传输任务
     */
    public void ossAsyncTaskCancel() {
        if (thread != null) {
            thread.interrupt();
        }
        if (handler != null) {
            handler.removeMessages(HANDER_PIC);
            // Nulling the handler is permanent, so later ergodicAdapterDataGetPicUrl calls on this
            // instance still run but deliver nothing.
            handler = null;
        }
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
        compositeDisposable.clear();
    }
}
