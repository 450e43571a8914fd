/*
 * Passes fast blend query and cancel requests from a MatchingContract view to
 * MatchingQueryModelImpl and relays each outcome through its own success or error callback. The
 * model holds this presenter as its listener, so replies come back through the Listener methods.
 * Those methods forward only while mView is set.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.FastBlendQueryBean;
import com.tordefen.team_leisurely.ui.contract.MatchingContract;
import com.tordefen.team_leisurely.ui.model.MatchingQueryModelImpl;

import java.util.Map;

public class MatchingPresenter extends BasePresenterNew<MatchingContract.View> implements
        MatchingContract.Model, MatchingContract.Listener {
    private MatchingContract.Model matching_contract;

    public MatchingPresenter(MatchingContract.View view) {
        super(view);
        // Created once with this presenter as listener, and both request methods call it without a
        // null check.
        matching_contract = new MatchingQueryModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getFastBlendQueryApi(Map<String, Object> map) {
        matching_contract.getFastBlendQueryApi(map);
    }

    @Override
    public void onFastBlendQuerySuccess(FastBlendQueryBean data) {
        if (mView != null) {
            mView.onFastBlendQuerySuccess(data);
        }
    }

    /**
     * Query and cancel have separate error callbacks, so the view can tell from the method called
     * which request failed.
     */
    @Override
    public void onFastBlendQueryError(String msg) {
        if (mView != null) {
            mView.onFastBlendQueryError(msg);
        }
    }

    @Override
    public void getFastBlendCancelApi(Map<String, Object> map) {
        matching_contract.getFastBlendCancelApi(map);
    }

    @Override
    public void onFastBlendCancelSuccess(String data) {
        if (mView != null) {
            mView.onFastBlendCancelSuccess(data);
        }
    }

    @Override
    public void onFastBlendCancelError(String msg) {
        if (mView != null) {
            mView.onFastBlendCancelError(msg);
        }
    }
}
