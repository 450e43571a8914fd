/*
 * Holds four string attributes (state, source group type, user group id list and user id), which
 * ChatLeisureyBean attaches to a chat message through customDataInfo; each is stored and returned
 * as given.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

public class CloudCustomDataInfo implements Serializable {

    private String state;
    private String src_group_type;
    private String userGroupIdList;
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserGroupIdList() {
        return userGroupIdList;
    }

    public void setUserGroupIdList(String userGroupIdList) {
        this.userGroupIdList = userGroupIdList;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getSrc_group_type() {
        return src_group_type;
    }

    public void setSrc_group_type(String src_group_type) {
        this.src_group_type = src_group_type;
    }

    /**
     * Every field is quoted, so a null field prints as state='null', which looks the same as the
     * text "null".
     */
    @Override
    public String toString() {
        return "CloudCustomDataInfo{" +
                "state='" + state + '\'' +
                ", src_group_type='" + src_group_type + '\'' +
                ", userGroupIdList='" + userGroupIdList + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
