/*
 * Contact screen where each of three rows, when tapped, copies a fixed contact string through
 * TeamCommonUtil.copyText; it has no other behaviour.
 */
package com.torrazo.team_myline.site.about;

import android.view.View;

import com.torrazo.team_myline.databinding.ActivityContactUsBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.util.TeamCommonUtil;

public class ContactUsActivity extends BaseViewBindingSimpleActivity<ActivityContactUsBinding> {
    @Override
    public ActivityContactUsBinding getViewBinding() {
        return ActivityContactUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.civWechatCommonNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText("demo_account");
            }
        });
        mViewBinding.civWechatPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText("13800000000");
            }
        });
        mViewBinding.civEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyText("contact@mail.example");
            }
        });
    }

    /**
     * All three listeners go through this one helper, so changing how copying works needs only one
     * edit here.
     */
    private void copyText(String content) {
        TeamCommonUtil.copyText(content);
    }
}
