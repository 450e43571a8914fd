/*
 * Event carrying the id of a deleted cooperation; the id can be replaced after construction
 * through the setter.
 */
package com.almevan.team_common.eventbus;

/**
 * 删除协作
 *
 */
public class CooperationDeleteEvent {
    private String cooperationId;

    public CooperationDeleteEvent(String cooperationId) {
        this.cooperationId = cooperationId;
    }


    public String getCooperationId() {
        return cooperationId;
    }

    public void setCooperationId(String cooperationId) {
        this.cooperationId = cooperationId;
    }
}
