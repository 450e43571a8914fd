/*
 * Field-less event; its type alone asks receivers to refresh the conversation list.
 */
package com.almevan.team_common.eventbus;

/**
 * 刷新会话列表
 *
 */
public class RefreshConversationListEvent {
    public RefreshConversationListEvent() {
    }
}
