/*
 * Binds a phone number to the cached user through BindPhonePresenter. Tapping get-code requests an
 * SMS code and disables that button. onCodeSuccess then starts a 60-second countdown in mHandler
 * that re-enables the button at the end, while onError re-enables it at once. Confirm checks the
 * phone and code, sends them with the user id to updatePhone, and on success opens SiteActivity
 * and closes this screen.
 */
package com.torrazo.team_myline.site;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.torrazo.team_myline.contract.BindPhoneContract;
import com.torrazo.team_myline.databinding.ActivityBindPhoneBinding;
import com.torrazo.team_myline.presenter.BindPhonePresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.bean.sql.UserInfoSql;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.ParameterVerification;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.UserDaoUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * @function 绑定手机号
 */
public class BindPhoneActivity extends
        BaseViewBindingActivity<BindPhonePresenter, ActivityBindPhoneBinding>
        implements BindPhoneContract.View {
    /**
     * 用户id
     */
    private long userId;
    private UserInfoSql infoSql;
    /**
     * Seconds left on the resend countdown; reset to 60 on reaching zero so the next request
     * starts fresh.
     */
    private int second = 60;

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhonePresenter(this);
        mPresenter.init();
    }

    @Override
    public void destroy() {
        if (mHandler != null) {
            // Removing pending runnables and messages before dropping the reference keeps the
            // countdown from touching views after destroy.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public void initData() {
        userId = CacheUtil.getInstance().getUserId();
        // Loaded from the local user store by the cached id.
        infoSql = UserDaoUtils.getIntance().getUserInfo(String.valueOf(userId));
        setTitle("绑定手机");
    }

    @Override
    public void initListener() {
        mViewBinding.tvGetcode.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // The phone is sent for a code without the empty and format checks that confirm
                // applies.
                String phone = mViewBinding.etPhone.getText().toString();
                Map map = new HashMap();
                map.put("phone", phone);
                mPresenter.requestSendCode(map);
                // Stays unclickable until the countdown ends or onError restores it, so repeat
                // taps cannot send another request meanwhile.
                mViewBinding.tvGetcode.setClickable(false);
            }
        });
        mViewBinding.tvSure.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                String phone = mViewBinding.etPhone.getText().toString();
                String code = mViewBinding.etVerificationCode.getText().toString();
                // Empty fields are rejected first, each with its own toast, before the format
                // check runs.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showError("手机号不能为空");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showError("请输入验证码");
                    return;
                }
                if (!ParameterVerification.isPhoneNumber(phone)) {
                    ToastUtil.showError("请输入正确的手机号哦～");
                } else {
                    //执行绑定手机操作
                    Map<String, Object> map = new HashMap<>();
                    // The server checks the code sent to the new phone.
                    map.put("id", userId);
                    // id is the cached user id and loginName the new phone number.
                    map.put("loginName", phone);
                    map.put("code", code);
                    mPresenter.updatePhone(map);
                }
            }
        });
    }

    /**
     * 设置标题
     *
     * @param title
     */
    private void setTitle(String title) {
        mViewBinding.commonTitleBar.setTitleText(title);
    }

    /**
     * Bound to the looper of the thread that creates the activity. Each message shows the current
     * second, decrements it and schedules the next one a second later, and a message at zero
     * resets the counter and re-enables the button. From 60 the label reads 60s, 59s … 1s, and the
     * button is enabled about 60 seconds after the first message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (second == 0) {
                second = 60;
                mViewBinding.tvGetcode.setClickable(true);
                mViewBinding.tvGetcode.setText("重新获取");
            } else {
                mViewBinding.tvGetcode.setText("重新获取(" + second + "s)");
                second--;
                // Posts a runnable that sends the next message rather than a delayed message;
                // removeCallbacksAndMessages in destroy clears both kinds.
                mHandler.postDelayed(() -> mHandler.sendEmptyMessage(0), 1000);
            }
            return false;
        }
    });

    @Override
    public void onPhoneSuccess() {
        ToastUtil.showShort("绑定成功");
        startActivity(new Intent(BindPhoneActivity.this, SiteActivity.class));
        finish();
    }

    @Override
    public void onCodeSuccess(Object obj) {
        // handleMessage never reads the what value; any message advances the countdown.
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onVerifySuccess() {

    }

    @Override
    public void onError() {
        // Makes the button usable again but leaves a countdown that is already running to
        // continue.
        mViewBinding.tvGetcode.setClickable(true);
    }

    @Override
    public ActivityBindPhoneBinding getViewBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }
}
