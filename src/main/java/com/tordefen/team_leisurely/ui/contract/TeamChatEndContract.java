/*
 * Declares a contract whose model and listener are empty; only the view adds a method, an
 * error-display hook.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

public interface TeamChatEndContract {
    interface Model {

    }

    interface Listener {

    }

    interface View extends IBaseView {
        void showErrorView();
    }
}
