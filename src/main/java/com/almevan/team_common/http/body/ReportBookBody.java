/*
 * Request body for reporting a book: the book id, the report text and a list of ReportPicBody
 * entries, each holding one picture URL.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

/**
 * 举报书籍body
 */
public class ReportBookBody implements Serializable {
    private String bookId;
    private String content;
    private List<ReportPicBody> pictureParam;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ReportPicBody> getPictureParam() {
        return pictureParam;
    }

    public void setPictureParam(List<ReportPicBody> pictureParam) {
        this.pictureParam = pictureParam;
    }
}
