package com.almevan.team_common.base;

/**
 * View层基础接口
 *
 */

public interface IBaseView {

    /**
     * 初始化View
     */
    void init();

    /**
     * 初始化数据
     */
    void initData();

    /**
     * 初始化事件
     */
    void initListener();

}
