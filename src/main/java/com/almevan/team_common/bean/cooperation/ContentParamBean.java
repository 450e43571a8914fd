/*
 * One paragraph of content, holding a type code, a content string, and a width and height.
 * getItemType returns the same type value, and the MultiItemEntity multi-item adapter library uses
 * that value to pick the layout for each item. The type is therefore both a data field and the
 * view-type key.
 */
package com.almevan.team_common.bean.cooperation;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 互助/书本内容段落 type: 1 文字 2 图片 3 视频
 */
public class ContentParamBean implements MultiItemEntity, Serializable {
    private int type;
    // 文字或图片、视频地址
    private String content;
    /**
     * Width and height are plain ints that read 0 when never set.
     */
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    @Override
    public int getItemType() {
        return type;
    }
}
