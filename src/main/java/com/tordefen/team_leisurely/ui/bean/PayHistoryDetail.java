/*
 * Holds one account history entry: a business name, a signed amount, a time, and an operation type
 * whose codes are given by the two constants. toString lists all four fields.
 */
package com.tordefen.team_leisurely.ui.bean;

import java.io.Serializable;

public class PayHistoryDetail implements Serializable {

    /**
     * "businessName": "账户充值", //交易类型
     * "changeAmount": 26, //交易了多少钱（正负）
     * "createTime": "2022-04-28 17:53:18" //交易时间
     */
    private String businessName;
    /**
     * This is a double, so an amount of 26 prints as 26.0 in toString.
     */
    private double changeAmount;
    private String createTime;
    /**
     * An unset value is 0, which matches neither OPERATION_TYPE_PLUS nor OPERATION_TYPE_REDUCE.
     */
    private int operationType;//1 加，2减

    /**
     * These are compile-time constants, so code that uses them has the values 1 and 2 compiled in.
     */
    public final static int OPERATION_TYPE_PLUS = 1;
    public final static int OPERATION_TYPE_REDUCE = 2;

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public double getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(double changeAmount) {
        this.changeAmount = changeAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public String toString() {
        return "PayHistoryDetail{" +
                "businessName='" + businessName + '\'' +
                ", changeAmount=" + changeAmount +
                ", createTime='" + createTime + '\'' +
                ", operationType=" + operationType +
                '}';
    }
}
