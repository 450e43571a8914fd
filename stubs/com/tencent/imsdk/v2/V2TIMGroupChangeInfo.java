// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupChangeInfo implements Serializable {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 1;
    static final int V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION = 2;
    static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 3;
    static final int V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL = 4;

    private final int type;
    private final String value;

    V2TIMGroupChangeInfo(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
