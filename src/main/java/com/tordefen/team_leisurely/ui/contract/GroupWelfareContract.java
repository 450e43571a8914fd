package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

public interface GroupWelfareContract {
    interface View extends IBaseView {
    }
    interface Listener {

    }
    interface Model{

    }
}
