/*
 * Serializable holder for a single red envelope id string, with a plain getter and setter and no
 * other state or checks.
 */
package com.tordefen.team_chat.bean;

import java.io.Serializable;

/**
 * @ClassName RedEnvelopesIdBean
 * @Desc 红包id
 */
public class RedEnvelopesIdBean implements Serializable {

    private String redEnvelopesId;

    public String getRedEnvelopesId() {
        return redEnvelopesId;
    }

    public void setRedEnvelopesId(String redEnvelopesId) {
        this.redEnvelopesId = redEnvelopesId;
    }
}
