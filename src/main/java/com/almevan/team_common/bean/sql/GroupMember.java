/*
 * A LitePal row for one member of a team, kept per logged-in user. userId is the account that
 * cached the row, memberId is the member described, and groupId is the team. The role uses the int
 * codes listed in the class comment.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 团成员缓存 role: 200 成员 300 管理员 400 团长
 */
public class GroupMember extends LitePalSupport implements Serializable {
    // 登录用户
    private String userId;
    private String groupId;
    /**
     * The member this row describes, separate from userId, which scopes the row to the account
     * that cached it.
     */
    private String memberId;
    private String userName;
    private String userAvatar;
    /**
     * An int code from the class comment. MemberBean sends roles as strings, so turning a server
     * member into this row needs a mapping step.
     */
    private int role;
    /**
     * The join time is a long and defaults to 0 when it was never set.
     */
    private long joinTime;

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

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }
}
