/*
 * A LitePal row for the publisher of a cached post. It is linked to its DynamicSql by dynamicId,
 * dynamicType and belongGroupId, which DynamicSql.getDynamicUserSql matches. It stores the
 * publisher's id, nickname, avatar, gender and birthday as copied from the post. It returns a
 * list, so saving the same publisher twice for one post yields two entries.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 动态缓存 - 发布者
 */
public class DynamicUserSql extends LitePalSupport implements Serializable {
    // 动态id
    private String dynamicId;
    // 动态分类
    private int dynamicType;
    // 所属团（团内动态）
    private String belongGroupId;
    private String userId;
    private String nickname;
    private String avatar;
    /**
     * Gender is a raw int and is stored without any check.
     */
    private int gender;
    /**
     * The birthday is kept as text, so it is parsed nowhere in this class.
     */
    private String birthday;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getBelongGroupId() {
        return belongGroupId;
    }

    public void setBelongGroupId(String belongGroupId) {
        this.belongGroupId = belongGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        // Only dynamicId, userId and nickname are printed, and the remaining fields are left out
        // of the log text.
        return "DynamicUserSql{" +
                "dynamicId='" + dynamicId + '\'' +
                ", userId='" + userId + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }
}
