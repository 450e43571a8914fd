/*
 * Presenter for the hot-topic list. getHotTopicListApi passes the parameter map to a
 * GroupMixHotTopicModelImpl that reports back here, and results reach the view only while it is
 * attached.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;
import com.tordefen.team_group.contracts.GroupMixHotTopicContract;
import com.tordefen.team_group.model.GroupMixHotTopicModelImpl;

import java.util.List;
import java.util.Map;

public class GroupMixHotTopicPresenter extends BasePresenterNew<GroupMixHotTopicContract.View>
        implements GroupMixHotTopicContract.Listener,
        GroupMixHotTopicContract.Model {
    private GroupMixHotTopicContract.Model model;

    public GroupMixHotTopicPresenter(GroupMixHotTopicContract.View view) {
        super(view);
        model = new GroupMixHotTopicModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Once mView is null, both callbacks below do nothing.
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getHotTopicListApi(Map paramsMap) {
        model.getHotTopicListApi(paramsMap);
    }

    @Override
    public void onHotTopicListSuccess(List<GroupMixHotTopicBean> beansList) {
        if (mView != null) {
            mView.showHotTopicList(beansList);
        }
    }

    /**
     * The error text is discarded; the view only learns that loading failed, through
     * onHotTopicError.
     */
    @Override
    public void onError(String message) {
        if (mView != null) {
            mView.onHotTopicError();
        }
    }
}
