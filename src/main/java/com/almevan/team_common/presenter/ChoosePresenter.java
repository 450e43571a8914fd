/*
 * Forwards list requests from the view to a ChooseImpl that reports back to this presenter, which
 * relays success and error to the attached view. The model is created with this presenter as its
 * listener, and once removeView clears mView, results that arrive later are dropped.
 */
package com.almevan.team_common.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.contract.ChooseContract;
import com.almevan.team_common.model.ChooseImpl;

import java.util.List;

public class ChoosePresenter extends BasePresenterNew<ChooseContract.IView> implements ChooseContract.IModel, ChooseContract.IListener {
    private ChooseImpl model = new ChooseImpl(this);

    public ChoosePresenter(ChooseContract.IView view) {
        super(view);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getList(int type) {
        model.getList(type);
    }

    @Override
    public void onSuccess(List<ChooseBean> list) {
        if (mView != null) {
            mView.onSuccess(list);
        }
    }

    @Override
    public void onError(BaseResponse response) {
        if (mView != null) {
            mView.onError(response);
        }
    }
}
