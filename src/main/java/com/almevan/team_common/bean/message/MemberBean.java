/*
 * Carries one team member as the server returns it: a user id and a role string. The role values
 * are the ones listed above the field.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 团成员（服务端返回）
 */
public class MemberBean implements Serializable {
    private String userId;
    // Owner 团长 Admin 管理员 Member 成员
    private String role;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
