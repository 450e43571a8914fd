package com.almevan.team_common.base;

/**
 * mainactivity tab
 *
 */

public interface MainTabManager {

    //消息
    int TAB_MESSAGE = 0;
    //动态
    int TAB_DYNAMIC = 1;
    //悠然
    int TAB_LEISURELY = 2;
    //群
    int TAB_GROUP     = 3;
    //我的
    int TAB_MY_LINE   = 4;

    //默认展示首页
    int DEF_TAB_INDEX = TAB_GROUP;

    /**
     * 悠然
     * */
    interface Leisurely {
        /**
         * These are sub-tab indices inside the Leisurely tab. They are separate from the main tab
         * indices above.
         */
        int TAB_MY_GROUP = 0;
        int TAB_LEISURELY_LIST = 1;
        int TAB_PERSONAL = 2;
    }

}
