/*
 * Presenter for joining a group: it fetches group information, loads charge options and sends the
 * join request, each by calling GroupAdditionModelImpl directly. The model is built with this
 * presenter as its listener and answers through the callbacks below, which go to the view only
 * while one is attached. All three requests share one error callback.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.tordefen.team_leisurely.ui.bean.FindGroupInfoBean;
import com.tordefen.team_leisurely.ui.contract.GroupAdditionContract;
import com.tordefen.team_leisurely.ui.model.GroupAdditionModelImpl;

import java.util.List;
import java.util.Map;

public class GroupAdditionPresenter extends BasePresenterNew<GroupAdditionContract.View> implements GroupAdditionContract.Model, GroupAdditionContract.Listener {
    private GroupAdditionContract.Model addition_contract;

    public GroupAdditionPresenter(GroupAdditionContract.View mView) {
        super(mView);
        // Always set here, so the request methods call it without a null check.
        addition_contract = new GroupAdditionModelImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getFindGroupInfoInfoApi(Map<String, Object> map) {
        addition_contract.getFindGroupInfoInfoApi(map);
    }

    @Override
    public void requestSnsCharge(Map<String, Object> map) {
        // Loads the charge options; the reply arrives as a list in onSnsChargeSuccess.
        addition_contract.requestSnsCharge(map);
    }

    @Override
    public void getJoinGroupApi(Map<String, Object> map) {
        addition_contract.getJoinGroupApi(map);
    }

    @Override
    public void onGroupInfoSuccess(FindGroupInfoBean mBaseBean) {
        if (mView != null) {
            mView.onGroupInfoSuccess(mBaseBean);
        }
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> mList) {
        if (mView != null) {
            mView.onSnsChargeSuccess(mList);
        }
    }

    @Override
    public void onError(String msg) {
        if (mView != null) {
            mView.onError(msg);
        }
    }

    @Override
    public void onJoinSuccess() {
        // Carries no data; the view learns only that the join went through.
        if (mView != null) {
            mView.onJoinSuccess();
        }
    }
}
