/*
 * Request body for adding a sticker. It carries the owner, the image url, the pixel size and the
 * byte size, each filled by setters and defaulting to 0 or null.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 添加表情包body
 */
public class ChatEmoticonsBody implements Serializable {
    private String userId;
    private String url;
    private int width;
    private int height;
    /**
     * Stored as a long, unlike width and height, so large byte counts do not overflow.
     */
    private long size;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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
