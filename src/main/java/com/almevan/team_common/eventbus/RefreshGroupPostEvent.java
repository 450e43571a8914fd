/*
 * Carries a single integer state, which is 0 until set. Its codes are not defined here.
 */
package com.almevan.team_common.eventbus;

/**
 * 刷新群成员/群信息事件
 */
public class RefreshGroupPostEvent {
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
