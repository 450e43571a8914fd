/*
 * Presenter that loads one group's info by id. The request goes to a GroupCardOptionModelImpl
 * built with this presenter as its listener. The model's success or error callback is passed on to
 * the view, but only while a view is attached.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.bean.GroupInfoBean;
import com.tordefen.team_group.contracts.GroupCardOptionContract;
import com.tordefen.team_group.model.GroupCardOptionModelImpl;

public class GroupCardOptionPresenter extends BasePresenterNew<GroupCardOptionContract.View>
        implements GroupCardOptionContract.Listener,
        GroupCardOptionContract.Model {
    private GroupCardOptionContract.Model model;

    public GroupCardOptionPresenter(GroupCardOptionContract.View view) {
        super(view);
        model = new GroupCardOptionModelImpl(this);
    }

    @Override
    protected void removeView() {
        // After this runs, mView is null, so onGroupInfoSuccess and onError quietly drop any
        // results that arrive late.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getGroupInfoByGroupIdApi(String groupId) {
        model.getGroupInfoByGroupIdApi(groupId);
    }

    @Override
    public void onGroupInfoSuccess(GroupInfoBean groupInfoBean) {
        if (mView != null) {
            mView.showGroupInfo(groupInfoBean);
        }
    }

    @Override
    public void onError(String message) {
        if (mView != null) {
            mView.showErrorView(message);
        }
    }
}
