/*
 * Holds the display data of a post author or commenter: id, nickname, avatar, gender, birthday and
 * a current-user flag. toString prints every field except that flag. DynamicCommentBean.toString
 * embeds this output for its author.
 */
package com.almevan.team_common.bean.dynamic;

import java.io.Serializable;

/**
 * 动态发布者/评论者
 */
public class UserVo implements Serializable {
    private String id;
    private String nickname;
    private String avatar;
    /**
     * An int with no range check; unset reads as 0.
     */
    private int gender;
    private String birthday;
    // 是否是自己
    private boolean seleft;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isSeleft() {
        return seleft;
    }

    public void setSeleft(boolean seleft) {
        this.seleft = seleft;
    }

    @Override
    public String toString() {
        return "UserVo{" +
                "id='" + id + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                '}';
    }
}
