/*
 * Holds one application from a claiming group to join a mix. Every field is private with a plain
 * getter and setter and no logic, so values come back exactly as they were set, including null
 * strings and zero numbers.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.inner_group.GroupBean;

public class ApplyBlendBean {
    /**
     * 申请者id
     */
    private long userId;
    /**
     * 申请者名称
     */
    private String userName;
    /**
     * IM申请者id
     */
    private long claimerId;
    // 主动方群号
    private String claimGroupId;
    /**
     * 申请mix公约ID
     */
    private String acceptGroupId;
    /**
     * 申请者群信息
     */
    private GroupBean claimGroupInfo;
    /**
     * 申请者申请简介
     */
    private String intro;
    /**
     * 申请者申请观景选择 0 关闭 1 开启
     */
    private int onlooker;
    /**
     * 申请者申请提交时间
     */
    private String createTime;
    /**
     * 申请加入主题ID
     */
    private Object topicId;

    /**
     * blendTopic, like topicId, is typed Object, so readers must check its runtime type before
     * casting it.
     */
    private Object blendTopic;
    /**
     * blendTime and createTime are kept as unparsed strings, so any date arithmetic needs parsing
     * first.
     */
    private String blendTime;
    /**
     * The audio fields carry no unit or format check; an unset audioUrl is null and an unset
     * audioDuration is 0.
     */
    private String audioUrl;
    private int audioDuration;
    //0未加入，1已加入
    private int isJoin;

    /**
     * An isJoin or onlooker that is never set stays 0, which reads as not joined or closed under
     * the 0/1 codes noted on those fields.
     */
    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    /**
     * claimerId is a long while claimGroupId is a String, so the two ids cannot be compared
     * without converting one of them.
     */
    public long getClaimerId() {
        return claimerId;
    }

    public void setClaimerId(long claimerId) {
        this.claimerId = claimerId;
    }

    public String getClaimGroupId() {
        return claimGroupId;
    }

    public void setClaimGroupId(String claimGroupId) {
        this.claimGroupId = claimGroupId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAcceptGroupId() {
        return acceptGroupId;
    }

    public void setAcceptGroupId(String acceptGroupId) {
        this.acceptGroupId = acceptGroupId;
    }

    /**
     * claimGroupInfo is a nested GroupBean that stays null until set, so callers should read
     * through it only after a null check.
     */
    public GroupBean getClaimGroupInfo() {
        return claimGroupInfo;
    }

    public void setClaimGroupInfo(GroupBean claimGroupInfo) {
        this.claimGroupInfo = claimGroupInfo;
    }

    public int getOnlooker() {
        return onlooker;
    }

    public void setOnlooker(int onlooker) {
        this.onlooker = onlooker;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public Object getTopicId() {
        return topicId;
    }

    public void setTopicId(Object topicId) {
        this.topicId = topicId;
    }

    public Object getBlendTopic() {
        return blendTopic;
    }

    public void setBlendTopic(Object blendTopic) {
        this.blendTopic = blendTopic;
    }

    public String getBlendTime() {
        return blendTime;
    }

    public void setBlendTime(String blendTime) {
        this.blendTime = blendTime;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public int getAudioDuration() {
        return audioDuration;
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
