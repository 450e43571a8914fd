/*
 * Serializable payload of a face message. Which fields matter depends on type: url, width, height
 * and size describe the media, and the user id names the sender. The voice fields (duration,
 * message, osVoiceKeyId and voiceName) belong to the voice-pack types.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 表情消息数据 type: 1 表情图片 2 语音包 3 系统语音包
 */
public class ChatFaceBean implements Serializable {
    /**
     * Expected to be 1, 2 or 3 as the class comment lists; nothing here checks the value.
     */
    private int type;
    /**
     * Kept as a string.
     */
    private String userId;
    private String url;
    /**
     * Plain int; no unit is set here.
     */
    private int width;
    private int height;
    /**
     * Long, so sizes beyond the int range fit.
     */
    private long size;
    // 语音时长（秒）
    private int duration;
    // 语音文字
    private String message;
    // 系统语音包id
    private String osVoiceKeyId;
    // 系统语音包名称
    private String voiceName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOsVoiceKeyId() {
        return osVoiceKeyId;
    }

    public void setOsVoiceKeyId(String osVoiceKeyId) {
        this.osVoiceKeyId = osVoiceKeyId;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }
}
