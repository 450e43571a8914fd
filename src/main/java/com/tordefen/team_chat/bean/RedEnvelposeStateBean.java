/*
 * Serializable result of a red envelope state query: envelope and sender ids, avatar, nickname, a
 * list of user ids, and three int state fields. The constants at the top give 0 and 1 codes for
 * the receive, expiry and envelope states. Nothing ties a field to its constants or checks the
 * range, so callers compare the fields against them. toString prints every field, including the
 * user id list.
 */
package com.tordefen.team_chat.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName RedEnvelposeStateBean
 * @Desc 查询红包状态
 */
public class RedEnvelposeStateBean implements Serializable {
    /**
     * 可领取状态
     */
    public static final int RECEIVE_STATE_AVAILABLE = 0;
    /**
     * 不可领取状态
     */
    public static final int RECEIVE_STATE_NOT_AVAILABLE = 1;
    /**
     * 过期状态
     */
    public static final int BEOVERDUE_STATE_AVAILABLE = 0;
    /**
     * 未过期状态
     */
    public static final int BEOVERDUE_STATE_NOT_AVAILABLE = 1;
    /**
     * 可领取状态
     */
    public static final int RED_ENVELOPES_STATE_AVAILABLE = 0;
    /**
     * 不可领取状态
     */
    public static final int RED_ENVELOPES_STATE_NOT_AVAILABLE = 1;

    /**
     * 头像
     */
    private String avatar;
    /**
     * 过期状态
     */
    private int beoverdueState;

    /**
     * 昵称
     */
    private String nickname;
    /**
     * 领取状态
     */
    private int receiveState;
    /**
     * 红包id
     */
    private String redEnvelopesId;
    /**
     * 用户id
     */
    private List<String> userIds;
    /**
     * 红包状态
     */
    private int redEnvelopesState;
    /**
     * 发送人
     */
    private String sendUserId;

    /**
     * 获取头像
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * 设置头像
     */
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * 获取过期状态
     */
    public int getBeoverdueState() {
        // beoverdueState is 0 when never set, which equals BEOVERDUE_STATE_AVAILABLE, so a bean
        // filled without this field matches that constant.
        return beoverdueState;
    }

    /**
     * 设置过期状态
     */
    public void setBeoverdueState(int beoverdueState) {
        this.beoverdueState = beoverdueState;
    }

    /**
     * 获取昵称
     */
    public String getNickname() {
        return nickname;
    }

    /**
     * 设置昵称
     */
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * 获取领取状态
     */
    public int getReceiveState() {
        // receiveState is 0 when never set, which equals RECEIVE_STATE_AVAILABLE, so a missing
        // value compares as available.
        return receiveState;
    }

    /**
     * 设置领取状态
     */
    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    /**
     * 获取红包id
     */
    public String getRedEnvelopesId() {
        return redEnvelopesId;
    }

    /**
     * 设置红包id
     */
    public void setRedEnvelopesId(String redEnvelopesId) {
        this.redEnvelopesId = redEnvelopesId;
    }

    /**
     * 获取红包状态
     */
    public int getRedEnvelopesState() {
        // redEnvelopesState is 0 when never set, which equals RED_ENVELOPES_STATE_AVAILABLE, so a
        // missing value compares as available.
        return redEnvelopesState;
    }

    /**
     * 设置红包状态
     */
    public void setRedEnvelopesState(int redEnvelopesState) {
        this.redEnvelopesState = redEnvelopesState;
    }

    /**
     * 获取发送人
     */
    public String getSendUserId() {
        return sendUserId;
    }

    /**
     * 设置发送人
     */
    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    @androidx.annotation.NonNull
    @Override
    public String toString() {
        // redEnvelopesId is printed without quotes, unlike avatar and nickname; userIds is printed
        // through the list's own toString, or null.
        return "RedEnvelposeStateBean{" +
                "avatar='" + avatar + "\'" +
                ", beoverdueState=" + beoverdueState +
                ", nickname='" + nickname + "\'" +
                ", receiveState=" + receiveState +
                ", redEnvelopesId=" + redEnvelopesId +
                ", userIds=" + userIds +
                ", redEnvelopesState=" + redEnvelopesState +
                ", sendUserId='" + sendUserId + "\'" +
                '}';
    }

    /**
     * Returns the stored list itself, without a copy; null when never set.
     */
    public List<String> getUserIds() {
        return userIds;
    }

    /**
     * Keeps the reference as passed, with no copy and no null check.
     */
    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
