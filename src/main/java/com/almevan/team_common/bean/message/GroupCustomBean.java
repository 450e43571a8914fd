/*
 * One member row in a group member list, with name, avatar, card name, role, join time and a sort
 * key, plus local flags for selection and for add and remove placeholder tiles. Natural ordering
 * comes from compareTo, which uses sort alone, so Collections.sort arranges rows by that key and
 * nothing else. Role and joinTime affect the order only through whatever value was placed in sort.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 群成员（列表展示用）role: 200 成员 300 管理员 400 团长
 */
public class GroupCustomBean implements Serializable, Comparable<GroupCustomBean> {
    private String userId;
    private String userName;
    private String userAvatar;
    // 群名片
    private String groupNameCard;
    private String groupNickName;
    /**
     * An int kept as given; values other than 200, 300 and 400 are not rejected.
     */
    private int role;
    private long joinTime;
    // 排序
    private long sort;
    private boolean select;
    // 添加按钮
    private boolean plus;
    // 移除按钮
    private boolean minus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getGroupNameCard() {
        return groupNameCard;
    }

    public void setGroupNameCard(String groupNameCard) {
        this.groupNameCard = groupNameCard;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public long getSort() {
        return sort;
    }

    public void setSort(long sort) {
        this.sort = sort;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPlus() {
        return plus;
    }

    public void setPlus(boolean plus) {
        this.plus = plus;
    }

    public boolean isMinus() {
        return minus;
    }

    public void setMinus(boolean minus) {
        this.minus = minus;
    }

    /**
     * 按 sort 升序：团长 0，管理员按序号，其余按入群时间
     */
    @Override
    public int compareTo(GroupCustomBean o) {
        // Long.compare gives the sign without the overflow a subtraction could hit: sort 0 against
        // sort 5 returns a negative value, so the 0 row goes first. Equal sort values return 0.
        // Because equals is not overridden, a TreeSet keeps only one of two distinct members that
        // share a sort value.
        return Long.compare(sort, o.sort);
    }
}
