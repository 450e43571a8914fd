/*
 * Sends a joined-friends-group query from the view to JoinFriendsGroupModelImpl and relays the
 * resulting group list or error back, dropping either once removeView has cleared mView.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.JoinedGroupBean;
import com.tordefen.team_leisurely.ui.contract.JoinFriendsGroupContract;
import com.tordefen.team_leisurely.ui.model.JoinFriendsGroupModelImpl;

import java.util.List;
import java.util.Map;

public class JoinFriendsGroupPresenter extends BasePresenterNew<JoinFriendsGroupContract.View>
        implements JoinFriendsGroupContract.Model, JoinFriendsGroupContract.Listener {
    private JoinFriendsGroupContract.Model join_contract;

    public JoinFriendsGroupPresenter(JoinFriendsGroupContract.View view) {
        super(view);
        // The model reports back through this presenter, which is why the presenter also
        // implements the Listener interface.
        join_contract = new JoinFriendsGroupModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getJoinFriendsGroupInfoApi(Map<String, Object> map) {
        join_contract.getJoinFriendsGroupInfoApi(map);
    }

    /**
     * Errors arrive as the Throwable itself rather than a message, so formatting is left to the
     * view.
     */
    @Override
    public void onFriendsGroupError(Throwable e) {
        if (mView != null) {
            mView.onFriendsGroupError(e);
        }
    }

    @Override
    public void showJoinFriendsGroupListView(List<JoinedGroupBean> data) {
        if (mView != null) {
            mView.showJoinFriendsGroupListView(data);
        }
    }
}
