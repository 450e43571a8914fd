/*
 * Shows the signed-in user's phone number masked. Tapping the auth button opens
 * InputVerificationCodeActivity with the full, unmasked number in the "phone" extra. The loading
 * and error callbacks do nothing.
 */
package com.torrazo.team_myline.site;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torrazo.team_myline.R;
import com.almevan.team_common.base.myline.BaseMvpActivity;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.widget.CommTitleBar;

public class SecureAuthActivity extends BaseMvpActivity implements View.OnClickListener {

    private String mPhone;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_secure_auth;
    }

    @Override
    public void initView() {
        setTitle("安全验证");
        // The id comes from the preference key "id" with a default of 0L; the stored value must be
        // a Long or this cast fails.
        long userId = (Long) PreferencesUtil.getInstance().getData("id", 0L);
        mPhone = Utils.getDao().queryUserInfoData(userId).getLoginName();
        TextView tvAuth = findViewById(R.id.tv_auth);
        TextView tvPhone = findViewById(R.id.tv_phone);
        // Only the displayed text is masked; mPhone keeps the full number that onClick passes on.
        tvPhone.setText(TimeUtils.hidePhone(this, mPhone));
        tvAuth.setOnClickListener(this);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_auth) {
            startActivity(new Intent(SecureAuthActivity.this, InputVerificationCodeActivity.class).putExtra("phone", mPhone));
        }
    }

    @Override
    protected void setTitle(String strId) {
        CommTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.setTitleText(strId);
    }
}
