/*
 * Holds one item of a multi-layout list being composed for release. itemType, one of the three
 * constants, tells the adapter whether the item is text, pictures or video, and one of the three
 * content fields holds the data. Nothing ties the code to the field, so callers set both.
 */
package com.tordefen.team_cooperation.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 采用多布局Item
 * 1、文本
 * 2、图片组合
 * 3、视频组合
 */
public class ReleaseMulti implements MultiItemEntity, Serializable {
    /**
     * 文本
     */
    public static final int RELEASE_MULTI_TEXT = 1;
    /**
     * 图片
     */
    public static final int RELEASE_MULTI_PICTURE = 2;
    /**
     * 视频
     */
    public static final int RELEASE_MULTI_VIDEO = 3;
    private MultiText multiText;
    private MultiPicture multiPicture;
    private MultiVideo multiVideo;
    private int itemType;

    /**
     * Leaves every field at its default: the type is 0 and all three contents are null.
     */
    public ReleaseMulti() {

    }

    public MultiText getMultiText() {
        return multiText;
    }

    public void setMultiText(MultiText multiText) {
        this.multiText = multiText;
    }

    public MultiPicture getMultiPicture() {
        return multiPicture;
    }

    public void setMultiPicture(MultiPicture multiPicture) {
        this.multiPicture = multiPicture;
    }

    public MultiVideo getMultiVideo() {
        return multiVideo;
    }

    public void setMultiVideo(MultiVideo multiVideo) {
        this.multiVideo = multiVideo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter library calls this to choose the layout; it returns 0 until setItemType has run.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        // Embeds each content object's own toString and prints null for unset ones; for example,
        // type 1 with only text set ends with 图片=null, 视频=null, 类型=1}.
        return "ReleaseMulti{" + "文本=" + multiText + ", 图片=" + multiPicture + ", 视频=" + multiVideo + ", 类型=" + itemType + '}';
    }
}
