/*
 * Keeps the introduction-editing view through the base presenter and releases it in removeView; it
 * starts no requests of its own.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.ChangeIntroduceContract;

public class ChangeIntroducePresenter extends BasePresenterNew<ChangeIntroduceContract.View> implements ChangeIntroduceContract.Model, ChangeIntroduceContract.Listener {
    private ChangeIntroduceContract.Model change_contract;

    public ChangeIntroducePresenter(ChangeIntroduceContract.View mView) {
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
