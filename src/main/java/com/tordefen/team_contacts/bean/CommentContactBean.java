/*
 * Holds one comment on a contact card: author details, text, time and praise state. The praise
 * count and flag can be changed in place on the same object.
 */
package com.tordefen.team_contacts.bean;

import com.almevan.team_common.bean.RequestLoadingBean;

/**
 * 人脉卡片的一条评论
 */
public class CommentContactBean extends RequestLoadingBean {
    private long commentId;
    private String userId;
    private String avatar;
    private String nickname;
    private String commentContent;
    private String createTime;
    private int praiseAmount;
    //0未点赞，1已点赞
    private int praiseFlag;

    public long getCommentId() {
        return commentId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    /**
     * Only a flag of exactly 1 counts as liked; 0 or any other value reads as not liked.
     */
    public boolean isPraiseLiked() {
        return praiseFlag == 1;
    }

    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }
}
