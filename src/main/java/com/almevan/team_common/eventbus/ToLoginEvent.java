/*
 * Requests the login page. The no-argument constructor leaves flag at 0.
 */
package com.almevan.team_common.eventbus;

/**
 * 跳转登录页事件 flag 1: 添加账号
 */
public class ToLoginEvent {
    private int flag;

    public ToLoginEvent() {
    }

    public ToLoginEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
