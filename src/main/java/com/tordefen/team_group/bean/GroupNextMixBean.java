/*
 * Holds a group mix entry with its voice clip, topic, group info, intro, and isJoin and onlooker
 * values. Each getter and setter reads or writes its field directly, except getAudioUrl, which
 * expands a stored relative path into a full address by prefixing an endpoint. BlendTopicVo is a
 * non-static inner class, so each of its instances belongs to an enclosing GroupNextMixBean.
 */
package com.tordefen.team_group.bean;

import android.text.TextUtils;

public class GroupNextMixBean {

    private int audioDuration;
    private String audioUrl;
    private long blendInfoId;
    private String blendTime;
    private BlendTopicVo blendTopic;
    private String createTime;
    private GroupInfoBean groupInfo;
    private String intro;
    private int isJoin;


    private int onlooker;

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioUrl() {
        // An empty or null path is returned unchanged, so a caller's isEmpty check still sees that
        // there is no audio.
        if (TextUtils.isEmpty(audioUrl)) {
            return this.audioUrl;
        }
        // Any other path is appended to the app.ossEndpoint system property, or to a built-in
        // default host when that property is unset. No separator is added, so voice/a.mp3 becomes
        // the endpoint followed directly by voice/a.mp3.
        return System.getProperty("app.ossEndpoint", "https://oss.media-host.example/") + audioUrl;
    }

    public void setBlendInfoId(long blendInfoId) {
        this.blendInfoId = blendInfoId;
    }

    public long getBlendInfoId() {
        return blendInfoId;
    }

    public void setBlendTime(String blendTime) {
        this.blendTime = blendTime;
    }

    public String getBlendTime() {
        return blendTime;
    }

    public void setBlendTopic(BlendTopicVo blendTopic) {
        this.blendTopic = blendTopic;
    }

    public BlendTopicVo getBlendTopic() {
        return blendTopic;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setGroupInfo(GroupInfoBean groupInfo) {
        this.groupInfo = groupInfo;
    }

    public GroupInfoBean getGroupInfo() {
        return groupInfo;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    public int getOnlooker() {
        return onlooker;
    }

    public void setOnlooker(int onlooker) {
        this.onlooker = onlooker;
    }

    /**
     * Because it is an inner class, an instance can only be created through an enclosing
     * GroupNextMixBean. Unlike GroupRecommendMixBean.BlendTopic, its userId is a long.
     */
    public class BlendTopicVo {

        private String content;
        private String createTime;
        private long topicId;
        private int type;
        private long userId;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setTopicId(long topicId) {
            this.topicId = topicId;
        }

        public long getTopicId() {
            return topicId;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUserId() {
            return userId;
        }

    }
}
