/*
 * Sits between a browse screen and BrowseImpl. The view's requestBrowse calls are passed straight
 * to the model, which receives this presenter when it is built. The model's refresh and load-more
 * results come back through the Listener methods and are forwarded to the view. Every forward
 * checks mView for null, so results that arrive after removeView has cleared the view are dropped
 * without error.
 */
package com.tordefen.team_cooperation.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_cooperation.contract.BrowseContract;
import com.tordefen.team_cooperation.http.body.BrowseBody;
import com.tordefen.team_cooperation.model.BrowseImpl;

public class BrowsePresenter extends BasePresenterNew<BrowseContract.View>
        implements BrowseContract.Model, BrowseContract.Listener {

    private BrowseImpl model;

    public BrowsePresenter(BrowseContract.View view) {
        super(view);
        // The model gets this presenter so it can report back through the Listener callbacks
        // below.
        model = new BrowseImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestBrowse(BrowseBody body, boolean isFirst, int page) {
        if(model != null){
            model.requestBrowse(body,isFirst,page);
        }
    }

    @Override
    public void onRefreshSuccess(Object data) {
        if (mView != null) {
            mView.onRefreshSuccess(data);
        }
    }

    @Override
    public void onRefreshError(BaseResponse baseMovieHttpResponse) {
        if (mView != null) {
            mView.onRefreshError(baseMovieHttpResponse);
        }
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        if (mView != null) {
            mView.onLoadMoreSuccess(data);
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse baseMovieHttpResponse) {
        if (mView != null) {
            mView.onLoadMoreError(baseMovieHttpResponse);
        }
    }
}
