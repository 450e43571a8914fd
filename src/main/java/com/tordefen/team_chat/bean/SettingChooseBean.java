/*
 * A selectable user row used for inviting friends or removing members. It carries display data,
 * flags for selection, self, group membership and owner, and a join time. Its natural order is by
 * joinTime ascending, so sorting a list of these puts the earliest joiners first.
 */
package com.tordefen.team_chat.bean;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * @ClassName SettingChooseBean
 * @Desc 邀请好友 / 移除成员 选择列表项，按入群时间排序
 */
public class SettingChooseBean implements Serializable, Comparable<SettingChooseBean> {
    private String userId;
    private String name;
    private String url;
    private boolean select;
    // 是否自己
    private boolean self;
    // 是否群成员（移除成员列表）
    private boolean groupMember;
    // 是否团长
    private boolean owner;
    /**
     * Used only for ordering; it has a setter but no getter.
     */
    private long joinTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isGroupMember() {
        return groupMember;
    }

    public void setGroupMember(boolean groupMember) {
        this.groupMember = groupMember;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    @Override
    public int compareTo(SettingChooseBean o) {
        // Long.compare avoids the overflow that subtracting and casting to int could cause. For
        // example, 100 against 200 gives a negative result, so the earlier joiner sorts first;
        // equal times compare as 0.
        return Long.compare(joinTime, o.joinTime);
    }

    @NonNull
    @Override
    public String toString() {
        // Leaves out url and owner.
        return "SettingChooseBean{userId='" + userId + "', name='" + name + "', select=" + select
                + ", self=" + self + ", groupMember=" + groupMember + ", joinTime=" + joinTime + "}";
    }
}
