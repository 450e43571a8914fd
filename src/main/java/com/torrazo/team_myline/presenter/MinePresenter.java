/*
 * Presenter for the "mine" page that acts as both the model interface for the view and the
 * listener for MineImpl. Four requests (user info, the user's own posts, and adding or removing a
 * like) are passed to MineImpl unchanged. The eight listener callbacks are forwarded one-to-one to
 * the view while mView is set.
 */
package com.torrazo.team_myline.presenter;

import com.torrazo.team_myline.contract.MineContract;
import com.torrazo.team_myline.model.MineImpl;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.dynamic.TalkPraiseVo;
import com.almevan.team_common.http.body.DynamicBody;

import java.util.Map;

public class MinePresenter extends BasePresenterNew<MineContract.View> implements MineContract.Model, MineContract.Listener {

    /**
     * The presenter registers itself with MineImpl during field initialisation, so it is non-null
     * for the presenter's whole life.
     */
    private MineImpl impl = new MineImpl(this);

    public MinePresenter(MineContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        // Clearing mView turns every later forwarded callback into a no-op.
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void requestUserInfo(Map<String, String> params, boolean isRefresh) {
        if (impl != null){
            // params and isRefresh are passed through untouched; how isRefresh is used is up to
            // MineImpl.
            impl.requestUserInfo(params, isRefresh);
        }
    }

    @Override
    public void queryMyDynamic(DynamicBody talkInitiatorVo, boolean isRefresh, boolean isFirst) {
        if (impl != null){
            // Both flags are passed through. Whether onRefresh* or onLoadMore* fires back is
            // decided by MineImpl, not here.
            impl.queryMyDynamic(talkInitiatorVo, isRefresh, isFirst);
        }
    }

    @Override
    public void requestDynamicPraiseAdd(TalkPraiseVo talkPraiseVo) {
        if (impl != null){
            impl.requestDynamicPraiseAdd(talkPraiseVo);
        }
    }

    @Override
    public void requestDynamicPraiseRemove(TalkPraiseVo talkPraiseVo) {
        if (impl != null){
            impl.requestDynamicPraiseRemove(talkPraiseVo);
        }
    }

    @Override
    public void onUserInfoSuccess(Object bean) {
        if (mView != null){
            mView.onUserInfoSuccess(bean);
        }
    }

    /**
     * Errors keep the full BaseResponse, so the view can read its fields.
     */
    @Override
    public void onUserInfoError(BaseResponse res) {
        if (mView != null){
            mView.onUserInfoError(res);
        }
    }

    /**
     * Refresh and load-more results come through separate callbacks, so the view knows which
     * request each result belongs to.
     */
    @Override
    public void onRefreshSuccess(Object bean) {
        if (mView != null){
            mView.onRefreshSuccess(bean);
        }
    }

    @Override
    public void onRefreshError(BaseResponse res) {
        if (mView != null){
            mView.onRefreshError(res);
        }
    }

    @Override
    public void onLoadMoreSuccess(Object bean) {
        if (mView != null){
            mView.onLoadMoreSuccess(bean);
        }
    }

    @Override
    public void onLoadMoreError(BaseResponse res) {
        if (mView != null){
            mView.onLoadMoreError(res);
        }
    }

    /**
     * Only success callbacks exist for likes, so a failed like produces no view call from this
     * presenter.
     */
    @Override
    public void onPraiseAddSuccess(Object bean) {
        if (mView != null){
            mView.onPraiseAddSuccess(bean);
        }
    }

    @Override
    public void onPraiseRemoveSuccess(Object bean) {
        if (mView != null){
            mView.onPraiseRemoveSuccess(bean);
        }
    }
}
