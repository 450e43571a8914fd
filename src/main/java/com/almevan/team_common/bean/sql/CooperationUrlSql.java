/*
 * A LitePal table row that links a local file name to the address the file was uploaded to.
 * Alongside it, the row keeps the media type, dimensions, byte size and duration, so a finished
 * upload can be reused without sending the file again. It inherits save and delete from
 * LitePalSupport.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 已上传文件的缓存：本地文件名 -> OSS 地址
 */
public class CooperationUrlSql extends LitePalSupport implements Serializable {
    /**
     * The local name acts as the lookup key, but nothing here marks it unique, so saving the same
     * name twice gives two rows.
     */
    private String fileName;
    private String fileUrl;
    private int type;
    private int width;
    private int height;
    private long size;
    /**
     * Duration is a long, matching ReportPictureBean, so values can be copied between the two
     * without a cast.
     */
    private long duration;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
