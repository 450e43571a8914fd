/*
 * Request body for reporting within a group. It carries the group id, the reporting user id as a
 * string, the reported user's id (beUserId) as a long that stays 0 when unset, an int report type,
 * the report text and the attached pictures.
 */
package com.almevan.team_common.http.body;

import com.almevan.team_common.bean.message.ReportPictureBean;

import java.io.Serializable;
import java.util.List;

/**
 * 举报群body
 */
public class ReportGroupBody implements Serializable {
    private String groupId;
    private String userId;
    // 被举报人
    private long beUserId;
    private int type;
    private String message;
    /**
     * The pictures here are ReportPictureBean entries, not the ReportPicBody list that the book,
     * contacts and mutual-aid report bodies use.
     */
    private List<ReportPictureBean> reportMediumParamList;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getBeUserId() {
        return beUserId;
    }

    public void setBeUserId(long beUserId) {
        this.beUserId = beUserId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ReportPictureBean> getReportMediumParamList() {
        return reportMediumParamList;
    }

    public void setReportMediumParamList(List<ReportPictureBean> reportMediumParamList) {
        this.reportMediumParamList = reportMediumParamList;
    }
}
