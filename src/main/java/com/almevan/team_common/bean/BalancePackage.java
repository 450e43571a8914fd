/*
 * Serializable recharge package with an id, a coin count and a price in yuan. The price is stored
 * as a double, and all three are plain accessors.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 团币充值套餐
 */
public class BalancePackage implements Serializable {
    private int id;
    // 团币数量
    private int coins;
    // 价格（元）
    private double price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCoins() {
        return coins;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
