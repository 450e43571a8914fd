/*
 * Carries the index of the inner tab to switch to. The index is fixed at construction and is not
 * range-checked.
 */
package com.almevan.team_common.eventbus;

/**
 * 休闲页内部选项卡切换事件
 */
public class LeisurelyInnerChangeTabEvent {
    private int tabIndex;

    public LeisurelyInnerChangeTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() {
        return tabIndex;
    }
}
