/*
 * Event carrying a main tab index and a second-level tab index; the constants name the five main
 * tab positions 0 to 4.
 */
package com.almevan.team_common.eventbus;

public class MainChangeTabEvent {

    public static final int TAB_INDEX_MESSAGE = 0;
    public static final int TAB_INDEX_DYNAMIC = 1;
    public static final int TAB_INDEX_LEISURELY = 2;
    public static final int TAB_INDEX_GROUP_INNER = 3;
    public static final int TAB_INDEX_MINE = 4;

    private int mainTabIndex;
    /**
     * Not set by the constructor, so it stays 0 unless setSecondTabIndex is called.
     */
    private int secondTabIndex;

    public MainChangeTabEvent(int mainTabIndex) {
        this.mainTabIndex = mainTabIndex;
    }

    public int getMainTabIndex() {
        return mainTabIndex;
    }

    public void setMainTabIndex(int mainTabIndex) {
        this.mainTabIndex = mainTabIndex;
    }

    public int getSecondTabIndex() {
        return secondTabIndex;
    }

    public void setSecondTabIndex(int secondTabIndex) {
        this.secondTabIndex = secondTabIndex;
    }
}
