package com.tordefen.team_leisurely.ui.bean;

/**
 * One request to join a group, waiting for the owner or an admin.
 */
public class GroupAuditBean {
    private long groupApproveId;
    private String userId;
    private String userName;
    private String avatar;
    private String description;
    //推荐人
    private String recommendUserName;

    public long getGroupApproveId() {
        return groupApproveId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDescription() {
        return description;
    }

    public String getRecommendUserName() {
        return recommendUserName;
    }
}
