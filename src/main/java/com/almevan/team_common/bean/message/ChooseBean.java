/*
 * One selectable picker entry holding an id, a display name, an avatar URL and a selected flag,
 * with nothing in the fields marking whether it is a friend or a group.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * 选择好友/团
 */
public class ChooseBean implements Serializable {
    private String id;
    private String nicName;
    private String faceUrl;
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNicName() {
        return nicName;
    }

    public void setNicName(String nicName) {
        this.nicName = nicName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
