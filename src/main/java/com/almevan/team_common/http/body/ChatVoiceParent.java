/*
 * Request body for adding a voice clip: the user id, the audio URL, its length in seconds and its
 * transcribed text, held in plain fields behind getters and setters.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 添加语音包body
 */
public class ChatVoiceParent implements Serializable {
    private String userId;
    private String url;
    // 时长（秒）
    private int duration;
    // 语音文字
    private String message;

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
     * This is not an override of toString, so concatenating or logging the object itself still
     * prints the default Object form; call this method to get the field listing.
     */
    public String bodyString() {
        return "ChatVoiceParent{" +
                "userId='" + userId + '\'' +
                ", url='" + url + '\'' +
                ", duration=" + duration +
                ", message='" + message + '\'' +
                '}';
    }
}
