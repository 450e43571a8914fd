/*
 * Describes a member being added or suggested. It holds the account id, a picture address, a
 * display name and a numeric charge state, and each field has a plain getter and setter with no
 * checks.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 团成员（添加/推荐成员）
 */
public class MemberInfo implements Serializable {
    // 成员id
    private String memberAccount;
    private String memberUrl;
    private String userName;
    // 付费状态
    private int chargeState;

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChargeState() {
        return chargeState;
    }

    /**
     * No range check is done, so any int is stored as given, and a state that was never set reads
     * back as 0.
     */
    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }
}
