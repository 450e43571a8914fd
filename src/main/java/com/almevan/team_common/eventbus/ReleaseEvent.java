/*
 * Carries only a type code for the published post, which is 0 until set.
 */
package com.almevan.team_common.eventbus;

/**
 * 动态发布成功事件
 */
public class ReleaseEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
