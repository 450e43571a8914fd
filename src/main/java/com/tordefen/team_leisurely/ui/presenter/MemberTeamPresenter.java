/*
 * Relays member-list requests from a team-member screen to MemberTeamModelImpl and hands the
 * model's results back to the screen. The constructor passes the presenter to the model as its
 * listener, so requests go view to presenter to model, and results come back from the model to the
 * presenter to the view through the Listener methods. Each forward is skipped when its target
 * reference is null, so results that arrive after removeView are dropped without effect.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.MemberTypeBean;
import com.tordefen.team_leisurely.ui.contract.MemberTeamContract;
import com.tordefen.team_leisurely.ui.model.MemberTeamModelImpl;

import java.util.List;
import java.util.Map;

public class MemberTeamPresenter extends BasePresenterNew<MemberTeamContract.View> implements
        MemberTeamContract.Model, MemberTeamContract.Listener {

    private MemberTeamModelImpl model;

    public MemberTeamPresenter(MemberTeamContract.View view) {
        super(view);
        // Passing this makes the presenter the receiver of every result the model reports.
        model = new MemberTeamModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMemberDeleteInfoApi(Map<String, Object> map, int pos) {
        if(model != null){
            model.getMemberDeleteInfoApi(map, pos);
        }
    }

    @Override
    public void queryGroupMember(Object memberListBean) {
        if(model != null){
            model.queryGroupMember(memberListBean);
        }
    }

    @Override
    public void queryLoadMoreMember(Object memberListBean) {
        if(model != null){
            model.queryLoadMoreMember(memberListBean);
        }
    }

    @Override
    public void onDeleteError(String msg) {
        if(mView != null){
            mView.onDeleteError(msg);
        }
    }

    @Override
    public void showDeleteView(String id, int pos) {
        if(mView != null){
            mView.showDeleteView(id, pos);
        }
    }

    @Override
    public void onFindGroupOwnerAndAdminMember(List<MemberTypeBean> list) {
        if(mView != null){
            mView.onFindGroupOwnerAndAdminMember(list);
        }
    }

    @Override
    public void onRefreshOrdinaryMemberSuccess(List<MemberTypeBean> list) {
        if(mView != null){
            mView.onRefreshOrdinaryMemberSuccess(list);
        }
    }

    @Override
    public void onLoadMoreOrdinaryMemberSuccess(List<MemberTypeBean> list) {
        if(mView != null){
            mView.onLoadMoreOrdinaryMemberSuccess(list);
        }
    }

    @Override
    public void onMemberCount(int count) {
        if(mView != null){
            mView.onMemberCount(count);
        }
    }

    @Override
    public void onOwnerUserId(String userId) {
        if(mView != null){
            mView.onOwnerUserId(userId);
        }
    }
}
