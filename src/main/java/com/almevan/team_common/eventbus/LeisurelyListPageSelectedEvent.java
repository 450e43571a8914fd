/*
 * Carries the position of the newly selected list page. It is fixed at construction and is not
 * range-checked.
 */
package com.almevan.team_common.eventbus;

/**
 * 休闲列表页面切换事件
 */
public class LeisurelyListPageSelectedEvent {
    private int position;

    public LeisurelyListPageSelectedEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
