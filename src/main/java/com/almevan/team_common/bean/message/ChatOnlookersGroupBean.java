/*
 * Holds the details of one onlooker group as a plain mutable record. It covers identity and
 * display fields (group id, name, avatar, member count), counters for comments and praise, round
 * and timing fields, and a flag for whether the current user joined. A related group is kept both
 * as an id and as a GroupBean. Every method is a plain getter or setter with no validation, so
 * value ranges come only from the named constants and from whatever code fills the object.
 */
package com.almevan.team_common.bean.message;

import com.almevan.team_common.bean.inner_group.GroupBean;

import java.io.Serializable;

/**
 * 旁观团详情
 */
public class ChatOnlookersGroupBean implements Serializable {

    /**
     * Values meant for systemOnlooker; the class does not reject other numbers.
     */
    public static final int SYSTEM_ONLOOKER_YES = 1;
    public static final int SYSTEM_ONLOOKER_DEFAULT = 0;

    /**
     * Values meant for state; state has no initializer, so it starts at 0, which equals STATE_NO.
     */
    public static final int STATE_NO = 0;
    public static final int STATE_YES = 1;

    private String createTime;
    private int onlookerRounds;
    private int groupMemberNum;
    private String groupName;
    private String groupId;
    private int state;
    /**
     * The related group is kept both as a full GroupBean here and separately as rebaseGroupId.
     * Each setter updates only its own field, so callers must set both if they need them to agree.
     */
    private GroupBean rebaseGroupVo;
    private String rebaseGroupId;
    private String avatar;
    private int commentAmount;
    private int type;
    private boolean joinOnlooker;
    /**
     * The end is held in two forms, a string in endTime and an int in endSecond; nothing here
     * derives one from the other.
     */
    private String endTime;
    private int endSecond;
    private String publish;
    private int praiseAmount;
    /**
     * Initialized to SYSTEM_ONLOOKER_DEFAULT (0), the same value an int field would get anyway, so
     * a fresh object reads as the default until setSystemOnlooker is called.
     */
    private int systemOnlooker = SYSTEM_ONLOOKER_DEFAULT;

    public String getRebaseGroupId() {
        return rebaseGroupId;
    }

    public void setRebaseGroupId(String rebaseGroupId) {
        this.rebaseGroupId = rebaseGroupId;
    }

    public int getSystemOnlooker() {
        return systemOnlooker;
    }

    public void setSystemOnlooker(int systemOnlooker) {
        this.systemOnlooker = systemOnlooker;
    }

    public int getOnlookerRounds() {
        return onlookerRounds;
    }

    public void setOnlookerRounds(int onlookerRounds) {
        this.onlookerRounds = onlookerRounds;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getGroupMemberNum() {
        return groupMemberNum;
    }

    public void setGroupMemberNum(int groupMemberNum) {
        this.groupMemberNum = groupMemberNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public boolean isJoinOnlooker() {
        return joinOnlooker;
    }

    public void setJoinOnlooker(boolean joinOnlooker) {
        this.joinOnlooker = joinOnlooker;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public GroupBean getRebaseGroupVo() {
        return rebaseGroupVo;
    }

    public void setRebaseGroupVo(GroupBean rebaseGroupVo) {
        this.rebaseGroupVo = rebaseGroupVo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
