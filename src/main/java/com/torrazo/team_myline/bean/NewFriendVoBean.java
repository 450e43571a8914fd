/*
 * Pairs the IM library's friend-application object with the applicant's id, name, avatar and
 * message, copied out for display and reached through plain accessors. Only userId takes part in
 * equals and hashCode, so every other field may differ between two objects that still match.
 */
package com.torrazo.team_myline.bean;

import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMFriendApplication;

import java.io.Serializable;

/**
 * 新的好友（收到的好友申请）
 */
public class NewFriendVoBean implements Serializable {
    private V2TIMFriendApplication v2TIMFriendApplication;
    private String userId;
    private String nickName;
    private String faceUrl;
    // 申请附言
    private String remark;

    public V2TIMFriendApplication getV2TIMFriendApplication() {
        return v2TIMFriendApplication;
    }

    public void setV2TIMFriendApplication(V2TIMFriendApplication v2TIMFriendApplication) {
        this.v2TIMFriendApplication = v2TIMFriendApplication;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 同一个申请人即同一条申请：经 Intent 传递后的副本也能从列表中移除
     */
    @Override
    public boolean equals(Object o) {
        // TextUtils.equals treats two null ids as equal, so two objects without a userId match
        // each other; a null argument fails instanceof and gives false.
        return o instanceof NewFriendVoBean && TextUtils.equals(userId, ((NewFriendVoBean) o).userId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals matching two null
        // ids.
        return userId == null ? 0 : userId.hashCode();
    }
}
