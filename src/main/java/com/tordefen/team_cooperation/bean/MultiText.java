/*
 * Holds one text block, the kind a ReleaseMulti text item carries, together with a flag saying
 * whether it is to be split.
 */
package com.tordefen.team_cooperation.bean;

import java.io.Serializable;

/**
 * 多媒体文本
 */
public class MultiText implements Serializable {
    /**
     * 最多可输入3000个字符。
     */
    public static final int MAX_COUNT = 3000;
    /**
     * 文本
     */
    private String text;
    /**
     * 是否需要分割
     */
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
        // Both values appear in single quotes; for example, text hi with the flag true gives
        // MultiText{文本='hi'分割标识='true'}.
        return "MultiText{" + "文本='" + text + '\'' + "分割标识='" + isDivision + '\'' + '}';
    }
}
