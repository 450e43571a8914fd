package com.tordefen.team_leisurely.ui.bean;

/**
 * A group's published blend info: intro, topic and voice clip. launchId is 0 when none is
 * published.
 */
public class LaunchQueryBean {
    private long launchId;
    private String groupId;
    private long categoryId;
    private String intro;
    private TopicBean blendTopic;
    private String audioUrl;
    private int audioDuration;

    public long getLaunchId() {
        return launchId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public String getIntro() {
        return intro;
    }

    public TopicBean getBlendTopic() {
        return blendTopic;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getAudioDuration() {
        return audioDuration;
    }
}
