/*
 * Declares the cooperation list screen's View, Model and Listener. The Model asks for a page using
 * a MutualaIdListBody and an isLoadMore flag, and the outcome returns as a refresh or load-more
 * success or error.
 */
package com.tordefen.team_cooperation.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.http.body.MutualaIdListBody;

public interface CooperationContract {

    interface View extends IBaseView {

        /**
         * The payload is an untyped Object, so the receiver casts it before use.
         */
        void onRefreshSuccess(Object o);

        void onRefreshError(BaseResponse baseResponse);

        void onLoadMoreSuccess(Object o);

        void onLoadMoreError(BaseResponse baseResponse);


    }

    interface Model {

        void requestCooperationList(MutualaIdListBody body, boolean isLoadMore);//请求接口参数、是否加载更多

    }

    /**
     * Listener repeats View's four callbacks one for one.
     */
    interface Listener {

        void onRefreshSuccess(Object o);

        void onRefreshError(BaseResponse baseResponse);

        void onLoadMoreSuccess(Object o);

        void onLoadMoreError(BaseResponse baseResponse);

    }

}
