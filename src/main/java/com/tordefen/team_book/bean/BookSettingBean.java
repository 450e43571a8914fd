/*
 * Settings of a work. Status and charge values are all strings, including the charge chapter and
 * amount, so numeric use needs parsing, while nextChapter is an int. Setters exist only for
 * content, cover, open state, charge state, the group list and the co-creator list.
 */
package com.tordefen.team_book.bean;

import java.util.List;

/**
 * 作品设置
 */
public class BookSettingBean {
    //作品 id
    private String bookId;
    //出品团 id
    private String groupId;
    //作品介绍
    private String content;
    //封面
    private String coverUrl;
    //"0" 作者 "1" 共创者
    private String roleState;
    //开放状态 "0" 本团开放 "1" 全网开放
    private String openState;
    //收费状态 "0" 免费 "1" 收费
    private String chargeState;
    //收费从第几章开始
    private String chargeChapter;
    //每章收费团币
    private String chargeAmount;
    //下一章的序号
    private int nextChapter;
    //已同步的团 id
    private List<String> groupList;
    //共创人员 id
    private List<String> cocreationList;

    public String getBookId() {
        return bookId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getRoleState() {
        return roleState;
    }

    public String getOpenState() {
        return openState;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    public String getChargeState() {
        return chargeState;
    }

    public void setChargeState(String chargeState) {
        this.chargeState = chargeState;
    }

    public String getChargeChapter() {
        return chargeChapter;
    }

    public String getChargeAmount() {
        return chargeAmount;
    }

    /**
     * An int, unlike the string chargeChapter, so the two need converting before they can be
     * compared.
     */
    public int getNextChapter() {
        return nextChapter;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<String> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<String> groupList) {
        this.groupList = groupList;
    }

    public List<String> getCocreationList() {
        return cocreationList;
    }

    public void setCocreationList(List<String> cocreationList) {
        this.cocreationList = cocreationList;
    }

    @Override
    public String toString() {
        // Prints only the ids, the role and the group list; content, cover and charge fields are
        // left out.
        return "BookSettingBean{" +
                "bookId='" + bookId + '\'' +
                ", groupId='" + groupId + '\'' +
                ", roleState='" + roleState + '\'' +
                ", groupList=" + groupList +
                '}';
    }
}
