/*
 * Represents one post in any of the feeds, with its counts, author, owning group, attached media
 * and the viewer's like record, plus a local flag for voice playback. Identity is by id alone:
 * equals and hashCode use only id. As a result, a fresh copy of a post loaded later equals the old
 * entry, so List.indexOf, contains or remove find it. Liked state is computed by isPraise from
 * talkPraiseVo rather than stored. GroupInfoVo and MediumVo are serializable static classes
 * carried inside each post.
 */
package com.almevan.team_common.bean.dynamic;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 动态
 */
public class DynamicHotBean implements Serializable {
    private String id;
    // 1 热门 2 团内 3 好友 4 我的
    private int dynamicType;
    private String message;
    private String createTime;
    /**
     * The three counts are plain ints with no floor; nothing here keeps them in step with
     * talkPraiseVo or any comment list.
     */
    private int praiseAmount;
    private int commentAmount;
    private int shareAmount;
    private UserVo userVo;
    private GroupInfoVo groupInfo;
    /**
     * Stored and returned by reference; null when never set and possibly empty.
     */
    private List<MediumVo> mediumVos;
    // 自己的点赞记录，null 为未点赞
    private TalkPraiseVo talkPraiseVo;
    // 本地：语音是否播放中
    private boolean player;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    public int getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(int shareAmount) {
        this.shareAmount = shareAmount;
    }

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public GroupInfoVo getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoVo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public List<MediumVo> getMediumVos() {
        return mediumVos;
    }

    public void setMediumVos(List<MediumVo> mediumVos) {
        this.mediumVos = mediumVos;
    }

    public TalkPraiseVo getTalkPraiseVo() {
        return talkPraiseVo;
    }

    public void setTalkPraiseVo(TalkPraiseVo talkPraiseVo) {
        this.talkPraiseVo = talkPraiseVo;
    }

    public boolean isPlayer() {
        return player;
    }

    public void setPlayer(boolean player) {
        this.player = player;
    }

    public boolean isPraise() {
        // Liked only when a record exists and its userId is non-empty. TextUtils.isEmpty treats
        // null and "" alike, so a record whose userId is null counts as not liked.
        return talkPraiseVo != null && !TextUtils.isEmpty(talkPraiseVo.getUserId());
    }

    /**
     * 同一条动态（id 相同）视为相等，列表用 indexOf 查找
     */
    @Override
    public boolean equals(Object o) {
        // The same instance short-circuits before any id comparison.
        if (this == o) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(o instanceof DynamicHotBean)) {
            return false;
        }
        // TextUtils.equals is null-safe: two posts both without an id are equal, while a post with
        // an id and one without are not. For example, ids "42" and "42" give true even if every
        // other field differs.
        return TextUtils.equals(id, ((DynamicHotBean) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0. Because
        // id has a setter, it should not change while the object sits in a HashSet or serves as a
        // HashMap key.
        return id != null ? id.hashCode() : 0;
    }

    /**
     * 动态所属团
     */
    public static class GroupInfoVo implements Serializable {
        /**
         * Every field is a string, including the ids and createTime, so no parsing happens here.
         */
        private String groupId;
        private String groupName;
        // 团长id
        private String userId;
        private String avatar;
        private String logoUrl;
        private String coverUrl;
        private String categoryId;
        private String intro;
        private String notice;
        /**
         * publish, tags and weal are each held as one string, with no splitting or format checks
         * here.
         */
        private String publish;
        private String tags;
        private String weal;
        private String videoUrl;
        private String greetingUrl;
        private String createTime;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getPublish() {
            return publish;
        }

        public void setPublish(String publish) {
            this.publish = publish;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getWeal() {
            return weal;
        }

        public void setWeal(String weal) {
            this.weal = weal;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getGreetingUrl() {
            return greetingUrl;
        }

        public void setGreetingUrl(String greetingUrl) {
            this.greetingUrl = greetingUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * 动态的图片、视频、语音
     */
    public static class MediumVo implements Serializable {
        private String id;
        private String talkId;
        // 1 图片 2 视频 3 语音
        private int type;
        /**
         * A single URL field serves every type code, and width and height read 0 when absent.
         */
        private String url;
        private int width;
        private int height;
        /**
         * size is a long while width, height and duration are ints; no units are stated in this
         * code.
         */
        private long size;
        private int duration;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTalkId() {
            return talkId;
        }

        public void setTalkId(String talkId) {
            this.talkId = talkId;
        }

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

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
