/*
 * Contract for fetching one LaunchQueryBean from a parameter map: View and Listener each get a
 * success callback with the bean and an error callback with a message string, and Model's request
 * returns nothing.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;

import java.util.Map;

public interface GroupBendingContract {
    interface View extends IBaseView {
        void onInformationSuccess(LaunchQueryBean launchQueryBean);

        void onInformationError(String errMsg);

    }

    interface Listener {
        void onInformationSuccess(LaunchQueryBean launchQueryBean);

        void onInformationError(String errMsg);
    }

    interface Model {
        void getInformationInfoApi(Map<String, Object> params);
    }
}
