/*
 * Presenter for the list of ensemble applications: it loads the list and accepts or rejects single
 * applications, handing each request to TeamApplyBlendModelImpl and sending the model's callbacks
 * back to the view. Accept and reject carry an item position through the model and back again, so
 * the view knows which row the answer belongs to. All calls to the view are skipped once
 * removeView has cleared it.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_leisurely.ui.bean.ApplyBlendBean;
import com.tordefen.team_leisurely.ui.contract.ApplyFragmentContract;
import com.tordefen.team_leisurely.ui.model.TeamApplyBlendModelImpl;

import java.util.List;
import java.util.Map;

/**
 * description：申请合奏
 */
public class ApplyFragmentPresenter extends BasePresenterNew<ApplyFragmentContract.View> implements
        ApplyFragmentContract.Model, ApplyFragmentContract.Listener {
    /**
     * Built with this presenter as its listener, so the model's results return through the
     * listener methods below.
     */
    private ApplyFragmentContract.Model model;
    public ApplyFragmentPresenter(ApplyFragmentContract.View mView) {
        super(mView);
        this.model = new TeamApplyBlendModelImpl(this);
    }
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }
    @Override
    public void getApplyBlendInfoApi(Map<String, Object> map) {
        if (model != null) {
            model.getApplyBlendInfoApi(map);
        }
    }
    @Override
    public void onApplyBlendListSuccess(List<ApplyBlendBean> list) {
        // A null or empty list shows the empty view instead, so showApplyBlendListView only ever
        // gets at least one item.
        if (list == null || list.isEmpty()) {
            if (mView != null) {
                mView.showEmptyView();
            }
            return;
        }
        if (mView != null) {
            mView.showApplyBlendListView(list);
        }
    }
    @Override
    public void onError(BaseResponse baseBean) {
        if (mView != null) {
            mView.onError(baseBean);
        }
    }
    @Override
    public void onAcceptError(String msg) {
        if (mView != null) {
            mView.onAcceptError(msg);
        }
    }
    @Override
    public void showAcceptView(String msg, int position) {
        if (mView != null) {
            // The position is the one given to getAcceptInfoApi and sent back by the model, which
            // lets the view update that row.
            mView.showAcceptView(msg, position);
        }
    }
    @Override
    public void getAcceptInfoApi(Map<String, Object> map, int position) {
        if (model != null) {
            // Position is passed along unchanged so the answer can be matched to its list row.
            model.getAcceptInfoApi(map, position);
        }
    }
    @Override
    public void onRejectError(String msg) {
        if (mView != null) {
            mView.onRejectError(msg);
        }
    }
    @Override
    public void showRejectView(String msg, int position) {
        if (mView != null) {
            // Like accept, the position is the one given to getRejectInfoApi.
            mView.showRejectView(msg, position);
        }
    }
    @Override
    public void getRejectInfoApi(Map<String, Object> map, int position) {
        if (model != null) {
            model.getRejectInfoApi(map, position);
        }
    }
}
