/*
 * Placeholder contract: View adds nothing to IBaseView, and Listener and Model are empty.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

public interface DetailsItemContract {
    interface View extends IBaseView {
    }
    interface Listener {

    }
    interface Model{

    }
}
