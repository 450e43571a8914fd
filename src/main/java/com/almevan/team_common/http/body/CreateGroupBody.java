/*
 * Holds every field of a create-group request. It sets defaults so that an unfilled body still
 * carries empty strings, 6000 as the member cap, an empty member list, joinApprove 0, chargeState
 * 0 and applyJoinOption "FreeAccess". categoryId, logoUrl, tags and carouselList have no
 * initializer and stay null until set, and chargeAmount stays 0. Callers fill the body through the
 * setters. bodyString renders the fields as one text line, and getGroupBody returns the same
 * instance.
 */
package com.almevan.team_common.http.body;

import com.almevan.team_common.bean.message.MemberInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 *创建群body
 */
public class CreateGroupBody implements Serializable {

    //需要认证
    public static final int JOINAPPROVE_STAUTS_DEFAULT = 0;

    //不需要认证
    public static final int JOINAPPROVE_STAUTS_YES = 1;

    //申请加群方案 FreeAccess 无需验证
    public static final String APPLY_JOIN_OPTION_FREEACCESS="FreeAccess";

    //分类id
    private String categoryId;

    //封面图片地址
    private String coverUrl = "";

    //群头像地址
    private String faceUrl = "";

    //入群欢迎视频地址
    private String greetingUrl = "";

    //入群欢迎视频预览图片地址
    private String greetingPreviewUrl = "";

    //群简介
    private String intro = "";

    //群LOGO地址
    private String logoUrl;

    //群规模上限，后台设置 默认为6000
    private int maxMemberCount = 6000;

    //群成员列表，成员id和头像地址
    private List<MemberInfo> memberList = new ArrayList<>();

    //群名称
    private String name = "";

    //社群公告
    private String notice = "";

    //群主id
    private String ownerAccount = "";

    //发布权限（1：群成员可发布；0：仅群主可发布）
    private String publish = "";

    //群标签列表，前端写死标签数据）
    private String tags;

    //视频地址
    private String videoUrl = "";

    //群福利内容
    private String weal = "";


    //分类名称
    private String categoryName = "";




    //入群审批
    //需要审批
    private int joinApprove = JOINAPPROVE_STAUTS_DEFAULT;



    //是否充值
    private  int chargeState = 0;

    //充值金额
    private  int chargeAmount;


    //申请加群方案 FreeAccess 无需验证
    private  String applyJoinOption = APPLY_JOIN_OPTION_FREEACCESS;


    //视频预览图
    private String videoPreviewUrl = "";


    //群滚动图
    private List<String> carouselList;


    /**
     * chargeState and chargeAmount both start at 0, and neither setter checks range or sign.
     */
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

    /**
     * Defaults to JOINAPPROVE_STAUTS_DEFAULT (0); the setter accepts any int, including values
     * other than the two constants.
     */
    public int getJoinApprove() {
        return joinApprove;
    }

    public void setJoinApprove(int joinApprove) {
        this.joinApprove = joinApprove;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public String getGreetingPreviewUrl() {
        return greetingPreviewUrl;
    }

    public void setGreetingPreviewUrl(String greetingPreviewUrl) {
        this.greetingPreviewUrl = greetingPreviewUrl;
    }

    /**
     * Returns null until setCarouselList is called, because carouselList has no initializer,
     * unlike memberList.
     */
    public List<String> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<String> carouselList) {
        this.carouselList = carouselList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getGreetingUrl() {
        return greetingUrl;
    }

    public void setGreetingUrl(String greetingUrl) {
        this.greetingUrl = greetingUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Returns null unless set, while most other URL fields default to an empty string, so callers
     * that treat an absent value as empty must check for both.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Defaults to 6000, and the setter stores any value, including zero or a negative one.
     */
    public int getMaxMemberCount() {
        return maxMemberCount;
    }

    public void setMaxMemberCount(int maxMemberCount) {
        this.maxMemberCount = maxMemberCount;
    }

    /**
     * Returns the stored list itself, so adding MemberInfo entries to it changes this body;
     * setMemberList replaces the list and may store null.
     */
    public List<MemberInfo> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberInfo> memberList) {
        this.memberList = memberList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getOwnerAccount() {
        return ownerAccount;
    }

    public void setOwnerAccount(String ownerAccount) {
        this.ownerAccount = ownerAccount;
    }

    /**
     * publish is a String, not an int, and its default empty string is neither of the two values
     * named on the field.
     */
    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    /**
     * tags has no initializer, so it returns null until set.
     */
    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }


    /**
     * Builds one readable line by string concatenation. Null fields print as "null", and
     * memberList and carouselList print through their own toString. joinApprove, chargeState,
     * chargeAmount and greetingPreviewUrl are not part of the output.
     */
    public String bodyString(){
        return "CreateGroupBody{" +
                "applyJoinOption=" + applyJoinOption+
                "categoryId=" + categoryId +
                ", coverUrl='" + coverUrl + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", greetingUrl='" + greetingUrl + '\'' +
                ", intro='" + intro + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", maxMemberCount=" + maxMemberCount +
                ", memberList=" + memberList +
                ", name='" + name + '\'' +
                ", notice='" + notice + '\'' +
                ", ownerAccount='" + ownerAccount + '\'' +
                ", publish='" + publish + '\'' +
                ", tags='" + tags + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", weal='" + weal + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", applyJoinOption='" + applyJoinOption + '\'' +
                ", videoPreviewUrl='" + videoPreviewUrl + '\'' +
                ", carouselList='" + carouselList +
                '\'' +
                '}';
    }

    /**
     * Returns this same instance rather than a copy, so changes through either reference are
     * shared.
     */
    public CreateGroupBody getGroupBody(){
        return this;
    }


}
