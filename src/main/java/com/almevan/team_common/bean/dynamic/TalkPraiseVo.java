/*
 * Three string ids, any of which may be null; DynamicHotBean.isPraise reads userId from an
 * instance, while DynamicCommentBean.isPraise only checks that one exists.
 */
package com.almevan.team_common.bean.dynamic;

import java.io.Serializable;

/**
 * 点赞/删除/举报动态的请求体，也是动态或评论的点赞记录
 */
public class TalkPraiseVo implements Serializable {
    // 动态id
    private String talkId;
    private String userId;
    // 评论id
    private String commentId;

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
