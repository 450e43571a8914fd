/*
 * Carries the id of a group that was left or dissolved, with an integer type to tell those cases
 * apart. Both are set through setters.
 */
package com.almevan.team_common.eventbus;

/**
 * 退出/解散群事件
 */
public class SignOutGroupEvent {
    private String groupId;
    private int type;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
