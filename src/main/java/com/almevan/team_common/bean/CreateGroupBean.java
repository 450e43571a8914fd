/*
 * Form state for creating a group. It extends the request body with per-item UI fields: item type,
 * title, hints, upload progress and flags, labels and banners. itemType holds one of the GROUP_*
 * constants and drives isFace, isCover, isLogo and isBanner. isDataEmpty checks the required
 * fields in a fixed order and returns the first missing-field message, or null when all of them
 * are present.
 */
package com.almevan.team_common.bean;

import android.text.TextUtils;

import com.almevan.team_common.bean.message.GroupBannerBean;
import com.almevan.team_common.http.body.CreateGroupBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CreateGroupBean extends CreateGroupBody implements Serializable {

    //标题
    public static final int GROUP_TITLE = 0;

    //选择好友
    public static final int GROUP_FRIEND = 1;
    //头像
    public static final int GROUP_HEADER_PICTURE = 2;
    //介绍视频
    public static final int GROUP_VIDEO = 3;
    //问候视频
    public static final int GROUP_VIDEO_GREET = 4;
    //背景图
    public static final int GROUP_LOGO_PICTURE = 5;
    //信息展示封面
    public static final int GROUP_COVER_PICTURE = 6;

    //轮播图
    public static final int GROUP_BANNER = 7;

    //文字介绍
    public static final int GROUP_INTRO = 8;
    //群须知
    public static final int GROUP_NOTICE = 9;
    //群福利
    public static final int GROUP_WEAL = 10;

    //群公告
    public static final int GROUP_PUBLISH = 11;
    //群分类
    public static final int GROUP_CATEGORY = 12;
    //群标签
    public static final int GROUP_LABEL = 13;
    //群视频
    public static final int GROUP_VIDEO_PICTURE_URL = 14;
    //群视频问候图
    public static final int GROUP_VIDEO_GREESIN_PICTURE_URL = 15;
    //群单聊金额设置
    public static final int GROUP_CHARGE_AMOUNT = 16;

    /**
     * The upload flags and fileSize are only stored here; nothing in this class sets them except
     * their setters.
     */
    private boolean isFileUp;

    private boolean isFileUpError;

    private long fileSize;

    /**
     * progress is stored as given, with no range enforced.
     */
    private int progress;

    private String title;

    private String hints;

    /**
     * Prints only itemType and title, leaving out every field inherited from CreateGroupBody.
     */
    @Override
    public String toString() {
        return "CreateGroupBean{" +
                "itemType=" + itemType +
                ", title='" + title + '\'' +
                '}';
    }

    private int itemType;
    private boolean isFileUpShow;
    /**
     * Starts as an empty list, so getLabelsList is non-null until setLabelsList replaces it,
     * possibly with null.
     */
    private List<String> labelsList = new ArrayList<>();

    /**
     * Unlike labelsList, this field starts null, and both isBannerEmpty and isDataEmpty check for
     * null before using it.
     */
    private List<GroupBannerBean> bannerList;

    public String getFriendString() {
        return friendString;
    }

    public void setFriendString(String friendString) {
        this.friendString = friendString;
    }

    private String friendString;
    private int jumpType;

    public boolean isUpGroupInfo() {
        return isUpGroupInfo;
    }

    public void setUpGroupInfo(boolean upGroupInfo) {
        isUpGroupInfo = upGroupInfo;
    }

    private boolean isUpGroupInfo;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Both overrides only delegate to CreateGroupBody and leave its behaviour unchanged.
     */
    @Override
    public CreateGroupBody getGroupBody() {
        return super.getGroupBody();
    }

    @Override
    public String bodyString() {
        return super.bodyString();
    }

    public String getHints() {
        return hints;
    }

    public void setHints(String hints) {
        this.hints = hints;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLabelsList() {
        return labelsList;
    }

    public void setLabelsList(List<String> labelsList) {
        this.labelsList = labelsList;
    }

    public List<GroupBannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<GroupBannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public boolean isFileUpShow() {
        return isFileUpShow;
    }

    public void setFileUpShow(boolean fileUpShow) {
        isFileUpShow = fileUpShow;
    }

    public boolean isFileUp() {
        return isFileUp;
    }

    public void setFileUp(boolean fileUp) {
        isFileUp = fileUp;
    }

    public boolean isFileUpError() {
        return isFileUpError;
    }

    public void setFileUpError(boolean fileUpError) {
        isFileUpError = fileUpError;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }


    public boolean isFace() {
        return this.itemType == GROUP_HEADER_PICTURE;
    }

    public boolean isCover() {//信息展示封面
        return this.itemType == GROUP_COVER_PICTURE;
    }

    public boolean isLogo() { //背景图
        return this.itemType == GROUP_LOGO_PICTURE;
    }

    public boolean isBanner() {//轮播图
        return this.itemType == GROUP_BANNER;
    }

    /**
     * Returns true when the list holds at least one banner. For example, null or an empty list
     * gives false, and one banner gives true.
     */
    public boolean isBannerEmpty() {//轮播图
        return bannerList != null && bannerList.size() > 0;
    }

    /**
     * Returns a message string rather than a boolean. The checks run in this order: name, members,
     * face, intro video, greeting video, logo, cover, banners, intro, notice, weal, publish,
     * category. For example, with a name set but no members, the method returns the choose-members
     * message. TextUtils.isEmpty treats both null and "" as missing, and a null result means every
     * check passed.
     */
    public String isDataEmpty() {
        if (TextUtils.isEmpty(getName())) {
            return "请设置团名称";
        }

        // A null member list and an empty one both fail this check.
        if (getMemberList() == null || getMemberList().size() == 0) {
            return "请选择团成员";
        }

        if (TextUtils.isEmpty(getFaceUrl())) {
            return "请设置团头像";
        } else if (TextUtils.isEmpty(getVideoUrl())) {
            return "请设置团介绍视频";
        } else if (TextUtils.isEmpty(getGreetingUrl())) {
            return "请设置团问候视频";
        } else if (TextUtils.isEmpty(getLogoUrl())) {
            return "请设置团背景图";
        } else if (TextUtils.isEmpty(getCoverUrl())) {
            return "请设置团信息展示封面";
        }
        // Banners are read from this class's bannerList, not from the body, so they count only
        // when set through setBannerList.
        if (getBannerList() == null || getBannerList().size() == 0) {
            return "请设置团内轮播图";
        }
        if (TextUtils.isEmpty(getIntro())) {
            return "请设置团文字介绍";
        } else if (TextUtils.isEmpty(getNotice())) {
            return "请设置团须知";
        } else if (TextUtils.isEmpty(getWeal())) {
            return "请设置团福利";
        } else if (TextUtils.isEmpty(getPublish())) {
            return "请设置团公告";
        } else if (TextUtils.isEmpty(getCategoryName())) {
            return "请设置团分类";
        }
        return null;
    }

}
