/*
 * Request body carrying a user id and a needDefault flag that asks for default data (the add
 * button), false unless set.
 */
package com.almevan.team_common.http.body;

import java.io.Serializable;

/**
 * 用户id body
 */
public class UserIdBody implements Serializable {
    private String userId;
    // 是否需要默认数据（添加按钮）
    private boolean needDefault;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isNeedDefault() {
        return needDefault;
    }

    public void setNeedDefault(boolean needDefault) {
        this.needDefault = needDefault;
    }
}
