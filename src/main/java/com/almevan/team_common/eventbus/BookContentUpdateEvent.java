/*
 * Carries a book's new description text, which is set once at construction and is read-only after
 * that.
 */
package com.almevan.team_common.eventbus;

/**
 * 书本简介修改事件
 */
public class BookContentUpdateEvent {
    private String bookContent;

    public BookContentUpdateEvent(String bookContent) {
        this.bookContent = bookContent;
    }

    public String getBookContent() {
        return bookContent;
    }
}
