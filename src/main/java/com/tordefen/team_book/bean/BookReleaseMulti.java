/*
 * Wraps one block of a post being written, holding a text, picture or video payload and an item
 * type. It implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose
 * multi-type adapters call getItemType to pick the view for each block, so itemType should hold
 * one of the three RELEASE_MULTI constants. The type is set separately from the payload fields,
 * and nothing here checks that they match.
 */
package com.tordefen.team_book.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 发帖-基类
 */
public class BookReleaseMulti implements MultiItemEntity, Serializable {

    public static final int RELEASE_MULTI_TEXT = 1;//文本
    public static final int RELEASE_MULTI_PICTURE = 2;//图片
    public static final int RELEASE_MULTI_VIDEO = 3;//视频

    //文本
    private MultiText multiText;
    //图片
    private MultiPicture multiPicture;
    //视频
    private MultiVideo multiVideo;
    //类型
    private int itemType;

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

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public String toString() {
        // The three payloads are printed through their own toString, so a payload that is not set
        // shows as "null".
        return "ReleaseMulti{" +
                "文本=" + multiText +
                ", 图片=" + multiPicture +
                ", 视频=" + multiVideo +
                ", 类型=" + itemType +
                '}';
    }
}
