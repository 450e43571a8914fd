/*
 * Stores a user's profile as a LitePal table row. The getters and setters pass values through
 * unchanged, and toString prints a few identifying fields for logs. Because the class is
 * Serializable, an instance can also be passed around as a whole object with Java serialization.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class UserInfoSql extends LitePalSupport implements Serializable {
    private String userId;
    private String loginName;
    private String nickname;
    private String avatar;
    private String imageUrl;
    private String intro;
    /**
     * Gender, state and recommendState are integer codes whose meanings are not defined here. Each
     * reads 0 until set.
     */
    private int gender;
    /**
     * Birthday is a free-form string. No date parsing or format check happens in this class.
     */
    private String birthday;
    private String prettyAccount;
    private int state;
    private int recommendState;
    /**
     * The field is isFriend and its accessors are isIsFriend and setIsFriend. Renaming any of them
     * can change the column name LitePal derives from the field, or how bean-based tools pair the
     * accessors with the field.
     */
    private boolean isFriend;
    private String createTime;
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getPrettyAccount() {
        return prettyAccount;
    }

    public void setPrettyAccount(String prettyAccount) {
        this.prettyAccount = prettyAccount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public void setRecommendState(int recommendState) {
        this.recommendState = recommendState;
    }

    public boolean isIsFriend() {
        return isFriend;
    }

    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Prints only userId, loginName, nickname, avatar, gender and state. Intro, birthday,
     * imageUrl, prettyAccount and the time fields are left out, so a log line shows identity but
     * not the full profile.
     */
    @Override
    public String toString() {
        return "UserInfoSql{" +
                "userId='" + userId + '\'' +
                ", loginName='" + loginName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", state=" + state +
                '}';
    }
}
