/*
 * Holds one image chosen for a post, with its size, dimensions, file name and upload state. picUrl
 * changes meaning during upload, from a local path to a storage path. Three separate booleans plus
 * an int percentage track the upload, and the class is Serializable.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 发帖图片
 */
public class MultiPicture implements Serializable {
    //图片地址（上传前为本地路径，上传后为 OSS 路径）
    private String picUrl;
    //文件大小
    private long size;
    //宽
    private int width;
    //高
    private int height;
    //文件名
    private String fileName;
    //上传成功
    private boolean isSuccess;
    //上传失败
    private boolean isError;
    //上传中
    private boolean isProgress;
    //上传进度
    private int progress;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    /**
     * Setting one status flag leaves the other two unchanged, so callers must update them together
     * to keep a single consistent state.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public boolean isProgress() {
        return isProgress;
    }

    /**
     * setProgress is overloaded: a boolean argument sets the in-progress flag and an int sets the
     * percentage. So setProgress(true) and setProgress(50) change different fields.
     */
    public void setProgress(boolean progress) {
        isProgress = progress;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public String toString() {
        // Prints only the address and the success and error flags; size, dimensions, name and
        // progress are left out.
        return "MultiPicture{" +
                "图片='" + picUrl + '\'' +
                ", 成功=" + isSuccess +
                ", 失败=" + isError +
                '}';
    }
}
