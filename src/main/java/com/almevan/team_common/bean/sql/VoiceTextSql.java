/*
 * Pairs a voice message id with its recognized text as a LitePal row.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 语音消息转文字缓存
 */
public class VoiceTextSql extends LitePalSupport implements Serializable {
    /**
     * Nothing enforces one row per messageId. A lookup by this field can match several rows if the
     * same id is saved more than once.
     */
    private String messageId;
    private String voiceTxt;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getVoiceTxt() {
        return voiceTxt;
    }

    public void setVoiceTxt(String voiceTxt) {
        this.voiceTxt = voiceTxt;
    }

    @Override
    public String toString() {
        return "VoiceTextSql{" +
                "messageId='" + messageId + '\'' +
                ", voiceTxt='" + voiceTxt + '\'' +
                '}';
    }
}
