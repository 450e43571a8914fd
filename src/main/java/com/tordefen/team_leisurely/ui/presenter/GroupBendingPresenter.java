/*
 * Loads one launch record through GroupBendingModelImpl and passes the answer to the view. The
 * model is built with this presenter as its listener, so getInformationInfoApi starts the request
 * and the reply returns via onInformationSuccess or onInformationError, which reach the view only
 * while one is attached.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.LaunchQueryBean;
import com.tordefen.team_leisurely.ui.contract.GroupBendingContract;
import com.tordefen.team_leisurely.ui.model.GroupBendingModelImpl;

import java.util.Map;

public class GroupBendingPresenter extends BasePresenterNew<GroupBendingContract.View> implements GroupBendingContract.Model, GroupBendingContract.Listener {
    private GroupBendingContract.Model group_bending_contract;

    public GroupBendingPresenter(GroupBendingContract.View mView) {
        super(mView);
        group_bending_contract = new GroupBendingModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getInformationInfoApi(Map<String, Object> map) {
        // The query map goes to the model unchanged; the presenter adds no parameters.
        group_bending_contract.getInformationInfoApi(map);
    }

    @Override
    public void onInformationSuccess(LaunchQueryBean mQueryBean) {
        if (mView != null) {
            mView.onInformationSuccess(mQueryBean);
        }
    }

    @Override
    public void onInformationError(String msg) {
        // Only the message text reaches the view on failure.
        if (mView != null) {
            mView.onInformationError(msg);
        }
    }
}
