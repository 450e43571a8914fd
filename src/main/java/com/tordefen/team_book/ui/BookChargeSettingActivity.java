/*
 * Charge setting screen where the user picks free or paid and, for paid, enters a starting chapter
 * and an amount before moving on. init resets the CustomizeBody from the previous screen's bundle
 * to free, and selectFree/selectPlay then set its charge state. Two TextWatchers keep
 * chargeChapter and chargeAmount in sync with the inputs and toggle the error labels and the next
 * button. The next button re-checks the paid limits, writes chapter and amount into the body and
 * forwards the whole bundle to BookUnionEditActivity. A public static field holds the latest
 * instance and is cleared in onDestroy only if it still points to this one.
 */
package com.tordefen.team_book.ui;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ToastUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.requestbody.CustomizeBody;
import com.tordefen.team_book.databinding.ActivityBookChargeSettingBinding;

/**
 * 收费设置
 */
public class BookChargeSettingActivity extends BaseViewBindingSimpleActivity<ActivityBookChargeSettingBinding> {
    /**
     * 第几章
     */
    private int chargeChapter;
    /**
     * 收费多少
     */
    private int chargeAmount;
    /**
     * 上一个页面的书本数据
     */
    private CustomizeBody customizeBody;
    /**
     * 是否选择了收费
     */
    private boolean isPlayCheck;
    /**
     * Smallest chapter allowed for paid content: chapters below 6 are rejected, so 5 fails and 6
     * passes, matching the "after chapter 5" toast.
     */
    private final int MAX_CHARGE = 6;
    /**
     * Inclusive upper bound on the amount: 700 is accepted and 701 is rejected. 0 is also rejected
     * elsewhere, giving the 1-700 range shown in the toast.
     */
    private final int MAX_MONRY = 700;
    public static BookChargeSettingActivity instace;

    @Override
    public ActivityBookChargeSettingBinding getViewBinding() {
        return ActivityBookChargeSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        instace = this;
        // bundle is an inherited field. It is reused in the next button handler to forward all
        // incoming extras.
        bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(CustomizeBody.class.getName())) {
                customizeBody = (CustomizeBody) bundle.getSerializable(CustomizeBody.class.getName());
                // Resets the incoming body to free (0) until selectPlay sets 1.
                customizeBody.setChargeState(0);
            }
        }
    }

    @Override
    public void initListener() {
        mViewBinding.ctbCharge.setBackListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.tvChargeFree.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectFree();
            }
        });
        mViewBinding.tvChargePay.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                selectPlay();
            }
        });
        mViewBinding.acetChargePayChapter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String chargeChapter = getChargeChapter();
                // An empty input clears chargeChapter to 0 and shows the error, so a previously
                // valid value cannot keep the button enabled.
                if (TextUtils.isEmpty(chargeChapter) || chargeChapter.length() <= 0) {
                    BookChargeSettingActivity.this.chargeChapter = 0;
                    mViewBinding.tvChapterError.setVisibility(View.VISIBLE);
                    setSubmitEnabled(false);
                    return;
                }
                int chapter = Integer.parseInt(chargeChapter);
                // The chapter is stored in both branches so the amount watcher and selectPlay see
                // the latest value. For example, typing 3 stores 3, shows the error and disables
                // next.
                if (chapter < MAX_CHARGE) {
                    BookChargeSettingActivity.this.chargeChapter = chapter;
                    mViewBinding.tvChapterError.setVisibility(View.VISIBLE);
                    setSubmitEnabled(false);
                } else {
                    BookChargeSettingActivity.this.chargeChapter = chapter;
                    // Next is enabled only when the amount is also in 1-700, so with chapter 8 and
                    // amount 0 it stays disabled.
                    if (BookChargeSettingActivity.this.chargeAmount != 0 && BookChargeSettingActivity.this.chargeAmount <= MAX_MONRY) {
                        setSubmitEnabled(true);
                    } else {
                        setSubmitEnabled(false);
                    }
                    mViewBinding.tvChapterError.setVisibility(View.GONE);
                }
            }
        });
        mViewBinding.acetChargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String chargeAmonut = getChargeAmonut();
                if (TextUtils.isEmpty(chargeAmonut)
                        || chargeAmonut.length() <= 0) {
                    BookChargeSettingActivity.this.chargeAmount = 0;
                    mViewBinding.tvMoneyError.setVisibility(View.VISIBLE);
                    setSubmitEnabled(false);
                    return;
                }
                int amount = Integer.parseInt(chargeAmonut);
                // Amount 0 or above 700 is stored but flagged. For example, 750 shows the money
                // error and disables next.
                if (amount == 0 || amount > MAX_MONRY) {
                    BookChargeSettingActivity.this.chargeAmount = amount;
                    setSubmitEnabled(false);
                    mViewBinding.tvMoneyError.setVisibility(View.VISIBLE);
                } else {
                    BookChargeSettingActivity.this.chargeAmount = amount;
                    // Mirrors the chapter watcher: a valid amount enables next only if the chapter
                    // is already at least 6.
                    if (chargeChapter < MAX_CHARGE) {
                        setSubmitEnabled(false);
                    } else {
                        setSubmitEnabled(true);
                    }
                    mViewBinding.tvMoneyError.setVisibility(View.GONE);
                }
            }
        });
        mViewBinding.tvChargePrevious.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        mViewBinding.tvChargeNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Paid mode re-checks both limits before leaving. In free mode both checks are
                // skipped, and whatever chapter and amount were typed are still copied into the
                // body.
                if (isPlayCheck && chargeChapter < MAX_CHARGE) {
                    ToastUtil.showShort("只可以选择5章后的章节哦");
                    return;
                }
                if (isPlayCheck &&
                        (chargeAmount == 0 || chargeAmount > MAX_MONRY)) {
                    ToastUtil.showShort("请输入1-700内的团币数");
                    return;
                }
                // The body is written back into the same bundle under its class name, the same key
                // init read it from.
                customizeBody.setChargeChapter(chargeChapter);
                customizeBody.setChargeAmount(chargeAmount);
                bundle.putSerializable(CustomizeBody.class.getName(), customizeBody);
                ARouter.getInstance().build("/team_book/ui/BookUnionEditActivity")
                        .with(bundle)
                        .navigation();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if no newer instance has replaced it, so destroying an
        // older screen does not null a live one.
        if (instace == this) {
            instace = null;
        }
    }

    /**
     * Hides the paid inputs and enables next regardless of the typed values, since free needs no
     * chapter or amount.
     */
    private void selectFree() {
        mViewBinding.clChargePay.setVisibility(View.GONE);
        mViewBinding.cvChargeMoney.setVisibility(View.GONE);
        if (customizeBody != null) {
            customizeBody.setChargeState(0);
        }
        setSubmitEnabled(true);
        isPlayCheck = false;
        mViewBinding.tvChargeFree.setTextColor(Color.parseColor("#222222"));
        mViewBinding.tvChargeFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvChargePay.setTextColor(Color.parseColor("#ABABAB"));
        mViewBinding.tvChargePay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);
    }

    private void selectPlay() {
        if (customizeBody != null) {
            customizeBody.setChargeState(1);
        }
        ConstraintLayout clChargePay = mViewBinding.clChargePay;
        clChargePay.setVisibility(View.VISIBLE);
        mViewBinding.cvChargeMoney.setVisibility(View.VISIBLE);
        // Recomputes next from the values already typed, so switching back to paid restores the
        // matching state. For example, chapter 6 and amount 700 enable it.
        if (chargeChapter >= MAX_CHARGE
                && chargeAmount != 0
                && chargeAmount <= MAX_MONRY) {
            setSubmitEnabled(true);
        } else {
            setSubmitEnabled(false);
        }
        isPlayCheck = true;
        mViewBinding.tvChargePay.setTextColor(Color.parseColor("#222222"));
        mViewBinding.tvChargePay.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_checked), null, null, null);
        mViewBinding.tvChargeFree.setTextColor(Color.parseColor("#ABABAB"));
        mViewBinding.tvChargeFree.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_book_setting_unchecked), null, null, null);
    }

    /**
     * Colour and enabled state change together, so grey text always marks a disabled button.
     */
    private void setSubmitEnabled(boolean enabled) {
        mViewBinding.tvChargeNext.setTextColor(enabled ? Color.WHITE : Color.parseColor("#ABABAB"));
        mViewBinding.tvChargeNext.setEnabled(enabled);
    }

    /**
     * 获取第几章
     *
     * @return String
     */
    private String getChargeChapter() {
        return mViewBinding.acetChargePayChapter.getText().toString().trim();
    }

    /**
     * 获取收费多少
     *
     * @return String
     */
    private String getChargeAmonut() {
        return mViewBinding.acetChargeMoney.getText().toString().trim();
    }
}
