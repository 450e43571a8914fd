/*
 * Serializable friend record holding only an avatar url.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 好友
 */
public class FriendBean implements Serializable {
    private String faceUrl;

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
