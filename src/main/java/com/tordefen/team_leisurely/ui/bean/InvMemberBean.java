/*
 * Wraps one member account string in a getter and setter pair; an unset account is null.
 */
package com.tordefen.team_leisurely.ui.bean;

public class InvMemberBean {
    private String memberAccount;

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }
}
