/*
 * Forwards the screen's requests to a PayModel it owns. As that model's listener, it routes each
 * untyped result to the matching view overload by runtime type. Once removeView clears the view,
 * late results are ignored.
 */
package com.tordefen.team_pay.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.AlPayInfo;
import com.almevan.team_common.bean.BalancePackage;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.bean.WxPayInfo;
import com.tordefen.team_pay.contract.PayContract;
import com.tordefen.team_pay.model.PayModel;

import java.util.List;

public class PayPresenter extends BasePresenterNew<PayContract.IView> implements PayContract.IModel, PayContract.IListener {
    private PayModel model;

    public PayPresenter(PayContract.IView mView) {
        super(mView);
        // Passing this makes the presenter the receiver of every model callback.
        this.model = new PayModel(this);
    }
    @Override
    protected void removeView() {
        if (mView != null) {
            // activity被销毁 mvp的view层就退销毁
            mView = null;
        }
    }

    /**
     * 刷新成功
     *
     * @param data 数据
     */
    @Override
    public void onRefreshSuccess(Object data) {
        if (mView == null) {
            return;
        }
        // A null payload, or one of another type, matches no branch and is dropped. Any List is
        // cast to a BalancePackage list without a check, which relies on getBalancePackageList
        // being the only model call that delivers a List.
        if (data instanceof PurseInfo) {
            mView.onRefreshSuccess((PurseInfo) data);
        } else if (data instanceof List<?>) {
            mView.onRefreshSuccess((List<BalancePackage>) data);
        } else if (data instanceof AlPayInfo) {
            mView.onRefreshSuccess((AlPayInfo) data);
        } else if (data instanceof WxPayInfo) {
            mView.onRefreshSuccess((WxPayInfo) data);
        }
    }

    /**
     * 刷新错误
     */
    @Override
    public void onRefreshError(BaseResponse response) {

    }

    /**
     * 获取充值pay info
     *
     * @param balancePackageId 平衡包id
     * @param payChannel       支付频道
     */
    @Override
    public void getBalanceRechargeInfo(int balancePackageId, int payChannel) {
        // The call is passed to the model unchanged. The result returns asynchronously through
        // onRefreshSuccess(Object).
        this.model.getBalanceRechargeInfo(balancePackageId, payChannel);
    }

    @Override
    public void getBalancePackageList() {
        this.model.getBalancePackageList();
    }

    @Override
    public void queryPurseInfo() {
        this.model.queryPurseInfo();
    }
}
