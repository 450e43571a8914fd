/*
 * Holds a group's charge settings (charge amount, charge state, join approval) together with an
 * account state and a usable amount, as plain getters and setters with no checks.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

public class GroupChargeBean implements Serializable {
    private int accountState;
    /**
     * usableAmount is a double while chargeAmount is an int. The class never compares or converts
     * them, so any comparison between the two is left to the caller.
     */
    private double usableAmount;
    private int chargeAmount;
    private int chargeState;
    private int joinApprove;

    public int getAccountState() {
        return accountState;
    }

    public void setAccountState(int accountState) {
        this.accountState = accountState;
    }

    public int getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(int chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public int getJoinApprove() {
        return joinApprove;
    }

    public void setJoinApprove(int joinApprove) {
        this.joinApprove = joinApprove;
    }

    public double getUsableAmount() {
        return usableAmount;
    }

    public void setUsableAmount(double usableAmount) {
        this.usableAmount = usableAmount;
    }
}
