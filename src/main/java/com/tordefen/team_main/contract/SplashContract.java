/*
 * Holds empty listener, model and view roles for the splash screen; only View gains members,
 * through IBaseView.
 */
package com.tordefen.team_main.contract;

import com.almevan.team_common.base.IBaseView;

/**
 * 描述: 闪屏页接口
 **/
public interface SplashContract {

    /**
     * 回调的接口
     */
    interface Listener {

    }

    interface Model {

    }

    interface View extends IBaseView {
    }
}
