/*
 * Contract for a paged payment history list of PayHistoryDetail, with separate success and error
 * callbacks for a refresh and for loading more.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.IBaseView;
import com.tordefen.team_leisurely.ui.bean.PayHistoryDetail;

import java.util.List;

public interface PayHistoryContract {
    interface View extends IBaseView {
        void onRefreshSuccess(List<PayHistoryDetail> data);

        void onRefreshError(String msg);

        void onLoadMoreSuccess(List<PayHistoryDetail> data);

        void onLoadMoreError(String msg);
    }

    interface Listener {
        void onRefreshSuccess(List<PayHistoryDetail> data);

        void onRefreshError(String msg);

        void onLoadMoreSuccess(List<PayHistoryDetail> data);

        void onLoadMoreError(String msg);
    }

    interface Model {
        /**
         * One Model call serves both cases; isRefresh is the only argument that distinguishes a
         * refresh from loading more, alongside taskId and page.
         */
        void getAccountInfoList(int taskId, int page, boolean isRefresh);
    }
}
