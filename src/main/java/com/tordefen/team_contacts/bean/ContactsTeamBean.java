/*
 * Holds one row of a group's contact list: the card id, the publisher's id, name and avatar, the
 * title and the praise count. All values are read through getters only.
 */
package com.tordefen.team_contacts.bean;

/**
 * 团通讯录列表的一张人脉卡片
 */
public class ContactsTeamBean {
    //人脉id
    private long contactsId;
    //发布者id
    private String userId;
    private String nickname;
    private String avatar;
    //标题
    private String title;
    //点赞数
    private int praiseAmount;

    public long getContactsId() {
        return contactsId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getTitle() {
        return title;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }
}
