/*
 * Describes a video message payload. For the video it holds the download URL, file id, size,
 * duration and download flag; for its thumbnail it holds the same URL, id, size and flag plus
 * width and height. ChatLeisureyBean holds one in videoFileElem. All methods are plain getters and
 * setters.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 视频
 */
public class VideoFileElem implements Serializable {

    /**
     * This is the thumbnail counterpart of VideoDownloadFlag, declared apart from the other
     * thumbnail fields, and it is 0 until set.
     */
    private int ThumbDownloadFlag;
    // 视频下载地址
    private String VideoUrl;
    // 视频消息文件id
    private String VideoUUID;
    // 视频文件大小
    private int VideoSize;
    // 视频时长
    private int VideoSecond;
    // 视频下载标志
    private int VideoDownloadFlag;
    // 视频缩略图下载地址
    private String ThumbUrl;
    // 视频缩略图id
    private String ThumbUUID;
    // 缩略图文件大小
    private int ThumbSize;
    // 缩略图宽
    private int ThumbWidth;
    // 缩略图高
    private int ThumbHeight;


    public String getVideoUrl() {
        return VideoUrl;
    }

    /**
     * The fields keep their capitalized names, so the lowercase parameter does not shadow them and
     * setters assign without this.
     */
    public void setVideoUrl(String videoUrl) {
        VideoUrl = videoUrl;
    }

    public String getVideoUUID() {
        return VideoUUID;
    }

    public void setVideoUUID(String videoUUID) {
        VideoUUID = videoUUID;
    }

    public int getVideoSize() {
        return VideoSize;
    }

    /**
     * Sizes are ints, so a value above 2,147,483,647 cannot be held; a larger number would have to
     * be narrowed before it reaches this setter.
     */
    public void setVideoSize(int videoSize) {
        VideoSize = videoSize;
    }

    public int getVideoSecond() {
        return VideoSecond;
    }

    public void setVideoSecond(int videoSecond) {
        VideoSecond = videoSecond;
    }

    public int getVideoDownloadFlag() {
        return VideoDownloadFlag;
    }

    public void setVideoDownloadFlag(int videoDownloadFlag) {
        VideoDownloadFlag = videoDownloadFlag;
    }

    public String getThumbUrl() {
        return ThumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        ThumbUrl = thumbUrl;
    }

    public String getThumbUUID() {
        return ThumbUUID;
    }

    public void setThumbUUID(String thumbUUID) {
        ThumbUUID = thumbUUID;
    }

    public int getThumbSize() {
        return ThumbSize;
    }

    public void setThumbSize(int thumbSize) {
        ThumbSize = thumbSize;
    }

    public int getThumbWidth() {
        return ThumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        ThumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return ThumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        ThumbHeight = thumbHeight;
    }

    public int getThumbDownloadFlag() {
        return ThumbDownloadFlag;
    }

    public void setThumbDownloadFlag(int thumbDownloadFlag) {
        ThumbDownloadFlag = thumbDownloadFlag;
    }
}
