/*
 * Request body for changing one setting of a work. type names the change and the other fields
 * carry its values; every value, status flags, chapter number and amount included, is a String.
 * bookId, chargeChapter, chargeAmount and coCreation can only be set, while the rest can also be
 * read back.
 */
package com.tordefen.team_book.bean.requestbody;

import java.util.List;

/**
 * 作品设置修改请求参数，type 标识修改项：
 * 1 封面 2 介绍 3 收费 4 开放范围 5 共创人员 6 同步到团
 */
public class BookSetBody {
    //作品 id
    private String bookId;
    //修改类型
    private String type;
    //封面
    private String coverUrl;
    //作品介绍
    private String content;
    //收费状态 "0" 免费 "1" 收费
    private String chargeState;
    //收费从第几章开始
    private String chargeChapter;
    //每章收费团币
    private String chargeAmount;
    //开放状态 "0" 本团开放 "1" 全网开放
    private String openState;
    //"1" 添加共创人员 "0" 移除
    private String coCreation;
    //共创人员 id
    private List<String> userIds;
    //同步的团 id
    private List<String> groupIds;

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getChargeState() {
        return chargeState;
    }

    public void setChargeState(String chargeState) {
        this.chargeState = chargeState;
    }

    /**
     * Sent as a string, like chargeAmount, even though it holds a chapter number.
     */
    public void setChargeChapter(String chargeChapter) {
        this.chargeChapter = chargeChapter;
    }

    public void setChargeAmount(String chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public String getOpenState() {
        return openState;
    }

    public void setOpenState(String openState) {
        this.openState = openState;
    }

    /**
     * Direction of the co-creator change, applied to the ids in userIds.
     */
    public void setCoCreation(String coCreation) {
        this.coCreation = coCreation;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    /**
     * The list is stored as passed, so later edits to the caller's list change this body.
     */
    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }
}
