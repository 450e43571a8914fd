/*
 * Serializable emoji-panel tab holding an icon resource id and a selected flag.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 聊天表情面板底部选项卡
 */
public class ChatEmojiTabBean implements Serializable {
    // 图标资源
    private int icon;
    /**
     * Plain flag; nothing here keeps only one tab selected.
     */
    private boolean select;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
