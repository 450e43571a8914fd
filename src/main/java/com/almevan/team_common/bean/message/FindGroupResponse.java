/*
 * Holds one group's public profile. It covers identity (group id, name, user id, category),
 * presentation media URLs and text (cover, avatar, logo, greeting and video with their previews,
 * intro, notice, tags, weal), a carousel of images, the member count, and join and charge
 * settings. Every method is a plain getter or setter with no checks or conversions, so the values
 * are exactly what the filler set. Several yes/no facts are ints (isValid, isJoin, joinApprove,
 * chargeState) while appliedJoin is a boolean, so callers must compare the ints against whatever
 * codes they expect.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;
import java.util.List;

public class FindGroupResponse implements Serializable {

    /**
     * This is an int flag rather than a boolean. It is 0 until set, and the class gives no meaning
     * to any particular value.
     */
    private int isValid;
    private String groupId;
    private boolean appliedJoin;
    private String categoryId;
    private String categoryName;
    private String coverUrl;
    private String avatar;
    private String greetingUrl;
    private String greetingPreviewUrl;
    private String intro;
    private String logoUrl;
    private String notice;
    private String publish;
    private String userId;
    private String tags;
    private String videoPreviewUrl;
    private String videoUrl;
    private String weal;
    private String groupName;
    private int groupMemberNum;//团员数量
    /**
     * The setter stores the given list reference and the getter returns that same list, so changes
     * made through it by either side are seen by both. It is null until set.
     */
    private List<ImgElem> carouselList;

    /**
     * These three fields share names and int types with GroupChargeBean, but neither class copies
     * to or from the other, so keeping them consistent is up to the caller.
     */
    private int chargeAmount;
    private int chargeState;
    private int joinApprove;
    /**
     * This int flag is set independently of the boolean appliedJoin, and nothing here keeps the
     * two consistent.
     */
    private int isJoin;



    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public int getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(int chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public int getJoinApprove() {
        return joinApprove;
    }

    public void setJoinApprove(int joinApprove) {
        this.joinApprove = joinApprove;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public boolean isAppliedJoin() {
        return appliedJoin;
    }

    public void setAppliedJoin(boolean appliedJoin) {
        this.appliedJoin = appliedJoin;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGreetingUrl() {
        return greetingUrl;
    }

    public void setGreetingUrl(String greetingUrl) {
        this.greetingUrl = greetingUrl;
    }

    public String getGreetingPreviewUrl() {
        return greetingPreviewUrl;
    }

    public void setGreetingPreviewUrl(String greetingPreviewUrl) {
        this.greetingPreviewUrl = greetingPreviewUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getWeal() {
        return weal;
    }

    public void setWeal(String weal) {
        this.weal = weal;
    }

    public List<ImgElem> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<ImgElem> carouselList) {
        this.carouselList = carouselList;
    }

    public int getGroupMemberNum() {
        return groupMemberNum;
    }

    public void setGroupMemberNum(int groupMemberNum) {
        this.groupMemberNum = groupMemberNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getIsJoin() {
        return isJoin;
    }

    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }
}
