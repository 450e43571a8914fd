/*
 * Declares the detail screen's Model, Listener and View. The Model takes untyped Map parameters to
 * delete, to shield in two ways, to load replies and to record a view. Results come back as
 * callbacks carrying a success flag with an error string, or a list of CooperationMulti rows.
 * Listener and View share the same five callbacks.
 */
package com.tordefen.team_cooperation.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_cooperation.bean.CooperationMulti;

import java.util.List;
import java.util.Map;

public interface CooperationDetailContract {
    interface Model {
        /**
         * The Map is a raw type, so nothing here checks which keys or value types are passed.
         */
        void requestDeleteGroupCooperation(Map map);

        void requestShieldTargetUserCooperation(Map map);

        /**
         * Its result arrives through onShieldCooperationItemResult, whose name orders the words
         * differently.
         */
        void requestShieldItemCooperation(Map map);

        void requestReplyList(Map params);

        /**
         * No callback in Listener or View corresponds to this request.
         */
        void requestAddBrowser(Map params);

    }

    interface Listener {
        void onDeleteGroupCooperationResult(boolean success, String error);

        void onShieldTargetUserCooperationResult(boolean success, String error);

        void onShieldCooperationItemResult(boolean success, String error);

        /**
         * Replies arrive already built as CooperationMulti rows, which the multi-type adapter can
         * display directly.
         */
        void onReplyListSuccess(List<CooperationMulti> list);

        void onReplyListError(String result);


    }

    interface View extends IBaseView {
        void onDeleteGroupCooperationResult(boolean success, String error);

        void onShieldTargetUserCooperationResult(boolean success, String error);

        void onShieldCooperationItemResult(boolean success, String error);

        void onReplyListSuccess(List<CooperationMulti> list);

        void onReplyListError(String result);

    }
}
