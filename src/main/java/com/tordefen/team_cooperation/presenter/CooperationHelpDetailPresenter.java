/*
 * Passes a reply-delete request from the help-detail view to CooperationHelpDetailModelImpl. The
 * model's success flag and message are relayed back to the view only when mView is set.
 */
package com.tordefen.team_cooperation.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_cooperation.contract.CooperationHelpDetailContract;
import com.tordefen.team_cooperation.model.CooperationHelpDetailModelImpl;

import java.util.Map;

public class CooperationHelpDetailPresenter extends BasePresenterNew<CooperationHelpDetailContract.View>
        implements CooperationHelpDetailContract.Model, CooperationHelpDetailContract.Listener {

    private CooperationHelpDetailContract.Model model;

    public CooperationHelpDetailPresenter(CooperationHelpDetailContract.View view) {
        super(view);
        model = new CooperationHelpDetailModelImpl(this);
    }

    @Override
    protected void removeView() {

    }

    @Override
    public void requestDeleteReplyApi(Map map) {
        if (model != null) {
            model.requestDeleteReplyApi(map);
        }
    }

    @Override
    public void onDeleteReplyResult(boolean isSuccess, String msg) {
        if (mView != null) {
            mView.onDeleteReplyResult(isSuccess, msg);
        }
    }
}
