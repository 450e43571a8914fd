/*
 * Declares the browse screen's Model, Listener and View. The Model issues the request and reports
 * its outcome through Listener, while View offers the same four callbacks, split into refresh and
 * load-more outcomes, each as success or error.
 */
package com.tordefen.team_cooperation.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_cooperation.http.body.BrowseBody;

/**
 * 浏览MVP
 */
public interface BrowseContract {
    /**
     * These are three int codes declared on the contract; the Model's state parameter is an int
     * that its inline comment calls the type.
     */
    int TYPE_BROWSE = 1;
    int TYPE_ANSWER = 2;
    int TYPE_RELEASE = 3;

    interface View extends IBaseView {

        /**
         * The success payload is an untyped Object, so the receiver must cast it to the type it
         * expects.
         */
        void onRefreshSuccess(Object o);

        void onRefreshError(BaseResponse baseResponse);

        void onLoadMoreSuccess(Object o);

        void onLoadMoreError(BaseResponse baseResponse);


    }

    interface Model {

        /**
         * The refresh and load-more callback pairs correspond to the two values of isLoadMore.
         */
        void requestBrowse(BrowseBody body, boolean isLoadMore, int state);//请求接口参数、是否加载更多、类型

    }

    interface Listener {

        void onRefreshSuccess(Object o);

        void onRefreshError(BaseResponse baseResponse);

        void onLoadMoreSuccess(Object o);

        void onLoadMoreError(BaseResponse baseResponse);

    }

}
