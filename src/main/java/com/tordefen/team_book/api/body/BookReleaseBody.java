/*
 * Request body for publishing a chapter: work id, title and content paragraphs. Unlike the update
 * body it has no chapter id, and getBookId lets a caller read back the id it carries.
 */
package com.tordefen.team_book.api.body;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.util.List;

/**
 * 发布章节请求参数（保存作品时也由它带回作品 id）
 */
public class BookReleaseBody {
    //作品 id
    private String bookId;
    //章节标题
    private String title;
    //章节内容
    private List<ContentParamBean> contentParam;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentParam(List<ContentParamBean> contentParam) {
        this.contentParam = contentParam;
    }
}
