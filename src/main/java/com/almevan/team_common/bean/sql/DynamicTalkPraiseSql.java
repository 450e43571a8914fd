/*
 * A LitePal row that records a praise on a cached post. It is linked to its DynamicSql by
 * dynamicId, dynamicType and belongGroupId, and holds the praising userId and a commentId.
 * DynamicSql.getDynamicTalkPraiseSql returns every row with the same three keys.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 动态缓存 - 自己的点赞
 */
public class DynamicTalkPraiseSql extends LitePalSupport implements Serializable {
    // 动态id
    private String dynamicId;
    // 动态分类
    private int dynamicType;
    // 所属团（团内动态）
    private String belongGroupId;
    /**
     * The user who gave the praise. It is not part of the parent's lookup, so one user's praise
     * has to be picked out of the returned list by this field.
     */
    private String userId;
    private String commentId;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getBelongGroupId() {
        return belongGroupId;
    }

    public void setBelongGroupId(String belongGroupId) {
        this.belongGroupId = belongGroupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
