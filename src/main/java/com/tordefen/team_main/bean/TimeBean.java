/*
 * Holds one digit string fixed at construction, plus a draw position that a caller sets later
 * through setX and setY; x and y stay 0 until then.
 */
package com.tordefen.team_main.bean;

/**
 * 闪屏页时间的一位数字及其绘制位置
 */
public class TimeBean {
    private String num;
    private float x;
    private float y;

    public TimeBean(String num) {
        this.num = num;
    }

    public String getNum() {
        return num;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
