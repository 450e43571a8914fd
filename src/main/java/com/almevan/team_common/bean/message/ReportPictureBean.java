/*
 * Tracks one picture, video or voice file through an upload. It holds the remote url, the local
 * file name, the media type, dimensions, byte size and duration, plus the upload state. The flags
 * isProgress, error and request mark the file as uploading, failed or done. isDefault marks the
 * placeholder entry that serves as the add button, not a real file. The class does nothing to keep
 * these flags mutually exclusive, so a caller that sets one must clear the others itself.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 上传的图片、视频、语音（isDefault 为添加按钮）type: 1 图片 2 视频 3 语音
 */
public class ReportPictureBean implements Serializable {
    private String url;
    private String fileName;
    private int type;
    private int width;
    private int height;
    /**
     * The size is a long, so files of 2 GB or more still fit, while width and height stay int.
     */
    private long size;
    private long duration;
    // 已上传的大小
    private int progress;
    // 本地操作类型
    private int localOpType;
    private boolean isDefault;
    // 上传中
    private boolean isProgress;
    // 上传失败
    private boolean error;
    // 上传成功
    private boolean request;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public int getProgress() {
        return progress;
    }

    /**
     * This overload takes an int and sets the uploaded amount. The boolean overload further down
     * sets the uploading flag instead, so the argument type decides which field changes:
     * setProgress(40) stores 40, and setProgress(true) marks the upload as running.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLocalOpType() {
        return localOpType;
    }

    public void setLocalOpType(int localOpType) {
        this.localOpType = localOpType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * The field keeps its is- prefix but the accessors are isDefault/setDefault, following the
     * usual boolean bean naming.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isProgress() {
        return isProgress;
    }

    /**
     * This overload writes isProgress, not progress, and isProgress() reads it back, while
     * getProgress() returns the int amount.
     */
    public void setProgress(boolean isProgress) {
        this.isProgress = isProgress;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isRequest() {
        return request;
    }

    public void setRequest(boolean request) {
        this.request = request;
    }

    @Override
    public String toString() {
        // Only url, fileName, type, width, height, size, duration, progress and request are
        // printed. localOpType, isDefault, isProgress and error do not appear in the log text.
        return "ReportPictureBean{" +
                "url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", type=" + type +
                ", width=" + width +
                ", height=" + height +
                ", size=" + size +
                ", duration=" + duration +
                ", progress=" + progress +
                ", request=" + request +
                '}';
    }
}
