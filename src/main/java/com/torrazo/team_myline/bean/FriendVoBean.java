/*
 * Plain mutable holder for one friend row: the user id, the name to show and the avatar URL, each
 * filled through its setter and read back unchanged.
 */
package com.torrazo.team_myline.bean;

/**
 * 好友列表的一行（IM 好友资料）
 */
public class FriendVoBean {
    private String userId;
    // 备注，没有备注时为昵称
    private String nickName;
    private String faceUrl;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
