/*
 * Loads the user's purse information through BalanceModelImpl and passes the model's answer to the
 * view. The model is built with this presenter as its listener, so queryPurseInfo starts the
 * request and the reply comes back via onRefreshSuccess or onRefreshError. Replies that arrive
 * after removeView are dropped.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.PurseInfo;
import com.tordefen.team_leisurely.ui.contract.BalanceContract;
import com.tordefen.team_leisurely.ui.model.BalanceModelImpl;

public class BalancePresenter extends BasePresenterNew<BalanceContract.View> implements
        BalanceContract.Model, BalanceContract.Listener {
    /**
     * Built in the constructor, so the null check in queryPurseInfo only matters if it is cleared
     * elsewhere.
     */
    private BalanceModelImpl model;

    public BalancePresenter(BalanceContract.View mView) {
        super(mView);
        this.model = new BalanceModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void onRefreshSuccess(PurseInfo purseInfoBean) {
        // Skipped when the view has been removed before the reply arrives.
        if (mView != null) {
            mView.onRefreshSuccess(purseInfoBean);
        }
    }

    @Override
    public void onRefreshError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onRefreshError(baseResponse);
        }
    }

    @Override
    public void queryPurseInfo() {
        if (model != null) {
            model.queryPurseInfo();
        }
    }
}
