/*
 * Relays join-group requests from a view to a model and routes the model's result back. The
 * presenter is both Model and Listener: getJoinGroupApi forwards the map to a JoinGroupModelImpl,
 * and that model reports its success or error message to onJoinSuccess or onJoinError, which pass
 * it on to the view.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.JoinGroupContract;
import com.tordefen.team_leisurely.ui.model.JoinGroupModelImpl;

import java.util.Map;

public class JoinGroupPresenter extends BasePresenterNew<JoinGroupContract.View>
        implements JoinGroupContract.Model, JoinGroupContract.Listener {

    private JoinGroupContract.Model join_contract;

    public JoinGroupPresenter(JoinGroupContract.View view) {
        super(view);
        // The model gets this presenter as its listener, so its results come back through the
        // callbacks below.
        join_contract = new JoinGroupModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getJoinGroupApi(Map<String, Object> map) {
        join_contract.getJoinGroupApi(map);
    }

    @Override
    public void onJoinError(String msg) {
        // Messages are passed on only while a view is attached; once removeView clears it, late
        // results are dropped.
        if (mView != null) {
            mView.onJoinError(msg);
        }
    }

    @Override
    public void onJoinSuccess(String msg) {
        if (mView != null) {
            mView.onJoinSuccess(msg);
        }
    }
}
