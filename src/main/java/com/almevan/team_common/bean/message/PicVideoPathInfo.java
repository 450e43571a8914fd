/*
 * Describes one image or video queued for preview: its path, a flag that picks video over picture,
 * the id of the source message (kept in filter) and a timestamp.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 预览的图片或视频
 */
public class PicVideoPathInfo implements Serializable {
    private String path;
    /**
     * The value is false when it was never set, so an entry is treated as a picture unless
     * setVideo(true) is called.
     */
    private boolean video;
    // 来源消息id
    private String filter;
    private long timeStamp;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Prints all four fields, and a null path or filter appears as 'null' inside the quotes.
        return "PicVideoPathInfo{" +
                "path='" + path + '\'' +
                ", video=" + video +
                ", filter='" + filter + '\'' +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
