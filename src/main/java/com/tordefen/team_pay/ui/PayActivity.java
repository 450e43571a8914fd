/*
 * Recharge screen that loads the wallet balance and the package list, lets the user pick a package
 * and a channel, then asks for a prepay order. Requests go through PayPresenter, and results
 * return through the typed onRefreshSuccess overloads. The chosen index lives both here and in the
 * adapter, and the item click handler sets the two together. After handing the order to WeChat or
 * to AlpayEntryActivity, the screen finishes.
 */
package com.tordefen.team_pay.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.normevan.team_pay.R;
import com.normevan.team_pay.databinding.ActivityPayBinding;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.AlPayInfo;
import com.almevan.team_common.bean.BalancePackage;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.bean.WxPayInfo;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DensityUtils;
import com.tordefen.team_pay.adapter.PayDialogAdapter;
import com.tordefen.team_pay.contract.PayContract;
import com.tordefen.team_pay.presenter.PayPresenter;
import com.tordefen.team_pay.widget.RecycleViewGridDivider;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 充值界面
 */
public class PayActivity extends BaseViewBindingActivity<PayPresenter, ActivityPayBinding>
        implements PayContract.IView {
    /**
     * This same list instance is handed to the adapter, so refills clear it and add to it rather
     * than replacing the reference.
     */
    private final List<BalancePackage> list = new ArrayList<>();
    private PayDialogAdapter adapter;
    /**
     * Index into list of the package to buy. It starts at 0 to match the adapter's default
     * highlight and the first button text.
     */
    private int currentPosition = 0;

    /**
     * 设置我的钱包
     *
     * @param myPurse 我的钱包
     */
    private void setMyPurse(double myPurse) {
        // The amount due is an int extra, 0 when absent. Due 50 with a balance of 30.5 gives
        // diffMoney 19.5, so the shortfall text is shown.
        double diffMoney = getIntent().getIntExtra("KEY_PAY_MONEY", 0) - myPurse;

        // The balance line appears only when the balance falls short; otherwise the text is
        // cleared.
        if (diffMoney > 0) {
            String money = String.valueOf(myPurse);
            String payMoneyStr = String.format(getString(R.string.tuan_coin_balance),
                    myPurse);
            String payMoneyErrorStr = String.format(getString(R.string.tuan_coin_diff_balance),
                    diffMoney);
            String tv = payMoneyStr + payMoneyErrorStr;
            SpannableString spannableString = new SpannableString(tv);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this,
                            16)), 0,
                    payMoneyStr.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(this,
                            12)),
                    payMoneyStr.length(),
                    tv.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                    R.color.white_ab)), 0,
                    tv.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // money.length() characters from index 3 are colored orange, assuming
            // tuan_coin_balance places the balance figure there. With "30.5" that is indices 3 to
            // 7.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this,
                            R.color.color_f2823a)),
                    3, 3 + money.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mViewBinding.tvBalanceInfo.setText(spannableString);

        } else {
            mViewBinding.tvBalanceInfo.setText("");
        }
    }

    @Override
    public ActivityPayBinding getViewBinding() {
        return ActivityPayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PayPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        adapter = new PayDialogAdapter(list);
        // Three columns, matching the adapter's one-third cell width.
        GridLayoutManager layoutManager = new GridLayoutManager(PayActivity.this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mViewBinding.rvCoinList.setLayoutManager(layoutManager);
        RecycleViewGridDivider divider = new RecycleViewGridDivider();
        mViewBinding.rvCoinList.addItemDecoration(divider);
        mViewBinding.rvCoinList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        // Both requests start together. Their results may arrive in either order, and each one
        // updates only its own part of the screen.
        mPresenter.queryPurseInfo();
        mPresenter.getBalancePackageList();
    }

    @Override
    public void initListener() {

        mViewBinding.clPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // An empty listener makes llPay clickable, so it consumes its own taps instead of letting
        // them reach a view beneath it.
        mViewBinding.llPay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

            }
        });


        mViewBinding.btPay.setOnClickListener(v -> {
            // Tapping pay does nothing until the package list has loaded.
            if (list.isEmpty()) {
                return;
            }
            int payChannel = 0;
            // Channel 1 when the WeChat button is checked, otherwise 2. These match the two
            // branches that PayModel parses.
            if (mViewBinding.rbWxPay.isChecked()) {
                payChannel = 1;
            } else {
                payChannel = 2;
            }
            mPresenter.getBalanceRechargeInfo(list.get(currentPosition).getId(), payChannel);
        });

        adapter.setOnItemClickListener((v, position) -> {

            adapter.setThisPosition(position);
            currentPosition = position;
            // The button shows the chosen package's price through the pay_money format.
            mViewBinding.btPay.setText(String.format(getString(R.string.pay_money),
                    list.get(currentPosition).getPrice()));
        });

    }

    @Override
    public void onRefreshSuccess(PurseInfo cashVoucherList) {
        // The usable amount is converted through BigDecimal to a double before the shortfall is
        // computed.
        setMyPurse(new BigDecimal(cashVoucherList.getUsableAmount()).doubleValue());
    }

    @Override
    public void onRefreshSuccess(List<BalancePackage> messageInfoList) {
        list.clear();
        list.addAll(messageInfoList);
        adapter.notifyDataSetChanged();
        if (!list.isEmpty()) {
            // The button starts with the first package's price, matching the default selection at
            // index 0.
            mViewBinding.btPay.setText(String.format(getString(R.string.pay_money), list.get(0).getPrice()));
        }
    }

    @Override
    public void onRefreshSuccess(AlPayInfo res) {
        // The order string goes to AlpayEntryActivity under orderInfo, which then reports the
        // result through PayDetailEvent.
        ARouter.getInstance().build("/team_pay/ui/AlpayEntryActivity")
                .withString("orderInfo", res.getOrderInfo())
                .navigation(this);
        finish();
    }

    @Override
    public void onRefreshSuccess(WxPayInfo res) {
        // The WeChat request is sent and this screen closes. The payment result is not delivered
        // back to this activity.
        pay(res);
        finish();
    }

    /**
     * 刷新错误
     */
    @Override
    public void onRefreshError(BaseResponse response) {

    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Copies the server's prepay fields into a WeChat PayReq: mchid becomes partnerId, along with
     * the prepay id, nonce, timestamp and sign. packageValue is the fixed "Sign=WXPay", and
     * sendReq hands the request to the WeChat app.
     */
    public void pay(WxPayInfo wxPay) {
        String partnerId = wxPay.getMchid();
        String appId = wxPay.getAppid();
        String prepayId = wxPay.getPrepay_id();
        //微信
        PayReq request = new PayReq();
        //创建IWXAPI对象
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        //注册到微信
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        request.appId = appId;
        request.partnerId = partnerId;
        request.prepayId = prepayId;
        request.nonceStr = wxPay.getNoncestr();
        request.timeStamp = wxPay.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = wxPay.getSign();
        request.extData = "app data"; // optional
        //微信IWXAPI对象调用微信支付
        msgApi.sendReq(request);
    }

}
