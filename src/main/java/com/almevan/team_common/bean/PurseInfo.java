/*
 * Serializable wallet snapshot holding an integer account state and a usable amount kept as a
 * string.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

public class PurseInfo implements Serializable {

    private int accountState;
    private String usableAmount;

    public int getAccountState() {
        return accountState;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public String getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(String usableAmount) {
        this.usableAmount = usableAmount;
    }

    /**
     * Prints both fields, with usableAmount unquoted, so a null amount shows as the text null.
     */
    @Override
    public String toString() {
        return "PurseInfo{" +
                "accountState=" + accountState +
                ", usableAmount=" + usableAmount +
                '}';
    }
}
