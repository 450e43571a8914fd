/*
 * Holds one reply to a mutual-aid post: the post's title and id, the replier's avatar, name and
 * id, the reply time and id, and the reply's text, image or video pieces. Unlike the post list
 * item, it has no group fields and adds replyId.
 */
package com.tordefen.team_cooperation.bean;

import com.almevan.team_common.bean.cooperation.ContentParamBean;

import java.util.List;

/**
 * 互助回复列表数据
 */
public class CooperationReplyListBean {
    //互助标题
    private String title;
    //头像
    private String avatar;
    //昵称
    private String nickname;
    //回复时间
    private String createTime;
    //互助id
    private String mutualaidId;
    //回复者id
    private String userId;
    //回复id
    private String replyId;
    //回复内容（1文本 2图片 3视频）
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

    public String getReplyId() {
        return replyId;
    }

    public List<ContentParamBean> getContentParam() {
        return contentParam;
    }
}
