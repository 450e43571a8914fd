/*
 * Event carrying a selected header tab index for the leisurely tab, mutable through its setter.
 */
package com.almevan.team_common.eventbus;

/**
 * 悠闲tab的头部选中的索引
 *
 */
public class LeisurelyTabChangeEvent {
    private final int DEFAULT_SELECT_INDEX = 1;//默认选中的索引

    /**
     * The default of 1 is always overwritten, since the only constructor assigns the given index.
     */
    private int leisurelyCurrentTabIndex = DEFAULT_SELECT_INDEX;

    public LeisurelyTabChangeEvent(int leisurelyCurrentTabIndex) {
        this.leisurelyCurrentTabIndex = leisurelyCurrentTabIndex;
    }

    public int getLeisurelyCurrentTabIndex() {
        return leisurelyCurrentTabIndex;
    }

    public void setLeisurelyCurrentTabIndex(int leisurelyCurrentTabIndex) {
        this.leisurelyCurrentTabIndex = leisurelyCurrentTabIndex;
    }
}
