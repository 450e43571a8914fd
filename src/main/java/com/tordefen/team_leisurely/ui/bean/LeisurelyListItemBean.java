/*
 * Holds one feed entry as the server sends it, with getters for what the feed shows. Setters exist
 * only for the values a user can change from the feed (join state, like flag, praise and comment
 * counts), so an entry is updated in place instead of being fetched again. Because equals and
 * hashCode read travelContentId alone, an entry whose counters changed still matches its earlier
 * copy, and changing those counters never moves it inside a hash set.
 */
package com.tordefen.team_leisurely.ui.bean;

import com.almevan.team_common.bean.RequestLoadingBean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of the leisurely feed. contentType 3 is a group video; 1 (blend) and 2 (onlooker) are
 * previews of a live group chat built from recentMsgContentList. Two entries are equal when they
 * carry the same travelContentId, which is how the feed drops repeats between pages.
 */
public class LeisurelyListItemBean extends RequestLoadingBean implements Serializable {

    /**
     * Praise state of a spectated group; only its presence matters to the callers.
     * isPraise : 0
     */
    public static class PraiseBean implements Serializable {
        private int isPraise;

        public int getIsPraise() {
            return isPraise;
        }
    }

    /**
     * The only key of equals and hashCode; it has no setter, so an entry's hash stays fixed while
     * the counters below change.
     */
    private long travelContentId;
    //1 交融 2 围观 3 视频
    private int contentType;
    private String groupId;
    private String groupName;
    private String groupAvatar;
    private String groupIntro;
    private String prettyAccount;
    private String blendTopic;
    private String claimerGroupAvatar;
    private String acceptGroupAvatar;
    private List<String> recentMsgContentList;
    private long videoId;
    private String videoUrl;
    private String videoPreviewUrl;
    //0未加入，1已加入，2等待验证
    private int isJoin;
    //0未点赞，1已点赞
    private int isLike;
    private int praiseAmount;
    private int commentAmount;

    public long getTravelContentId() {
        return travelContentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupIntro() {
        return groupIntro;
    }

    public String getPrettyAccount() {
        return prettyAccount;
    }

    public String getBlendTopic() {
        return blendTopic;
    }

    public String getClaimerGroupAvatar() {
        return claimerGroupAvatar;
    }

    public String getAcceptGroupAvatar() {
        return acceptGroupAvatar;
    }

    public List<String> getRecentMsgContentList() {
        return recentMsgContentList;
    }

    public long getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl;
    }

    public int getIsJoin() {
        return isJoin;
    }

    /**
     * Lets the feed mark the entry as joined (1) or waiting (2) without reloading the page.
     */
    public void setIsJoin(int isJoin) {
        this.isJoin = isJoin;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Only the exact value 1 counts as liked; 0 and any other value read as not liked.
     */
    public boolean isLeisurelyVideoLiked() {
        return isLike == 1;
    }

    public int getPraiseAmount() {
        return praiseAmount;
    }

    /**
     * Stores the given total as is; it is not added to the current count.
     */
    public void setPraiseAmount(int praiseAmount) {
        this.praiseAmount = praiseAmount;
    }

    public int getCommentAmount() {
        return commentAmount;
    }

    public void setCommentAmount(int commentAmount) {
        this.commentAmount = commentAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false; a subclass instance with the
        // same travelContentId compares equal as well.
        return o instanceof LeisurelyListItemBean && travelContentId == ((LeisurelyListItemBean) o).travelContentId;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits, so it agrees with equals; for example, any
        // two entries with id 42 both hash to 42.
        return Long.hashCode(travelContentId);
    }
}
