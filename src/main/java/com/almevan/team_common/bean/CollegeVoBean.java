/*
 * Serializable education record for a user: id, school, faculty, degree code and enrolment time,
 * plus create and update times. The values are stored as received, with no parsing or validation.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 用户学校信息
 */
public class CollegeVoBean implements Serializable {
    /**
     * Long id.
     */
    private long id;
    // 学校
    private String collegeName;
    // 院系
    private String faculty;
    // 学历
    private int degree;
    // 入学时间
    private String enterTime;
    /**
     * Kept as a string.
     */
    private String createTime;
    /**
     * Kept as a string, like createTime.
     */
    private String updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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
