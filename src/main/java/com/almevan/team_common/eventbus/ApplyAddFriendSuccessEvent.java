/*
 * Carries the id of the user who was just sent a friend request. The id is fixed at construction.
 */
package com.almevan.team_common.eventbus;

/**
 * 发送好友申请成功事件
 */
public class ApplyAddFriendSuccessEvent {
    // 被申请的好友id
    private long friendId;

    public ApplyAddFriendSuccessEvent(long friendId) {
        this.friendId = friendId;
    }

    public long getFriendId() {
        return friendId;
    }
}
