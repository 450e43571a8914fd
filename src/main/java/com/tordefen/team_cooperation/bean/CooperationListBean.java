/*
 * Holds one mutual-aid post in a list: its title, the author's avatar, name and id, the publish
 * time, the post id, the group id and name, and a list of content pieces that are text, image or
 * video. All values are read through getters, and the post id is kept as a string.
 */
package com.tordefen.team_cooperation.bean;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.util.List;

/**
 * 互助列表数据
 */
public class CooperationListBean {
    //标题
    private String title;
    //头像
    private String avatar;
    //昵称
    private String nickname;
    //发布时间
    private String createTime;
    //互助id
    private String mutualaidId;
    //发布者id
    private String userId;
    //群id
    private String groupId;
    //群名称
    private String groupName;
    //内容（1文本 2图片 3视频）
    private List<ContentParamBean> contentParam;

    public String getTitle() {
        return title;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMutualaidId() {
        return mutualaidId;
    }

    public String getUserId() {
        return userId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public List<ContentParamBean> getContentParam() {
        return contentParam;
    }
}
