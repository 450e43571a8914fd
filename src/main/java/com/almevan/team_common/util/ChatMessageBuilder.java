/*
 * Wraps the IM SDK's message manager in static factory methods that turn plain inputs into a
 * V2TIMMessage, with no state shared between calls. Text, mention, face, image, video, sound and
 * custom messages each map onto one manager call. Revoke notices and quotes are instead built as
 * AudionLocalTextBean objects: a revoke notice is serialized with Gson and sent as a custom
 * message, while a quote is returned for the caller to use. quoteMessageText reads a received
 * message, picks a display name and a short label, and fills that bean, though callbacks may
 * complete some of its fields later. A helper also builds default flash speech recognition
 * parameters.
 */
package com.almevan.team_common.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.imsdk.v2.V2TIMVideoElem;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ImgElem;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.http.MessageRequestUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 消息构造器
 * </pre>
 */
public class ChatMessageBuilder {
    /**
     * The fully qualified class name, used as the log tag in quoteMessageText.
     */
    private static final String TAG = ChatMessageBuilder.class.getName();

    /**
     * 构建文本消息
     *
     * @param text 要发送给的文本
     * @return 构建的文本消息
     */
    public static V2TIMMessage buildTextMessage(String text) {
        return V2TIMManager.getMessageManager().createTextMessage(text);
    }

    /**
     * @param rids 要发送给的人
     * @param txt  要发送给的文本
     * @return 构建的at消息
     */
    public static V2TIMMessage buildTextAtMessage(List<String> rids, String txt) {
        // The manager takes the text first and the id list second, the reverse of this method's
        // parameter order.
        return V2TIMManager.getMessageManager().createTextAtMessage(txt, rids);

    }


    /**
     * 构建动态表情音频或者动态表情的消息体
     *
     * @param type  (1：动画表情;2：语音;3：e站自带语音表情)
     * @param value url地址
     */
    public static V2TIMMessage buildFaceMessage(int type, String value) {
        // value is turned into bytes with getBytes() and stored as the face data; quoteMessageText
        // later decodes face data as ChatFaceBean JSON to label the quote.
        return V2TIMManager.getMessageManager().createFaceMessage(type, value.getBytes());
    }

    /**
     * 构建图片消息
     *
     * @param uri 要发送的图片地址
     * @return 构建的图片消息
     */
    public static V2TIMMessage buildImageMessage(Uri uri) {
        // The manager receives the path returned by ImageUtil.getImagePathAfterRotate, not the uri
        // itself.
        String imagePath = ImageUtil.getImagePathAfterRotate(uri);
        return V2TIMManager.getMessageManager().createImageMessage(imagePath);
    }

    /**
     * 构建视频消息
     *
     * @param coverImagePath
     * @param videoPath
     * @param duration
     */
    public static V2TIMMessage buildVideoMessage(String coverImagePath, String videoPath, int duration) {
        // The video format argument is fixed to "mp4" whatever file videoPath names, and duration
        // is passed through unchanged.
        return V2TIMManager.getMessageManager().createVideoMessage(videoPath, "mp4",
                duration, coverImagePath);
    }

    /**
     * 构建语音消息
     *
     * @param soundPath
     * @param duration
     */
    public static V2TIMMessage buildAudioMessage(String soundPath, int duration) {
        return V2TIMManager.getMessageManager().createSoundMessage(soundPath, duration);
    }

    /**
     * 构建自定义消息
     *
     * @param data 自定义消息的文本内容
     * @return 构建的自定义消息
     */
    public static V2TIMMessage buildCustomMessage(String data) {
        // quoteMessageText reverses this with new String(bytes) and Gson, so only
        // AudionLocalTextBean JSON sent here can be quoted with its content intact.
        return V2TIMManager.getMessageManager().createCustomMessage(data.getBytes());
    }

    public static V2TIMMessage buildAtMessage(String text, List<String> list) {
        return V2TIMManager.getMessageManager().createTextAtMessage(text, list);
    }

    /**
     * 语音识别参数
     */
    public static com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams createQCloudFileRecognitionParams() {
        // Starts from the SDK defaults, and only the three options below are overridden.
        com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams params = (com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams)
                com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams.defaultRequestParams();
        params.setFilterDirty(0); // 0 ：默认状态 不过滤脏话 1：过滤脏话
        params.setFilterModal(0); // 0 ：默认状态 不过语气词  1：过滤部分语气词 2:严格过滤
        params.setConvertNumMode(1); // 1：默认状态 根据场景智能转换为阿拉伯数字；0：全部转为中文数字。
        return params;
    }

    /**
     * 构建撤回消息通知
     **/
    public static V2TIMMessage createRevokeMessage(V2TIMMessage message, boolean adminWithdraw) {
        // The notice carries TYPE_WITHDRAW, the revoked message's ID in both msgID and
        // importMsgID, and its element type as a decimal string.
        AudionLocalTextBean recallBean = new AudionLocalTextBean();
        recallBean.setType(String.valueOf(AudionLocalTextBean.TYPE_WITHDRAW));
        recallBean.setImportMsgID(message.getMsgID());
        recallBean.setMsgID(message.getMsgID());
        recallBean.setAdminWithdraw(adminWithdraw);
        recallBean.setImportType(String.valueOf(message.getElemType()));
        // Only text messages keep their text in the notice; for other types messageTextElemText
        // stays unset.
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            if (message.getTextElem() != null) {
                recallBean.setMessageTextElemText(message.getTextElem().getText());
            }
        }
        // With Gson's default settings, bean fields that are still null are left out of the JSON.
        String recallMessage = new Gson().toJson(recallBean);
        return buildCustomMessage(recallMessage);
    }

    /**
     * 引用消息
     *
     * @param item 被引用的消息
     * @return 引用的显示文本与消息体
     */
    public static Map<String, Object> quoteMessageText(V2TIMMessage item) {
        LogUtil.d(TAG, "quoteMessage item.getElemType():" + item.getElemType());
        // The display name is the friend remark, then the group name card, then the nickname; if
        // all three are empty, who stays "".
        String who = "";
        if (!TextUtils.isEmpty(item.getFriendRemark())) {
            who = item.getFriendRemark();
        } else if (!TextUtils.isEmpty(item.getNameCard())) {
            who = item.getNameCard();
        } else if (!TextUtils.isEmpty(item.getNickName())) {
            who = item.getNickName();
        }

        Map<String, Object> map = new HashMap<>();
        // "[null]" is the label returned when no case below replaces it, for example a text
        // element with empty text or an element type the switch does not handle.
        String what = "[null]";
        AudionLocalTextBean newBean = new AudionLocalTextBean();

        // These four fields describe the quoted message itself; the custom branch may overwrite
        // the type and sender with values from a nested quote.
        newBean.setImportType(String.valueOf(item.getElemType()));
        newBean.setImportSender(item.getSender());
        newBean.setImportNickName(who);
        newBean.setImportMsgID(item.getMsgID());
        switch (item.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                LogUtil.e(TAG,"引用文本信息----");
                if (item.getTextElem() != null) {
                    V2TIMTextElem textElem = item.getTextElem();
                    if (!TextUtils.isEmpty(textElem.getText())) {
                        what = textElem.getText();
                        newBean.setImportText(what);
                    }
                }
                break;

            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                LogUtil.e(TAG,"引用自定义信息----");
                if (item.getCustomElem().getData() != null) {//自定义消息的内容是我们回调接口定义的String
                    // The bytes are decoded back into a string and parsed as AudionLocalTextBean,
                    // and its fields are copied, so quoting a quote or notice keeps the nested
                    // content, while importNickName is reset to this message's who. Invalid JSON
                    // makes Gson throw out of this method.
                    String customJson = new String(item.getCustomElem().getData());
                    AudionLocalTextBean bean = new Gson().fromJson(customJson, AudionLocalTextBean.class);

                    if (bean != null) {
                        newBean.setImportType(bean.getImportType());
                        newBean.setImportSender(bean.getImportSender());
                        newBean.setImportNickName(who);
                        newBean.setImportText(bean.getImportText());
                        newBean.setImportVideoUrl(bean.getImportVideoUrl());
                        newBean.setImportUrl(bean.getImportUrl());
                        newBean.setImportSoundUrl(bean.getImportSoundUrl());
                        newBean.setImportDetailType(bean.getImportDetailType());
                        newBean.setImportDuration(bean.getImportDuration());
                        newBean.setImportImageList(bean.getImportImageList());
                        newBean.setImportNameCard(bean.getImportNameCard());
                        newBean.setImportSnapshotUrl(bean.getImportSnapshotUrl());
                        newBean.setType(bean.getType());
                        newBean.setImgUrl(bean.getImgUrl());
                        newBean.setMessageType(bean.getMessageType());
                        newBean.setMsgID(bean.getMsgID());
                        newBean.setMessageTextElemText(bean.getMessageTextElemText());
                        newBean.setMessage(bean.getMessage());
                        newBean.setGroupId(bean.getGroupId());
                        newBean.setShow(bean.isShow());
                        newBean.setVideoUrl(bean.getVideoUrl());
                        newBean.setGroupAName(bean.getGroupAName());
                        newBean.setGroupBName(bean.getGroupBName());
                        newBean.setGroupName(bean.getGroupName());
                        newBean.setImportVoiceName(bean.getImportVoiceName());

                        // The nested type is a decimal string, and a null or non-numeric value
                        // throws NumberFormatException.
                        int type = Integer.parseInt(bean.getType());
                        // For a quote, the label becomes the text written with it and the type is
                        // recorded as text. For example, a reply whose messageTextElemText is "ok"
                        // gives the label "ok" and importType V2TIM_ELEM_TYPE_TEXT as a string.
                        if (type == AudionLocalTextBean.TYPE_QUOTE) {
                            if (!TextUtils.isEmpty(bean.getMessageTextElemText())) {
                                what = bean.getMessageTextElemText();
                                newBean.setImportText(what);
                                newBean.setImportType(String.valueOf(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT));
                            }
                        } else if (type == AudionLocalTextBean.TYPE_OFFICIAL) {
                            switch (bean.getMessageType()) {
                                // There is no break here, so MESSAGE_TYPE_PICTURE_TEXT falls
                                // through and is labelled "[图片]" like a plain picture.
                                case AudionLocalTextBean.MESSAGE_TYPE_PICTURE_TEXT:
                                    LogUtil.d(TAG,"messageType.MESSAGE_TYPE_PICTURE_VIDEO");
                                case AudionLocalTextBean.MESSAGE_TYPE_PICTURE:
                                    what = "[图片]";
                                    break;
                                case AudionLocalTextBean.MESSAGE_TYPE_VIDEO:
                                case AudionLocalTextBean.MESSAGE_TYPE_VIDEO_TEXT:
                                    what = "[视频]";
                                    break;
                                case AudionLocalTextBean.MESSAGE_TYPE_TEXT:
                                    // The label is taken as is, so an empty or null
                                    // messageTextElemText ends up in the map unchanged.
                                    what = bean.getMessageTextElemText();
                                    newBean.setImportText(what);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                LogUtil.e(TAG,"引用图片信息----");
                if (item.getImageElem() != null) {
                    // Only the first image in the SDK's list supplies the URL, width, height, size
                    // and type for the quote.
                    List<V2TIMImageElem.V2TIMImage> imageList = item.getImageElem().getImageList();
                    if (imageList != null && imageList.size() > 0 && !TextUtils.isEmpty(imageList.get(0).getUrl())) {
                        List<ImgElem> array = new ArrayList<>();
                        ImgElem imgElem = new ImgElem();
                        imgElem.setUrl(imageList.get(0).getUrl());
                        imgElem.setWidth(imageList.get(0).getWidth());
                        imgElem.setHeight(imageList.get(0).getHeight());
                        imgElem.setSize(imageList.get(0).getSize());
                        imgElem.setType(imageList.get(0).getType());
                        array.add(imgElem);
                        array.add(imgElem);
                        array.add(imgElem);
                        newBean.setImportImageList(array);
                        newBean.setImportUrl(imageList.get(0).getUrl());
                    } else {
                        if (item.isSelf()) {//发送的图片，返回的list没有图片URL
                            List<ImgElem> array = new ArrayList<>();
                            ImgElem imgElem = new ImgElem();
                            // The local file path stands in for the URL, and the width, height,
                            // size and type stay unset.
                            imgElem.setUrl(item.getImageElem().getPath());
                            array.add(imgElem);
                            array.add(imgElem);
                            array.add(imgElem);
                            newBean.setImportImageList(array);
                            newBean.setImportUrl(item.getImageElem().getPath());
                        }
                    }
                }
                // The label is "[图片]" whether or not any image data was recorded above.
                what = "[图片]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                LogUtil.e(TAG,"引用录音信息----");
                // The result is written into newBean from the callback, which may run after this
                // method has returned. The response code is stored as the duration and its msg as
                // the sound URL, and on error both stay unset.
                MessageRequestUtil.getIntance().setSoundMessage(item, new RequestCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        BaseResponse baseResponse = (BaseResponse) data;
                        newBean.setImportDuration(String.valueOf(baseResponse.getCode()));
                        newBean.setImportSoundUrl(baseResponse.getMsg());
                    }

                    @Override
                    public void onError(BaseResponse data) {
                    }
                });
                what = "[录音]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                LogUtil.e(TAG,"引用视频信息----");
                V2TIMVideoElem videoElem = item.getVideoElem();
                if (videoElem != null) {
                    // Neither URL lookup is awaited, so the returned body may not yet hold the
                    // video or snapshot URL when it is read; on error they stay unset.
                    videoElem.getVideoUrl(new V2TIMValueCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            newBean.setImportVideoUrl(s);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });

                    videoElem.getSnapshotUrl(new V2TIMValueCallback<String>() {
                        @Override
                        public void onSuccess(String s) {
                            newBean.setImportSnapshotUrl(s);
                        }

                        @Override
                        public void onError(int i, String s) {

                        }
                    });
                }
                what = "[视频]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FILE:
                LogUtil.e(TAG,"引用文件信息----");
                what = "[文件]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_LOCATION:
                LogUtil.e(TAG,"引用定位信息----");
                what = "[位置]";
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                LogUtil.e(TAG,"引用表情信息----");
                V2TIMFaceElem face = item.getFaceElem();
                // Face data is ChatFaceBean JSON. Type 1 records the URL, type 2 records the URL
                // as the sound plus the duration, and type 3 records osVoiceKeyId as the sound
                // plus the duration and voice name. Any other type leaves the label "[null]".
                if (face != null && face.getData() != null) {
                    String json = new String(face.getData());
                    if (!TextUtils.isEmpty(json)) {
                        ChatFaceBean bean = new Gson().fromJson(json, ChatFaceBean.class);
                        if (bean != null) {
                            if (bean.getType() == 1) {
                                newBean.setImportDetailType(1);
                                newBean.setImportUrl(bean.getUrl());
                                what = "[动画表情]";
                            } else if (bean.getType() == 2) {
                                newBean.setImportDetailType(2);
                                newBean.setImportDuration(String.valueOf(bean.getDuration()));
                                newBean.setImportSoundUrl(bean.getUrl());
                                what = "[语音表情]";
                            } else if (bean.getType() == 3) {
                                newBean.setImportDetailType(3);
                                newBean.setImportDuration(String.valueOf(bean.getDuration()));
                                newBean.setImportSoundUrl(bean.getOsVoiceKeyId());
                                newBean.setImportVoiceName(bean.getVoiceName());
                                what = "[语音表情]";
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

        // KEY_MAP_TEXT holds the label string and KEY_MAP_BODY holds the same bean instance that
        // pending callbacks may still fill.
        map.put("KEY_MAP_TEXT", what);
        map.put("KEY_MAP_BODY", newBean);
        return map;
    }
}
