/*
 * Carries the id of a deleted reply on a help-detail page. The id is fixed at construction.
 */
package com.almevan.team_common.eventbus;

/**
 * 互助详情回复删除事件
 */
public class CoopHelpDetailReplyDeleteEvent {
    private String replyId;

    public CoopHelpDetailReplyDeleteEvent(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyId() {
        return replyId;
    }
}
