package com.tordefen.team_leisurely.ui.bean;

/**
 * A group another user belongs to, with the current user's join state and that user's role
 * ("Owner", "Admin" or "Member").
 */
public class JoinedGroupBean {
    private String groupId;
    private String groupName;
    private String avatar;
    private String intro;
    private long categoryId;
    //0未加入，1已加入，2等待验证
    private int isJoin;
    private String role;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getIntro() {
        return intro;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public String getRole() {
        return role;
    }
}
