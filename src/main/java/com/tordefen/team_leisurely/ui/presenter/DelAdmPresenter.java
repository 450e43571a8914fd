/*
 * Keeps the view through the base presenter and releases it in removeView; it starts no requests
 * of its own.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.DelAdmContract;

public class DelAdmPresenter extends BasePresenterNew<DelAdmContract.View> implements DelAdmContract.Model, DelAdmContract.Listener {
    private DelAdmContract.Model del_adm_contract;

    public DelAdmPresenter(DelAdmContract.View mView) {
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
