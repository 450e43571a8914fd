/*
 * Callback-style contract for the personal page: the Model methods return nothing and report
 * through Listener callbacks, which the View mirrors exactly. These cover loading the user's own
 * posts as a refresh or as the next page, loading user info, and adding or removing praise.
 * Refresh and load-more have separate success and error callbacks, so a failed page append can be
 * handled apart from a failed refresh.
 */
package com.torrazo.team_myline.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.DynamicBody;

import java.util.Map;

public interface MineContract {

    interface Listener{
        void onRefreshSuccess(Object responseData);
        void onLoadMoreSuccess(Object responseData);
        void onPraiseAddSuccess(Object responseData);
        void onPraiseRemoveSuccess(Object responseData);

        void onRefreshError(BaseResponse baseResponse);

        void onLoadMoreError(BaseResponse baseResponse);

        void onUserInfoSuccess(Object responseData);

        void onUserInfoError(BaseResponse baseResponse);

    }

    interface View extends IBaseView {
        void onRefreshSuccess(Object responseData);
        void onLoadMoreSuccess(Object responseData);
        void onPraiseAddSuccess(Object responseData);
        void onPraiseRemoveSuccess(Object responseData);

        void onRefreshError(BaseResponse baseResponse);

        void onLoadMoreError(BaseResponse baseResponse);

        void onUserInfoSuccess(Object responseData);

        void onUserInfoError(BaseResponse baseResponse);

    }

    interface Model {
        /**
         * isLoadMore is the only argument that tells a refresh from a load-more, so an
         * implementation uses it to choose between the onRefresh and onLoadMore callbacks.
         */
        void queryMyDynamic(DynamicBody body,boolean isShowDiaLog,boolean isLoadMore);

        /**
         * Takes a string-to-string parameter map; the result arrives through onUserInfoSuccess or
         * onUserInfoError.
         */
        void requestUserInfo(Map<String, String> stringMap, boolean isShow);

        public void requestDynamicPraiseAdd(TalkPraiseVo praiseVo);

        public void requestDynamicPraiseRemove(TalkPraiseVo praiseVo);
    }

}
