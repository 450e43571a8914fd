/*
 * Presenter for group label display. It only connects a GroupLabelDisplayModelImpl to itself as
 * listener and detaches the view; it declares no request or callback methods of its own.
 */
package com.tordefen.team_group.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_group.contracts.GroupLabelDisplayContract;
import com.tordefen.team_group.model.GroupLabelDisplayModelImpl;

public class GroupLabelDisplayPresenter extends BasePresenterNew<GroupLabelDisplayContract.View>
        implements GroupLabelDisplayContract.Listener,
        GroupLabelDisplayContract.Model {
    private GroupLabelDisplayContract.Model groupLabelDisplayModel;

    public GroupLabelDisplayPresenter(GroupLabelDisplayContract.View view) {
        super(view);
        groupLabelDisplayModel = new GroupLabelDisplayModelImpl(this);
    }

    @Override
    protected void removeView() {
        // Detaching only clears the view reference; the model field keeps its value.
        if (mView != null) {
            mView = null;
        }
    }

}
