/*
 * Drives a group join-audit screen. The presenter implements the model interface and passes each
 * request to a GroupAuditModelImpl, which is built with this presenter as its listener and reports
 * results back through the listener methods. Each listener method forwards to the view only while
 * mView is set, and removeView clears it so that results arriving afterwards are dropped.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.GroupAuditBean;
import com.tordefen.team_leisurely.ui.contract.TeamToExamineContract;
import com.tordefen.team_leisurely.ui.model.GroupAuditModelImpl;

import java.util.List;
import java.util.Map;

public class TeamToExaminePresenter extends BasePresenterNew<TeamToExamineContract.View>
        implements TeamToExamineContract.Model, TeamToExamineContract.Listener {
    /**
     * Assigned in the constructor, and every request method calls through it without a null check.
     */
    private TeamToExamineContract.Model team_to_examine_contract;


    public TeamToExaminePresenter(TeamToExamineContract.View view) {
        super(view);
        team_to_examine_contract = new GroupAuditModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getGroupAuditInfoApi(Map<String, Object> map) {
        team_to_examine_contract.getGroupAuditInfoApi(map);
    }

    @Override
    public void onRecommendListSuccess(List<GroupAuditBean> groupAuditBeanList) {
        // A null or empty list shows the empty view instead, so the view's list callback only
        // receives a list with at least one item.
        if (groupAuditBeanList == null || groupAuditBeanList.isEmpty()) {
            if (mView != null) {
                mView.showEmptyView();
            }
        } else {
            if (mView != null) {
                mView.onRecommendListSuccess(groupAuditBeanList);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (mView != null) {
            mView.onError(throwable);
        }
    }

    @Override
    public void getGroupPassInfoApi(Map<String, Object> map, int teamId, long userId) {
        team_to_examine_contract.getGroupPassInfoApi(map, teamId, userId);
    }

    @Override
    public void getGroupRefuseInfoApi(Map<String, Object> map, int teamId, long userId) {
        team_to_examine_contract.getGroupRefuseInfoApi(map, teamId, userId);
    }

    @Override
    public void showGroupPass(String message, int teamId, long userId) {
        // teamId and userId are forwarded as the model supplies them, so the view can tell which
        // entry a pass or refuse result belongs to.
        if (mView != null) {
            mView.showGroupPass(message, teamId, userId);
        }
    }

    @Override
    public void onGroupPassError(String message) {
        if (mView != null) {
            mView.onGroupPassError(message);
        }
    }

    @Override
    public void onGroupRefuseError(String message) {
        if (mView != null) {
            mView.onGroupRefuseError(message);
        }
    }

    @Override
    public void showGroupRefuse(String message, int teamId, long userId) {
        if (mView != null) {
            mView.showGroupRefuse(message, teamId, userId);
        }
    }
}
