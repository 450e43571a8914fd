/*
 * Carries only a type code telling receivers which list to refresh. It is 0 until set.
 */
package com.almevan.team_common.eventbus;

/**
 * 删除刷新事件 1 语音  2 表情包
 */
public class DeleteEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
