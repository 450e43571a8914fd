// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import java.util.HashMap;

/**
 * Profile held in memory; getGender reports the unset default gender of -1 as unknown (0), and
 * copy gives the copy its own custom-info map.
 */
public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;

    String selfSignature;
    int gender = -1, role;
    long birthday = -1;
    HashMap<String, byte[]> customInfo = new HashMap<>();

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getGender() {
        return Math.max(gender, V2TIM_GENDER_UNKNOWN);
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRole() {
        return role;
    }

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }

    V2TIMUserFullInfo copy() {
        V2TIMUserFullInfo c = new V2TIMUserFullInfo();
        c.userID = userID;
        c.nickName = nickName;
        c.faceUrl = faceUrl;
        c.selfSignature = selfSignature;
        c.gender = gender;
        c.role = role;
        c.birthday = birthday;
        c.customInfo = new HashMap<>(customInfo);
        return c;
    }
}
