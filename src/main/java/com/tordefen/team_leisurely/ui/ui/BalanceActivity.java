/*
 * Shows the usable wallet balance and links to the pay, pay tips and pay history screens. initData
 * asks the presenter for purse info and registers with EventBus. The presenter's success callback
 * writes the usable amount into tvCoinNum. A PayDetailEvent with its refresh flag set causes the
 * balance to be queried again.
 */
package com.tordefen.team_leisurely.ui.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.eventbus.PayDetailEvent;
import com.almevan.team_common.util.EventBusUtils;
import com.tordefen.team_leisurely.databinding.ActivityBalanceBinding;
import com.tordefen.team_leisurely.ui.contract.BalanceContract;
import com.tordefen.team_leisurely.ui.presenter.BalancePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述 : {余额页面}
 */
public class BalanceActivity extends BaseViewBindingActivity<BalancePresenter, ActivityBalanceBinding>
        implements BalanceContract.View {

    @Override
    public ActivityBalanceBinding getViewBinding() {
        return ActivityBalanceBinding.inflate(getLayoutInflater());
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void initPresenter() {
        mPresenter = new BalancePresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {
        //请求钱包余额
        mPresenter.queryPurseInfo();
        //注册eventBus
        EventBusUtils.getIntance().register(this);
    }

    @Override
    public void initListener() {
        //点击支付
        mViewBinding.btPay.setOnClickListener(v -> {
            // The pay screen is started with request code 10004.
            ARouter.getInstance().build("/team_pay/ui/PayActivity")
                    .navigation(this, 10004);
        });
        //点击标题问号跳转
        mViewBinding.ctPayTitle.setRightOnClickListener(v -> {
            ARouter.getInstance().build("/teamleisurely/ui/PayTipsActivity").navigation(this);
        });
        //点击跳转消费历史
        mViewBinding.tvPayHistory.setOnClickListener(v -> {
            ARouter.getInstance().build("/teamleisurely/ui/PayHistoryActivity").navigation(this);
        });
    }

    @Override
    public void onRefreshSuccess(PurseInfo purseInfo) {
        // A null result leaves the previously shown amount in place.
        if (purseInfo != null) {
            // Concatenating with an empty string gives setText text rather than a number.
            mViewBinding.tvCoinNum.setText("" + purseInfo.getUsableAmount());
        }
    }

    @Override
    public void onRefreshError(BaseResponse baseResponse) {
    }

    /**
     * Events are delivered on the main thread, so the new query and the later text update start
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayRefreshEvent(PayDetailEvent event){
        // Events without the refresh flag are ignored.
        if (event!=null&&event.isRefresh()){
            mPresenter.queryPurseInfo();
        }
    }
}
