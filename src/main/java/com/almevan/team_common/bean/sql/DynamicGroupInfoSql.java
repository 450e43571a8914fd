/*
 * A LitePal row that holds the team shown with one cached feed post. Its dynamicId, dynamicType
 * and belongGroupId tie it to the parent DynamicSql row, and the other strings copy the team's
 * profile. DynamicSql.getDynamicGroupInfoSql finds these rows by those three keys. It matches
 * belongGroupId by equality, or by "is null" when the parent's value is null. A row is found only
 * if all three keys are saved with exactly the parent's values.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 动态缓存 - 所属团
 */
public class DynamicGroupInfoSql extends LitePalSupport implements Serializable {
    // 动态id
    private String dynamicId;
    // 动态分类
    private int dynamicType;
    // 所属团（团内动态）
    private String belongGroupId;
    /**
     * This is the team being described, which is separate from belongGroupId. belongGroupId is
     * only a lookup key and stays null for posts outside a team, while this id is still filled in
     * for the team shown.
     */
    private String groupId;
    private String groupName;
    /**
     * The owner of the team, as given in the cached profile. This is not the logged-in user,
     * unlike userId in GroupInfo.
     */
    private String userId;
    private String avatar;
    private String logoUrl;
    private String coverUrl;
    private String categoryId;
    private String intro;
    private String notice;
    private String publish;
    private String tags;
    private String weal;
    private String videoUrl;
    private String greetingUrl;
    /**
     * The creation time is kept as the text it arrived in, unlike GroupInfo.createTime, which is a
     * long. The two cannot be compared without parsing.
     */
    private String createTime;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    /**
     * The type is stored as an int but bound as text in DynamicSql's query through String.valueOf.
     * For example, type 2 is matched as "2".
     */
    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getBelongGroupId() {
        return belongGroupId;
    }

    /**
     * Leave this null for posts outside a team. A parent with a null belongGroupId only finds
     * children whose value is also null.
     */
    public void setBelongGroupId(String belongGroupId) {
        this.belongGroupId = belongGroupId;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getWeal() {
        return weal;
    }

    public void setWeal(String weal) {
        this.weal = weal;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getGreetingUrl() {
        return greetingUrl;
    }

    public void setGreetingUrl(String greetingUrl) {
        this.greetingUrl = greetingUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
