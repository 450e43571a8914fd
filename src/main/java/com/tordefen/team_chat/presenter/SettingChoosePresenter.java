package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.GroupChargeBean;
import com.tordefen.team_chat.contract.SettingChooseContract;
import com.tordefen.team_chat.model.SettingChooseImpl;

import java.util.List;
import java.util.Map;

/**
 *     Description  群 charge 选择 presenter
 */
public class SettingChoosePresenter extends
        BasePresenterNew<SettingChooseContract.IView>
        implements SettingChooseContract.IModel,
        SettingChooseContract.IListener {
    /**
     * Model for the member list, the followed list and the charge queries. It reports through this
     * presenter as its listener.
     */
    private SettingChooseImpl impl;

    public SettingChoosePresenter(SettingChooseContract.IView view) {
        super(view);
        impl = new SettingChooseImpl(this);
    }

    /**
     * Only clears the view. Pending handler messages are dropped through removeHandlerMessage,
     * which is a separate call and is not made here.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getGroupMemberList(Object groupID) {
        if (impl != null) {
            impl.getGroupMemberList(groupID);
        }
    }

    /**
     * 关注 列表查询
     */
    @Override
    public void getFriendList(Object body) {
        if (impl != null) {
            impl.getFriendList(body);
        }
    }

    /**
     * Kept apart from removeView, so the view decides when the impl's pending handler messages are
     * dropped.
     */
    @Override
    public void removeHandlerMessage() {
        if (impl != null) {
            impl.removeHandlerMessage();
        }
    }

    /**
     * params are forwarded as given. The result arrives as a list through onSnsChargeSuccess.
     */
    @Override
    public void requestSnsCharge(Map<String, Object> params) {
        if (impl != null) {
            impl.requestSnsCharge(params);
        }
    }

    @Override
    public void onGetGroupMemberListSuccess(Object groupID) {
        if (mView != null) {
            mView.onGetGroupMemberListSuccess(groupID);
        }
    }

    /**
     * The first page and later pages report through separate success and error callbacks.
     * Load-more success passes on the next sequence value.
     */
    @Override
    public void onGetGroupMemberListLoadMoreSuccess(Object nextSeq) {
        if (mView != null) {
            mView.onGetGroupMemberListLoadMoreSuccess(nextSeq);
        }
    }

    @Override
    public void onGetGroupMemberListError(BaseResponse error) {
        if (mView != null) {
            mView.onGetGroupMemberListError(error);
        }
    }

    @Override
    public void onGetGroupMemberListLoadMoreError(BaseResponse error) {
        if (mView != null) {
            mView.onGetGroupMemberListLoadMoreError(error);
        }
    }

    /**
     * 关注列表 成功
     */
    @Override
    public void onGetFriendListSuccess(Object searchBody) {
        if (mView != null) {
            mView.onGetFriendListSuccess(searchBody);
        }
    }

    @Override
    public void onGetFriendListError(BaseResponse error) {
        if (mView != null) {
            mView.onGetFriendListError(error);
        }
    }

    @Override
    public void onSnsChargeSuccess(List<GroupChargeBean> groupChargeBeanList) {
        if (mView != null) {
            mView.onSnsChargeSuccess(groupChargeBeanList);
        }
    }
}
