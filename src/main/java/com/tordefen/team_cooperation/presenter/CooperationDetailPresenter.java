/*
 * Relays cooperation-detail work between a view and CooperationDetailModelImpl. Reply-list
 * loading, adding a browse record, group deletion and the two shield requests go to the model as
 * raw maps. Each result comes back through a Listener method and is forwarded to the view. The
 * model is built with this presenter passed in, so both directions run through this one object,
 * and every view callback is guarded by a null check on mView.
 */
package com.tordefen.team_cooperation.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_cooperation.bean.CooperationMulti;
import com.tordefen.team_cooperation.contract.CooperationDetailContract;
import com.tordefen.team_cooperation.model.CooperationDetailModelImpl;

import java.util.List;
import java.util.Map;

public class CooperationDetailPresenter extends BasePresenterNew<CooperationDetailContract.View>
        implements CooperationDetailContract.Model, CooperationDetailContract.Listener {

    /**
     * Typed as the Model interface, so the presenter and its model share the same request methods
     * and each request maps one to one.
     */
    private CooperationDetailContract.Model model;

    public CooperationDetailPresenter(CooperationDetailContract.View view) {
        super(view);
        model = new CooperationDetailModelImpl(this);
    }

    @Override
    protected void removeView() {

    }

    @Override
    public void requestReplyList(Map map) {
        if (model != null) {
            model.requestReplyList(map);
        }
    }

    @Override
    public void requestAddBrowser(Map map) {
        if (model != null) {
            model.requestAddBrowser(map);
        }
    }

    @Override
    public void requestDeleteGroupCooperation(Map map) {
        if (model != null) {
            model.requestDeleteGroupCooperation(map);
        }
    }

    @Override
    public void requestShieldItemCooperation(Map map) {
        if (model != null) {
            model.requestShieldItemCooperation(map);
        }
    }

    @Override
    public void requestShieldTargetUserCooperation(Map map) {
        if (model != null) {
            model.requestShieldTargetUserCooperation(map);
        }
    }

    @Override
    public void onReplyListSuccess(List<CooperationMulti> data) {
        if (mView != null) {
            mView.onReplyListSuccess(data);
        }
    }

    @Override
    public void onReplyListError(String message) {
        if (mView != null) {
            mView.onReplyListError(message);
        }
    }

    @Override
    public void onDeleteGroupCooperationResult(boolean isSuccess, String msg) {
        if (mView != null) {
            mView.onDeleteGroupCooperationResult(isSuccess, msg);
        }
    }

    @Override
    public void onShieldCooperationItemResult(boolean isSuccess, String msg) {
        if (mView != null) {
            mView.onShieldCooperationItemResult(isSuccess, msg);
        }
    }

    @Override
    public void onShieldTargetUserCooperationResult(boolean isSuccess, String msg) {
        if (mView != null) {
            mView.onShieldTargetUserCooperationResult(isSuccess, msg);
        }
    }
}
