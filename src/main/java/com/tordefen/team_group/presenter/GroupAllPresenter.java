/*
 * Presenter for the full group list. requestAllGroup hands the parameters and refresh flag to a
 * GroupAllModelImpl that was built with this presenter as its listener. The model reports back
 * through onAllGroupSuccess or onAllGroupError, and each result reaches the view only while one is
 * attached.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.tordefen.team_group.contracts.GroupAllContract;
import com.tordefen.team_group.model.GroupAllModelImpl;

import java.util.List;
import java.util.Map;

public class GroupAllPresenter extends BasePresenterNew<GroupAllContract.View>
        implements GroupAllContract.Listener,
        GroupAllContract.Model {
    private GroupAllContract.Model groupAllModel;

    public GroupAllPresenter(GroupAllContract.View view) {
        super(view);
        groupAllModel = new GroupAllModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Once mView is cleared, both callbacks below do nothing, so results that arrive after the
        // view is detached are dropped.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestAllGroup(Map paramsMap, boolean isRefresh) {
        groupAllModel.requestAllGroup(paramsMap, isRefresh);
    }

    @Override
    public void onAllGroupError(String message) {
        if (mView != null) {
            mView.showErrorView(message);
        }
    }

    @Override
    public void onAllGroupSuccess(List<GroupBean> list) {
        if (mView != null) {
            mView.showAllGroup(list);
        }
    }
}
