/*
 * One paragraph of chapter content. getItemType returns type itself, so a multi-item adapter picks
 * each paragraph's layout from the same value; width and height have getters only.
 */
package com.tordefen.team_book.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 章节内容段落 type: 1 文字 2 图片 3 视频
 */
public class BookContentParamBean implements MultiItemEntity {
    private int type;
    //文字或图片、视频地址
    private String content;
    private int width;
    private int height;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
