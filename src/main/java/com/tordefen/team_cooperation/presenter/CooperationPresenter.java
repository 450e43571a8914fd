/*
 * Links a cooperation list view to CooperationImpl. List requests go to the model, which is
 * created with this presenter. Refresh and load-more results come back through the Listener
 * methods and are forwarded to the view only while mView is non-null.
 */
package com.tordefen.team_cooperation.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.MutualaIdListBody;
import com.tordefen.team_cooperation.contract.CooperationContract;
import com.tordefen.team_cooperation.model.CooperationImpl;

public class CooperationPresenter extends BasePresenterNew<CooperationContract.View>
        implements CooperationContract.Model,CooperationContract.Listener {

    private CooperationImpl model;

    public CooperationPresenter(CooperationContract.View view) {
        super(view);
        model = new CooperationImpl(this);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            mView = null;
        }
    }

    @Override
    public void requestCooperationList(MutualaIdListBody body, boolean isFirst) {
        if(model != null){
            model.requestCooperationList(body,isFirst);
        }
    }

    @Override
    public void onRefreshSuccess(Object data) {
        if(mView != null){
            mView.onRefreshSuccess(data);
        }
    }

    @Override
    public void onRefreshError(BaseResponse baseMovieHttpResponse) {
        if(mView != null){
            mView.onRefreshError(baseMovieHttpResponse);
        }
    }

    @Override
    public void onLoadMoreSuccess(Object data) {
        if(mView != null){
            mView.onLoadMoreSuccess(data);
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse baseMovieHttpResponse) {
        if(mView != null){
            mView.onLoadMoreError(baseMovieHttpResponse);
        }
    }
}
