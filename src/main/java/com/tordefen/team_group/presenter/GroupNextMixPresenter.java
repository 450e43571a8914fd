/*
 * Presenter for the next mix list. getGroupNextMixInfoApi hands the parameter map to a
 * GroupNextMixModelImpl. The model's list or Throwable callback is turned into a view update while
 * a view is attached.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.bean.GroupNextMixBean;
import com.tordefen.team_group.contracts.GroupNextMixContract;
import com.tordefen.team_group.model.GroupNextMixModelImpl;

import java.util.List;
import java.util.Map;

public class GroupNextMixPresenter extends BasePresenterNew<GroupNextMixContract.View>
        implements GroupNextMixContract.Listener,
        GroupNextMixContract.Model {
    private GroupNextMixContract.Model model;

    public GroupNextMixPresenter(GroupNextMixContract.View view) {
        super(view);
        model = new GroupNextMixModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getGroupNextMixInfoApi(Map<String, Object> paramsMap) {
        model.getGroupNextMixInfoApi(paramsMap);
    }

    @Override
    public void onGroupNextMixListSuccess(List<GroupNextMixBean> nextMixBeans) {
        // A null list and an empty list both show the empty view, so showGroupNextMixListView only
        // ever gets at least one item. For example, an empty list from the model leads to
        // showEmptyView and no list call.
        if (nextMixBeans == null || nextMixBeans.isEmpty()) {
            if (mView != null) {
                mView.showEmptyView();
            }
        } else {
            if (mView != null) {
                mView.showGroupNextMixListView(nextMixBeans);
            }
        }
    }

    /**
     * The Throwable is passed on whole, not reduced to a message as the other presenters do.
     */
    @Override
    public void onError(Throwable throwable) {
        if (mView != null) {
            mView.onError(throwable);
        }
    }
}
