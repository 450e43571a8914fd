/*
 * Holds one comment from the current user's own comment list: its text, time, like count, the
 * commenter's display data and a like record, plus a local like flag. Both nested static classes
 * implement Serializable, so Java serialization can write the whole object graph. Nothing in this
 * class ties the local select flag to commentPraiseVo or to praiseAmount; each is set
 * independently through its own setter.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 我的评论
 */
public class MineCommentBean implements Serializable {
    private String message;
    private String createTime;
    /**
     * Plain int count with no floor; toggling select does not change it.
     */
    private int praiseAmount;
    private UserVoDTO userVo;
    private CommentPraiseVoDTO commentPraiseVo;
    // 本地：是否点赞
    private boolean select;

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

    public UserVoDTO getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVoDTO userVo) {
        this.userVo = userVo;
    }

    public CommentPraiseVoDTO getCommentPraiseVo() {
        return commentPraiseVo;
    }

    public void setCommentPraiseVo(CommentPraiseVoDTO commentPraiseVo) {
        this.commentPraiseVo = commentPraiseVo;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class UserVoDTO implements Serializable {
        private String nickname;
        private String avatar;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    public static class CommentPraiseVoDTO implements Serializable {
        /**
         * Ids here are strings, while LoginBean keeps the user id as a long.
         */
        private String commentId;
        private String userId;

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
