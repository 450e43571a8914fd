/*
 * Adds a list of attachments, each a picture or a video, to the avatar and title header inherited
 * from MultiSingleTitle. CooperationMulti keeps this one type in both its single-attachment and
 * its multi-attachment fields.
 */
package com.tordefen.team_cooperation.bean;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.io.Serializable;
import java.util.List;

/**
 * 融合Item：头像,标题，图片或视频
 */
public class MultiTitlePictureVideo extends MultiSingleTitle implements Serializable {
    /**
     * 图片或视频
     */
    private List<ContentParamBean> picVideos;

    public List<ContentParamBean> getPicVideos() {
        return picVideos;
    }

    public void setPicVideos(List<ContentParamBean> picVideos) {
        this.picVideos = picVideos;
    }

    /**
     * Copies eight header values from the given object into this one; null skips the copy, and
     * picVideos is never touched.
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
     * Overrides the supertype's parentSigleTitle, handing back the result of the inherited
     * singleTitle().
     */
    @Override
    public MultiSingleTitle parentSigleTitle() {
        return singleTitle();
    }

}
