/*
 * Stores a user's province, city and district as one LitePal table row, linked to the user by
 * userId. It has plain accessors and no checks.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 用户所在地
 */
public class UserLocationSql extends LitePalSupport implements Serializable {
    private String userId;
    /**
     * The numeric location id is kept next to the place names. Nothing here keeps it consistent
     * with province, city or district, so callers must set them together.
     */
    private long locationId;
    private String province;
    private String city;
    private String district;
    /**
     * The timestamps are plain strings written by the caller. They are not filled in automatically
     * when the row is saved.
     */
    private String createTime;
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
