/*
 * Request body for publishing a post to a group, with a title and a list of ContentParamBean as
 * supplementary content. It exposes only setters, so callers fill every field before sending.
 * mutualaidId is the one field that is meant for editing an existing post.
 */
package com.tordefen.team_cooperation.http.body;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.util.List;

/**
 * 互助发布（修改时带 mutualaidId）
 */
public class CooperationReleaseBody {
    //群id
    private String groupId;
    //标题
    private String title;
    //补充内容
    private List<ContentParamBean> contentParam;
    //互助id（修改）
    private String mutualaidId;

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContentParam(List<ContentParamBean> contentParam) {
        this.contentParam = contentParam;
    }

    public void setMutualaidId(String mutualaidId) {
        this.mutualaidId = mutualaidId;
    }
}
