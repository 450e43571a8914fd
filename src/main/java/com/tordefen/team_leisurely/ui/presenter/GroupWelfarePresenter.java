/*
 * Keeps the group-welfare view through the base presenter and releases it in removeView; it starts
 * no requests of its own.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.GroupWelfareContract;

public class GroupWelfarePresenter extends BasePresenterNew<GroupWelfareContract.View> implements GroupWelfareContract.Model, GroupWelfareContract.Listener {
    private GroupWelfareContract.Model wel_contract;

    public GroupWelfarePresenter(GroupWelfareContract.View mView) {
        super(mView);
    }

    @Override
    protected void removeView() {
        // Later calls find a null view once this has run.
        if (mView != null) {
            mView = null;
        }
    }
}
