/*
 * Event carrying the account's total unread message count, fixed at construction with no setter
 * and no range check.
 */
package com.almevan.team_common.eventbus;

/**
 * Description:当前账号未读消息数
 *
 */
public class TotalUnreadMsgCountEvent {
    //总的未读消息数
    private int totalUnreadMsgCount;

    public TotalUnreadMsgCountEvent(int totalUnreadMsgCount) {
        this.totalUnreadMsgCount = totalUnreadMsgCount;
    }

    public int getTotalUnreadMsgCount() {
        return totalUnreadMsgCount;
    }
}
