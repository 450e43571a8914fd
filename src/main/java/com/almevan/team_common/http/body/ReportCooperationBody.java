/*
 * Request body for reporting a mutual-aid item: its id, an int report type, the report text and a
 * list of ReportPicBody entries, each holding one picture URL.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;
import java.util.List;

/**
 * 举报互助body
 */
public class ReportCooperationBody implements Serializable {
    private String mutualaidId;
    private int type;
    private String content;
    private List<ReportPicBody> pictureParam;

    public String getMutualaidId() {
        return mutualaidId;
    }

    public void setMutualaidId(String mutualaidId) {
        this.mutualaidId = mutualaidId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
