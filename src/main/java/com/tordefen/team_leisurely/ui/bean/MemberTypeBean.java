package com.tordefen.team_leisurely.ui.bean;

import java.io.Serializable;

/**
 * A group member as the member list shows it. type is the IM role: 400 owner, 300 admin, 200
 * member.
 */
public class MemberTypeBean implements Serializable {
    private String nickName;
    private String userId;
    private String headImg;
    private int type;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
