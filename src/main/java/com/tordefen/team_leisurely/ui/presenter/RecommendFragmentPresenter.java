/*
 * Handles a recommendation list screen: loading the list, and removing or accepting a single
 * recommendation by list position. Requests go to TeamRecommendModelImpl, which holds this
 * presenter as its listener; results return through the Listener callbacks and reach the view only
 * while mView is set. Load failures come back as a whole BaseResponse, while remove and accept
 * failures come back as message strings.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_leisurely.ui.bean.RecommendBean;
import com.tordefen.team_leisurely.ui.contract.RecommendFragmentContract;
import com.tordefen.team_leisurely.ui.model.TeamRecommendModelImpl;

import java.util.List;
import java.util.Map;

public class RecommendFragmentPresenter extends BasePresenterNew<RecommendFragmentContract.View> implements
        RecommendFragmentContract.Model, RecommendFragmentContract.Listener {

    private RecommendFragmentContract.Model model;

    public RecommendFragmentPresenter(RecommendFragmentContract.View view) {
        super(view);
        model = new TeamRecommendModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getRecommendInfoApi(Map<String, Object> map) {
        if (model != null) {
            model.getRecommendInfoApi(map);
        }
    }

    @Override
    public void onRecommendListSuccess(List<RecommendBean> list) {
        // A null or empty list shows the empty view instead of the list; for example, zero
        // recommendations yields showEmptyView, and showRecommendListView is not called.
        if (list == null || list.isEmpty()) {
            if (mView != null) {
                mView.showEmptyView();
            }
        } else {
            if (mView != null) {
                mView.showRecommendListView(list);
            }
        }
    }

    @Override
    public void onError(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onError(baseResponse);
        }
    }

    @Override
    public void getRecommendRemoveInfoApi(Map<String, Object> map, int recommendPos) {
        if (model != null) {
            model.getRecommendRemoveInfoApi(map, recommendPos);
        }
    }

    @Override
    public void getRecommendAcceptInfoApi(Map<String, Object> map, int recommendPos) {
        if (model != null) {
            model.getRecommendAcceptInfoApi(map, recommendPos);
        }
    }

    @Override
    public void onRemoveError(String msg) {
        if (mView != null) {
            mView.onRemoveError(msg);
        }
    }

    @Override
    public void showRemoveRecommendListView(String msg, int pos) {
        if (mView != null) {
            mView.showRemoveRecommendListView(msg, pos);
        }
    }

    @Override
    public void onAcceptError(String msg) {
        if (mView != null) {
            mView.onAcceptError(msg);
        }
    }

    @Override
    public void onAcceptRecommendListView(String msg, int pos) {
        if (mView != null) {
            mView.onAcceptRecommendListView(msg, pos);
        }
    }
}
