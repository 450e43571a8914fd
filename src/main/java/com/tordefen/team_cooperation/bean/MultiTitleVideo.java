/*
 * Adds one video URL to the avatar and title header inherited from MultiSingleTitle.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 融合Item：头像,标题，视频
 */
public class MultiTitleVideo extends MultiSingleTitle implements Serializable {
    /**
     * 视频
     */
    private String videoUrl;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Fills the header part of this row by copying eight values from another MultiSingleTitle. A
     * null argument leaves everything as it is, and videoUrl is not touched.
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
     * Overrides the inherited parentSigleTitle, returning the result of singleTitle().
     */
    @Override
    public MultiSingleTitle parentSigleTitle() {
        return singleTitle();
    }

}
