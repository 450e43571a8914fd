/*
 * Stores one school entry for a user as a LitePal table row. LitePal's own id column is the row
 * key, and userId links the row to a user. The accessors pass values through with no validation.
 */
package com.almevan.team_common.bean.sql;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/**
 * 用户学校信息
 */
public class UserCollegeSql extends LitePalSupport implements Serializable {
    private String userId;
    private long collegeId;
    private String collegeName;
    private String faculty;
    /**
     * Degree is an integer code whose meanings are not defined here. It reads 0 when never set.
     */
    private int degree;
    /**
     * These times are plain strings in whatever format the caller writes. Ordering by these
     * columns is therefore textual, and it is chronological only if that format sorts that way.
     */
    private String enterTime;
    private String createTime;
    private String updateTime;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getCollegeId() {
        return collegeId;
    }

    public void setCollegeId(long collegeId) {
        this.collegeId = collegeId;
    }

    public String getCollegeName() {
        return collegeName;
    }

    public void setCollegeName(String collegeName) {
        this.collegeName = collegeName;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getEnterTime() {
        return enterTime;
    }

    public void setEnterTime(String enterTime) {
        this.enterTime = enterTime;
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
