/*
 * Request body for a group's charge setting. chargeState is 0 for free and 1 for charged, and
 * chargeAmount is the price in group coins (团币).
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 团收费设置body
 */
public class GroupChargeBody implements Serializable {
    private String groupId;
    // 0 免费 1 收费
    private int chargeState;
    // 收费团币
    private int chargeAmount;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getChargeState() {
        return chargeState;
    }

    public void setChargeState(int chargeState) {
        this.chargeState = chargeState;
    }

    public int getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(int chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    /**
     * Prints the three fields, e.g. GroupChargeBody{groupId='g1', chargeState=1, chargeAmount=10}.
     */
    @Override
    public String toString() {
        return "GroupChargeBody{groupId='" + groupId + '\'' +
                ", chargeState=" + chargeState +
                ", chargeAmount=" + chargeAmount +
                '}';
    }
}
