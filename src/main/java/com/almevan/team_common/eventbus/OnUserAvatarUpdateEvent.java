/*
 * Carries the new avatar url for a user. The url is fixed at construction and may be null.
 */
package com.almevan.team_common.eventbus;

/**
 * 用户头像更新事件
 */
public class OnUserAvatarUpdateEvent {
    private String userAvatarUrl;

    public OnUserAvatarUpdateEvent(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }
}
