/*
 * Minimal contract: View adds only showErrorView, and Listener and Model are empty.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

public interface DelAdmContract {
    interface View extends IBaseView {
        void showErrorView();

    }
    interface Listener {

    }
    interface Model{

    }
}
