/*
 * Carries the user id of a removed friend, so that the conversation with that user can be dropped.
 */
package com.almevan.team_common.eventbus;

/**
 * 删除好友后移除会话事件
 */
public class DeleteFriendConversationEvent {
    private String friendUserId;

    public DeleteFriendConversationEvent(String friendUserId) {
        this.friendUserId = friendUserId;
    }

    public String getFriendUserId() {
        return friendUserId;
    }
}
