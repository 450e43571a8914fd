// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupInfo implements Serializable {
    String groupID, groupType, groupName, faceUrl, introduction, notification;
    long createTime, joinTime;
    int role, recvOpt, groupAddOpt;
    boolean allMuted;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getNotification() {
        return notification;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getJoinTime() {
        return joinTime;
    }

    /** The logged-in user's role in the group (200, 300, 400), 0 when not a member. */
    public int getRole() {
        return role;
    }

    public boolean isAllMuted() {
        return allMuted;
    }

    /** 0 nobody may join, 1 joining needs approval, 2 anyone may join. */
    public int getGroupAddOpt() {
        return groupAddOpt;
    }

    public int getRecvOpt() {
        return recvOpt;
    }
}
