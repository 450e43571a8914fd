/*
 * Collects an amount, a count and a greeting, checks the wallet balance, then asks the server to
 * create the envelope and hands the result to the chat screen. submit validates the input, stores
 * it in mMoney, mNumber and mContent, and asks the presenter for purse info.
 * onQueryPurseInfoResult compares those fields with the usable balance and builds the send
 * request. onSendRedEnvelopesResult reads the same fields again to fill the event. So submit must
 * set all three before either callback runs.
 */
package com.tordefen.team_chat.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.PurseInfo;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.tordefen.team_chat.bean.RedEnvelopesIdBean;
import com.tordefen.team_chat.bean.RedEnvelopesSendEvent;
import com.tordefen.team_chat.contract.RedEnvelopesSendContract;
import com.tordefen.team_chat.databinding.ActivityRedEnvelopesSendBinding;
import com.tordefen.team_chat.presenter.RedEnvelopesSendPresenter;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 发红包页面
 * 群聊：拼手气红包，可填个数；私聊：普通红包，1个。
 * 提交时先查询团币余额，余额够才发送；发送成功后发出 RedEnvelopesSendEvent，由聊天页发送红包消息。
 */
public class RedEnvelopesSendActivity extends
        BaseViewBindingActivity<RedEnvelopesSendPresenter, ActivityRedEnvelopesSendBinding> implements RedEnvelopesSendContract.View {

    /**
     * Used both as the hint and as the text sent when the greeting is left blank.
     */
    private static final String DEFAULT_DESC = "恭喜发财，大吉大利";

    /**
     * 是否群红包（路由参数 KEY_BUNDLE_IS_GROUP_TYPE）
     */
    public boolean mIsGroupType;

    /**
     * Set in submit and read by both presenter callbacks.
     */
    private BigDecimal mMoney;
    private int mNumber;
    private String mContent;

    @Override
    public ActivityRedEnvelopesSendBinding getViewBinding() {
        return ActivityRedEnvelopesSendBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RedEnvelopesSendPresenter(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Defaults to false, so a missing extra gives the private layout with a single envelope.
        // This flag also decides the envelope type and whether a count is read at all.
        mIsGroupType = getIntent().getBooleanExtra("KEY_BUNDLE_IS_GROUP_TYPE", false);
        //私聊红包只有1个，不显示个数
        mViewBinding.clCount.setVisibility(mIsGroupType ? View.VISIBLE : View.GONE);
        mViewBinding.acetCount.setVisibility(mIsGroupType ? View.VISIBLE : View.GONE);
        mViewBinding.tvCountTips.setVisibility(mIsGroupType ? View.VISIBLE : View.GONE);
        mViewBinding.acetDesc.setHint(DEFAULT_DESC);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.ctbSend.setBackListener(view -> finish());
        //总金额随输入变化
        mViewBinding.acetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw typed text, not a parsed amount, and falls back to 0 when the
                // field is empty.
                mViewBinding.tvTotal.setText(TextUtils.isEmpty(s) ? "0" : s.toString());
            }
        });
        mViewBinding.tvRedEnvelopesSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                submit();
            }
        });
    }

    /**
     * 校验输入后查询余额，余额结果回来再决定是否发送
     */
    private void submit() {
        // BigDecimal keeps decimal amounts exact. Text that does not parse, including an empty
        // field, becomes null and is rejected along with zero and negative values such as 0, -3 or
        // abc.
        mMoney = parseMoney(String.valueOf(mViewBinding.acetMoney.getText()).trim());
        if (mMoney == null || mMoney.signum() <= 0) {
            ToastUtil.showError("请输入红包金额");
            return;
        }
        // Private chats always send exactly one envelope.
        mNumber = 1;
        if (mIsGroupType) {
            String count = String.valueOf(mViewBinding.acetCount.getText()).trim();
            // isDigitsOnly returns true for an empty string, so emptiness is checked separately.
            // Limiting the count to nine digits keeps parseInt in int range, since 999999999 is
            // below Integer.MAX_VALUE. Signs, spaces or ten digits give 0, which shows the error
            // toast.
            mNumber = TextUtils.isDigitsOnly(count) && !TextUtils.isEmpty(count) && count.length() < 10 ? Integer.parseInt(count) : 0;
            if (mNumber <= 0) {
                ToastUtil.showError("请输入红包个数");
                return;
            }
        }
        String desc = String.valueOf(mViewBinding.acetDesc.getText()).trim();
        mContent = TextUtils.isEmpty(desc) ? DEFAULT_DESC : desc;
        // Nothing is sent here; sending waits until the balance result comes back.
        mPresenter.queryPurseInfo();
    }

    private BigDecimal parseMoney(String text) {
        try {
            // An empty or malformed string throws NumberFormatException, and the method returns
            // null.
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private int redEnvelopesType() {
        // Group envelopes use the random-split type and private ones the fixed type. Both the
        // request and the event call this, so the two always agree.
        return mIsGroupType ? AudionLocalTextBean.RED_ENVELOPES_TYPE_RANDOM : AudionLocalTextBean.RED_ENVELOPES_TYPE_FIXED;
    }

    @Override
    public void onQueryPurseInfoResult(Object object, boolean isSuccess) {
        if (!isSuccess) {
            // On failure, object is shown as the message; a null object gets a generic text
            // instead.
            ToastUtil.showError(object == null ? "查询余额失败" : object.toString());
            return;
        }
        PurseInfo purseInfo = (PurseInfo) object;
        BigDecimal usable = parseMoney(purseInfo.getUsableAmount());
        // compareTo ignores scale, so a balance of 10.00 against an amount of 10 counts as enough.
        // A balance that fails to parse is treated as insufficient and opens the pay page.
        if (usable == null || usable.compareTo(mMoney) < 0) {
            // 去充值，余额不足
            ToastUtil.showError("团币余额不足");
            ARouter.getInstance().build("/team_pay/ui/PayActivity").navigation(this);
            return;
        }
        Map<String, Object> map = RequestBodyGenerate.getMap();
        // toPlainString keeps the amount out of exponent notation; for example, 1E+3 is sent as
        // 1000.
        map.put("redEnvelopesMoney", mMoney.toPlainString());
        map.put("redEnvelopesNumber", mNumber);
        map.put("redEnvelopesType", redEnvelopesType());
        map.put("redEnvelopesContent", mContent);
        mPresenter.requestSendRedEnvelopesApi(map);
    }

    @Override
    public void onSendRedEnvelopesResult(Object object, boolean isSuccess, String message) {
        // A success with no body counts as a failure, because the envelope id is needed for the
        // event.
        if (!isSuccess || object == null) {
            ToastUtil.showError(TextUtils.isEmpty(message) ? "发送失败" : message);
            return;
        }
        RedEnvelopesSendEvent event = new RedEnvelopesSendEvent();
        // object must be a RedEnvelopesIdBean here. The event carries the same values that were
        // sent in the request, so the chat message matches the envelope.
        event.setRedEnvelopesId(((RedEnvelopesIdBean) object).getRedEnvelopesId());
        event.setRedEnvelopesContent(mContent);
        event.setRedEnvelopesMoney(mMoney.toPlainString());
        event.setRedEnvelopesNumber(mNumber);
        event.setRedEnvelopesType(redEnvelopesType());
        EventBusUtils.getIntance().eventSendMsg(event);
        // The screen closes only after the event has been posted.
        finish();
    }

    @Override
    public void destroy() {

    }
}
