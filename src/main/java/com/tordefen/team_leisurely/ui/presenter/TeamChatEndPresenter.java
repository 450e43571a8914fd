/*
 * Presenter with no request or result methods of its own; it keeps the view through the base class
 * and releases it in removeView, after which mView is null.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.contract.TeamChatEndContract;

public class TeamChatEndPresenter extends BasePresenterNew<TeamChatEndContract.View>
        implements TeamChatEndContract.Model, TeamChatEndContract.Listener {
    private TeamChatEndContract.Model team_chat_end_contract;

    public TeamChatEndPresenter(TeamChatEndContract.View view) {
        super(view);
    }

    @Override
    protected void removeView() {
        if(mView != null){
            mView = null;
        }
    }
}
