/*
 * A LitePal row for one picture, video or voice item attached to a cached feed post. It links to
 * its DynamicSql parent through dynamicId, dynamicType and belongGroupId, and
 * DynamicSql.getDynamicMediumSql returns every row that matches all three. A post with several
 * media items is stored as several rows sharing those keys. The order of the list returned is
 * whatever the query gives, since no ordering is applied.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 动态缓存 - 图片、视频、语音
 */
public class DynamicMediumSql extends LitePalSupport implements Serializable {
    // 动态id
    private String dynamicId;
    // 动态分类
    private int dynamicType;
    // 所属团（团内动态）
    private String belongGroupId;
    /**
     * The id of this media item itself. It is not used by the parent's lookup, which goes only by
     * the three post keys.
     */
    private String mediumId;
    private String talkId;
    private int type;
    private String url;
    private int width;
    private int height;
    private long size;
    /**
     * Duration is an int here but a long in ReportPictureBean and CooperationUrlSql, so copying
     * from them needs a cast that drops values above Integer.MAX_VALUE.
     */
    private int duration;

    public String getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(String dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getBelongGroupId() {
        return belongGroupId;
    }

    /**
     * This must match the parent's value exactly, and must be null when the parent's is null, or
     * getDynamicMediumSql will not return this row.
     */
    public void setBelongGroupId(String belongGroupId) {
        this.belongGroupId = belongGroupId;
    }

    public String getMediumId() {
        return mediumId;
    }

    public void setMediumId(String mediumId) {
        this.mediumId = mediumId;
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
