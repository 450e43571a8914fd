/*
 * Request body for updating one chapter. A caller sets the work id, chapter id, title and content
 * paragraphs; none of them has a getter.
 */
package com.tordefen.team_book.api.body;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.util.List;

/**
 * 更新章节请求参数
 */
public class BookChapterUpBody {
    //作品 id
    private String bookId;
    //章节 id
    private String chapterId;
    //章节标题
    private String title;
    //章节内容
    private List<ContentParamBean> contentParam;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The list is stored as passed, not copied.
     */
    public void setContentParam(List<ContentParamBean> contentParam) {
        this.contentParam = contentParam;
    }
}
