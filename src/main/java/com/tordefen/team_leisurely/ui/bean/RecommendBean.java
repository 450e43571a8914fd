/*
 * Read-only holder for one recommendation: the recommendation's own id, the recommended group's
 * GroupBean, whether the current user is in that group, and the same intro, topic and audio fields
 * that a published launch carries.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

/**
 * A group a member recommended for blending, with that group's published blend info.
 */
public class RecommendBean {
    /**
     * Identifies the recommendation itself, separate from launchId, which identifies the published
     * blend info.
     */
    private long blendMemberRecommendId;
    private long launchId;
    private GroupBean groupInfo;
    //0未加入，1已加入
    private int isJoin;
    private String intro;
    private TopicBean blendTopic;
    private String audioUrl;
    private int audioDuration;

    public long getBlendMemberRecommendId() {
        return blendMemberRecommendId;
    }

    public long getLaunchId() {
        return launchId;
    }

    public GroupBean getGroupInfo() {
        return groupInfo;
    }

    public int getIsJoin() {
        return isJoin;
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
