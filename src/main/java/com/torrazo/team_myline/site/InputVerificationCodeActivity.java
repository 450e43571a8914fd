/*
 * Checks an SMS code for a phone number before rebinding. On opening, it reads the phone from the
 * intent, shows it masked, and asks BindPhonePresenter to send a code at once. A successful send
 * starts a 60-second countdown in mHandler that updates the hint text. Verify sends the phone and
 * trimmed code to requestVerify, and success opens BindPhoneActivity while this screen stays on
 * the back stack.
 */
package com.torrazo.team_myline.site;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.torrazo.team_myline.contract.BindPhoneContract;
import com.torrazo.team_myline.databinding.ActivityInputVerificationCodeBinding;
import com.torrazo.team_myline.presenter.BindPhonePresenter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class InputVerificationCodeActivity extends
        BaseViewBindingActivity<BindPhonePresenter, ActivityInputVerificationCodeBinding>
        implements BindPhoneContract.View {
    private int second = 60;
    /**
     * Taken from the phone extra of the starting intent and used for both the send-code and the
     * verify requests.
     */
    private String phone;

    @Override
    public void init() {
        setTitle("输入验证码");
    }

    @Override
    protected void initPresenter() {
        mPresenter = new BindPhonePresenter(this);
        mPresenter.init();
    }

    @Override
    public void initData() {
        phone = getIntent().getStringExtra("phone");
        // Only the masked form is displayed; the full number stays in phone.
        mViewBinding.tvPhone.setText(TimeUtils.hidePhone(InputVerificationCodeActivity.this, phone));
        Map map = new HashMap();
        map.put("phone", phone);
        // The code is requested as soon as data loads, without any tap from the user.
        mPresenter.requestSendCode(map);
    }

    @Override
    public void initListener() {
        mViewBinding.tvAuth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Trimmed, so a code of only spaces counts as empty.
                String code = mViewBinding.etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                Map map = new HashMap();
                map.put("phone", phone);
                map.put("code", code);
                mPresenter.requestVerify(map);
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

    @Override
    public void onPhoneSuccess() {

    }

    @Override
    public void onCodeSuccess(Object obj) {
        mHandler.sendEmptyMessage(1);
    }

    @Override
    public void onVerifySuccess() {
        // finish is not called, so going back returns to this screen.
        startActivity(new Intent(InputVerificationCodeActivity.this, BindPhoneActivity.class));
    }


    @Override
    public ActivityInputVerificationCodeBinding getViewBinding() {
        return ActivityInputVerificationCodeBinding.inflate(getLayoutInflater());
    }

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // At zero only the counter resets; the hint keeps the last text it showed.
            if (second == 0) {
                second = 60;
            } else {
                // Each tick shows the current second, then counts down one and schedules the next
                // tick a second later, as in BindPhoneActivity.
                mViewBinding.tvHintSeconds.setText(second + "后可以重新获取");
                second--;
                mHandler.postDelayed(() -> mHandler.sendEmptyMessage(0), 1000);
            }
            return false;
        }
    });

    @Override
    public void destroy() {
        // Clears pending countdown runnables and messages so none run after the screen is gone;
        // mHandler itself is kept.
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public void onError() {

    }
}
