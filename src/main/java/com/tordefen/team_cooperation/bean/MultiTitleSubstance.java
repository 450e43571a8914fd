/*
 * Adds a text body to the avatar and title header inherited from MultiSingleTitle.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 融合Item：头像,标题，文本
 */
public class MultiTitleSubstance extends MultiSingleTitle implements Serializable {
    /**
     * 文本
     */
    private String substance;

    public String getSubstance() {
        return substance;
    }

    public void setSubstance(String substance) {
        this.substance = substance;
    }

    /**
     * Brings an existing header into this row by copying eight values through the inherited
     * setters. Passing null changes nothing, and substance is left as it was.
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
     * Overrides the inherited parentSigleTitle and returns what singleTitle() produces.
     */
    @Override
    public MultiSingleTitle parentSigleTitle() {
        return singleTitle();
    }
}
