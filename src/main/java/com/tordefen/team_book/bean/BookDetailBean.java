/*
 * Book detail response that extends RequestLoadingBean. Most fields are read-only; only the praise
 * count, the comment count and the praise flag have setters, so these three can be changed in
 * place after loading.
 */
package com.tordefen.team_book.bean;

import com.almevan.team_common.bean.RequestLoadingBean;

/**
 * 图书详情
 */
public class BookDetailBean extends RequestLoadingBean {
    //书名
    private String bookName;
    //作者 id
    private long userId;
    //作者昵称
    private String nickname;
    //出品团 id
    private String productGroupId;
    //出品团名称
    private String productGroupName;
    //联合创作人昵称
    private String coCreationName;
    //作品介绍
    private String content;
    //封面
    private String coverUrl;
    //浏览数量
    private int browseAmount;
    //点赞数量
    private int praiseAmount;
    //评论数量
    private int commentAmount;
    //是否点赞 0 否 1 是
    private int praiseFlag;
    //"0" 作者 "1" 共创者，null 为读者
    private String roleState;
    //0：免费  1：收费
    private int chargeState;

    public String getBookName() {
        return bookName;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public String getProductGroupName() {
        return productGroupName;
    }

    public String getCoCreationName() {
        return coCreationName;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getBrowseAmount() {
        return browseAmount;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public int getPraiseFlag() {
        return praiseFlag;
    }

    /**
     * setPraiseFlag and setPraiseAmount are separate, so a like toggle has to update both: for
     * example, the flag goes from 0 to 1 and the count rises by one.
     */
    public void setPraiseFlag(int praiseFlag) {
        this.praiseFlag = praiseFlag;
    }

    /**
     * Null means a reader, so comparing as "0".equals(getRoleState()) avoids a null dereference.
     */
    public String getRoleState() {
        return roleState;
    }

    /**
     * An int here, while BookSettingBean keeps the charge state as the string "0" or "1".
     */
    public int getChargeState() {
        return chargeState;
    }
}
