/*
 * Settings screen. initListener sends the clicks of six rows to this activity's onClick, which
 * dispatches by view id. The targets are account security, the message-notify row
 * (EditNameAndIntroActivity with flag 10), about, and the switch-account and help screens by
 * ARouter path; the exit row opens a confirmation popup instead. Confirming exit unregisters push,
 * posts ToLoginEvent, pops other activities, clears preferences and cache, logs out of IM, and
 * finishes this activity.
 */
package com.torrazo.team_myline.site;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.databinding.ActivitySiteBinding;
import com.torrazo.team_myline.information.EditNameAndIntroActivity;
import com.torrazo.team_myline.site.about.AboutGroupUniverseActivity;
import com.almevan.team_common.base.BaseViewBindingSimpleActivity;
import com.almevan.team_common.eventbus.ToLoginEvent;
import com.almevan.team_common.push.TUIOfflinePushManager;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OnClick;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.BottomTwoButtonPop;

public class SiteActivity extends BaseViewBindingSimpleActivity<ActivitySiteBinding> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Each branch compares the id against a binding view; a view that is not listed falls
        // through and does nothing.
        int id = v.getId();
        if (id == mViewBinding.accountSecurity.getId()) {
            startActivity(new Intent(this, AccountSecurityActivity.class));
        } else if (id == mViewBinding.newMessageNotify.getId()) {
            startActivity(new Intent(this, EditNameAndIntroActivity.class).putExtra("flag", 10));
        } else if (id == mViewBinding.about.getId()) {
            startActivity(new Intent(this, AboutGroupUniverseActivity.class));
        } else if (id == mViewBinding.exit.getId()) {
            showExit();
        } else if (id == mViewBinding.switchAccount.getId()) {
            ARouter.getInstance().build("/team_main/ui/SwitchAccountActivity").navigation();
        } else if (id == mViewBinding.help.getId()) {
            ARouter.getInstance().build("/teammyline/friendsGroup/HelpAndFeedbackActivity").navigation();
        }
    }

    private void showExit() {
        // A new popup is built on every tap; isDestroyOnDismiss(true) releases it after closing,
        // so it is never reused.
        BottomTwoButtonPop logoutPopupView = new BottomTwoButtonPop(this);
        logoutPopupView.setLeftText("退出");
        logoutPopupView.setRightText("再想想");
        logoutPopupView.setFirstTitle(getResources().getString(R.string.login_is_login));
        logoutPopupView.setSecondTitle(getResources().getString(R.string.login_hint_str));
        new XPopup.Builder(this)
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isViewMode(true)
                .isDestroyOnDismiss(true)
                .asCustom(logoutPopupView)
                .show();
        // Only the left ("退出") button is overridden; the right button keeps OnClick's default
        // behaviour.
        logoutPopupView.setOnclick(new OnClick() {
            @Override
            public void onClickLeftButton() {
                super.onClickLeftButton();
                logoutPopupView.dismiss();
                // Must run before CacheUtil.clear() below, because it reads the user id from the
                // cache.
                TUIOfflinePushManager.getInstance().unRegisterPush(SiteActivity.this, String.valueOf(CacheUtil.getInstance().getUserId()));
                EventBusUtils.getIntance().eventSendMsg(new ToLoginEvent());
                // Other activities are popped here, and finish() at the end closes this one. No
                // navigation to login happens in this class; the ToLoginEvent posted above is the
                // only signal sent.
                UIManager.getInstance().popOtherActivity();
                PreferencesUtil.getInstance().clearData();
                CacheUtil.getInstance().clear();
                // Runs after local data is already cleared. Its result is only logged, so an IM
                // failure does not stop the exit.
                imLogout();
                finish();
            }
        });
    }

    /**
     * Fire-and-forget IM logout: both callbacks only write a log line.
     */
    private void imLogout() {
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                LogUtil.i("退出登录成功");
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i("退出登录失败" + i + s);
            }
        });
    }

    @Override
    public ActivitySiteBinding getViewBinding() {
        return ActivitySiteBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mViewBinding.accountSecurity.setOnClickListener(this);
        mViewBinding.newMessageNotify.setOnClickListener(this);
        mViewBinding.about.setOnClickListener(this);
        mViewBinding.help.setOnClickListener(this);
        mViewBinding.switchAccount.setOnClickListener(this);
        mViewBinding.exit.setOnClickListener(this);
    }

}
