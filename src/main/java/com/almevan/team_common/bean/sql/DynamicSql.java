/*
 * A cached feed post stored with LitePal. Its publisher, team, media and own-praise rows live in
 * four other tables that share dynamicId, dynamicType and belongGroupId with it. Each of the four
 * child getters builds its where clause with childConditions and runs a new query on every call.
 * Nothing is held on this object, so the results show the tables as they are at call time. Saving
 * a post and its children are separate steps, and children are found only when their three keys
 * equal this post's keys.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

import java.io.Serializable;
import java.util.List;

/**
 * 动态缓存，关联的发布者、团、媒体、点赞按 dynamicId + dynamicType 存在各自的表中
 */
public class DynamicSql extends LitePalSupport implements Serializable {
    // 动态id
    private String dynamicId;
    // 动态分类
    private int dynamicType;
    // 所属团（团内动态）
    private String belongGroupId;
    private String message;
    private String createTime;
    private int praiseAmount;
    private int commentAmount;
    /**
     * The praise, comment and share counts are stored as given. Nothing here recounts them from
     * the DynamicTalkPraiseSql rows.
     */
    private int shareAmount;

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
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

    public int getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(int shareAmount) {
        this.shareAmount = shareAmount;
    }

    // 不带团id的关联数据
    private static final String CHILD_WHERE = "dynamicId = ? and dynamicType = ? and belongGroupId is null";
    // 带团id的关联数据
    private static final String GROUP_CHILD_WHERE = "dynamicId = ? and dynamicType = ? and belongGroupId = ?";

    /**
     * Builds the varargs for LitePal.where: the first element is the condition, and the rest are
     * its bound values in order. Since "= null" never matches in SQL, a null belongGroupId
     * switches to the "is null" form with two values. For example, id "a1" with type 2 gives
     * {CHILD_WHERE, "a1", "2"}, and with group "g9" it gives {GROUP_CHILD_WHERE, "a1", "2", "g9"}.
     */
    private String[] childConditions() {
        if (belongGroupId == null) {
            // The count of ? placeholders in each condition must match the number of values that
            // follow, which is two here and three below.
            return new String[]{CHILD_WHERE, dynamicId, String.valueOf(dynamicType)};
        }
        return new String[]{GROUP_CHILD_WHERE, dynamicId, String.valueOf(dynamicType), belongGroupId};
    }

    public List<DynamicUserSql> getDynamicUserSql() {
        // The query runs anew each time, so a caller that needs the list more than once should
        // keep the result instead of calling again.
        return LitePal.where(childConditions()).find(DynamicUserSql.class);
    }

    public List<DynamicGroupInfoSql> getDynamicGroupInfoSql() {
        return LitePal.where(childConditions()).find(DynamicGroupInfoSql.class);
    }

    public List<DynamicMediumSql> getDynamicMediumSql() {
        return LitePal.where(childConditions()).find(DynamicMediumSql.class);
    }

    public List<DynamicTalkPraiseSql> getDynamicTalkPraiseSql() {
        return LitePal.where(childConditions()).find(DynamicTalkPraiseSql.class);
    }
    @Override
    public String toString() {
        // Only the keys, message and createTime are printed, and the three counts are left out.
        return "DynamicSql{" +
                "dynamicId='" + dynamicId + '\'' +
                ", dynamicType=" + dynamicType +
                ", belongGroupId='" + belongGroupId + '\'' +
                ", message='" + message + '\'' +
                ", createTime='" + createTime + '\'' +
                '}';
    }
}
