/*
 * Declares the model, listener and view roles for a recommendation list whose entries can be
 * accepted or removed. Model calls return nothing, so outcomes reach the caller only through
 * callbacks. Listener and View declare matching result methods, and View also extends IBaseView
 * and adds an empty-state hook.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.RecommendBean;

import java.util.List;
import java.util.Map;

public interface RecommendFragmentContract {

    interface Model {
        void getRecommendInfoApi(Map<String, Object> requestBodyMap);
        /**
         * The list position goes in with accept and remove requests, and the matching success
         * callbacks take a position back, so a result can be tied to its row.
         */
        void getRecommendAcceptInfoApi(Map<String, Object> requestBodyMap, int position);
        void getRecommendRemoveInfoApi(Map<String, Object> requestBodyMap, int position);
    }

    interface Listener {
        void onRecommendListSuccess(List<RecommendBean> recommendBeanList);

        void onError(BaseResponse baseError);

        void onAcceptRecommendListView(String msg, int position);

        void showRemoveRecommendListView(String msg, int position);

        void onRemoveError(String msg);

        void onAcceptError(String msg);
    }

    interface View extends IBaseView {
        /**
         * Has no counterpart in Listener, so the empty state is a hook only the View declares.
         */
        void showEmptyView();

        void showRecommendListView(List<RecommendBean> recommendBeanList);

        void onError(BaseResponse baseError);

        void onAcceptRecommendListView(String msg, int position);

        void showRemoveRecommendListView(String msg, int position);

        void onRemoveError(String msg);

        void onAcceptError(String msg);
    }
}
