/*
 * Adds a text body and one video URL to the avatar and title header inherited from
 * MultiSingleTitle.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 融合Item：头像,标题，文本，视频
 */
public class MultiSubstanceVideo extends MultiSingleTitle implements Serializable {
    /**
     * 文本
     */
    private String substance;
    /**
     * 视频
     */
    private String videoUrl;

    public String getSubstance() {
        return substance;
    }

    public void setSubstance(String substance) {
        this.substance = substance;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Merges a header into this row by copying eight values one at a time through the inherited
     * setters. Passing null skips the copy entirely, and values outside these eight are left
     * untouched.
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
     * Overrides the parentSigleTitle declared higher in the hierarchy; the result comes from the
     * inherited singleTitle().
     */
    @Override
    public MultiSingleTitle parentSigleTitle() {
        return singleTitle();
    }

}
