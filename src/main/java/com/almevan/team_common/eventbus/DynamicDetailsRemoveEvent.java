/*
 * Reports an action on a post's detail page through setters. praiseType picks the action, and the
 * other fields say which post type, group and author it concerns.
 */
package com.almevan.team_common.eventbus;

/**
 * 动态详情操作事件 praiseType: 0 删除 17 点赞 18 取消点赞 19 评论
 */
public class DynamicDetailsRemoveEvent {
    /**
     * Defaults to 0 when never set, which equals the delete code. A sender must set it for any
     * other action.
     */
    private int praiseType;
    // 动态类型
    private int type;
    private String groupId;
    // 动态发布者id
    private String dynamicUserId;

    public int getPraiseType() {
        return praiseType;
    }

    public void setPraiseType(int praiseType) {
        this.praiseType = praiseType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getDynamicUserId() {
        return dynamicUserId;
    }

    public void setDynamicUserId(String dynamicUserId) {
        this.dynamicUserId = dynamicUserId;
    }
}
