/*
 * Wraps the messaging module's remote calls behind one shared instance: server requests built with
 * RetrofitClient and RxJava, Tencent IM SDK calls, Alibaba OSS file uploads and Tencent QCloud
 * flash speech recognition. Each public method takes its input, starts an asynchronous call and
 * reports back only through the callback it is given, whose onSuccess or onError receives the
 * payload or a BaseResponse holding a code and a message. Uploads need initOss to have built the
 * OSS client first, and speech recognition needs initQCloudSDK to have stored credentials first;
 * until then those methods refuse the request or do nothing. The instance also keeps the voice tag
 * cache and the last upload task between calls.
 */
package com.almevan.team_common.util.http;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.AccessBean;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.FindBlendBean;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.bean.message.SignVoiceBean;
import com.almevan.team_common.filecachemanager.VoiceResult;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxObservable;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.BlendGroupVote;
import com.almevan.team_common.http.body.ChatEmoticonsBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.ChatVoiceParent;
import com.almevan.team_common.http.body.DeleteBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.OnlookerGroupVote;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.http.body.RemoveBlendBody;
import com.almevan.team_common.http.body.UpdateGroupBody;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 消息模块 接口请求工具类
 */
public class MessageRequestUtil {

    /**
     * getName yields the fully qualified class name rather than the simple name, so log filters
     * must match the whole package path.
     */
    private final static String TAG = MessageRequestUtil.class.getName();
    /**
     * Built by initOss from server-issued access keys; null means not ready. isOssInit and
     * requestUpLoadFile both test it, and a failed upload resets it to null so that the next
     * initOss fetches fresh keys.
     */
    private OSS mOSS;//oss 上传
    /**
     * Kept from the last initOss call that passed a non-null context; it is handed to
     * TUIConfig.createOss when the client is built.
     */
    private Context context;

    //当前返回的音标缓存数据
    private List<ChatVoiceBody> chatVoiceBodies = new ArrayList<>();
    /**
     * Set by initQCloudSDK once credentials arrive. requestSignVoiceGen only checks it for
     * non-null, as a sign that initialisation succeeded, and builds a separate recognizer for each
     * request.
     */
    private QCloudFlashRecognizer recognizer;//QCloud 语音识别
    /**
     * Temporary secret id, key and token from the sign endpoint, stored together with recognizer;
     * requestSignVoiceGen reads it for every recognizer it creates, so both fields must be set
     * together.
     */
    private SignVoiceBean.CredentialsInfo voiceCredentials;

    /**
     * Private, so the only instance is the one held by SendCodeHelper.
     */
    private MessageRequestUtil() {

    }

    /**
     * Holder class: the JVM initialises it, and so creates INSTANCE, only on the first getIntance
     * call, and class initialisation runs once even when several threads call at the same time.
     */
    private static class SendCodeHelper {
        private static MessageRequestUtil INSTANCE = new MessageRequestUtil();
    }

    /**
     * Returns the single shared instance, so all state in this class, such as the OSS client and
     * the voice cache, is shared by every caller in the process.
     */
    public static final MessageRequestUtil getIntance() {
        return SendCodeHelper.INSTANCE;
    }

    /**
     * True once initOss has built a client and no upload has failed since, because a failed upload
     * clears mOSS.
     */
    public boolean isOssInit() {
        return mOSS != null;
    }

    /**
     * 初始化Oss 接口请求
     * @param callBack
     */
    public void initOss(Context context, RequestCallBack callBack) {

        // A null context is ignored so that an earlier stored context keeps being used; if no call
        // has passed a non-null context yet, createOss receives null.
        if (context != null) {
            this.context = context;
        }

        // An existing client is reused and reported at once; new access keys are fetched only when
        // none exists. Two calls made before the first response both send a request, and the later
        // response replaces the client.
        if (mOSS == null) {

            // Asks the server for temporary OSS access credentials; onNext builds the client from
            // them.
            RetrofitClient.getInstance().getiApiServiceMessage()
                    .reqeustOssAccess()
                    .compose(RxScheduler.Obs_io_main())
                    .subscribe(new Observer<BaseObjectBean<AccessBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseObjectBean<AccessBean> accessBeanBaseObjectBean) {

                            // A response without data leaves mOSS null and calls neither onSuccess
                            // nor onError, so the caller gets no answer in that case.
                            if (accessBeanBaseObjectBean != null && accessBeanBaseObjectBean.getData() != null) {
                                LogUtil.d(TAG, "文件服务初始化成功");
                                AccessBean data = accessBeanBaseObjectBean.getData();
                                // The client is built from the key id, secret and security token
                                // in this response; a later upload failure clears mOSS, and the
                                // next initOss then fetches a new set.
                                mOSS = TUIConfig.createOss(context, data.getAccessKeyId(), data.getAccessKeySecret(), data.getSecurityToken());

                                if (callBack != null) {
                                    callBack.onSuccess(mOSS);
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.d(TAG, "文件服务初始化失败");
                            if (callBack != null) {
                                // Network or parse failures are passed on with the fixed code
                                // 10004 and the exception's message.
                                callBack.onError(new BaseResponse(10004, e.getMessage()));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // Already initialised: the cached client is reported synchronously, before initOss
            // returns.
            if (callBack != null) {
                callBack.onSuccess(mOSS);
            }
        }
    }

    /**
     * 文件 oss 上传
     * 包括图片，音频，视频
     * @param obj
     * filePath String，文件路径
     * fileType int 文件类型
     *           //文件类型 1 Pic，2 Video，3 Audio ,4 report
     * @param callBack 回调
     */
    public void requestUpLoadFile(Object obj, RequestProgressCallBack callBack) {

        // Without a client the upload is refused with code 600001 and nothing is sent; callers
        // should run initOss first, for example when isOssInit returns false.
        if (mOSS == null) {
            if (callBack != null) {
                callBack.onError(new BaseResponse(600001,"文件服务初始化失败"));
            }
            return;
        }

        // obj must be a Map with a String under filePath and an Integer under fileType. A missing
        // fileType throws a NullPointerException on unboxing, and a non-Map argument throws
        // ClassCastException.
        Map<String, Object> map = (Map<String, Object>) obj;
        String filePath = (String) map.get("filePath");
        int fileType = (int)map.get("fileType");

        //文件类型 1 Pic，2 Video，3 Audio ,4 report
        PutObjectRequest put = null;
        String objectKey = null;
        // The object key is a folder prefix chosen by fileType plus a generated name. For a type
        // outside 1 to 4, objectKey stays null and is passed to the request as is.
        switch (fileType) {
            case 1:
                //图片
                objectKey = "image/" + TUIConfig.getUUIDByRules32Image();
                break;
            case 2:
                //视频
                objectKey = "video/" + TUIConfig.getUUIDByRules32Video();
                break;
            case 3:
                // Audio normally gets a generated name, but when the path contains .mp3 anywhere,
                // the text after the last slash is kept. For example, /sdcard/rec/abc.mp3 gives
                // the key audio/abc.mp3, so two uploads with the same mp3 file name use the same
                // key.
                String voiceName = TUIConfig.getUUIDByRules32Voice();
                //如果原文件是mp3，沿用原文件名
                if (filePath.contains(".mp3")) {
                    voiceName = filePath.substring(filePath.lastIndexOf("/") + 1);
                }
                //语音
                objectKey = "audio/" + voiceName;
                break;
            // Type 4 reuses the image name generator under the report/ prefix; control then passes
            // into the empty default branch, which changes nothing.
            case 4:
                //其它 举报
                objectKey = "report/" + TUIConfig.getUUIDByRules32Image();
            default:
                break;
        }
        // Logged before the request is built, so the key in the log is the one that is sent.
        LogUtil.d(TAG, "文件开始上传,路径：" + filePath + ",类型：" + fileType + ",objectKey:" + objectKey);

        // 构造上传请求
        put = new PutObjectRequest("teamall-prod", objectKey, filePath);
        /**
         * 设置上传监听事件
         */
        put.setProgressCallback((request, currentSize, totalSize) -> {
            // Only the bytes sent so far are forwarded; totalSize is not passed on, so a caller
            // that shows a percentage must know the file size itself.
            if (callBack != null) {
                callBack.onProgress(currentSize);
            }
        });
        // Only the most recent task is kept in ossAsyncTask. Starting another upload replaces it,
        // so ossAsyncTaskCancel reaches only the latest upload.
        ossAsyncTask = mOSS.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.d(TAG, "requestUpLoadFile onSuccess result：" + result.toString());
                // The success value is the relative object key built above, such as an image/
                // path, not a full address.
                String picUrl = request.getObjectKey();
                LogUtil.d(TAG, "requestUpLoadFile onSuccess picUrl：" + picUrl);

                if (callBack != null) {
                    callBack.onSuccess(picUrl);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Any failure drops the client. isOssInit then returns false, and every upload
                // fails with 600001 until initOss builds a new client with fresh credentials.
                mOSS = null;
                // Client and service exceptions are checked separately, so when both are present
                // onError runs twice with the same code -200, and callers may see a second error.
                if (clientException != null) {
                    LogUtil.e(TAG, "requestUpLoadFile onFlilure clientExcepion：" + clientException.getMessage());
                    if(callBack != null) {
                        callBack.onError(new BaseResponse(-200, "上传失败"));
                    }
                }
                // Service details such as the error code, request id and host id are only logged;
                // the callback gets the generic -200 response.
                if (serviceException != null) {
                    StringBuffer stringBuffer = new StringBuffer().append("ErrorCode：").append(serviceException.getErrorCode()).append(",")
                            .append("RequestId：").append(serviceException.getRequestId()).append(",")
                            .append("HostId：").append(serviceException.getHostId()).append(",")
                            .append("RawMessage：").append(serviceException.getRawMessage());
                    LogUtil.e(TAG, "requestUpLoadFile onFlilure serviceException：" + stringBuffer.toString());
                    if (callBack != null) {
                        callBack.onError(new BaseResponse(-200, "上传失败"));
                    }
                }
            }
        });

    }

    /**
     * Handle of the latest asyncPutObject call. It stays set after the upload ends, so a later
     * cancel is made on a finished task.
     */
    private OSSAsyncTask ossAsyncTask;

    /**
     * 取消上传任务
     */
    public void ossAsyncTaskCancel() {
        // Does nothing when no upload has been started.
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
    }

    /**
     * 初始化 qcloud 语音识别模块
     * 其中 secretId、secretKey、token 都来自服务端接口
     *
     */
    public void initQCloudSDK(RequestCallBack callBack) {

        // Fetches a credential string from the sign endpoint; onSuccess parses it with Gson into
        // SignVoiceBean before it creates the recognizer.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestSignVoiceGen()
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG,"initQCloudSDK onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG,"initQCloudSDK onComplete()");
                    }

                    @Override
                    protected void onSuccess(String data, String msg) {
                        LogUtil.d(TAG,"initQCloudSDK onSuccess()");
                        // data is a JSON string; Gson throws on malformed JSON, which leaves
                        // onSuccess before either callback runs.
                        SignVoiceBean signVoiceBean = new Gson().fromJson(data, SignVoiceBean.class);

                        // When the payload has no credentials block, neither callback method is
                        // called and recognizer keeps its earlier value.
                        if (signVoiceBean != null && signVoiceBean.getCredentials() != null) {
                            SignVoiceBean.CredentialsInfo credentials = signVoiceBean.getCredentials();
                            // requestSignVoiceGen needs both fields set here: recognizer as the
                            // ready flag and voiceCredentials for the keys of each new recognizer.
                            voiceCredentials = credentials;
                                    recognizer = new QCloudFlashRecognizer("YOUR_QCLOUD_APP_ID", credentials.getTmpSecretId(), credentials.getTmpSecretKey(), credentials.getToken());

                            if (callBack != null) {
                                // The value passed is the literal string success; it tells callers
                                // only that the credentials are in place.
                                callBack.onSuccess("success");
                            }

                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG,"initQCloudSDK onError code:"+code+"，errorMsg:"+msg);
                        // The code and message received from RxObservable are passed through
                        // unchanged.
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    /**
     * 语音识别为文字
     * @param filePath
     */
    public void requestSignVoiceGen(String filePath, RequestCallBack callback) {

        // If initQCloudSDK has not completed, the method returns without calling the callback at
        // all, so callers waiting for a result must make sure initialisation ran first.
        if (recognizer != null) {
            try {
                // Recognition settings other than the audio and its format come from
                // ChatMessageBuilder; this method fills in only those two.
                QCloudFlashRecognitionParams params = ChatMessageBuilder.createQCloudFileRecognitionParams();

                byte[] voiceData = null;

                //把整个文件读入内存
                try {
                    // Reads the whole file into memory in 1024-byte chunks; a read failure is only
                    // printed and leaves voiceData null.
                    FileInputStream file = new FileInputStream(new File(filePath));
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while((len = file.read(buffer)) != -1){
                        bos.write(buffer, 0, len);
                    }
                    voiceData = bos.toByteArray();
                    file.close();
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Bytes are preferred; if reading failed, the path is given to the SDK instead, so
                // the request is still attempted.
                if (voiceData != null) {
                    //byte Array
                    params.setData(voiceData);
                } else {
                    //path
                    params.setPath(filePath);
                }

                //格式必须与文件相应
                String voicFormat = "m4a";
                // The format depends only on whether the path contains .mp3. Any other file, for
                // example note.aac, is declared as m4a, so the declared format is correct only for
                // mp3 and m4a audio.
                if (filePath.contains(".mp3")) {
                    voicFormat = "mp3";
                } else {
                    voicFormat = "m4a";
                }
                params.setVoiceFormat(voicFormat);

                // A new recognizer with its own listener is created for each request from the
                // stored credentials rather than from the shared recognizer field, so concurrent
                // requests do not replace each other's listener.
                QCloudFlashRecognizer callRecognizer = new QCloudFlashRecognizer("YOUR_QCLOUD_APP_ID", voiceCredentials.getTmpSecretId(), voiceCredentials.getTmpSecretKey(), voiceCredentials.getToken());
                callRecognizer.setCallback(new QCloudFlashRecognizerListener() {
                    @Override
                    public void recognizeResult(QCloudFlashRecognizer recognizer, final String reslt, Exception error) {
                        LogUtil.d(TAG, "--recognizerListener reslt:" + reslt);
                        // An empty result, a non-zero code, an empty flash_result list and empty
                        // first text all lead to the same error 10004; the listener's error
                        // argument is not inspected.
                        if (!TextUtils.isEmpty(reslt)) {
                            VoiceResult bean = new Gson().fromJson(reslt, VoiceResult.class);
                            if (bean != null && bean.getCode() == 0) {
                                if (bean.getFlash_result() != null && bean.getFlash_result().size() > 0) {
                                    // Only the first flash result is read; text in any further
                                    // entries is dropped.
                                    VoiceResult.FlashResult resultData = bean.getFlash_result().get(0);
                                    if (!TextUtils.isEmpty(resultData.getText())) {
                                        if (callback != null) {
                                            callback.onSuccess(resultData.getText());
                                        }
                                    } else {
                                        if (callback != null) {
                                            callback.onError(new BaseResponse(10004, "解析失败"));
                                        }
                                    }
                                }else {
                                    if (callback != null) {
                                        callback.onError(new BaseResponse(10004, "解析失败"));
                                    }
                                }
                            }else {
                                if (callback != null) {
                                    callback.onError(new BaseResponse(10004, "解析失败"));
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(new BaseResponse(10004, "解析失败"));
                            }
                        }
                    }
                });
                // The return value is only logged; the outcome arrives later through the listener
                // above.
                long req = callRecognizer.recognize(params);
                LogUtil.d(TAG, "requestSignVoiceGen-----------ret----"+req);
            }catch (Exception e){
                // Exceptions thrown while building the parameters or starting recognition become
                // the same 10004 error as a failed parse.
                e.printStackTrace();
                if (callback != null) {
                    callback.onError(new BaseResponse(10004, "解析失败"));
                }
            }
        }
    }

    /**
     * 获取语音标签
     *
     */
    public void requestVoiceFind(UserIdBody userIdBody, RequestCallBack callBack) {

        // Loads the user's voice tags; the shared chatVoiceBodies list is rebuilt and handed to
        // the callback on both success and failure.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestVoiceFind(userIdBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<ChatVoiceBody>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestFind onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFind onComplete()");
                    }

                    @Override
                    protected void onSuccess(List<ChatVoiceBody> data, String msg) {
                        // With no callback, the cache is not touched at all and keeps its previous
                        // contents.
                        if (callBack != null) {

                            // Clears the cache and, when the body asks for it, puts one default
                            // entry first, with server items appended after it. With isNeedDefault
                            // true and two items returned, the list holds three entries, the
                            // default at index 0.
                            setDefaultData(userIdBody.isNeedDefault());
                            if (data != null) {
                                chatVoiceBodies.addAll(data);
                            }
                            // The same list object is passed on every call, so a later
                            // requestVoiceFind clears and refills a list that an earlier caller
                            // still holds.
                            callBack.onSuccess(chatVoiceBodies);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestFind onFailure code:" + code + ",error:" + msg);
                        //如果没数据，给默认值

                        if (callBack != null) {
                            // On failure the cache holds only the default entry, or nothing, and
                            // it is delivered through onSuccess before onError, so callers receive
                            // both calls in that order.
                            setDefaultData(userIdBody.isNeedDefault());
                            callBack.onSuccess(chatVoiceBodies);
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    /**
     * 清空缓存，需要时加入默认值
     */
    private void setDefaultData(boolean isNeedDefault) {
        // Drops every cached tag, including a default added by an earlier call, so the list never
        // holds more than one default entry.
        chatVoiceBodies.clear();
        if (isNeedDefault) {
            // The default entry is an otherwise blank ChatVoiceBody, marked only by
            // setDefault(true).
            ChatVoiceBody defaultChatVoiceBody = new ChatVoiceBody();
            defaultChatVoiceBody.setDefault(true);
            chatVoiceBodies.add(defaultChatVoiceBody);
        }
    }


    /**
     * 添加语音标签
     * @param voiceParent
     * @param callBack
     */
    public void requestVoiceAdd(ChatVoiceParent voiceParent, RequestCallBack callBack) {

        // Posts a new voice tag. The chatVoiceBodies cache is not updated here; a new
        // requestVoiceFind call is needed to see the tag.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestVoiceAdd(voiceParent)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestVoiceAdd onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestVoiceAdd onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestVoiceAdd onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestVoiceAdd onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    /**
     * 设置语音消息
     *
     *
     * @param v2TIMMessage 解析出url 资源路径
     * @param callBack 回调 Object 为分解的路径
     */
    public void setSoundMessage(V2TIMMessage v2TIMMessage, RequestCallBack callBack) {
        // Messages without a sound element are skipped, and the callback is never called for them.
        if (v2TIMMessage.getSoundElem() != null) {
            // The SDK resolves the audio URL asynchronously, and the callback runs from the SDK's
            // result.
            v2TIMMessage.getSoundElem().getUrl(new V2TIMValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    LogUtil.d(TAG, "setSoundMessage onSuccess:" + s + ",duration:" + v2TIMMessage.getSoundElem().getDuration());
                    if (callBack != null) {
                        // BaseResponse is used as a pair here: the duration goes in the code slot
                        // and the URL in the message slot, so the receiver reads the duration from
                        // the code field.
                        callBack.onSuccess(new BaseResponse(v2TIMMessage.getSoundElem().getDuration(),s));
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    LogUtil.e(TAG, "setSoundMessage onError code:" + code + ",msg:" + msg);
                    if (callBack != null) {
                        callBack.onError(new BaseResponse(code, msg));
                    }
                }
            });
        }
    }

    //语音转文字
    public void setVoiceTxt(V2TIMMessage item, RequestCallBack callBack) {

        // Looks for a transcription stored earlier in the message's local custom data.
        if (!TextUtils.isEmpty(item.getLocalCustomData())) {
            String localCustomData = item.getLocalCustomData();
            LogUtil.d(TAG, "customData:" + localCustomData);

            // The stored JSON is parsed as AudionLocalTextBean; Gson throws on malformed JSON, and
            // the exception leaves this method.
            AudionLocalTextBean customData = new Gson().fromJson(localCustomData, AudionLocalTextBean.class);
            LogUtil.d(TAG, "item.messageId:" + item.getMsgID());
            LogUtil.d(TAG, "custom.messageId:" + (customData != null ? customData.getMsgID() : null));
            // The stored text counts only when it is non-empty and its msgID equals this message's
            // ID, so data left over from a message with a different ID is rejected. Every miss
            // calls onError with null rather than a BaseResponse, so the callback must accept a
            // null argument.
            if (customData == null || TextUtils.isEmpty(customData.getMessage()) || !TextUtils.equals(item.getMsgID(), customData.getMsgID())) {
                if (callBack != null) {
                    callBack.onError(null);
                }
            } else {
                if (callBack != null) {
                    callBack.onSuccess(customData);
                }
            }
        } else {
            if (callBack != null) {
                callBack.onError(null);
            }
        }
    }

    /**
     * 获取群成员列表
     * @param obj 入参
     *            groupId String  群id
     *            pageNum long 分页拉取的游标，第一次传 0
     *            KE_MAP_GROUP_FILTER int 成员筛选，可选，默认 0
     * @param callBack 回调  Map
     *                 "pageNum"  下次分页拉取的游标
     *                 "KEY_MAP_BODY" 群成员信息
     */
    public void getGroupMemberList(Object obj, RequestCallBack callBack) {

        // obj must be a Map with a String groupId and a Long pageNum. A boxed Integer under
        // pageNum throws ClassCastException at the long cast, so the first page should pass 0L.
        Map<String, Object> map = (Map<String, Object>) obj;
        String groupId = (String) map.get("groupId");
        long nextSeq = (long) map.get("pageNum");
        int filter = 0;
        // The filter is optional and defaults to 0 when the key is absent; when present, its value
        // must be an Integer.
        if (map.containsKey("KE_MAP_GROUP_FILTER")) {
            filter = (int) map.get("KE_MAP_GROUP_FILTER");
        }

        // Pages through members with the SDK cursor: the nextSeq returned under pageNum in the
        // result map is passed back as pageNum to fetch the next page.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, filter, nextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override
            public void onSuccess(V2TIMGroupMemberInfoResult v2TimGroupMemberInfoResult) {
                LogUtil.d(TAG, "The getGroupMemberList onSuccess nextSeq:" + v2TimGroupMemberInfoResult.getNextSeq() + ",list.size:"+v2TimGroupMemberInfoResult.getMemberInfoList().size());
                if (callBack != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("pageNum", v2TimGroupMemberInfoResult.getNextSeq());
                    // A null member list is replaced with an empty list, so the receiver can
                    // iterate over it without a null check.
                    map.put("KEY_MAP_BODY", v2TimGroupMemberInfoResult.getMemberInfoList() != null ? v2TimGroupMemberInfoResult.getMemberInfoList() : new ArrayList<>());
                    callBack.onSuccess(map);
                }
            }

            @Override
            public void onError(int code, String s) {
                LogUtil.e(TAG, "The getGroupMemberList onError code:" + code + ",errorMsg:" + s);
                if (callBack != null) {
                    callBack.onError(new BaseResponse(code, s));
                }
            }
        });
    }

    /**
     * 根据群 id、成员id列表 获取群成员资料
     *
     * @param map groupId 群id，userId 群成员id列表
     * @param callBack 回调  List<V2TIMGroupMemberFullInfo>
     */
    public void getGroupMembersInfo(Map<String, Object> map, RequestCallBack callBack) {

        // map must hold a String under groupId and a List of String user ids under userId; both
        // values are cast without checks.
        V2TIMManager.getGroupManager().getGroupMembersInfo((String) map.get("groupId"),(List<String>) map.get("userId"), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> list) {

                LogUtil.d(TAG, "The getGroupMembersInfo onSuccess list.size:" + list.size());

                if (callBack != null) {
                    callBack.onSuccess(list);
                }
            }

            @Override
            public void onError(int code, String s) {
                LogUtil.e(TAG, "The getGroupMembersInfo onError code:" + code + ",errorMsg:" + s);

                if (callBack != null) {
                    callBack.onError(new BaseResponse(code, s));
                }
            }
        });
    }


    /**
     * 获取群设置权限
     */

    public void requestGroupSetting(GroupIdBody groupIds, RequestCallBack callBack) {

        // Only the blend group id from the body is sent; the other fields of GroupIdBody are not
        // used here.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestGroupSetting(groupIds.getBlendGroupId())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<GroupSettingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestGroupSetting onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestGroupSetting onComplete()");
                    }

                    @Override
                    protected void onSuccess(GroupSettingBean data, String msg) {
                        LogUtil.d(TAG, "requestGroupSetting onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestGroupSetting onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 获取群聊界面权限
     */
    public void requestGroupChatSetting(GroupIdBody groupIds, RequestCallBack callBack) {

        // Same flow as requestGroupSetting but against the chat screen endpoint; it also sends
        // only the blend group id and yields a GroupSettingBean.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestGroupChatSetting(groupIds.getBlendGroupId())
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<GroupSettingBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestGroupSetting onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestGroupSetting onComplete()");
                    }

                    @Override
                    protected void onSuccess(GroupSettingBean data, String msg) {
                        LogUtil.d(TAG, "requestGroupSetting onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestGroupSetting onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 观众：获取群是否已存在
     * @param groupIds
     * @param callBack 回调 ChatOnlookersGroupBean
     */
    public void requestChatFind(GroupIdBody groupIds, RequestCallBack callBack) {

        // Unlike the two settings requests, the whole GroupIdBody is posted; the server's
        // ChatOnlookersGroupBean is passed on unchanged.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestChatFind(groupIds)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<ChatOnlookersGroupBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestChatFind onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestChatFind onComplete()");
                    }

                    @Override
                    protected void onSuccess(ChatOnlookersGroupBean data, String msg) {
                        LogUtil.d(TAG, "requestChatFind onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestChatFind onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });

    }


    /**
     * 获取群信息
     */
    public void requestChatFindGroupInfo(GroupIdBody groupIds, RequestCallBack callBack) {

        // Posts the whole GroupIdBody and returns the server's ChatGroupInfo unchanged; unlike
        // most requests here, success is not logged.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestChatFindGroupInfo(groupIds)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<ChatGroupInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestChatFindGroupInfo onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestChatFindGroupInfo onComplete()");
                    }

                    @Override
                    protected void onSuccess(ChatGroupInfo data, String msg) {
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestChatFindGroupInfo onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });

    }


    /**
     * 推荐成员
     * @param recommendBody
     * @param callBack
     */
    public void requestRecommendMember(RecommendBody recommendBody, RequestCallBack callBack) {

        // Posts the recommendation body; success data is passed through untyped, as Object.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestRecommendMember(recommendBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestRecommendMember onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestRecommendMember onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestRecommendMember onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestRecommendMember onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }



    /**
     * 踢人
     * @param deleteBody 踢人信息
     * @param callBack 回调
     */
    public void requestDeleteMember(DeleteBody deleteBody, RequestCallBack callBack) {

        // Posts the member removal body; the server's response data is passed through as Object.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestDeleteMember(deleteBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestDeleteMember onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestDeleteMember onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestDeleteMember onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestDeleteMember onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 移除混音条
     * @param body
     * @param callBack 回调
     */
    public void requestRemoveBlend(RemoveBlendBody body, RequestCallBack callBack) {

        // Posts RemoveBlendBody; success and failure are passed straight through to the callback.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestRemoveBlend(body)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestRemoveBlend onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestRemoveBlend onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestRemoveBlend onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestRemoveBlend onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }



    /**
     * 获取好友列表，去掉 Closed 为 "2" 的好友
     * @param callBack 回调
     */
    public void requestFriend(RequestCallBack callBack) {

        // Fetches the whole friend list from the IM SDK and filters it in place before returning
        // it.
        V2TIMManager.getFriendshipManager().getFriendList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> v2TIMFriendInfos) {

                // A null or empty list is reported as an error with -200, so onSuccess alone
                // cannot show a friend list with no entries.
                if (v2TIMFriendInfos != null && v2TIMFriendInfos.size() > 0) {
                    LogUtil.d(TAG, "getFriendList size :" + v2TIMFriendInfos.size());
                    Iterator<V2TIMFriendInfo> iterator = v2TIMFriendInfos.iterator();
                    while (iterator.hasNext()) {
                        V2TIMFriendInfo item = iterator.next();
                        try {
                            // Custom profile values are byte arrays. A friend is dropped only when
                            // a Closed entry exists and its text equals 2; friends without custom
                            // info are kept.
                            if (item.getUserProfile().getCustomInfo() != null && item.getUserProfile().getCustomInfo().get("Closed") != null) {
                                // new String decodes the bytes with the platform default charset
                                // before the comparison.
                                boolean isBlocked = TextUtils.equals(new String(item.getUserProfile().getCustomInfo().get("Closed")), "2");
                                if (isBlocked) {
                                    iterator.remove();
                                }
                            }
                        } catch (Throwable e) {
                            // An exception while reading one profile, such as a null user profile,
                            // only skips the check for that friend, who stays in the list.
                            e.printStackTrace();
                        }
                    }

                    if (callBack != null) {
                        // If every friend was filtered out, an empty list is still delivered
                        // through onSuccess, unlike the empty-input case above.
                        callBack.onSuccess(v2TIMFriendInfos);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onError(new BaseResponse(-200, "无数据"));
                    }
                }
            }

            @Override
            public void onError(int code, String s) {
                if (callBack != null) {
                    callBack.onError(new BaseResponse(code, s));
                }
            }
        });
    }


    /**
     * 观众投票
     * @param obj OnlookerGroupVote
     * @param callBack
     *            Object
     */
    public void requestOnlookerVote(Object obj, RequestCallBack callBack) {

        // obj is cast to OnlookerGroupVote without a check; any other type throws
        // ClassCastException before a request is made.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestOnlookerVote((OnlookerGroupVote) obj)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestOnlookerVote onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestOnlookerVote onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestOnlookerVote onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestOnlookerVote onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    /**
     * 获取观众投票的混音条
     *
     * @param obj Map 请求参数
     * @param callBack 回调 FindBlendBean
     */
    public void requestFindOnlookerVote(Object obj, RequestCallBack callBack) {
        // obj must be a Map; its entries are sent to the endpoint unchanged, and the raw type
        // means neither keys nor values are type-checked.
        Map map = (Map) obj;
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestFindOnlookerVote(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<FindBlendBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestFindOnlookerVote onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFindOnlookerVote onComplete()");
                    }

                    @Override
                    protected void onSuccess(FindBlendBean data, String msg) {
                        LogUtil.d(TAG, "requestFindOnlookerVote onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestFindOnlookerVote onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }

    /**
     * 混音条投票
     * @param obj BlendGroupVote，其它类型直接忽略
     * @param callBack
     *
     */
    public void requestBlendVote(Object obj, RequestCallBack callBack) {
        // Any other type returns silently and calls neither onSuccess nor onError.
        if (!(obj instanceof BlendGroupVote)) {
            return;
        }
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestBlendVote((BlendGroupVote)obj)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestBlendVote onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestBlendVote onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestBlendVote onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestBlendVote onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 获取混音条列表
     *
     * @param obj Map 请求参数
     * @param callBack 回调 List<FindBlendBean>
     */
    public void requestFindBlendVote(Object obj, RequestCallBack callBack) {
        // As in requestFindOnlookerVote, the Map is passed on unchanged, but the result is a list
        // of FindBlendBean.
        Map map = (Map) obj;
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestFindBlendVote(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<FindBlendBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestFindBlendVote onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFindBlendVote onComplete()");
                    }

                    @Override
                    protected void onSuccess(List<FindBlendBean> data, String msg) {
                        LogUtil.d(TAG, "requestFindBlendVote onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestFindBlendVote onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });

    }


    /**
     * 修改群聊名称
     * @param groupBody
     * @param callBack
     */
    public void requestUpGroupName(UpdateGroupBody groupBody, RequestCallBack callBack) {

        // Posts the new group name in UpdateGroupBody and passes the result straight through.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupName(groupBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupName onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupName onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupName onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestUpGroupName onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 群聊发布更新
     * @param groupBody
     * @param callBack
     */
    public void requestUpGroupPublish(UpdateGroupBody groupBody, RequestCallBack callBack) {

        // Uses the same UpdateGroupBody as the name change, but sends it to the publish endpoint.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestUpGroupPublish(groupBody)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestUpGroupPublish onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestUpGroupPublish onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestUpGroupPublish onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestUpGroupPublish onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });

    }


    /**
     * 添加表情包
     * @param obj
     * @param callBack
     */
    public void requestEmoticonsAdd(Object obj, RequestCallBack callBack) {

        // obj is cast to ChatEmoticonsBody without a check; any other type throws before the
        // request starts.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestEmoticonsAdd((ChatEmoticonsBody) obj)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestEmoticonsAdd onSubscribe()");
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestEmoticonsAdd onComplete()");
                    }

                    @Override
                    protected void onSuccess(Object data, String msg) {
                        LogUtil.d(TAG, "requestEmoticonsAdd onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        LogUtil.e(TAG, "requestEmoticonsAdd onError code:" + code + "，errorMsg:" + msg);
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                    }
                });
    }


    /**
     * 群，单聊消息发送
     * @param obj V2TIMMessage v2TIMMessage 消息体
     *            String id ，  接受方  单聊  or 群聊
     *            String groupId, 群id
     *            int priority 消息优先级
     *
     * @param callback 回调消息体，发送失败时也走 onSuccess
     */
    public void sendMessage(Object obj, RequestCallBack callback) {

        // obj must be a Map with v2TIMMessage, id, groupId and priority; priority must be a
        // non-null Integer, or the int cast throws.
        Map<String, Object> map = (Map<String, Object>) obj;
        V2TIMMessage v2TIMMessage = (V2TIMMessage) map.get("v2TIMMessage");
        // Status and ID are logged before sending so they can be compared with the message's state
        // afterwards.
        StringBuffer buffer = new StringBuffer().append("发送前消息的状态：").append(v2TIMMessage.getStatus())
                .append(",").append( "发送前消息的ID：").append(v2TIMMessage.getMsgID());
        LogUtil.d(TAG, buffer.toString());

        // The fixed false and null arguments are the SDK's onlineUserOnly flag and offline push
        // info, so the send is not limited to online users and carries no offline push settings.
        V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, (String)map.get("id"), (String)map.get("groupId"), (int)map.get("priority"), false, null, new V2TIMSendCallback<V2TIMMessage>() {

            @Override
            public void onProgress(int progress) {
                LogUtil.d(TAG, "sendMessage onProgress " + progress);
            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {

                LogUtil.d(TAG, "sendMessage onSuccess");

                if (callback != null) {
                    callback.onSuccess(v2TIMMessage);
                }
            }

            @Override
            public void onError(int code, String desc) {
                // This LogUtil.e call passes the text as its only argument, without TAG.
                LogUtil.e("sendMessage onError,the code is:" + code + ",errorMsg:" + desc);
                if (callback != null) {
                    // Failure is also reported through onSuccess, with the message object passed
                    // in at the start rather than one returned by the SDK; a receiver that needs
                    // to tell the two cases apart must inspect the message itself, such as its
                    // status.
                    callback.onSuccess(v2TIMMessage);
                }
            }
        });
    }

    /**
     * 群信息
     * @param groupId
     * @param callBack
     */
    public void getGroupInfo(String groupId, RequestCallBack<V2TIMGroupInfo> callBack) {
        // Requests a single group by wrapping its id in a one-element list, and reads only the
        // first result.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId),
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> v2TIMGroupInfoResults) {

                        // A null or empty result list ends the call without either callback
                        // running.
                        if (v2TIMGroupInfoResults == null || v2TIMGroupInfoResults.isEmpty()) {
                            return;
                        }
                        V2TIMGroupInfoResult v2TIMGroupInfoResult = v2TIMGroupInfoResults.get(0);
                        if (v2TIMGroupInfoResult != null) {
                            // A per-group result code other than 0 becomes onError with that code
                            // and message, even though the SDK call as a whole succeeded.
                            if (v2TIMGroupInfoResult.getResultCode() == 0) {
                                if (callBack != null) {
                                    callBack.onSuccess(v2TIMGroupInfoResult.getGroupInfo());
                                }
                            } else {
                                if (callBack != null) {
                                    callBack.onError(new BaseResponse(v2TIMGroupInfoResult.getResultCode(), v2TIMGroupInfoResult.getResultMessage()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if(callBack != null) {
                            callBack.onError(new BaseResponse(code, desc));
                        }
                    }
                });
    }

    /**
     * 查看账户充值信息
     *
     */
    public void requestSnsCharge(Map<String, Object> map, RequestCallBack<List<GroupChargeBean>> callBack) {

        // Sends the Map as request parameters and yields a list of GroupChargeBean; subscribe and
        // complete events are not logged here.
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestSnsCharge(map)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new RxObservable<List<GroupChargeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    protected void onSuccess(List<GroupChargeBean> data, String msg) {
                        LogUtil.d(TAG, "requestSnsCharge onSuccess()");
                        if (callBack != null) {
                            callBack.onSuccess(data);
                        }
                    }

                    @Override
                    protected void onFailure(int code, String msg) {
                        // The callback runs before the error is logged, the reverse of the order
                        // used in the other requests.
                        if (callBack != null) {
                            callBack.onError(new BaseResponse(code, msg));
                        }
                        LogUtil.e(TAG, "requestSnsCharge onError code:" + code + "，errorMsg:" + msg);
                    }
                });
    }


}
