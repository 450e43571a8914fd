/*
 * Serializable wrapper carrying one payment order string, read and written through a single getter
 * and setter.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 支付宝支付订单信息
 */
public class AlPayInfo implements Serializable {
    // 支付宝订单串
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
