package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

public interface LeisurelyContract {
    interface View extends IBaseView {
        void showErrorView();

    }
    interface Listener {

    }
    interface Model{

    }
}
