/*
 * Mutable holder for one media store row. The scanners fill it, and MediaHandler groups instances
 * by folder id; it checks none of its values.
 */
package com.example.imagepicker.data;

/**
 * 一个媒体文件（图片或视频）
 */
public class MediaFile {

    /**
     * Absolute file path from the media store's data column. The scanners keep only rows whose
     * file exists.
     */
    private String path;
    private String mime;
    /**
     * Boxed, so an unset id stays null. MediaHandler groups a null id under key 0.
     */
    private Integer folderId;
    private String folderName;
    /**
     * 视频时长（毫秒），图片为 0
     */
    private long duration;
    /**
     * 添加时间（秒），用于排序
     */
    private long dateToken;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDateToken() {
        return dateToken;
    }

    public void setDateToken(long dateToken) {
        this.dateToken = dateToken;
    }
}
