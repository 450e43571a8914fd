/*
 * Field-less event; its type alone asks receivers to refresh the book list.
 */
package com.almevan.team_common.eventbus;

/**
 * 刷新书籍列表
 *
 */
public class RefreshBookListEvent {
    public RefreshBookListEvent() {
    }
}
