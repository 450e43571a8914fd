/*
 * Pages through pay history records for a screen: getAccountInfoList sends the page, size and a
 * load flag to PayHistoryModelImpl. The model holds this presenter as its listener and answers
 * through separate refresh and load-more callbacks, each with its own success and error form. Each
 * callback reaches the view only while mView is set, so replacing a list and appending to it stay
 * on distinct paths.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.PayHistoryDetail;
import com.tordefen.team_leisurely.ui.contract.PayHistoryContract;
import com.tordefen.team_leisurely.ui.model.PayHistoryModelImpl;

import java.util.List;

public class PayHistoryPresenter extends BasePresenterNew<PayHistoryContract.View> implements
        PayHistoryContract.Model, PayHistoryContract.Listener {

    private PayHistoryModelImpl model;

    public PayHistoryPresenter(PayHistoryContract.View view) {
        super(view);
        model = new PayHistoryModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getAccountInfoList(int page, int size, boolean isLoad) {
        if (model != null) {
            model.getAccountInfoList(page, size, isLoad);
        }
    }

    @Override
    public void onRefreshSuccess(List<PayHistoryDetail> list) {
        if(mView != null){
            mView.onRefreshSuccess(list);
        }
    }

    @Override
    public void onLoadMoreSuccess(List<PayHistoryDetail> list) {
        if(mView != null){
            mView.onLoadMoreSuccess(list);
        }
    }

    @Override
    public void onRefreshError(String msg) {
        if(mView != null){
            mView.onRefreshError(msg);
        }
    }

    @Override
    public void onLoadMoreError(String msg) {
        if(mView != null){
            mView.onLoadMoreError(msg);
        }
    }
}
