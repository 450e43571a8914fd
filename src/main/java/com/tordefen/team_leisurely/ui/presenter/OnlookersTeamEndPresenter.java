/*
 * Declares no request or callback methods of its own; it holds the view through the base class and
 * drops that reference in removeView, after which mView is null.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.OnlookersTeamEndContract;

public class OnlookersTeamEndPresenter extends BasePresenterNew<OnlookersTeamEndContract.View>
        implements OnlookersTeamEndContract.Model, OnlookersTeamEndContract.Listener {
    private OnlookersTeamEndContract.Model onlookers_team_end_contract;

    public OnlookersTeamEndPresenter(OnlookersTeamEndContract.View view) {
        super(view);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            mView = null;
        }
    }
}
