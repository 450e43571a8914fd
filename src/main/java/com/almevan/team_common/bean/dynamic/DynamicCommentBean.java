/*
 * Holds one comment on a post: id, text, time, like count, author and the viewer's own like
 * record. Like state is derived rather than stored: isPraise is true exactly when commentPraiseVo
 * is non-null, so setting or clearing that record is what toggles it. A transient flag marks a
 * like request in flight; Java serialization skips it, and it is false again after
 * deserialization.
 */
package com.almevan.team_common.bean.dynamic;

import java.io.Serializable;

/**
 * 动态评论
 */
public class DynamicCommentBean implements Serializable {
    private String id;
    private String message;
    private String createTime;
    private int praiseAmount;
    private UserVo userVo;
    // 自己的点赞记录，null 为未点赞
    private TalkPraiseVo commentPraiseVo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public TalkPraiseVo getCommentPraiseVo() {
        return commentPraiseVo;
    }

    public void setCommentPraiseVo(TalkPraiseVo commentPraiseVo) {
        this.commentPraiseVo = commentPraiseVo;
    }

    // 点赞请求中（不参与序列化）
    private transient boolean requestPraiseLoading;

    public boolean isRequestPraiseLoading() {
        return requestPraiseLoading;
    }

    public void setRequestPraiseLoading(boolean requestPraiseLoading) {
        this.requestPraiseLoading = requestPraiseLoading;
    }

    public boolean isPraise() {
        // Does not look inside the record: a TalkPraiseVo with every id null still counts as
        // liked, unlike DynamicHotBean.isPraise, which also requires a non-empty userId.
        return commentPraiseVo != null;
    }

    @Override
    public String toString() {
        // Leaves out commentPraiseVo and the loading flag; userVo is printed through
        // UserVo.toString.
        return "DynamicCommentBean{" +
                "id='" + id + '\'' +
                ", message='" + message + '\'' +
                ", createTime='" + createTime + '\'' +
                ", praiseAmount=" + praiseAmount +
                ", userVo=" + userVo +
                '}';
    }
}
