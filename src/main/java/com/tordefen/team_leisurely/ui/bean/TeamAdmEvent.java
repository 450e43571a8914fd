/*
 * Carries an owner flag, a remove flag and a list of MemberTypeBean entries as one Serializable
 * event object with plain accessors.
 */
package com.tordefen.team_leisurely.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 从队员列表返回队长列表事件
 */
public class TeamAdmEvent implements Serializable {
    private boolean isOwner;
    private boolean isRemove;
    /**
     * Java serialization of the event also writes this list and its elements, so the list must be
     * a serializable implementation at run time.
     */
    private List<MemberTypeBean> operationList;

    public boolean isOwner() {
        return isOwner;
    }

    public void setOwner(boolean owner) {
        this.isOwner = owner;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        this.isRemove = remove;
    }

    public List<MemberTypeBean> getOperationList() {
        return operationList;
    }

    public void setOperationList(List<MemberTypeBean> operationList) {
        this.operationList = operationList;
    }
}
