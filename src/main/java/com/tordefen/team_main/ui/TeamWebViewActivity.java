/*
 * Shows a web page inside the app with a title bar. The page title and URL are fields filled by
 * ARouter injection in init, before either is read. The back key and the title-bar back button
 * first step back through the page history and close the activity only when there is nothing left
 * to go back to.
 */
package com.tordefen.team_main.ui;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.base.PresenterNew;
import com.tordefen.team_main.databinding.ActivityTeamWebViewBinding;

public class TeamWebViewActivity extends BaseViewBindingActivity<PresenterNew, ActivityTeamWebViewBinding> implements IBaseView {

    // 由 ARouter 从 Intent extras 注入
    public String mWebViewTitle;
    public String mWebViewLoadUrl;


    @Override
    public ActivityTeamWebViewBinding getViewBinding() {
        return ActivityTeamWebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PresenterNew(this);
        mPresenter.init();
    }

    @Override
    public void init() {
        // Injection must come before the title and URL are read below; without it both fields
        // would still be null.
        ARouter.getInstance().inject(this);
        mViewBinding.commonTitleBar.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the onBackPressed override, so the title-bar button also walks
                // the page history first.
                onBackPressed();
            }
        });
        mViewBinding.commonTitleBar.setTitleText(mWebViewTitle);
        mViewBinding.webView.hideBrowserController();
        mViewBinding.webView.loadUrl(mWebViewLoadUrl);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        // Steps back one page while there is history; only when there is none does the activity
        // close.
        if (mViewBinding.webView.canGoBack()) {
            mViewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void destroy() {

    }
}
