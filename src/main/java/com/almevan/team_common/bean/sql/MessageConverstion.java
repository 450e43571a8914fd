/*
 * A LitePal row for one entry in the logged-in user's conversation list. The type separates single
 * chats, which use conversUserId, from group chats, which use groupId. Display fields hold the
 * name, avatar, last message text, mention hint and formatted time. setMessageConverstion copies
 * another instance's fields onto this one, so a fresh copy can refresh a row that is already
 * loaded.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 会话列表缓存
 */
public class MessageConverstion extends LitePalSupport implements Serializable {
    // 登录用户
    private String userId;
    private String conversationId;
    // 单聊对方id
    private String conversUserId;
    /**
     * For group chats this holds the team id. For single chats the other party is in
     * conversUserId.
     */
    private String groupId;
    private String showName;
    private String faceUrl;
    // 1 单聊 2 群聊
    private int type;
    private int recvOpt;
    /**
     * The unread count is replaced, not added to, when setMessageConverstion copies from another
     * entry. A local count of 3 and an incoming count of 1 leave 1.
     */
    private int unreadCount;
    // @提示
    private String chatAtText;
    // 最近消息
    private String messageText;
    // 显示的时间
    private String time;
    /**
     * time holds text ready for display, while timestamp is the raw numeric value, and
     * setMessageConverstion copies both so they change together.
     */
    private long timestamp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getConversUserId() {
        return conversUserId;
    }

    public void setConversUserId(String conversUserId) {
        this.conversUserId = conversUserId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecvOpt() {
        return recvOpt;
    }

    public void setRecvOpt(int recvOpt) {
        this.recvOpt = recvOpt;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getChatAtText() {
        return chatAtText;
    }

    public void setChatAtText(String chatAtText) {
        this.chatAtText = chatAtText;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 用另一条会话的数据刷新本条
     */
    public void setMessageConverstion(MessageConverstion converstion) {
        // A null argument leaves every field of this row unchanged.
        if (converstion == null) {
            return;
        }
        // Every declared field is copied, including userId and conversationId. The row id kept by
        // LitePalSupport is left alone, so this object keeps its own row identity when saved after
        // the copy.
        this.userId = converstion.userId;
        this.conversationId = converstion.conversationId;
        this.conversUserId = converstion.conversUserId;
        this.groupId = converstion.groupId;
        this.showName = converstion.showName;
        this.faceUrl = converstion.faceUrl;
        this.type = converstion.type;
        this.recvOpt = converstion.recvOpt;
        this.unreadCount = converstion.unreadCount;
        this.chatAtText = converstion.chatAtText;
        this.messageText = converstion.messageText;
        this.time = converstion.time;
        this.timestamp = converstion.timestamp;
    }

    @Override
    public String toString() {
        // Only the conversation id, name, type, unread count, message text and time are printed.
        return "MessageConverstion{" +
                "conversationId='" + conversationId + '\'' +
                ", showName='" + showName + '\'' +
                ", type=" + type +
                ", unreadCount=" + unreadCount +
                ", messageText='" + messageText + '\'' +
                ", time='" + time + '\'' +
                '}';
    }
}
