/*
 * Paged query body for the post feed. type picks the list as the class comment gives it (1 hot, 2
 * in group, 3 friends, 4 mine), groupId names a group, and pageNum and pageSize select the page.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 动态列表查询body type: 1 热门 2 团内 3 好友 4 我的
 */
public class DynamicBody implements Serializable {
    /**
     * Unlike most bodies here, the user id is a long, so an unset value is 0 rather than null.
     */
    private long userId;
    private String groupId;
    private int type;
    private int pageNum;
    private int pageSize;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    /**
     * Prints all five fields with groupId quoted, e.g. DynamicBody{userId=5, groupId='g1', type=2,
     * pageNum=1, pageSize=20}.
     */
    @Override
    public String toString() {
        return "DynamicBody{userId=" + userId +
                ", groupId='" + groupId + '\'' +
                ", type=" + type +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                '}';
    }
}
