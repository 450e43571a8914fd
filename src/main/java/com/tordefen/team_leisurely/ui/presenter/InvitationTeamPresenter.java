/*
 * Forwards invitation, member deletion, group-member query and SNS charge requests to an
 * InvitationMemberModelImpl and relays its results to an InvitationTeamContract view. The model is
 * created with this presenter as its listener. Invitation data, member lists, charge lists and
 * errors come back through the callback methods, and each one forwards only while mView is set.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.contract.InvitationTeamContract;
import com.tordefen.team_leisurely.ui.model.InvitationMemberModelImpl;

import java.util.List;
import java.util.Map;

public class InvitationTeamPresenter extends BasePresenterNew<InvitationTeamContract.View>
        implements InvitationTeamContract.Model, InvitationTeamContract.Listener {
    /**
     * Held as the concrete InvitationMemberModelImpl type and created once in the constructor.
     */
    private InvitationMemberModelImpl model;

    public InvitationTeamPresenter(InvitationTeamContract.View view) {
        super(view);
        this.model = new InvitationMemberModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMemberInvitationInfoApi(Map<String, Object> map) {
        if (model != null) {
            model.getMemberInvitationInfoApi(map);
        }
    }

    @Override
    public void getMemberDeleteInfoApi(Map<String, Object> map) {
        if (model != null) {
            model.getMemberDeleteInfoApi(map);
        }
    }

    @Override
    public void onInvitationError(String msg) {
        if (mView != null) {
            mView.onInvitationError(msg);
        }
    }

    @Override
    public void showInvitationView(String data) {
        if (mView != null) {
            mView.showInvitationView(data);
        }
    }

    @Override
    public void onDeleteMemberSuccess() {
        if (mView != null) {
            mView.onDeleteMemberSuccess();
        }
    }

    /**
     * Unlike onInvitationError, a deletion failure carries no message, so the view can only react
     * to the fact that it failed.
     */
    @Override
    public void onDeleteMemberError() {
        if (mView != null) {
            mView.onDeleteMemberError();
        }
    }

    @Override
    public void requestSnsCharge(Map<String, Object> map) {
        model.requestSnsCharge(map);
    }

    /**
     * The query argument is typed Object and passed through untouched, so its expected shape is
     * set by the model.
     */
    @Override
    public void queryGroupMember(Object data) {
        if (model != null) {
            model.queryGroupMember(data);
        }
    }

    /**
     * Ordinary-member refreshes and friend-member lookups have separate callbacks, although both
     * deliver ChangeAdmBean lists.
     */
    @Override
    public void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> data) {
        if (mView != null) {
            mView.onRefreshOrdinaryMemberSuccess(data);
        }
    }

    @Override
    public void onFindFriendMemberSuccess(List<ChangeAdmBean> data) {
        if (mView != null) {
            mView.onFindFriendMemberSuccess(data);
        }
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> data) {
        if (mView != null) {
            mView.onSnsChargeSuccess(data);
        }
    }
}
