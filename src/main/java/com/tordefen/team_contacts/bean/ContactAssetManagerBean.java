/*
 * Holds one contact card the user published, together with the id and name of its group. It
 * exposes getters only, so nothing shown here changes it once filled.
 */
package com.tordefen.team_contacts.bean;

/**
 * 内容管理中我发布的一张人脉卡片及其所在的团
 */
public class ContactAssetManagerBean {
    private long contactsId;
    private String nickname;
    private String avatar;
    private String groupId;
    private String groupName;
    private String title;

    public long getContactsId() {
        return contactsId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTitle() {
        return title;
    }
}
