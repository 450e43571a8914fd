/*
 * Request body for commenting on a post (动态): the post id, the post author's id, the commenting
 * user's id and the comment text, all strings set through plain setters.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 动态评论body
 */
public class CommentBody implements Serializable {
    // 动态id
    private String talkId;
    // 动态发布者id
    private String talkUserId;
    // 评论人id
    private String replyUserId;
    /**
     * The comment text itself.
     */
    private String message;

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getTalkUserId() {
        return talkUserId;
    }

    public void setTalkUserId(String talkUserId) {
        this.talkUserId = talkUserId;
    }

    public String getReplyUserId() {
        return replyUserId;
    }

    public void setReplyUserId(String replyUserId) {
        this.replyUserId = replyUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
