/*
 * Stores one voice message that a user saved to a voice collection as a LitePal row. It holds the
 * audio url, the length and the recognized text next to the owner id and the source message id.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 已保存为语音包的语音消息
 */
public class VoiceCountenanceSql extends LitePalSupport implements Serializable {
    private String userId;
    private String messageId;
    private String url;
    /**
     * Length is an int with no unit fixed here. It defaults to 0 when unset.
     */
    private int duration;
    // 语音文字
    private String message;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    /**
     * Leaves out userId, so the printed form identifies a clip by its message id, url, duration
     * and text only.
     */
    @Override
    public String toString() {
        return "VoiceCountenanceSql{" +
                "messageId='" + messageId + '\'' +
                ", url='" + url + '\'' +
                ", duration=" + duration +
                ", message='" + message + '\'' +
                '}';
    }
}
