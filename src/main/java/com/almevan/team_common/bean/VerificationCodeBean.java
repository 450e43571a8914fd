/*
 * Carries the single phone-number field returned after a verification code is sent.
 */
package com.almevan.team_common.bean;

import java.io.Serializable;

/**
 * 发送短信验证码返回
 */
public class VerificationCodeBean implements Serializable {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
