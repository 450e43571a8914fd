/*
 * One banner image of a group, holding its groupId, URL, int width and height and long size, all
 * numbers 0 when absent, with no ratio or check computed here.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 团滚动图
 */
public class GroupBannerBean implements Serializable {
    private String groupId;
    private String url;
    private int width;
    private int height;
    private long size;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
