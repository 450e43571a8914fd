/*
 * Event object carrying a single int status, set and read through accessors.
 */
package com.almevan.team_common.bean;

/**
 * 书本列表刷新事件
 */
public class BookRefreshDataEvent {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
