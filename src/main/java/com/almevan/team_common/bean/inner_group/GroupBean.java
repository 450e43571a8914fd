/*
 * Holds one group's details as a serializable bean that also carries the request-loading state
 * inherited from RequestLoadingBean. Setters store values exactly as given. The getters for media
 * fields build full addresses. Avatar, video and video preview go through
 * TeamCommonUtil.getFullImageUrl. Cover, greeting video, greeting preview, logo and each carousel
 * url are appended to the app.ossEndpoint system property, read on every call, or to a built-in
 * default host. So store paths in relative form, and never pass a getter's result back to its
 * setter, or the host is prefixed twice.
 */
package com.almevan.team_common.bean.inner_group;

import com.almevan.team_common.bean.RequestLoadingBean;
import com.almevan.team_common.util.TeamCommonUtil;

import java.io.Serializable;
import java.util.List;

public class GroupBean extends RequestLoadingBean implements Serializable {
    /**
     * The member-state values 0 and 1 match the two values noted on the isJoin field. The value 2,
     * an application still waiting for approval, is not among the values that note lists.
     */
    public static final int MEMBER_STATE_NO_JOINED = 0;
    public static final int MEMBER_STATE_JOINED = 1;
    public static final int MEMBER_STATE_APPLIED_WAIT_PASS = 2;
    private String weal;//贤知群公告
    private String notice;//员工守则
    private String greetingUrl;//问候语视频
    private String greetingPreviewUrl;//问候语视频预览图片
    private String avatar;//用户头像
    private String createTime;//创建时间
    private long userId;//用户id
    private long categoryId;//分类id
    private int isJoin;//是否加入：0-没有加入该群、1-加入该群
    private int isValid;//是否有效：1是 0 否
    private int joinApprove;//是否加入审批：0.无需审批(加入后可转为发帖用户) 1.需要审批
    private String logoUrl;//logo
    private String groupName;//群名称
    private String intro;//简介
    private String groupId;//id
    private String tags;//标签
    private String publish;//公告
    private String coverUrl;//背景图片
    private String role;//角色：user 或 admin
    private String prettyAccount;//圈子号
    private String categoryName;//分类名称
    private String videoUrl;//视频
    private String videoPreviewUrl;//视频首帧
    private int groupMemberNum;//圈子成员数量
    private boolean appliedJoin;//是否已申请加入
    private boolean selected;//列表中是否已经被选中：群分类列表中用到这个字段

    /**
     * The price is a plain int, and chargeState says whether charging is on. Nothing in this class
     * links the two, so a caller must check chargeState itself before using the amount.
     */
    private int chargeAmount;//圈子收费价格
    private int chargeState;//圈子收费标识0-无收费、1-开启收费

    /**
     * This stays null until setCarouselList is called. The getter returns the very list that was
     * set, not a copy.
     */
    private List<CarouselBean> carouselList;//圈子的轮播图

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

    public String getPrettyAccount() {
        return prettyAccount;
    }

    public void setPrettyAccount(String prettyAccount) {
        this.prettyAccount = prettyAccount;
    }

    public String getAvatar() {
        // The stored path goes through TeamCommonUtil.getFullImageUrl, not through the
        // app.ossEndpoint prefix that getCoverUrl uses. The result therefore follows that
        // utility's rules.
        return TeamCommonUtil.getFullImageUrl(avatar);

    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCoverUrl() {
        // Prepends the media host to the stored path, so "a/b.jpg" becomes host + "a/b.jpg". A null
        // path is not checked, so the result then ends in the text "null".
        return System.getProperty("app.ossEndpoint", "https://oss.sample-cdn.example/") + coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGreetingUrl() {
        // The host is read on each call, so changing app.ossEndpoint later changes the result
        // without touching the stored path. For example, with the property set to "X/" and a
        // stored path of "v/1.mp4", the result is "X/v/1.mp4".
        return System.getProperty("app.ossEndpoint", "https://oss.sample-cdn.example/") + greetingUrl;
    }

    public void setGreetingUrl(String greetingUrl) {
        this.greetingUrl = greetingUrl;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLogoUrl() {
        // Nothing inserts a slash between host and path. The property value must therefore end
        // with "/", or the two run together.
        return System.getProperty("app.ossEndpoint", "https://oss.sample-cdn.example/") + logoUrl;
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

    public String getTags() {
        // A null value is replaced with "" and stored through setTags, so this getter writes state
        // and never returns null. An explicit empty string passes through unchanged.
        if (tags == null) {
            setTags("");
        }
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getVideoUrl() {
        return TeamCommonUtil.getFullImageUrl(videoUrl);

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

    public String getVideoPreviewUrl() {
        return TeamCommonUtil.getFullImageUrl(videoPreviewUrl);

    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public int getGroupMemberNum() {
        return groupMemberNum;
    }

    public void setGroupMemberNum(int groupMemberNum) {
        this.groupMemberNum = groupMemberNum;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getGreetingPreviewUrl() {
        return System.getProperty("app.ossEndpoint", "https://oss.sample-cdn.example/") + greetingPreviewUrl;
    }

    public void setGreetingPreviewUrl(String greetingPreviewUrl) {
        this.greetingPreviewUrl = greetingPreviewUrl;
    }

    //判断是否加入圈子
    public int isJoin() {
        // This returns the raw int, not a boolean, despite the is- name. Callers must compare it
        // with 0 or 1 rather than test it for truth.
        return isJoin;
    }

    public void setJoin(int join) {
        isJoin = join;
    }

    public List<CarouselBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselBean> carouselList) {
        this.carouselList = carouselList;
    }

    public boolean isAppliedJoin() {
        return appliedJoin;
    }

    public void setAppliedJoin(boolean appliedJoin) {
        this.appliedJoin = appliedJoin;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getJoinApprove() {
        return joinApprove;
    }

    public void setJoinApprove(int joinApprove) {
        this.joinApprove = joinApprove;
    }

    public boolean needJoinApprove() {
        // Only the exact value 1 means approval is needed. A value of 0, 2, a negative number or
        // any other value reads as no approval.
        return joinApprove == 1;//0无需审批(加入后可转为发帖用户) 1需要审批
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    //圈子是否已解散
    public boolean isGroupHasDismiss() {
        // Only isValid == 0 counts as dismissed. Because 0 is also the int default, a bean whose
        // isValid was never set reports the group as dismissed.
        return isValid == 0;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Only the id and name are printed, for example GroupBean{groupId='30', groupName='x'}.
        // All other fields, including the inherited loading state, are left out.
        return "GroupBean{" +
                "groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }

    /**
     * One carousel image. The stored url is a relative path such as "welfare/cate/1.jpg". getUrl
     * returns it behind the same host as the cover and logo, for example host +
     * "welfare/cate/1.jpg".
     */
    public static class CarouselBean implements Serializable{

        /**
         * height : 0
         * size : 0
         * id : 1
         * url : welfare/cate/1.jpg
         * width : 0
         */

        private int height;
        private long size;
        private long id;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getUrl() {
            return System.getProperty("app.ossEndpoint", "https://oss.sample-cdn.example/") + url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
