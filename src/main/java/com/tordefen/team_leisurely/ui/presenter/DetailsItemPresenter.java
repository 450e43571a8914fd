/*
 * Keeps the details-item view through the base presenter and releases it in removeView; it starts
 * no requests of its own.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.DetailsItemContract;

public class DetailsItemPresenter extends BasePresenterNew<DetailsItemContract.View> implements DetailsItemContract.Model, DetailsItemContract.Listener {
    private DetailsItemContract.Model adm_contract;

    public DetailsItemPresenter(DetailsItemContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        // Later calls find a null view once this has run.
        if (mView != null) {
            mView = null;
        }
    }
}
