/*
 * Declares a single delete-reply request whose outcome reaches both Listener and View as a success
 * flag with an error string.
 */
package com.tordefen.team_cooperation.contract;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

public interface CooperationHelpDetailContract {
    interface Model {
        void requestDeleteReplyApi(Map map);
    }

    interface Listener {
        void onDeleteReplyResult(boolean success, String error);
    }

    interface View extends IBaseView {
        void onDeleteReplyResult(boolean success, String error);
    }
}
