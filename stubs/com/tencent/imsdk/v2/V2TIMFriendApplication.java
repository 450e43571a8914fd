// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFriendApplication implements Serializable {
    public static final int V2TIM_FRIEND_APPLICATION_COME_IN = 1;
    static final int V2TIM_FRIEND_APPLICATION_SEND_OUT = 2;

    String userID, nickname, faceUrl, addWording;
    int type;

    public String getUserID() {
        return userID;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getAddWording() {
        return addWording;
    }

    public int getType() {
        return type;
    }
}
