/*
 * Contract for loading a wallet balance: Model.queryPurseInfo takes no arguments and returns
 * nothing, and both View and Listener express the outcome as a PurseInfo on success or a
 * BaseResponse on error.
 */
package com.tordefen.team_leisurely.ui.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.PurseInfo;

public interface BalanceContract {

    interface View extends IBaseView {
        void onRefreshSuccess(PurseInfo purseInfo);

        void onRefreshError(BaseResponse baseResponse);
    }

    interface Listener {
        void onRefreshSuccess(PurseInfo purseInfo);

        void onRefreshError(BaseResponse baseResponse);
    }

    interface Model {
        void queryPurseInfo();
    }
}
