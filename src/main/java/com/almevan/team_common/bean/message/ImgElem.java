/*
 * Holds one image entry of a message: its kind, byte size, pixel width and height, download
 * address and identifier. Each field has a plain getter and setter, and toString prints all six
 * fields for logging.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 图片消息元素
 */
public class ImgElem implements Serializable {
    // 1 原图 2 大图 3 缩略图
    private int Type;
    private int Size;
    private int Width;
    private int Height;
    /**
     * The accessors for this field and UUID are named getUrl/setUrl and getUuid/setUuid, so code
     * that matches by field name must use the capitalized spelling, while code that matches by
     * accessor sees url and uuid.
     */
    private String URL;
    private String UUID;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        this.Type = type;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        this.Size = size;
    }

    public int getWidth() {
        return Width;
    }

    public void setWidth(int width) {
        this.Width = width;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        this.Height = height;
    }

    public String getUrl() {
        return URL;
    }

    public void setUrl(String url) {
        this.URL = url;
    }

    public String getUuid() {
        return UUID;
    }

    public void setUuid(String uuid) {
        this.UUID = uuid;
    }

    @Override
    public String toString() {
        // The two strings are wrapped in quotes, so a null value prints as URL='null' rather than
        // being omitted.
        return "ImgElem{" +
                "Type=" + Type +
                ", Size=" + Size +
                ", Width=" + Width +
                ", Height=" + Height +
                ", URL='" + URL + '\'' +
                ", UUID='" + UUID + '\'' +
                '}';
    }
}
