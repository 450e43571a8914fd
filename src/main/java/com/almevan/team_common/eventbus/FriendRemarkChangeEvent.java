/*
 * Event carrying a friend's new remark text, given at construction and replaceable through the
 * setter; null or empty text is stored as given.
 */
package com.almevan.team_common.eventbus;

/**
 * 修改备注
 */
public class FriendRemarkChangeEvent {

    private String friendRemark;

    public FriendRemarkChangeEvent(String friendRemark) {
        this.friendRemark = friendRemark;
    }


    public String getFriendRemark() {
        return friendRemark;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }
}
