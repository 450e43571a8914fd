/*
 * Field-less event; its type alone signals an emoji input refresh.
 */
package com.almevan.team_common.eventbus;

/**
 * 聊天界面刷新表情输入
 */
public class ChatEmojiRefreshEvent {
    public ChatEmojiRefreshEvent() {
    }
}
