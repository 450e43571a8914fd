// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    public static final int V2TIM_GET_CLOUD_OLDER_MSG = 1;

    int getType = V2TIM_GET_CLOUD_OLDER_MSG, count;
    String userID, groupID;
    long timeBegin, timePeriod;

    public void setGetType(int getType) {
        this.getType = getType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    /** Seconds; 0 means now for older messages. */
    public void setGetTimeBegin(long timeBegin) {
        this.timeBegin = timeBegin;
    }

    public void setGetTimePeriod(long timePeriod) {
        this.timePeriod = timePeriod;
    }
}
