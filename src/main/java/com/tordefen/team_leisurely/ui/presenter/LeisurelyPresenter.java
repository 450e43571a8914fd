/*
 * Attaches a LeisurelyContract view to the base presenter and detaches it in removeView, and
 * issues no requests and forwards no results.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.LeisurelyContract;

public class LeisurelyPresenter extends BasePresenterNew<LeisurelyContract.View>
        implements LeisurelyContract.Model, LeisurelyContract.Listener {
    private LeisurelyContract.Model leisurely_contract;

    public LeisurelyPresenter(LeisurelyContract.View view) {
        // Only the view is passed up, and no model is created here.
        super(view);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }
}
