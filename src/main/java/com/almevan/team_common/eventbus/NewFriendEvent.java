/*
 * Event carrying a user id and a new-friend flag; isSelfCurrentLoginUser compares that id with the
 * user id held by CacheUtil at the moment it is called.
 */
package com.almevan.team_common.eventbus;

import com.almevan.team_common.util.cache.CacheUtil;

/**
 * 新朋友事件处理
 *
 */
public class NewFriendEvent {
    private boolean hasNewFriend;
    private long userId;

    public NewFriendEvent(long userId, boolean hasNewFriend) {
        this.userId = userId;
        this.hasNewFriend = hasNewFriend;
    }

    // 是否属于当前用户新朋友事件
    public boolean isSelfCurrentLoginUser() {
        return userId == CacheUtil.getInstance().getUserId();
    }

    public boolean isHasNewFriend() {
        return hasNewFriend;
    }
}
