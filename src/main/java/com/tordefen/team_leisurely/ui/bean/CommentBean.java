package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.RequestLoadingBean;

/**
 * One comment on a spectated group chat or on a group video. The chat comments mark a like with a
 * non-null commentPraiseVo, the video comments with isLike; both come from the server.
 */
public class CommentBean extends RequestLoadingBean {

    /**
     * Present when the current user liked the comment.
     */
    public static class CommentPraiseBean {
    }

    /**
     * 评论者
     */
    public static class UserVo {
        private long id;
        private String nickname;
        private String avatar;

        public long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }

    private long id;
    private String message;
    private String createTime;
    private int praiseAmount;
    //0未点赞，1已点赞
    private int isLike;
    private CommentPraiseBean commentPraiseVo;
    private UserVo userVo;

    public long getId() {
        return id;
    }

    public String getMessage() {
        return message;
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

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public boolean isPraiseLiked() {
        return isLike == 1;
    }

    public CommentPraiseBean getCommentPraiseVo() {
        return commentPraiseVo;
    }

    public void setCommentPraiseVo(CommentPraiseBean commentPraiseVo) {
        this.commentPraiseVo = commentPraiseVo;
    }

    public UserVo getUserVo() {
        return userVo;
    }
}
