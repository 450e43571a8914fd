/*
 * Holds one text block of a post and a flag that marks it as a division; MAX_COUNT gives the
 * 5000-character limit, which setText itself does not check.
 */
package com.tordefen.team_book.bean;

import java.io.Serializable;

/**
 * 发帖文本
 */
public class MultiText implements Serializable {
    public static final int MAX_COUNT = 5000;//字符串最大限制
    //文本
    private String text;
    //分割标识
    private boolean isDivision;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isDivision() {
        return isDivision;
    }

    public void setDivision(boolean division) {
        isDivision = division;
    }

    @Override
    public String toString() {
        return "MultiText{" +
                "文本='" + text + '\'' +
                "分割标识='" + isDivision + '\'' +
                '}';
    }
}
