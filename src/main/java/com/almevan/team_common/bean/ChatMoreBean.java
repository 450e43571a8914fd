/*
 * Serializable entry of the chat "more" panel: an icon resource id and a display name.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 聊天更多面板选项
 */
public class ChatMoreBean implements Serializable {
    // 图标资源
    private int icon;
    private String name;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
