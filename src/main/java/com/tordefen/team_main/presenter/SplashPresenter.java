/*
 * Holds only the splash view given to its constructor and clears it in removeView; it sends no
 * requests of its own.
 */
package com.tordefen.team_main.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_main.contract.SplashContract;

public class SplashPresenter extends BasePresenterNew<SplashContract.View> implements SplashContract.Model, SplashContract.Listener {
    private SplashContract.Model splash_contract;

    public SplashPresenter(SplashContract.View view) {
        super(view);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }
}
