/*
 * Request body carrying the page number and page size for paged list queries; it has only setters,
 * so both values are filled before sending.
 */
package com.tordefen.team_cooperation.http.body;

/**
 * 我浏览的、我回答的、我发布的 列表查询body
 */
public class BrowseBody {
    private int pageNum;
    private int pageSize;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
