/*
 * Carries one chat message for display: who sent it (id, nickname, avatar, whether the local user
 * sent it), when, an integer element-type code, one field per payload kind such as text, face,
 * image, file, sound and video, and the fields used for group tips. Values are pushed in through
 * setters. Only setElemType and setTipsOpmember do more than store: the first turns a type name
 * into the code that getElemType reads back, and the second keeps the preset operator name when it
 * is given an empty one. It holds CloudCustomDataInfo and VideoFileElem, which are defined
 * alongside it.
 */
package com.almevan.team_common.bean.message;

import android.text.TextUtils;

import java.io.Serializable;

public class ChatLeisureyBean implements Serializable {
    private String userId;
    private String nickName;
    private String userHeaderUrl;
    /**
     * Extra per-message attributes kept as CloudCustomDataInfo strings; it is null until
     * setCustomDataInfo is called.
     */
    private CloudCustomDataInfo customDataInfo;
    private boolean isSelf;//是否自己发的消息
    /**
     * Holds the code produced by setElemType and stays 0 until a known name is passed; the setter
     * takes a String while the getter returns this int.
     */
    private int elemType;// 消息元素类型
    private String messageText;//文本
    private FaceElem faceElem;//表情
    private ImgElem imgElem;//图片
    private FileElem fileElem;//文件
    private SoundElem soundElem;//语音
    private VideoFileElem videoFileElem;//视频
    private String tipsUserName;//单个tips用户名
    /**
     * Starts at a fixed non-empty default, and setTipsOpmember replaces it only with a non-empty
     * name, so through the setter it can never become null or empty.
     */
    private String tipsOpmember = "团长或管理员";//消息操作人
    private int tipsType;//消息类型(tips)
    private long timeStamp;//消息时间戳
    private AudionLocalTextBean localTextBean;

    public String getUserHeaderUrl() {
        return userHeaderUrl;
    }

    public void setUserHeaderUrl(String userHeaderUrl) {
        this.userHeaderUrl = userHeaderUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AudionLocalTextBean getLocalTextBean() {
        return localTextBean;
    }

    public void setLocalTextBean(AudionLocalTextBean localTextBean) {
        this.localTextBean = localTextBean;
    }

    public CloudCustomDataInfo getCustomDataInfo() {
        return customDataInfo;
    }

    public void setCustomDataInfo(CloudCustomDataInfo customDataInfo) {
        this.customDataInfo = customDataInfo;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public ImgElem getImgElem() {
        return imgElem;
    }

    public void setImgElem(ImgElem imgElem) {
        this.imgElem = imgElem;
    }

    public FileElem getFileElem() {
        return fileElem;
    }

    public FaceElem getFaceElem() {
        return faceElem;
    }

    public void setFaceElem(FaceElem faceElem) {
        this.faceElem = faceElem;
    }

    public void setFileElem(FileElem fileElem) {
        this.fileElem = fileElem;
    }

    public SoundElem getSoundElem() {
        return soundElem;
    }

    public void setSoundElem(SoundElem soundElem) {
        this.soundElem = soundElem;
    }

    public VideoFileElem getVideoFileElem() {
        return videoFileElem;
    }

    public void setVideoFileElem(VideoFileElem videoFileElem) {
        this.videoFileElem = videoFileElem;
    }

    public String getTipsUserName() {
        return tipsUserName;
    }

    public void setTipsUserName(String tipsUserName) {
        this.tipsUserName = tipsUserName;
    }

    public String getTipsOpmember() {
        return tipsOpmember;
    }

    public void setTipsOpmember(String tipsOpmember) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either call is
        // ignored and the previous value stays, which is the default at first.
        if (!TextUtils.isEmpty(tipsOpmember)) {
            this.tipsOpmember = tipsOpmember;
        }
    }

    public int getTipsType() {
        return tipsType;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public int getElemType() {
        return elemType;
    }  

    /**
     * Maps an element-type name to a fixed code by exact, case-sensitive comparison; for example
     * "TIMImageElem" gives 3 and "TIMFaceElem" gives 8. A name not in the chain leaves elemType as
     * it was. A null argument throws NullPointerException because equals is called on it.
     */
    public void setElemType(String elemType) {
        if (elemType.equals("TIMTextElem")) {
            this.elemType = 1;
        } else if (elemType.equals("TIMImageElem")) {
            this.elemType = 3;
        } else if (elemType.equals("TIMSoundElem")) {
            this.elemType = 4;
        } else if (elemType.equals("TIMFileElem")) {
            this.elemType = 6;
        } else if (elemType.equals("TIMVideoFileElem")) {
            this.elemType = 5;
        } else if (elemType.equals("TIMCustomElem")) {
            this.elemType = 2;
        }  else if (elemType.equals("TIMFaceElem")) {
            this.elemType = 8;
        } else if (elemType.equals("TIMLocationElem")) {
            this.elemType = 7;
        } else if(elemType.equals("V2TIM_MSG_STATUS_LOCAL_REVOKED")){
              this.elemType = 6;
        } else if (elemType.equals("V2TIM_ELEM_TYPE_GROUP_TIPS")) {
            this.elemType = 9;
        }
    }
}
