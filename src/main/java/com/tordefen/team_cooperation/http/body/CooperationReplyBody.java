/*
 * Holds a list of ContentParamBean entries and a mutualaidId as a plain mutable body; neither
 * field has a default or any check, so both stay null until set.
 */
package com.tordefen.team_cooperation.http.body;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.util.List;

public class CooperationReplyBody {

    private List<ContentParamBean> contentParam;
    private String mutualaidId;

    public List<ContentParamBean> getContentParam() {
        return contentParam;
    }

    public void setContentParam(List<ContentParamBean> contentParam) {
        this.contentParam = contentParam;
    }

    public String getMutualaidId() {
        return mutualaidId;
    }

    public void setMutualaidId(String mutualaidId) {
        this.mutualaidId = mutualaidId;
    }
}
