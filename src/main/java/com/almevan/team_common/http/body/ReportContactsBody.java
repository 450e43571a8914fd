/*
 * Request body for reporting a contacts entry: the entry's id, the report text and a list of
 * ReportPicBody entries, each holding one picture URL.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

/**
 * 举报通讯录body
 */
public class ReportContactsBody implements Serializable {
    private String contactsId;
    private String content;
    private List<ReportPicBody> pictureParam;

    public String getContactsId() {
        return contactsId;
    }

    public void setContactsId(String contactsId) {
        this.contactsId = contactsId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ReportPicBody> getPictureParam() {
        return pictureParam;
    }

    public void setPictureParam(List<ReportPicBody> pictureParam) {
        this.pictureParam = pictureParam;
    }
}
