/*
 * Groups the three roles of the join flow: Model starts a request from a parameter map, its result
 * reaches Listener, and View declares the same two callbacks, onJoinSuccess and onJoinError.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;

import java.util.Map;

public interface JoinGroupContract {

    interface View extends IBaseView {
        void onJoinSuccess(String msg);

        void onJoinError(String msg);
    }

    interface Model {
        void getJoinGroupApi(Map<String, Object> params);

    }

    interface Listener {
        void onJoinSuccess(String msg);

        void onJoinError(String msg);
    }
}
