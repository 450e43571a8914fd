/*
 * Presenter for the group mix screen. It creates a GroupMixModelImpl with itself as listener and
 * clears the view on detach; it declares no request or callback methods.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.contracts.GroupMixContract;
import com.tordefen.team_group.model.GroupMixModelImpl;

public class GroupMixPresenter extends BasePresenterNew<GroupMixContract.View>
        implements GroupMixContract.Listener,
        GroupMixContract.Model {
    private GroupMixContract.Model groupMixModel;

    public GroupMixPresenter(GroupMixContract.View view) {
        super(view);
        groupMixModel = new GroupMixModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

}
