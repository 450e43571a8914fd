/*
 * Request body for recalling group messages. It names the caller, the group being acted on and an
 * optional source group, plus a list of entries that each give a message sequence number and its
 * sender. Both classes are Serializable, so the whole body can be written with Java serialization
 * as long as the list implementation is serializable.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

/**
 * 群消息撤回body（管理员撤回群成员的消息）
 */
public class ChatRecallBody implements Serializable {
    private String userId;
    // 要处理的群聊id
    private String groupId;
    // 融合群时：消息来源群id
    private String srcGroupId;
    /**
     * Stored as given. A null or empty list is not rejected here.
     */
    private List<MessageIdInfo> msgList;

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

    public String getSrcGroupId() {
        return srcGroupId;
    }

    public void setSrcGroupId(String srcGroupId) {
        this.srcGroupId = srcGroupId;
    }

    public List<MessageIdInfo> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MessageIdInfo> msgList) {
        this.msgList = msgList;
    }

    public static class MessageIdInfo implements Serializable {
        // 消息序列号
        private String msgSeq;
        // 消息发送者
        private String userId;

        public String getMsgSeq() {
            return msgSeq;
        }

        public void setMsgSeq(String msgSeq) {
            this.msgSeq = msgSeq;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
