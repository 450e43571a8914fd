// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

public class V2TIMFriendInfoResult {
    int resultCode, relation;
    V2TIMFriendInfo friendInfo;

    public int getResultCode() {
        return resultCode;
    }

    /** 0 none, 1 in my list, 2 I am in theirs, 3 both. */
    public int getRelation() {
        return relation;
    }

    public V2TIMFriendInfo getFriendInfo() {
        return friendInfo;
    }
}
