/*
 * Describes a video attached to a post together with its upload state. The URL holds a local path
 * before upload and the OSS path afterward. Three flags and an int progress track the upload, and
 * each is set on its own; nothing here keeps the success, error and in-progress flags exclusive.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 发帖视频
 */
public class MultiVideo implements Serializable {
    //视频地址（上传前为本地路径，上传后为 OSS 路径）
    private String videoUrl;
    //文件大小
    private long size;
    //时长
    private long duration;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDuration(long duration) {
        this.duration = duration;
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
     * setProgress is overloaded: this boolean form sets the in-progress flag, and the int form
     * below sets the progress value.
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
        // Only the URL and the success and error flags are printed; size, name and progress are
        // left out.
        return "MultiVideo{" +
                "视频='" + videoUrl + '\'' +
                ", 成功=" + isSuccess +
                ", 失败=" + isError +
                '}';
    }
}
