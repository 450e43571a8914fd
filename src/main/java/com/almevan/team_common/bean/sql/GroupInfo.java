/*
 * A LitePal row caching one team that the logged-in user has joined. userId names that logged-in
 * account, so one groupId can appear once for each account that has used the device. The other
 * fields copy the team's profile, its mute and join settings, and this user's join time, receive
 * option and role in it.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 已加入的团（按登录用户缓存）
 */
public class GroupInfo extends LitePalSupport implements Serializable {
    // 登录用户
    private String userId;
    /**
     * groupId alone does not single out a row. Queries need both userId and groupId to stay within
     * the current account's cache.
     */
    private String groupId;
    private String groupName;
    private String groupFaceUrl;
    private String groupType;
    private String introduction;
    private String notification;
    /**
     * The default is false, so a row saved without this set reads as not muted.
     */
    private boolean allMuted;
    /**
     * The team creation time is a long here, while DynamicGroupInfoSql keeps createTime as a
     * string.
     */
    private long createTime;
    private int groupAddOpt;
    private long joinTime;
    private int recvOpt;
    /**
     * The role is an int code, while MemberBean carries roles as strings, so moving a role between
     * them needs an explicit mapping.
     */
    private int role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupFaceUrl() {
        return groupFaceUrl;
    }

    public void setGroupFaceUrl(String groupFaceUrl) {
        this.groupFaceUrl = groupFaceUrl;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    public void setAllMuted(boolean allMuted) {
        this.allMuted = allMuted;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public void setGroupAddOpt(int groupAddOpt) {
        this.groupAddOpt = groupAddOpt;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public void setRecvOpt(int recvOpt) {
        this.recvOpt = recvOpt;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
