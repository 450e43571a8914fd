/*
 * Builds the presenter in initPresenter, then in init gives the TimeView a callback for the end of
 * its animation. That callback opens the login route when the cached user id is 0 or the user
 * signature is empty, and finishes the activity in both cases. onStop pauses the animation and
 * onRestart plays it again, while back presses are ignored.
 */
package com.tordefen.team_main.ui;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.almevan.team_common.base.BaseViewBindingActivity;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_main.contract.SplashContract;
import com.tordefen.team_main.databinding.ActivitySplashBinding;
import com.tordefen.team_main.presenter.SplashPresenter;

/**
 * 闪屏页：冷启动时盖在 MainActivity 之上，时间动画结束后已登录则关闭自己露出首页，未登录则进入登录页
 */
public class SplashActivity extends BaseViewBindingActivity<SplashPresenter, ActivitySplashBinding> implements SplashContract.View {

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initPresenter() {
        mPresenter = new SplashPresenter(this);
        mPresenter.init();
    }

    @Override
    protected boolean needTryLogin() {
        // MainActivity already starts the IM login when a user is cached
        return false;
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    public void init() {
        mViewBinding.timeView.setEndOfPlay(() -> {
            // A user counts as logged in only with both a nonzero id and a non-empty signature; if
            // either is missing, the login page opens.
            if (CacheUtil.getInstance().getUserId() == 0 || TextUtils.isEmpty(CacheUtil.getInstance().getUserSig())) {
                // MainActivity has finished itself, the login page takes its place
                ARouter.getInstance().build("/team_main/ui/LoginActivity").navigation();
            }
            // Runs in both branches, so the splash screen never stays on the back stack.
            finish();
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mViewBinding.timeView.onReStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // paired with onRestart, which plays the animation again
        mViewBinding.timeView.onPause();
    }

    @Override
    public void onBackPressed() {
        // the animation leads on by itself
    }

    @Override
    public void destroy() {

    }
}
