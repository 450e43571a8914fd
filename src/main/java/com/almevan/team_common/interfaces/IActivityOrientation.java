/*
 * Lets a screen report whether it should be shown in portrait.
 */
package com.almevan.team_common.interfaces;

public interface IActivityOrientation {
    /**
     * 配置当前界面是否竖屏显示
     * 如果配置为否，默认界面都会采用横屏显示
     */
    boolean isConfigVerticalOrientation();
}
