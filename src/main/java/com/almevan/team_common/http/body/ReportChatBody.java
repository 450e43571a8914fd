/*
 * Holds a report request: the reporting and reported user ids, a message, and a list of
 * ReportPictureBean media entries whose null or empty values are normalized in its accessors.
 */
package com.almevan.team_common.http.body;

import com.almevan.team_common.bean.message.ReportPictureBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 举报body
 */
public class ReportChatBody implements Serializable {
    private String beUserId;
    private String message;
    private String userId;

    private List<ReportPictureBean> reportMediumParamList;

    public String getBeUserId() {
        return beUserId;
    }

    public void setBeUserId(String beUserId) {
        this.beUserId = beUserId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * A null or empty stored list comes back as a new ArrayList on each call, so entries added to
     * that returned list are lost; only a non-empty stored list is returned itself.
     */
    public List<ReportPictureBean> getReportMediumParamList() {
        return reportMediumParamList == null||reportMediumParamList.size() == 0 ? new ArrayList<>() : reportMediumParamList;
    }

    /**
     * Stores a new ArrayList in place of null or empty input, so the field is non-null after any
     * call to this setter.
     */
    public void setReportMediumParamList(List<ReportPictureBean> reportMediumParamList) {
        this.reportMediumParamList = reportMediumParamList == null ||reportMediumParamList.size() == 0  ? new ArrayList<>() : reportMediumParamList;
    }
}
