// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Holds a group member's basic profile, the role codes and the package-private member-list filter
 * codes that V2TIMGroupManager checks.
 */
public class V2TIMGroupMemberInfo implements Serializable {
    public static final int V2TIM_GROUP_MEMBER_ROLE_MEMBER = 200;
    public static final int V2TIM_GROUP_MEMBER_ROLE_ADMIN = 300;
    public static final int V2TIM_GROUP_MEMBER_ROLE_OWNER = 400;

    static final int V2TIM_GROUP_MEMBER_FILTER_ALL = 0;
    static final int V2TIM_GROUP_MEMBER_FILTER_OWNER = 1;
    static final int V2TIM_GROUP_MEMBER_FILTER_ADMIN = 2;
    static final int V2TIM_GROUP_MEMBER_FILTER_COMMON = 4;

    String userID, nickName, nameCard, friendRemark, faceUrl;

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
