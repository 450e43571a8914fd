/*
 * About screen. It sets its title, shows a fixed version string in the contact-version row, and
 * wires three rows. The user-agreement and privacy rows open the shared web view activity through
 * ARouter, passing a title and a URL as string extras. The contact row routes to ContactUsActivity
 * by path.
 */
package com.torrazo.team_myline.site.about;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.databinding.ActivityAboutGroupUniverseBinding;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.widget.CommTitleBar;

public class AboutGroupUniverseActivity extends BaseViewBindingSimpleActivity<ActivityAboutGroupUniverseBinding> {

    /**
     * Writes into common_title_bar; init calls it after the binding is inflated, so the view must
     * exist in this layout.
     */
    protected void setTitle(String strId) {
        CommTitleBar titleBar = findViewById(R.id.common_title_bar);
        titleBar.setTitleText(strId);
    }

    @Override
    public ActivityAboutGroupUniverseBinding getViewBinding() {
        return ActivityAboutGroupUniverseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("关于团宇宙");
    }

    @Override
    public void initData() {
        // The version shown is a literal, not read from package info, so it changes only when this
        // string is edited.
        mViewBinding.contactVersion.setItemTipTxtView("v1.2.2");

    }

    @Override
    public void initListener() {
        mViewBinding.userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys KEY_WEB_VIEW_TITLE and KEY_WEB_VIEW_URL must match the names the
                // web view activity reads; the privacy row below uses the same two keys.
                ARouter.getInstance().build("/team_main/ui/TeamWebViewActivity")
                        .withString("KEY_WEB_VIEW_TITLE", "用户协议")
                        .withString("KEY_WEB_VIEW_URL", "https://app.example/userAgreement.html")
                        .navigation();
            }
        });

        mViewBinding.privacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/team_main/ui/TeamWebViewActivity")
                        .withString("KEY_WEB_VIEW_TITLE", "隐私协议")
                        .withString("KEY_WEB_VIEW_URL", "https://app.example/privacyAgreement.html")
                        .navigation();
            }
        });

        mViewBinding.contactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates by route path, so the path must match the one the target activity is
                // registered under.
                ARouter.getInstance().build("/teammyline/friendsGroup/ContactUsActivity").navigation();
            }
        });
    }
}
