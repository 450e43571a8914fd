/*
 * Adds one picture URL to the avatar and title header inherited from MultiSingleTitle.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 融合Item：头像,标题，图片
 */
public class MultiTitlePicture extends MultiSingleTitle implements Serializable {
    /**
     * 图片
     */
    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    /**
     * Fills this row's header from another object by copying eight values through the inherited
     * setters. A null argument leaves the row unchanged, and no picture data is involved.
     */
    public void setSigleTitle(MultiSingleTitle singleTitle) {
        if (singleTitle != null) {
            setAvatar(singleTitle.getAvatar());
            setCreateTime(singleTitle.getCreateTime());
            setMutualaidId(singleTitle.getMutualaidId());
            setNickname(singleTitle.getNickname());
            setTitle(singleTitle.getTitle());
            setUserId(singleTitle.getUserId());
            setGroupId(singleTitle.getGroupId());
            setGroupName(singleTitle.getGroupName());
        }
    }

    /**
     * Replaces the inherited parentSigleTitle and returns what the inherited singleTitle() gives.
     */
    @Override
    public MultiSingleTitle parentSigleTitle() {
        return singleTitle();
    }

}
