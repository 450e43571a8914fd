/*
 * Holds one recommended group mix as GroupRecommendMixAdapter reads it: intro text, an optional
 * topic, an optional voice clip with its duration, and group info. getAudioUrl expands a stored
 * relative path into a full address, while every other accessor returns its field as stored.
 * BlendTopic is a static nested class, so it can be created on its own.
 */
package com.tordefen.team_group.bean;

import android.text.TextUtils;

public class GroupRecommendMixBean {

    /**
     * Clip length that the adapter shows followed by a double-prime sign.
     */
    private int audioDuration;
    private String audioUrl;
    private BlendTopic blendTopic;
    private long categoryId;
    private GroupInfoBean groupInfo;
    private String intro;
    private int isJoin;

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    private long launchId;

    public long getLaunchId() {
        return launchId;
    }

    public void setLaunchId(long launchId) {
        this.launchId = launchId;
    }

    public String getAudioUrl() {
        // An empty path is returned as is, which lets the adapter hide the voice area. Any other
        // path gets the app.ossEndpoint system property, or a default host, prepended with no
        // separator.
        if (TextUtils.isEmpty(audioUrl)) {
            return this.audioUrl;
        }
        return System.getProperty("app.ossEndpoint", "https://oss.media-host.example/") + audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public BlendTopic getBlendTopic() {
        return blendTopic;
    }

    public void setBlendTopic(BlendTopic blendTopic) {
        this.blendTopic = blendTopic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Topic whose content the adapter wraps in '#' marks ahead of the intro. Its userId is an int
     * here.
     */
    public static class BlendTopic {

        private String content;
        private String createTime;
        private long topicId;
        private int type;
        private int userId;

        public long getTopicId() {
            return topicId;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
