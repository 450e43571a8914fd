/*
 * A ConstraintLayout that shows a usable balance and a list of coin amounts, then checks the
 * selected amount against that balance when the charge button is pressed. setChargeData must be
 * called to fill the list and attach the item and button listeners. The host, set through
 * setCallback, either handles a low balance or performs the charge. After a successful charge the
 * host calls RechargeSuccessCallback, which replaces the tips text. mSelectIndex carries the
 * user's choice across repeated setChargeData calls.
 */
package com.almevan.team_common.widget.charge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.almevan.team_common.R;
import com.almevan.team_common.adapter.ChargeGroupIconAdapter;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.databinding.ViewChargeToOtherBinding;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ToastUtil;

import java.math.BigDecimal;

public class ChargeToOtherView extends ConstraintLayout {

    private Callback mCallback;
    private ViewChargeToOtherBinding mViewBinding;
    /**
     * Position of the chosen coin option; 0 picks the first entry when data is first shown.
     */
    private int mSelectIndex = 0;

    public ChargeToOtherView(Context context) {
        this(context, null);
    }

    public ChargeToOtherView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChargeToOtherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout to this view, so binding the
        // returned root reaches the child views.
        mViewBinding = ViewChargeToOtherBinding.bind(View.inflate(context, R.layout.view_charge_to_other, this));
    }

    private void setAccountBalance(String amount) {
        if (mViewBinding != null) {
            mViewBinding.tvChargeAccountBalanceValue.setText(amount);
        }
    }

    public void setChargeData(ChargeGroupCoinBean chargeGroupCoinBean) {
        if (mViewBinding != null && chargeGroupCoinBean != null) {
            setAccountBalance(chargeGroupCoinBean.getUsable_amount());
            // Each call builds a new adapter and new listeners, replacing the old ones, and the
            // new adapter starts from the remembered selection.
            ChargeGroupIconAdapter chargeGroupIconAdapter = new ChargeGroupIconAdapter(chargeGroupCoinBean.getContentParam(), mSelectIndex);
            mViewBinding.rvChargeCoin.setAdapter(chargeGroupIconAdapter);
            chargeGroupIconAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The field remembers the choice for later rebuilds, while the adapter call
                    // updates the current highlight.
                    mSelectIndex = position;
                    chargeGroupIconAdapter.setSelectIndex(position);
                }
            });
            mViewBinding.tvChargeBtn.setOnClickListener(new NoDoubleClickListener(){
                @Override
                protected void onNoDoubleClick(View view) {
                    ChargeGroupCoinBean.ContentParam item = chargeGroupIconAdapter.getItem(chargeGroupIconAdapter.getSelectIndex());
                    // BigDecimal compares the text amounts exactly, e.g. "10.5" against "10" gives
                    // 1 and counts as too little, while equal values pass; non-numeric text makes
                    // the constructor throw.
                    int compareTo = new BigDecimal(item.getAmount()).compareTo(new BigDecimal(chargeGroupCoinBean.getUsable_amount()));
                    if (compareTo > 0) {
                        // The toast appears even when no callback is set.
                        ToastUtil.showLong("余额不足");
                        if (mCallback != null) {
                            mCallback.onAccountBalanceNotEnough();
                        }
                    } else {
                        if (mCallback != null) {
                            // Without a callback nothing is charged. The host reports success
                            // through the inner callback, which updates the tips.
                            mCallback.onChargeButtonClick(chargeGroupIconAdapter.getItem(chargeGroupIconAdapter.getSelectIndex()), new RechargeSuccessCallback() {
                                @Override
                                public void onRechargeSuccess() {
                                    if (mViewBinding != null) {
                                        mViewBinding.tvChargeTips.setText("充电成功, 感谢您对作者的支持哦～");
                                    }
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    public interface Callback {
        void onAccountBalanceNotEnough();

        void onChargeButtonClick(ChargeGroupCoinBean.ContentParam contentData, RechargeSuccessCallback callback);
    }

    /**
     * May be set before or after setChargeData, since the click handler reads mCallback only when
     * clicked.
     */
    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public interface RechargeSuccessCallback {
        void onRechargeSuccess();
    }
}
