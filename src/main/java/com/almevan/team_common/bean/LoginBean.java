/*
 * Holds one user's profile as returned by login or a user lookup, plus two local UI flags that the
 * server data does not carry. It is a plain mutable holder: every getter returns its field as is
 * and every setter overwrites it, with no validation and no defaults beyond Java's own (0, false,
 * null). The college and location parts are separate objects held by reference. Java serialization
 * of this class therefore also writes them whenever they are non-null, which needs their types to
 * be serializable as well.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 用户信息（登录返回、用户查询）
 */
public class LoginBean implements Serializable {
    /**
     * Numeric user id; being a long, it reads 0 rather than null when the source data leaves it
     * out.
     */
    private long id;
    /**
     * Session token from the login response, stored as a plain string field like the rest, so
     * anything that serializes this object carries it too.
     */
    private String token;
    // 手机号
    private String loginName;
    private String nickname;
    private String avatar;
    // 主页背景
    private String imageUrl;
    private String intro;
    // 1 男 2 女
    private int gender;
    private String birthday;
    // 靓号
    private String prettyAccount;
    // 2 封禁
    private int state;
    private int recommendState;
    /**
     * The accessors isFriend() and setFriend() follow the boolean-property pattern for a property
     * called friend, while the field keeps the is prefix, so mapping by field name and mapping by
     * accessor see different keys.
     */
    private boolean isFriend;
    private String createTime;
    private String updateTime;
    private CollegeVoBean college;
    private LocationVoBean location;
    // 本地：是否选中
    private boolean select;
    // 本地：等待验证
    private boolean showWaitVerify;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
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

    public CollegeVoBean getCollege() {
        return college;
    }

    public void setCollege(CollegeVoBean college) {
        this.college = college;
    }

    public LocationVoBean getLocation() {
        return location;
    }

    public void setLocation(LocationVoBean location) {
        this.location = location;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowWaitVerify() {
        return showWaitVerify;
    }

    public void setShowWaitVerify(boolean showWaitVerify) {
        this.showWaitVerify = showWaitVerify;
    }
}
