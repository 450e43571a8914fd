/*
 * Saves a chat message's picture as the user's custom emoticon and reports the result as an
 * EventBus SaveRequestEvent. requestNewlyIncreased first looks for a local picture record by
 * message ID; if one exists, its stored URL, size and dimensions go straight to the add-emoticon
 * request. Otherwise it fills the body from the message's image or face element, downloads that
 * file, uploads it, and only then sends the add request with the uploaded URL. Upload and download
 * callbacks post through sendHandlerMessage to a main-looper Handler, so the add request and the
 * error events are issued on the main thread. Bound clients reach the instance through
 * SaveBinder.getService.
 */
package com.almevan.team_common.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.sql.PictureCountenanceSql;
import com.almevan.team_common.bean.sql.VoiceCountenanceSql;
import com.almevan.team_common.eventbus.SaveRequestEvent;
import com.almevan.team_common.filecachemanager.FileDownLoadCacheManager;
import com.almevan.team_common.http.body.ChatEmoticonsBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.interfaces.RequestProgressCallBack;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TUIConfig;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaveExpressionService extends Service {

    private static final String TAG = SaveExpressionService.class.getName();

    /**
     * Message codes posted to handler; handleMessage acts only on the picture success and error
     * codes, and other codes pass through without effect.
     */
    private static final int HANDLER_FILE_PIC_PROGRESS = 60001;//进度显示
    private static final int HANDLER_FILE_PIC_SUCCESS = 60002;//成功响应
    private static final int HANDLER_FILE_PIC_ERROR = 60003;//失败响应

    private static final int HANDLER_FILE_VOICE_PROGRESS = 60004;//进度显示
    private static final int HANDLER_FILE_VOICE_SUCCESS = 60005;//成功响应
    private static final int HANDLER_FILE_VOICE_ERROR = 60006;//失败响应


    /**
     * Type tags copied into SaveRequestEvent.setType; requestUpLoadFile also compares its what
     * argument against VOICE to choose between the voice and picture message codes.
     */
    private static final int VOICE = 1;
    private static final int PICTURE = 2;


    /**
     * One binder per service instance, handed to every client in onBind, so all bound clients
     * share this service object.
     */
    private SaveBinder binder = new SaveBinder();

    public class SaveBinder extends Binder {
        public SaveExpressionService getService() {
            return SaveExpressionService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Pending messages are cleared so that a queued upload success cannot start
        // requestEmoticonsAdd, and a queued error cannot post an event, after the service is gone.
        if (handler != null) {
            handler.removeMessages(HANDLER_FILE_PIC_PROGRESS);
            handler.removeMessages(HANDLER_FILE_PIC_SUCCESS);
            handler.removeMessages(HANDLER_FILE_PIC_ERROR);

            handler.removeMessages(HANDLER_FILE_VOICE_PROGRESS);
            handler.removeMessages(HANDLER_FILE_VOICE_SUCCESS);
            handler.removeMessages(HANDLER_FILE_VOICE_ERROR);
        }
        super.onDestroy();
    }

    /**
     * Bound to the main looper, so work posted from network or download callbacks continues on the
     * UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLER_FILE_PIC_SUCCESS) {//上传成功
                if (msg.obj != null) {
                    ChatEmoticonsBody emoticonsBody = (ChatEmoticonsBody) msg.obj;
                    requestEmoticonsAdd(emoticonsBody);//添加
                }
            } else if (msg.what == HANDLER_FILE_PIC_ERROR) {//失败响应
                // The error event carries only the error flag and the PICTURE type; the
                // BaseResponse in msg.obj is not read, so listeners get no error code.
                SaveRequestEvent errorEvent = new SaveRequestEvent();
                errorEvent.setError(true);
                errorEvent.setType(PICTURE);
                EventBusUtils.getIntance().eventSendMsg(errorEvent);
            }
        }
    };

    /**
     * 添加表情
     *
     * @param msgBean
     */
    public void requestNewlyIncreased(Object msgBean) {
        // The argument must be a V2TIMMessage; any other object fails here with a
        // ClassCastException.
        V2TIMMessage message = (V2TIMMessage) msgBean;
        List<PictureCountenanceSql> countenanceSqls = LitepalUtils.getIntance().findPictureCountenance(message.getMsgID());
        ChatEmoticonsBody emoticonsBody = new ChatEmoticonsBody();
        // Only the first matching record is used. A local hit skips the download and upload
        // entirely and sends its stored URL to the add request.
        if (countenanceSqls != null && countenanceSqls.size() > 0) {
            PictureCountenanceSql sql = countenanceSqls.get(0);
            emoticonsBody.setUrl(sql.getUrl());
            emoticonsBody.setSize(sql.getSize());
            emoticonsBody.setHeight(sql.getHeight());
            emoticonsBody.setUserId(userId());
            emoticonsBody.setWidth(sql.getWidth());
            requestEmoticonsAdd(emoticonsBody);//添加
        } else {//本地没有执行下载操作
            emoticonsBody.setUserId(String.valueOf(CacheUtil.getInstance().getUserId()));

            // For image messages only the first entry of the image list is used, and its fields
            // are copied only when its URL is non-empty; otherwise the body keeps just the user
            // id.
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {//图片
                if (message.getImageElem() !=null){
                    List<V2TIMImageElem.V2TIMImage> imageList = message.getImageElem().getImageList();
                    if (imageList != null && imageList.size() != 0) {
                        if (!TextUtils.isEmpty(imageList.get(0).getUrl())) {
                            emoticonsBody.setWidth(imageList.get(0).getWidth());
                            emoticonsBody.setHeight(imageList.get(0).getHeight());
                            emoticonsBody.setUrl(imageList.get(0).getUrl());
                            emoticonsBody.setSize(imageList.get(0).getSize());
                        }
                    }
                }
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
                V2TIMFaceElem faceElem = message.getFaceElem();
                if (faceElem!=null && faceElem.getData()!=null){
                    // The face element's raw bytes are decoded with the platform default charset
                    // and parsed as JSON; only faces whose parsed type is 1 fill the body.
                    String faceData = new String(faceElem.getData());
                    if (!TextUtils.isEmpty(faceData)){
                        // Gson throws on malformed JSON here, and this happens outside the try
                        // below, so such an exception reaches the caller.
                        ChatFaceBean chatFace = new Gson().fromJson(faceData,ChatFaceBean.class);
                        if (chatFace.getType() == 1){
                            emoticonsBody.setWidth(chatFace.getWidth());
                            emoticonsBody.setHeight(chatFace.getHeight());
                            emoticonsBody.setUrl(chatFace.getUrl());
                            emoticonsBody.setSize(chatFace.getSize());
                        }
                    }

                }
            }

            // Only exceptions thrown while starting the download are caught here; download
            // failures that reach the callback are handled in onLoadError.
            try {
                downloadFileCache(emoticonsBody);//下载文件

            } catch (Exception e) {
                LogUtil.e(TAG, "requestNewlyIncreased 下载文件失败");
                // Posts the same picture error as a failed download, so listeners see a single
                // kind of failure event.
                sendHandlerMessage(HANDLER_FILE_PIC_ERROR, new BaseResponse(10004, "添加失败"));
            }
        }
    }

    /**
     * 下载文件
     *
     * @param
     */
    private void downloadFileCache(ChatEmoticonsBody emoticonsBody) {
        // Initialised before getImageDownloadDir is read, so the target directory is set up even
        // on the first call.
        TUIConfig.init(this);
        String url = TeamCommonUtil.getFullImageUrl(emoticonsBody.getUrl());
        // A millisecond timestamp keeps each name distinct, such as expression_pic_<millis>.jpg,
        // so a new save does not overwrite an earlier file.
        String fileName = "expression_pic_" + System.currentTimeMillis() + ".jpg";
        FileDownLoadCacheManager.downloadWithCache(url, TUIConfig.getImageDownloadDir(), fileName,
                new FileDownLoadCacheManager.Callback() {
                    @Override
                    public void onLoadSuccess(String fileInfo, boolean isCache) {
                        LogUtil.d(TAG, "添加表情 downloadWithCache 缓存成功，地址是：" + fileInfo);
                        // OSS setup is requested before every upload; its callbacks take no
                        // action, so the upload is sent regardless of the setup's outcome.
                        initOss();
                        Map<String, Object> params = new HashMap<>();
                        params.put("filePath", fileInfo);
                        // fileType goes to the upload utility, while the PICTURE argument below
                        // only selects which handler codes this service posts.
                        params.put("fileType", 1);
                        requestUpLoadFile(params, PICTURE, emoticonsBody);
                    }

                    @Override
                    public void onLoadError(Exception e) {
                        LogUtil.d(TAG, "添加表情 downloadWithCache 缓存失败，错误信息：" + e.getMessage());
                        sendHandlerMessage(HANDLER_FILE_PIC_ERROR, new BaseResponse(10004, "添加失败"));
                    }

                    @Override
                    public void onDownLoading(String mUri) {
                        LogUtil.d(TAG, "添加表情 downloadWithCache 正在缓存，下载地址是：" + mUri);
                    }
                });
    }

    /**
     * 请求添加表情包
     *
     * @param emoticonsBody
     */
    private void requestEmoticonsAdd(ChatEmoticonsBody emoticonsBody) {
        MessageRequestUtil.getIntance().requestEmoticonsAdd(emoticonsBody, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                // The value returned by the add request replaces the body's URL before listeners
                // receive the body.
                emoticonsBody.setUrl(o.toString());
                savePicrToEvent(emoticonsBody, false);

            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // On failure the event still carries the body, with the URL it had before the
                // request.
                savePicrToEvent(emoticonsBody, true);

            }
        });
    }

    /**
     * 添加完成 保存到Event
     *
     * @param
     */
    private void savePicrToEvent(Object o, boolean isError) {
        // Exactly one of the error and success flags is set. The payload and type come from the
        // object's runtime class, and any other class yields an event with neither.
        SaveRequestEvent saveExpressionEvent = new SaveRequestEvent();
        if (isError) {
            saveExpressionEvent.setError(true);
        } else {
            saveExpressionEvent.setSuccess(true);
        }
        if (o instanceof ChatEmoticonsBody) {
            ChatEmoticonsBean bean = new ChatEmoticonsBean();
            bean.setChatEmoticonsBody((ChatEmoticonsBody) o);
            saveExpressionEvent.setType(PICTURE);
            saveExpressionEvent.setEmoticonsBean(bean);
        } else if (o instanceof ChatVoiceBody) {
            saveExpressionEvent.setType(VOICE);
            saveExpressionEvent.setVoiceBody((ChatVoiceBody) o);
        }
        EventBusUtils.getIntance().eventSendMsg(saveExpressionEvent);
    }

    public void requestSignVoiceGen(String url, boolean isVoice) {
    }

    /**
     * 文字转换 pop
     *
     * @param message
     */
    public void popTransferText(V2TIMMessage message) {
        List<VoiceCountenanceSql> voiceCountenances = LitepalUtils.getIntance().findVoiceCountenance(message.getMsgID());
        VoiceCountenanceSql voiceBody = null;
        if (voiceCountenances != null && voiceCountenances.size() > 0) {
            voiceBody = voiceCountenances.get(0);
        }
    }

    /**
     * 初始化OSS
     */
    public void initOss() {
        MessageRequestUtil.getIntance().initOss(this, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onError(BaseResponse baseResponse) {

            }
        });
    }


    /**
     * 文件上传
     * 2是图片  1是语音
     *
     * @param params
     */
    public void requestUpLoadFile(Object params, int what, Object object) {
        // Bridges the upload utility's callbacks to handler messages. On success only a
        // ChatEmoticonsBody is handled: the returned URL overwrites its URL, and posting
        // PIC_SUCCESS makes the handler send the add request on the main thread.
        MessageRequestUtil.getIntance().requestUpLoadFile(params, new RequestProgressCallBack() {
            @Override
            public void onProgress(long mCurrent) {
                // Progress is posted with mCurrent as the message object under the voice or
                // picture code, depending on what.
                sendHandlerMessage(what == VOICE ? HANDLER_FILE_VOICE_PROGRESS : HANDLER_FILE_PIC_PROGRESS, mCurrent);
            }

            @Override
            public void onSuccess(Object o) {
                if (object instanceof ChatEmoticonsBody) {
                    ChatEmoticonsBody emoticonsBody = (ChatEmoticonsBody) object;
                    if (emoticonsBody != null) {
                        emoticonsBody.setUrl(o.toString());
                    }
                    sendHandlerMessage(HANDLER_FILE_PIC_SUCCESS, emoticonsBody);

                }
            }

            @Override
            public void onError(BaseResponse baseResponse) {
                // For a picture upload this reaches the handler's error branch and produces a
                // PICTURE error event.
                sendHandlerMessage(what == VOICE ? HANDLER_FILE_VOICE_ERROR : HANDLER_FILE_PIC_ERROR, baseResponse);
            }
        });
    }

    /**
     * 发送 handler消息
     *
     * @param what
     * @param object
     */
    private void sendHandlerMessage(int what, Object object) {
        // Messages come from the shared pool via Message.obtain; if handler is null, nothing is
        // posted.
        if (handler != null) {
            Message message = Message.obtain();
            message.what = what;
            message.obj = object;
            handler.sendMessage(message);
        }
    }

    public void requestVoiceAdd(Object object) {
    }

    /**
     * 用户id
     *
     * @return
     */
    private String userId() {
        // Same source as the id set directly in requestNewlyIncreased, so both paths store the
        // same user id in the body.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

}
