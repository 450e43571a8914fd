/*
 * Holds the header of one list item as serializable strings: title, avatar, nickname, publish
 * time, the mutual-aid, reply and publisher ids, and the group id and name. singleTitle builds a
 * new instance field by field, and parentSigleTitle returns that same kind of copy. A caller
 * therefore gets a separate header object that it can change without touching the original.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 融合Item：头像,标题
 */
public class MultiSingleTitle implements Serializable {
    //标题
    private String title;
    //头像
    private String avatar;
    //昵称
    private String nickname;
    //发布时间
    private String createTime;
    //互助id
    private String mutualaidId;
    //回复id
    private String replyId;
    //发布者id
    private String userId;
    //群id
    private String groupId;
    //群名称
    private String groupName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMutualaidId() {
        return mutualaidId;
    }

    public void setMutualaidId(String mutualaidId) {
        this.mutualaidId = mutualaidId;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 取出头部信息（复制一份，只含本类字段）
     */
    public MultiSingleTitle singleTitle() {
        // Each of the nine fields is copied through its setter. A field added to the class must
        // also be added here, or every copy will leave it null.
        MultiSingleTitle singleTitle = new MultiSingleTitle();
        singleTitle.setTitle(title);
        singleTitle.setAvatar(avatar);
        singleTitle.setNickname(nickname);
        singleTitle.setCreateTime(createTime);
        singleTitle.setMutualaidId(mutualaidId);
        singleTitle.setReplyId(replyId);
        singleTitle.setUserId(userId);
        singleTitle.setGroupId(groupId);
        singleTitle.setGroupName(groupName);
        return singleTitle;
    }

    /**
     * 子类的头部信息
     */
    public MultiSingleTitle parentSigleTitle() {
        // Delegates to singleTitle, so every call returns a new copy with the same values rather
        // than this instance.
        return singleTitle();
    }

    @Override
    public String toString() {
        // Only the title, nickname and the two ids are printed, so two headers that differ in
        // avatar, time, user or group print the same.
        return "MultiSingleTitle{" +
                "标题='" + title + '\'' +
                ", 昵称='" + nickname + '\'' +
                ", 互助id='" + mutualaidId + '\'' +
                ", 回复id='" + replyId + '\'' +
                '}';
    }
}
