/*
 * Holds the ids returned after a book comment is posted: the comment's own id and, when a reply is
 * added, the new reply's id.
 */
package com.tordefen.team_book.bean;

/**
 * 作品评论成功bean
 */
public class BookCommentResultBean {
    //该评论id
    private long commentId;
    //回复id (新增会返回二级评论id)
    private long commentTwoId;

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentTwoId() {
        return commentTwoId;
    }

    public void setCommentTwoId(long commentTwoId) {
        this.commentTwoId = commentTwoId;
    }
}
