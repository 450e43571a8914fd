/*
 * Holds a single int, verifyState, readable only through its getter.
 */
package com.tordefen.team_book.bean;

/**
 * 发布权限校验结果
 */
public class BookVerifyBean {
    //0：需要先授权（开放范围、收费、共创） 1：已授权
    private int verifyState;

    public int getVerifyState() {
        return verifyState;
    }
}
