/*
 * Presenter for the recommended mix list and for sending a mix apply request. Both requests go to
 * one GroupRecommendMixModelImpl built with this presenter as its listener. The model answers
 * through the list, empty, error and apply callbacks, and each of these reaches the view only
 * while it is attached.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.bean.GroupRecommendMixBean;
import com.tordefen.team_group.contracts.GroupRecommendMixContract;
import com.tordefen.team_group.model.GroupRecommendMixModelImpl;

import java.util.List;
import java.util.Map;

public class GroupRecommendMixPresenter extends BasePresenterNew<GroupRecommendMixContract.View>
        implements GroupRecommendMixContract.Listener,
        GroupRecommendMixContract.Model {
    private GroupRecommendMixContract.Model model;

    public GroupRecommendMixPresenter(GroupRecommendMixContract.View view) {
        super(view);
        model = new GroupRecommendMixModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestSendGroupMixApplyApi(Map paramsMap, int type) {
        model.requestSendGroupMixApplyApi(paramsMap, type);
    }

    @Override
    public void getRecommendMixListByTypeApi(int type, int page, long timestamp, String timeStr) {
        // The type, page, timestamp and time string are passed to the model unchanged.
        model.getRecommendMixListByTypeApi(type, page, timestamp, timeStr);
    }

    @Override
    public void onRecommendMixListSuccess(List<GroupRecommendMixBean> recommendMixBeans) {
        // The list is handed over without a null or empty check.
        if (mView != null) {
            mView.showRecommendMixList(recommendMixBeans);
        }
    }

    /**
     * Empty results have their own callback, which maps to showEmptyView.
     */
    @Override
    public void onEmpty() {
        if (mView != null) {
            mView.showEmptyView();
        }
    }

    /**
     * Errors reported through this callback go to showErrorMsg, while apply failures take the
     * separate onGroupMixApplyFail path.
     */
    @Override
    public void onError(String message) {
        if (mView != null) {
            mView.showErrorMsg(message);
        }
    }

    @Override
    public void onGroupMixApplySuccess(int type) {
        if (mView != null) {
            mView.onGroupMixApplySuccess(type);
        }
    }

    @Override
    public void onGroupMixApplyFail(String message) {
        if (mView != null) {
            mView.onGroupMixApplyFail(message);
        }
    }
}
