/*
 * Field-less event whose type alone asks receivers to refresh cooperation data.
 */
package com.almevan.team_common.eventbus;

/**
 * 刷新协作
 *
 */
public class CooperationRefreshEvent {
    public CooperationRefreshEvent() {
    }
}
