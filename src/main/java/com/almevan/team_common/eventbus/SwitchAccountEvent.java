/*
 * Carries the new account id and the previous account id after an account switch. Both are fixed
 * at construction.
 */
package com.almevan.team_common.eventbus;

/**
 * 切换账号事件
 */
public class SwitchAccountEvent {
    // 新账号id
    private String userId;
    // 原账号id
    private String oldUserId;

    public SwitchAccountEvent(String userId, String oldUserId) {
        this.userId = userId;
        this.oldUserId = oldUserId;
    }

    public String getUserId() {
        return userId;
    }

    public String getOldUserId() {
        return oldUserId;
    }
}
