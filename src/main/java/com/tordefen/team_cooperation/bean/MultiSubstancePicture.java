/*
 * Adds a text body and one picture URL to the avatar and title header inherited from
 * MultiSingleTitle.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 融合Item：头像,标题，文本，图片
 */
public class MultiSubstancePicture extends MultiSingleTitle implements Serializable {
    /**
     * 文本
     */
    private String substance;
    /**
     * 图片
     */
    private String picUrl;

    public String getSubstance() {
        return substance;
    }

    public void setSubstance(String substance) {
        this.substance = substance;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    /**
     * Copies eight header values from another MultiSingleTitle through the inherited setters, so a
     * plain header can be merged into this row. A null argument changes nothing, and any value not
     * listed here keeps what it had.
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

    public MultiSingleTitle parentSingleTitle() {
        return singleTitle();
    }

}
