// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

public class V2TIMFriendAddApplication {
    final String userID;
    String friendRemark, addWording;

    public V2TIMFriendAddApplication(String userID) {
        this.userID = userID;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    public void setAddWording(String addWording) {
        this.addWording = addWording;
    }
}
