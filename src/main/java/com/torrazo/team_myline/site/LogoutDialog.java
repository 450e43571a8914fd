/*
 * Shows a confirmation dialog for removing the current user's account and, once the server
 * confirms, clears the local session and opens the login screen. The constructor hands itself to a
 * LogoutPresenter and calls its init. Confirming shows a loading dialog and asks the presenter to
 * remove the user. The result comes back through onSuccessRemoveUser or onError, and both dismiss
 * that loading dialog. On success, offline push is unregistered, the IM session is logged out when
 * needed, and clearDataAndToLogin wipes stored data before routing to login.
 */
package com.torrazo.team_myline.site;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.contract.LogoutContract;
import com.torrazo.team_myline.databinding.DialogLogoutBinding;
import com.torrazo.team_myline.presenter.LogoutPresenter;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.push.TUIOfflinePushManager;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.UIManager;
import com.almevan.team_common.util.Utils;
import com.almevan.team_common.util.cache.CacheUtil;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

public class LogoutDialog implements LogoutContract.View {
    Context mContext;
    LogoutPresenter mLogoutPresenter;

    /**
     * The context must be an AppCompatActivity, because the confirm handler casts it to show the
     * loading dialog.
     */
    public LogoutDialog(Context context) {
        mContext = context;
        mLogoutPresenter = new LogoutPresenter(this);
        mLogoutPresenter.init();
    }

    @Override
    public void init() {
        // Touching outside does not cancel the dialog, so it closes only through one of its two
        // buttons.
        DialogLayer dialog = AnyLayer.dialog()
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(false)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .contentView(R.layout.dialog_logout);
        dialog.show();
        DialogLogoutBinding viewBinding = DialogLogoutBinding.bind(dialog.getContentView());
        viewBinding.tvLogoutConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This loading dialog stays up until onError or onSuccessRemoveUser dismisses it.
                DialogUtils.getIntance().showDialog((AppCompatActivity) mContext, "");
                mLogoutPresenter.removeUser(CacheUtil.getInstance().getUserId());
                // The confirm dialog closes right away; the outcome arrives later through the view
                // callbacks.
                dialog.dismiss();
            }
        });
        viewBinding.tvLogoutCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onError(String error) {
        DialogUtils.getIntance().dismiss();
        ToastUtil.showError(error);
    }

    @Override
    public void onSuccessRemoveUser(BaseObjectBean baseObjectBean) {
        DialogUtils.getIntance().dismiss();
        // If success() is false, nothing happens beyond dismissing the loading dialog: no toast is
        // shown and the session is kept.
        if (baseObjectBean.success()) {
            // Runs before any clearing, because the user id is read from CacheUtil.
            TUIOfflinePushManager.getInstance().unRegisterPush(mContext, String.valueOf(CacheUtil.getInstance().getUserId()));
            ToastUtil.showSuccess("已注销");
            // When the status is not 3, local data is cleared only after the IM logout succeeds.
            // If that logout fails, only an error toast is shown and all local data stays in
            // place.
            if (V2TIMManager.getInstance().getLoginStatus() != 3) {
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        clearDataAndToLogin();
                    }

                    @Override
                    public void onError(int i, String s) {
                        ToastUtil.showError(s);
                    }
                });
            } else {
                clearDataAndToLogin();
            }
        }
    }

    private void clearDataAndToLogin() {
        // The DAO row is deleted before CacheUtil.clear(), because its key is the cached user id.
        Utils.getDao().delData(CacheUtil.getInstance().getUserId());
        CacheUtil.getInstance().clear();
        UIManager.getInstance().popAllActivity();
        PreferencesUtil.getInstance().clearData();
        ARouter.getInstance().build("/team_main/ui/LoginActivity")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK) //startActivity会创建Task
                .navigation();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
}
