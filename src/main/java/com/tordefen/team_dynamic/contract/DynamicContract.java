/*
 * Declares the contract for a dynamic feed screen. IModel lists the requests: paged queries, a
 * local SQL copy stored and read by page number and tag, delete, praise, report and shielding.
 * IListener lists the results that come back, and IView, extending IBaseView, declares the same
 * twelve callbacks so a presenter implementing both can forward each result unchanged.
 */
package com.tordefen.team_dynamic.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.dynamic.DynamicHotBean;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.DynamicBody;

import java.util.List;
import java.util.Map;

public interface DynamicContract {
    interface IModel {
        /**
         * The load-more and cache flags go with the body, and IListener keeps separate refresh and
         * load-more callbacks for the two kinds of result.
         */
        void query(DynamicBody dynamicBody, boolean isLoadMore, boolean isCache);

        void findSqlData(int pageNum, String dynamicTag);

        /**
         * Stores under the same page number and tag pair that findSqlData reads by; a read answers
         * through onFindSqlDataSuccess or onFindSqlDataError.
         */
        void saveDataToSql(List<DynamicHotBean> mList, int pageNum, String dynamicTag);

        void requestDelete(TalkPraiseVo praiseVo);

        void requestDynamicPraiseAdd(TalkPraiseVo praiseVo);

        void requestDynamicPraiseRemove(TalkPraiseVo praiseVo);

        void requestReport(TalkPraiseVo praiseVo);

        void requestShieldItemDynamic(Map params);

        void requestShieldFriendDynamic(Map params);
    }

    interface IListener {

        void onRefreshSuccess(Object object);

        void onRefreshError(BaseResponse data);

        void onLoadMoreSuccess(Object object);

        void onLoadMoreError(BaseResponse data);

        void onDeleteSuccess(Object object);

        void onPraiseAddSuccess(Object object);

        void onPraiseRemoveSuccess(Object object);

        void onReportSuccess(Object object);

        void onShieldFriendDynamicSuccess();

        void onShieldItemDynamicSuccess();

        void onFindSqlDataSuccess(Object data);
        void onFindSqlDataError();
    }

    interface IView extends IBaseView {

        void onRefreshSuccess(Object object);

        void onRefreshError(BaseResponse data);

        void onLoadMoreSuccess(Object object);

        void onLoadMoreError(BaseResponse data);

        void onDeleteSuccess(Object object);

        void onPraiseAddSuccess(Object object);

        void onPraiseRemoveSuccess(Object object);

        void onReportSuccess(Object object);

        void onShieldFriendDynamicSuccess();

        void onShieldItemDynamicSuccess();

        void onFindSqlDataSuccess(Object data);
        void onFindSqlDataError();
    }
}
