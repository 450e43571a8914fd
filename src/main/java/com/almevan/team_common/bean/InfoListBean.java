/*
 * Serializable line of the login-page dialogue: text plus a type, where 1 is the user and 2 is the
 * system.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 登录页对话列表项 type: 1 用户 2 系统
 */
public class InfoListBean implements Serializable {
    private String content;
    private int type;

    public InfoListBean() {
    }

    /**
     * Sets both fields at once; the no-arg form leaves content null and type 0.
     */
    public InfoListBean(String content, int type) {
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
