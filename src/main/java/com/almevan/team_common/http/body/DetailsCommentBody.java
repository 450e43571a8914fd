/*
 * Paged query body for a post's comment list. talkId selects the post, userId carries a user id,
 * and pageNum with pageSize choose the page. The int fields stay 0 when never set.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 动态评论列表查询body
 */
public class DetailsCommentBody implements Serializable {
    private String talkId;
    private String userId;
    private int pageNum;
    private int pageSize;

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

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
