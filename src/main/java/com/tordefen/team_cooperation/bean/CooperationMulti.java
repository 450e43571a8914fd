/*
 * Holds one row of the cooperation list as a multi-type entity for the
 * BaseRecyclerViewAdapterHelper adapter, which reads getItemType to pick a layout. The itemType
 * code, one of the eight constants below, names the parts the row shows, and one of the eight
 * payload fields holds the matching data. The class never checks that the code and the filled
 * field agree, so a caller sets both together. A row built without setItemType reports 0, which
 * matches none of the constants.
 */
package com.tordefen.team_cooperation.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.io.Serializable;
import java.util.List;

public class CooperationMulti implements MultiItemEntity, Serializable {
    /**
     * The type codes run from 1 to 8, each listing the parts a row shows; for example, code 5
     * shows avatar, title, text and picture.
     */
    public static final int COOPERATION_TITLE_SINGLE = 1;//头像，标题
    public static final int COOPERATION_TITLE_SUBSTANCE = 2;//头像，标题，文本内容
    public static final int COOPERATION_TITLE_PICTURE = 3;//头像，标题，图片
    public static final int COOPERATION_TITLE_VIDEO = 4;//头像，标题，视频
    public static final int COOPERATION_TITLE_SUBSTANCE_PICTURE = 5;//头像，标题，文本,图片
    public static final int COOPERATION_TITLE_SUBSTANCE_VIDEO = 6;//头像，标题，文本视频
    /**
     * Codes 7 and 8 both use MultiTitlePictureVideo and differ only in whether the row carries one
     * attachment or several.
     */
    public static final int COOPERATION_TITLE_PICTURE_VIDEO = 7;//头像，标题，图片和视频(一条)
    public static final int COOPERATION_TITLE_PICTURE_VIDEO_MORE = 8;//头像，标题，图片和视频(多条)
    /**
     * A plain int with no range check; any value can be stored, and the default is 0.
     */
    private int itemType;
    private MultiSingleTitle singleTitle;
    private MultiTitleSubstance titleSubstance;
    private MultiTitlePicture titlePicture;
    private MultiTitleVideo titleVideo;
    private MultiSubstancePicture substancePicture;
    private MultiSubstanceVideo substanceVideo;
    private MultiTitlePictureVideo titlePictureVideo;
    /**
     * This field has the same type as titlePictureVideo, so only the itemType code tells the two
     * apart.
     */
    private MultiTitlePictureVideo titlePictureVideoMore;
    /**
     * This attachment list sits beside the typed payload and does not depend on itemType.
     */
    private List<ContentParamBean> contentParamBeanList;

    public MultiSingleTitle getSingleTitle() {
        return singleTitle;
    }

    public void setSingleTitle(MultiSingleTitle singleTitle) {
        this.singleTitle = singleTitle;
    }

    public MultiTitleSubstance getTitleSubstance() {
        return titleSubstance;
    }

    public void setTitleSubstance(MultiTitleSubstance titleSubstance) {
        this.titleSubstance = titleSubstance;
    }

    public MultiTitlePicture getTitlePicture() {
        return titlePicture;
    }

    public void setTitlePicture(MultiTitlePicture titlePicture) {
        this.titlePicture = titlePicture;
    }

    public MultiTitleVideo getTitleVideo() {
        return titleVideo;
    }

    public void setTitleVideo(MultiTitleVideo titleVideo) {
        this.titleVideo = titleVideo;
    }

    public MultiSubstancePicture getSubstancePicture() {
        return substancePicture;
    }

    public void setSubstancePicture(MultiSubstancePicture substancePicture) {
        this.substancePicture = substancePicture;
    }

    public MultiSubstanceVideo getSubstanceVideo() {
        return substanceVideo;
    }

    public void setSubstanceVideo(MultiSubstanceVideo substanceVideo) {
        this.substanceVideo = substanceVideo;
    }

    public MultiTitlePictureVideo getTitlePictureVideo() {
        return titlePictureVideo;
    }

    public void setTitlePictureVideo(MultiTitlePictureVideo titlePictureVideo) {
        this.titlePictureVideo = titlePictureVideo;
    }

    public MultiTitlePictureVideo getTitlePictureVideoMore() {
        return titlePictureVideoMore;
    }

    public void setTitlePictureVideoMore(MultiTitlePictureVideo titlePictureVideoMore) {
        this.titlePictureVideoMore = titlePictureVideoMore;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter library calls this to choose a row layout; it returns whatever setItemType
     * stored, or 0 if setItemType was never called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public List<ContentParamBean> getContentParamBeanList() {
        return contentParamBeanList;
    }

    public void setContentParamBeanList(List<ContentParamBean> contentParamBeanList) {
        this.contentParamBeanList = contentParamBeanList;
    }
}
