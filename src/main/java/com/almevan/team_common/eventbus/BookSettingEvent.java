/*
 * Carries the result of choosing the visible groups or the co-editing members for a book. The
 * group flag tells whether groupIds or userIds is meaningful, and the other lists and flags are
 * filled through setters. Each setter stores the very list reference the caller passes, not a
 * copy.
 */
package com.almevan.team_common.eventbus;

import com.almevan.team_common.bean.message.GroupCustomBean;

import java.util.List;

/**
 * 书本设置（可见团/共创成员）选择结果事件
 */
public class BookSettingEvent {
    // true 选择的是团，false 选择的是成员
    private boolean group;
    // 是否开启共创
    private boolean add;
    // 是否刷新联合编辑成员页
    private boolean resfreshThis;
    /**
     * Any list left unset stays null, so receivers must check before iterating.
     */
    private List<String> groupIds;
    private List<String> userIds;
    // 剩余的成员id
    private List<String> surplusUserIds;
    /**
     * Holds the selected entries as full GroupCustomBean objects, kept next to the plain id lists.
     */
    private List<GroupCustomBean> selectBeans;

    public boolean isGroup() {
        return group;
    }

    public void setGroup(boolean group) {
        this.group = group;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public boolean isResfreshThis() {
        return resfreshThis;
    }

    public void setResfreshThis(boolean resfreshThis) {
        this.resfreshThis = resfreshThis;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<String> getSurplusUserIds() {
        return surplusUserIds;
    }

    public void setSurplusUserIds(List<String> surplusUserIds) {
        this.surplusUserIds = surplusUserIds;
    }

    public List<GroupCustomBean> getSelectBeans() {
        return selectBeans;
    }

    public void setSelectBeans(List<GroupCustomBean> selectBeans) {
        this.selectBeans = selectBeans;
    }
}
