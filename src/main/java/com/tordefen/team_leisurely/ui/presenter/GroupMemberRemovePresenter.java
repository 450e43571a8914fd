/*
 * Deletes group members through GroupMemberRemoveModelImpl and passes the outcome to the view. The
 * model is built with this presenter as its listener, so getMemberDeleteInfoApi starts the request
 * and the reply comes back via showDeleteView or onDeleteError, which reach the view only while
 * one is attached.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.GroupMemberRemoveContract;
import com.tordefen.team_leisurely.ui.model.GroupMemberRemoveModelImpl;

import java.util.Map;

public class GroupMemberRemovePresenter extends BasePresenterNew<GroupMemberRemoveContract.View>
        implements GroupMemberRemoveContract.Model, GroupMemberRemoveContract.Listener {

    private GroupMemberRemoveContract.Model group_member_remove_contract;

    public GroupMemberRemovePresenter(GroupMemberRemoveContract.View mView) {
        super(mView);
        group_member_remove_contract = new GroupMemberRemoveModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMemberDeleteInfoApi(Map<String, Object> map) {
        // The map goes to the model unchanged; the presenter adds no parameters.
        group_member_remove_contract.getMemberDeleteInfoApi(map);
    }

    @Override
    public void onDeleteError(String mMsg) {
        if (mView != null) {
            mView.onDeleteError(mMsg);
        }
    }

    @Override
    public void showDeleteView(String mStr) {
        // Success carries only a string from the model, which the view shows as given.
        if (mView != null) {
            mView.showDeleteView(mStr);
        }
    }
}
