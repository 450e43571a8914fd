/*
 * Presenter for searching mixes by keyword or by topic id, which also sends mix apply requests. It
 * holds two models: GroupMixSearchModelImpl for searches, whose results go to mView, and
 * GroupRecommendMixModelImpl for apply requests. Apply results go to a second reference to the
 * same view, typed as the recommend contract. Of that contract, only the apply request and its two
 * callbacks do anything here; the list-loading, list-success and empty methods have empty bodies.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.contracts.GroupMixSearchContract;
import com.tordefen.team_group.contracts.GroupRecommendMixContract;
import com.tordefen.team_group.model.GroupMixSearchModelImpl;
import com.tordefen.team_group.model.GroupRecommendMixModelImpl;

import java.util.List;
import java.util.Map;

public class GroupMixSearchPresenter extends BasePresenterNew<GroupMixSearchContract.View>
        implements GroupMixSearchContract.Listener,
        GroupMixSearchContract.Model,
        GroupRecommendMixContract.Model,GroupRecommendMixContract.Listener {
    private GroupMixSearchContract.Model model;
    private GroupRecommendMixContract.Model modelRecommend;
    private GroupRecommendMixContract.View mViewRecommend;

    public GroupMixSearchPresenter(GroupMixSearchContract.View view) {
        super(view);
        // The view passed in must also implement GroupRecommendMixContract.View, or this cast
        // throws ClassCastException when the presenter is built.
        mViewRecommend = (GroupRecommendMixContract.View) view;
        model = new GroupMixSearchModelImpl(this);
        modelRecommend = new GroupRecommendMixModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
        // Both fields refer to the same view object, so both are cleared; otherwise late callbacks
        // could still reach the detached view.
        mViewRecommend = null;
    }

    @Override
    public void getSearchMixListByKeywordApi(Map paramsMap) {
        model.getSearchMixListByKeywordApi(paramsMap);
    }

    @Override
    public void getSearchMixListByTopicIdApi(Map paramsMap) {
        model.getSearchMixListByTopicIdApi(paramsMap);
    }

    @Override
    public void onSearchMixListSuccess(List<GroupRecommendMixBean> recommendMixBeans) {
        if (mView != null) {
            mView.showSearchMixList(recommendMixBeans);
        }
    }

    @Override
    public void onError(String message) {
        if (mView != null) {
            mView.showErrorView(message);
        }
    }

    @Override
    public void requestSendGroupMixApplyApi(Map paramsMap, int type) {
        modelRecommend.requestSendGroupMixApplyApi(paramsMap, type);
    }

    @Override
    public void getRecommendMixListByTypeApi(int type, int page, long timestamp, String timeStr) {

    }

    @Override
    public void onRecommendMixListSuccess(List<GroupRecommendMixBean> recommendMixBeans) {

    }

    /**
     * Apply results go through mViewRecommend rather than mView, so they are reported with the
     * recommend contract's methods.
     */
    @Override
    public void onGroupMixApplySuccess(int type) {
        if (mViewRecommend != null) {
            mViewRecommend.onGroupMixApplySuccess(type);
        }
    }

    @Override
    public void onGroupMixApplyFail(String message) {
        if (mViewRecommend != null) {
            mViewRecommend.onGroupMixApplyFail(message);
        }
    }

    @Override
    public void onEmpty() {

    }
}
