/*
 * Plain holder for one system voice message: a raw resource id, a duration, message text, a key id
 * and a name. It has no logic beyond getters and setters.
 */
package com.almevan.team_common.bean;

/**
 * description: 系统消息语音
 */
public class OsVoiceBean {

    /**
     * The id is stored as a plain int, and the bean never resolves or checks it.
     */
    private int osVoiceRawId;
    /**
     * The duration is an integer whose unit this class does not define.
     */
    private int osVoiceDuration;
    private String osVoiceMessage;
    private String osVoiceKeyId;
    private String osVoiceName;

    public int getOsVoiceRawId() {
        return osVoiceRawId;
    }

    public void setOsVoiceRawId(int osVoiceRawId) {
        this.osVoiceRawId = osVoiceRawId;
    }

    public int getOsVoiceDuration() {
        return osVoiceDuration;
    }

    public void setOsVoiceDuration(int osVoiceDuration) {
        this.osVoiceDuration = osVoiceDuration;
    }

    public String getOsVoiceMessage() {
        return osVoiceMessage;
    }

    public void setOsVoiceMessage(String osVoiceMessage) {
        this.osVoiceMessage = osVoiceMessage;
    }

    public String getOsVoiceKeyId() {
        return osVoiceKeyId;
    }

    public void setOsVoiceKeyId(String osVoiceKeyId) {
        this.osVoiceKeyId = osVoiceKeyId;
    }

    public String getOsVoiceName() {
        return osVoiceName;
    }

    public void setOsVoiceName(String osVoiceName) {
        this.osVoiceName = osVoiceName;
    }
}
