/*
 * Comment fields shared by top-level comments and replies on a work, with a getter and setter for
 * each. It extends RequestLoadingBean and is Serializable, so it can be placed in an Intent extra
 * or a Bundle.
 */
package com.tordefen.team_book.bean;

import com.almevan.team_common.bean.RequestLoadingBean;

import java.io.Serializable;

/**
 * 作品评论-公共字段（一级、二级评论共用）
 */
public class CommentBookParentBean extends RequestLoadingBean implements Serializable {
    //作品 id
    private String bookId;
    //评论内容
    private String content;
    //评论时间
    private String createTime;
    //评论人头像
    private String avatar;
    //评论人昵称
    private String nickname;
    //评论人 id
    private long userId;
    //"0" 作者 "1" 共创者，其他为读者
    private String roleState;
    //是否点赞 0 否 1 是
    private int praiseFlag;
    //点赞数量
    private int praiseAmount;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * A long, whereas bookId is a String.
     */
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Any value other than "0" or "1", null included, marks a reader; comparing as "0".equals(...)
     * stays null-safe.
     */
    public String getRoleState() {
        return roleState;
    }

    public void setRoleState(String roleState) {
        this.roleState = roleState;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    /**
     * The flag and the count are set separately; toggling a like from 0 to 1 also needs
     * praiseAmount raised by one to stay consistent.
     */
    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }
}
