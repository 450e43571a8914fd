/*
 * Paged query body for a group's mutual-aid list: groupId selects the group, and pageNum with
 * pageSize select the page, both staying 0 if never set.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 团互助列表查询body
 */
public class MutualaIdListBody implements Serializable {
    private String groupId;
    private int pageNum;
    private int pageSize;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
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
