/*
 * Shows account-security options and routes their taps: changing the phone opens
 * SecureAuthActivity, and logging out constructs a LogoutDialog. The activity is its own click
 * listener, registered in initListener.
 */
package com.torrazo.team_myline.site;

import android.content.Intent;
import android.view.View;

import com.torrazo.team_myline.databinding.ActivityAccountSecurityBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.base.IBaseView;

/**
 * <pre>
 *      Description: 账号安全
 * </pre>
 */
public class AccountSecurityActivity extends
        BaseViewBindingSimpleActivity<ActivityAccountSecurityBinding> implements View.OnClickListener, IBaseView {

    @Override
    public void onClick(View v) {
        // Matches by view id against the binding, so a tap from any other view registered with
        // this listener falls through and does nothing.
        if (v.getId() == mViewBinding.replacePhone.getId()) {
            startActivity(new Intent(AccountSecurityActivity.this, SecureAuthActivity.class));
        } else if (v.getId() == mViewBinding.logoutPhone.getId()) {
            //退出登录弹窗
            new LogoutDialog(this);
        }
    }

    @Override
    public ActivityAccountSecurityBinding getViewBinding() {
        return ActivityAccountSecurityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Both buttons share the single onClick above.
        mViewBinding.replacePhone.setOnClickListener(this);
        mViewBinding.logoutPhone.setOnClickListener(this);
    }

}
