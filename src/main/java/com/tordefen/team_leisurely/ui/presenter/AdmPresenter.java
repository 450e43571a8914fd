/*
 * Connects the admin-management view to AdmImpl: the view calls queryGroupMember, the presenter
 * passes it to the model, and the model answers through this presenter's listener methods, which
 * hand the member lists on to the view. Results that arrive after removeView has cleared the view
 * are dropped.
 */
package com.tordefen.team_leisurely.ui.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.tordefen.team_leisurely.ui.bean.ChangeAdmBean;
import com.tordefen.team_leisurely.ui.contract.AdmContract;
import com.tordefen.team_leisurely.ui.model.AdmImpl;

import java.util.List;

/**
 * des:管理表presenter
 */
public class AdmPresenter extends BasePresenterNew<AdmContract.View>
        implements AdmContract.Model, AdmContract.Listener {

    /**
     * Built in the constructor with this presenter as its listener, so every model callback comes
     * back here.
     */
    private AdmImpl model;

    public AdmPresenter(AdmContract.View mView) {
        super(mView);
        model = new AdmImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void queryGroupMember(Object mGroupInfo) {
        if (model != null) {
            model.queryGroupMember(mGroupInfo);
        }
    }

    @Override
    public void onFindAdminMember(List<ChangeAdmBean> mList) {
        // The view may already be gone when the model answers, so the list is only passed on while
        // a view is attached.
        if (mView != null) {
            mView.onFindAdminMember(mList);
        }
    }

    @Override
    public void onRefreshOrdinaryMemberSuccess(List<ChangeAdmBean> mList) {
        if (mView != null) {
            mView.onRefreshOrdinaryMemberSuccess(mList);
        }
    }
}
