/*
 * One report picture, holding just its URL. The no-argument constructor leaves url null, and the
 * other constructor sets it at creation.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 举报图片
 */
public class ReportPicBody implements Serializable {
    private String url;

    public ReportPicBody() {
    }

    public ReportPicBody(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
