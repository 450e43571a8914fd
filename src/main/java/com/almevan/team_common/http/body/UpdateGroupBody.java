/*
 * Holds the fields of a group update, each starting as null, so a body carries only what its
 * caller sets. The getters and setters store and return values as given. upBodyString turns the
 * set fields into text, skipping any that are null or empty. JoinApproveBody extends this class
 * with a joinApprove flag, for which JOIN_APPROVE_OPEN (1) and JOIN_APPROVE_CLOSE (0) are the
 * named values.
 */
package com.almevan.team_common.http.body;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 *修改信息(包含添加成员)
 */
public class UpdateGroupBody implements Serializable {

    //开启认证
    public static final int JOIN_APPROVE_OPEN=1;

    //关闭认证
    public static final int JOIN_APPROVE_CLOSE=0;


    //群头像
    private String avatar;

    //滚动图
    private List<String> carouselList;

    //群封面
    private String coverUrl;

    //欢迎视频预览图
    private String greetingPreviewUrl;

    //欢迎视频地址
    private String greetingUrl;

    //群简介
    private String intro;

    //群Logo
    private String logoUrl;

    //社群公告
    private String notice;


    //群id
    private String groupId;

    //群名
    private String groupName;

    //发布权限
    private String publish;

    //群标签列表，前端写死标签数据）
    private String tags;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * upBodyString prints videoPreviewUrl and videoUrl together, keyed only on videoPreviewUrl
     * having content.
     */
    private String videoPreviewUrl;


    private String videoUrl;

    private String weal;


    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Returns the stored list itself, so edits made by the caller reach this body.
     */
    public List<String> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<String> carouselList) {
        this.carouselList = carouselList;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getGreetingPreviewUrl() {
        return greetingPreviewUrl;
    }

    public void setGreetingPreviewUrl(String greetingPreviewUrl) {
        this.greetingPreviewUrl = greetingPreviewUrl;
    }

    public String getGreetingUrl() {
        return greetingUrl;
    }

    public void setGreetingUrl(String greetingUrl) {
        this.greetingUrl = greetingUrl;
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

    public String getWeal() {
        return weal;
    }

    public void setWeal(String weal) {
        this.weal = weal;
    }



    /**
     * Builds the text in a StringBuffer and appends groupId unconditionally, so a null id prints
     * as "null".
     */
    public String upBodyString(){
        StringBuffer buffer = new StringBuffer();
        buffer.append("更新团信息参数{");
        buffer.append(",groupId:");
        buffer.append( groupId);
        // TextUtils.isEmpty is true for null and for a zero-length string, so each field from here
        // on is added only when it has content.
        if(!TextUtils.isEmpty(avatar)){
        buffer.append( ",avatar:");
        buffer.append(avatar);
        }
        if(!TextUtils.isEmpty(groupName)){
        buffer.append(",groupName:");
        buffer.append( groupName);
        }
        if(!TextUtils.isEmpty(publish)){
        buffer.append(",publish:");
        buffer.append( publish);
        }
        if(!TextUtils.isEmpty(coverUrl)){
        buffer.append(",coverUrl:");
        buffer.append( coverUrl);
        }
        // greetingUrl is printed only when greetingPreviewUrl is non-empty; it is skipped even
        // when set if the preview is empty, and it prints as "null" when unset but the preview is
        // present.
        if(!TextUtils.isEmpty(greetingPreviewUrl)){
        buffer.append(",greetingPreviewUrl:");
        buffer.append( greetingPreviewUrl);
        buffer.append(",greetingUrl:");
        buffer.append(greetingUrl);
        }
        // Same pairing as the greeting block: videoUrl is printed only alongside a non-empty
        // videoPreviewUrl.
        if(!TextUtils.isEmpty(videoPreviewUrl)){
        buffer.append(",videoPreviewUrl:");
        buffer.append( videoPreviewUrl);
        buffer.append(",videoUrl:");
        buffer.append(videoUrl);
        }
        if(!TextUtils.isEmpty(intro)){
        buffer.append(",intro:");
        buffer.append( intro);
        }

        if(!TextUtils.isEmpty(logoUrl)){
        buffer.append(",logoUrl:");
        buffer.append( logoUrl);
        }

        if(!TextUtils.isEmpty(notice)){
        buffer.append(",notice:");
        buffer.append( notice);
        }
        if(!TextUtils.isEmpty(weal)){
        buffer.append(",weal:");
        buffer.append( weal);
        }
        if(!TextUtils.isEmpty(tags)){
            buffer.append(",tags:");
            buffer.append( tags);
        }
        // The list needs its own null and size check because TextUtils.isEmpty takes a
        // CharSequence, and its entries print through List.toString as [a, b].
        if(carouselList!=null&&carouselList.size()>0){
            buffer.append(",carouselList:");
            buffer.append(carouselList.toString());
        }

        // Example: groupId "g1", groupName "Fans" and every other field null gives
        // 更新团信息参数{,groupId:g1,groupName:Fans.
        return buffer.toString();
    }



}
