/*
 * Holds a contact card's full details, including two lists of text or image segments: one for the
 * introduction and one for the friends the author wants to meet. The outer class and its nested
 * segment class are both Serializable, because serializing the outer object also writes every
 * segment in those lists.
 */
package com.tordefen.team_contacts.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 人脉详情。修改人脉时整个对象经 KEY_CONTACT_DETAIL_BEAN 传给发布页，所以可序列化。
 */
public class DetailsContactsItemBean implements Serializable {

    /**
     * 简介或想认识的好友中的一段：type 1 文字（content 为文字），2 图片（content 为图片地址）
     */
    public static class ContactReleaseSpanItemBean implements Serializable {
        private int type;
        private String content;
        private int width;
        private int height;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    //人脉id
    private long contactsId;
    private String title;
    private String createTime;
    private int praiseAmount;
    private int commentAmount;
    //0未点赞，1已点赞
    private int praiseFlag;
    //个人简介
    private List<ContactReleaseSpanItemBean> introParam;
    //想认识的好友
    private List<ContactReleaseSpanItemBean> meetFriendsParam;

    public long getContactsId() {
        return contactsId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    /**
     * Returned as the raw int rather than a boolean, so callers compare it against 0 or 1
     * themselves.
     */
    public int getPraiseFlag() {
        return praiseFlag;
    }

    public List<ContactReleaseSpanItemBean> getIntroParam() {
        return introParam;
    }

    public List<ContactReleaseSpanItemBean> getMeetFriendsParam() {
        return meetFriendsParam;
    }
}
