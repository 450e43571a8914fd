/*
 * Read-only row of a book list. bookId is a long while groupId is a String, so a caller passing
 * the id on as a string converts it, as the asset fragment does with String.valueOf.
 */
package com.tordefen.team_book.bean;

/**
 * 图书列表项（团书库、世界书库、热门、搜索、我的）
 */
public class BookListItemBean {
    //作品 id
    private long bookId;
    //所属团 id
    private String groupId;
    //书名
    private String bookName;
    //作品介绍
    private String content;
    //封面
    private String coverUrl;
    //0：免费  1：收费
    private int chargeState;

    public long getBookId() {
        return bookId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getBookName() {
        return bookName;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getChargeState() {
        return chargeState;
    }
}
