/*
 * Models a comment on a book, either top-level or a reply, together with the paging and expand
 * state used to show replies under a top-level comment. A comment counts as top-level when
 * commentTwoId is 0. Replies are kept in two lists, inserted ones and loaded ones, and
 * getAllSecondCommentList joins them with the inserted ones first. Two instances are equal when
 * both commentId and commentTwoId match, whatever their content or list state.
 */
package com.tordefen.team_book.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CommentBookBean extends CommentBookParentBean implements Serializable {
    /**
     * Three is the reply count referred to by the secondLimitShowThree flag, which starts as true.
     */
    public static final int LIMIT_SECOND_COMMENT_SIZE = 3;//二级评论 超过3条隐藏使用
    //评论ID
    private long commentId;
    //二级以上评论id，不传代表是一级评论。传了代表二级或三级评论,回复其他评论使用
    private long commentTwoId;
    //二级评论数量
    private int secondCommentAmount;
    //二级评论集合
    private List<CommentBookBean> secondCommentList;
    //二级评论分页页码
    private int secondPageNum = 1;
    //是否限制只展示3条二级评论
    private boolean secondLimitShowThree = true;

    //收起 - 一级列表字段 服务于 回复一级类型时使用
    private boolean keepShowFirstLevelExpandView;
    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public int getSecondCommentAmount() {
        return secondCommentAmount;
    }

    public void setSecondCommentAmount(int secondCommentAmount) {
        this.secondCommentAmount = secondCommentAmount;
    }

    public long getCommentTwoId() {
        return commentTwoId;
    }

    public void setCommentTwoId(long commentTwoId) {
        this.commentTwoId = commentTwoId;
    }

    /**
     * 是否一级
     *
     * @return true：是一级
     */
    public boolean isFirstLevel() {
        // A reply id of 0, which is also the default of the long field, marks a top-level comment;
        // any nonzero value makes it a reply.
        return this.commentTwoId == 0;
    }

    public void setSecondCommentList(List<CommentBookBean> secondCommentList) {
        this.secondCommentList = secondCommentList;
    }

    public List<CommentBookBean> getSecondCommentList() {
        return secondCommentList;
    }

    //插入的二级评论集合，排在 secondCommentList 之前
    private List<CommentBookBean> secondCommentInsertList;

    /**
     * Builds a new list on each call, so changing the result leaves both fields untouched. For
     * example, inserted [A] and loaded [B, C] give [A, B, C]. When both lists are null, the result
     * is an empty list rather than null.
     */
    public List<CommentBookBean> getAllSecondCommentList() {
        List<CommentBookBean> tag = new ArrayList<>();
        if (null != this.secondCommentInsertList) {
            tag.addAll(this.secondCommentInsertList);
        }
        if (null != this.secondCommentList) {
            tag.addAll(this.secondCommentList);
        }
        return tag;
    }

    public boolean isKeepShowFirstLevelExpandView() {
        return keepShowFirstLevelExpandView;
    }

    public void setKeepShowFirstLevelExpandView(boolean keepShowFirstLevelExpandView) {
        this.keepShowFirstLevelExpandView = keepShowFirstLevelExpandView;
    }

    public List<CommentBookBean> getSecondCommentInsertList() {
        return secondCommentInsertList;
    }

    public void setSecondCommentInsertList(List<CommentBookBean> secondCommentInsertList) {
        this.secondCommentInsertList = secondCommentInsertList;
    }

    public int getSecondPageNum() {
        // A page of 0 is treated as the first page and written back, so 0 returns 1 and later
        // calls see 1; a negative value is returned unchanged.
        if (secondPageNum == 0) {
            secondPageNum = 1;
        }
        return secondPageNum;
    }

    public void setSecondPageNum(int secondPageNum) {
        this.secondPageNum = secondPageNum;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        CommentBookBean that = (CommentBookBean) object;
        // Identity is the pair of ids only, so a top-level comment (reply id 0) and a reply with
        // the same commentId are different items.
        return commentId == that.commentId &&
                commentTwoId == that.commentTwoId;
    }

    @Override
    public int hashCode() {
        // Hashes the same two ids that equals compares, so equal comments always get the same hash
        // code.
        return Objects.hash(commentId, commentTwoId);
    }

    public boolean isSecondLimitShowThree() {
        return secondLimitShowThree;
    }

    public void setSecondLimitShowThree(boolean secondLimitShowThree) {
        this.secondLimitShowThree = secondLimitShowThree;
    }
}
