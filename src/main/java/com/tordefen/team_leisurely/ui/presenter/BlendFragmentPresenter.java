/*
 * Keeps the view through the base presenter and releases it in removeView; it starts no requests
 * of its own.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.BlendFragmentContract;

public class BlendFragmentPresenter extends BasePresenterNew<BlendFragmentContract.View> implements BlendFragmentContract.Model, BlendFragmentContract.Listener {

    private BlendFragmentContract.Model blend_fragment_contract;

    public BlendFragmentPresenter(BlendFragmentContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        // Clearing the reference stops later calls from reaching a view that has been removed.
        if (mView != null) {
            mView = null;
        }
    }
}
