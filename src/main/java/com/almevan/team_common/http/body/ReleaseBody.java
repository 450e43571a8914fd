/*
 * Request body for publishing a post: text, visibility, target group ids and a list of attached
 * media items. visibleType follows the class comment (1 public, 2 in group, 3 friends, 4 chosen
 * groups). Beside the sent fields it carries a transient requestLoading flag that callers can set
 * while a publish request runs to block a second submit. isEmpty reports when there is neither
 * text nor any media.
 */
package com.almevan.team_common.http.body;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 发布动态body visibleType: 1 公开 2 团内 3 好友 4 指定团
 */
public class ReleaseBody implements Serializable {
    private String userId;
    private String message;
    private int visibleType;
    private List<String> groupIds;
    private List<MediumsBean> mediums;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getVisibleType() {
        return visibleType;
    }

    public void setVisibleType(int visibleType) {
        this.visibleType = visibleType;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public List<MediumsBean> getMediums() {
        return mediums;
    }

    public void setMediums(List<MediumsBean> mediums) {
        this.mediums = mediums;
    }

    // 请求中，防止重复发布（不参与序列化）
    private transient boolean requestLoading;

    public boolean isRequestLoading() {
        return requestLoading;
    }

    /**
     * Because the field is transient, Java serialization and Gson's default settings both skip it,
     * so a restored or serialized copy carries false.
     */
    public void setRequestLoading(boolean requestLoading) {
        this.requestLoading = requestLoading;
    }

    /**
     * 文字、图片、语音都没有
     */
    public boolean isEmpty() {
        // Empty means message is null or "" and mediums is null or holds no items.
        // TextUtils.isEmpty does not trim, so a message of " " with no media gives false.
        return TextUtils.isEmpty(message) && (mediums == null || mediums.isEmpty());
    }

    @Override
    public String toString() {
        // Each media item is printed through MediumsBean.toString, and requestLoading is left out.
        return "ReleaseBody{" +
                "userId='" + userId + '\'' +
                ", message='" + message + '\'' +
                ", visibleType=" + visibleType +
                ", groupIds=" + groupIds +
                ", mediums=" + mediums +
                '}';
    }

    /**
     * One attached media item. type is 1 image, 2 video or 3 voice per its field comment, and the
     * numeric fields stay 0 when not set.
     */
    public static class MediumsBean implements Serializable {
        // 1 图片 2 视频 3 语音
        private int type;
        private String url;
        private String fileName;
        private int width;
        private int height;
        private long size;
        private long duration;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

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

        @Override
        public String toString() {
            // fileName is not included in this text.
            return "MediumsBean{" +
                    "type=" + type +
                    ", url='" + url + '\'' +
                    ", width=" + width +
                    ", height=" + height +
                    ", size=" + size +
                    ", duration=" + duration +
                    '}';
        }
    }
}
