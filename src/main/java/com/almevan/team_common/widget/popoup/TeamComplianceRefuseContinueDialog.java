/*
 * Shows a centered dialog on construction that offers to agree or to exit the app; back and
 * outside taps cannot cancel it, and its height comes from the screen's aspect ratio. After show,
 * the content view is bound and resized and its two buttons are wired. Each button dismisses the
 * dialog and then calls the matching Callback method if setListener has registered one.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.DialogTeamComplianceRefuseContinueBinding;
import com.almevan.team_common.util.DensityUtils;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * @Description: 同意隐私协议合规弹窗
 */
public class TeamComplianceRefuseContinueDialog {
    private Context context;
    private DialogLayer dialogLayer;
    private DialogTeamComplianceRefuseContinueBinding mViewBinding;
    private Callback callback;

    public TeamComplianceRefuseContinueDialog(Context mContext) {
        context = mContext;
        dialogLayer = AnyLayer.dialog(context)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .cancelableOnClickKeyBack(false)
                .cancelableOnTouchOutside(false)
                .contentView(R.layout.dialog_team_compliance_refuse_continue);
        dialogLayer.show();
        View view = dialogLayer.getContentView();
        mViewBinding = DialogTeamComplianceRefuseContinueBinding.bind(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A screen counts as tall when its height exceeds 1.2 times its width. 2340 x 1080 px
        // gives 2340 > 1296, so the height is 44% (1029 px); a 1080 x 2340 px landscape screen
        // gets 60% (648 px). Width is 78.6% in both cases.
        boolean isBigScreenPhone = DensityUtils.getScreenHeight(context) > (DensityUtils.getScreenWidth(context) * 1.2f);
        layoutParams.height = (int) (DensityUtils.getScreenHeight(context) * (isBigScreenPhone ? 0.44f : 0.6f));
        layoutParams.width = (int) (DensityUtils.getScreenWidth(mContext) * 0.786f);
        view.setLayoutParams(layoutParams);
        initListener();
    }

    /**
     * Dismisses only while shown, so a repeated tap does nothing.
     */
    private void dismissDialog() {
        if (dialogLayer != null && dialogLayer.isShown()) {
            dialogLayer.dismiss();
        }
    }

    private void initListener() {
        mViewBinding.tvComplianceRefuseContinueAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (callback != null) {
                    callback.onAgree();
                }
            }
        });
        mViewBinding.tvComplianceRefuseContinueExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit also dismisses before notifying; leaving the app is left to onExitApp.
                dismissDialog();
                if (callback != null) {
                    callback.onExitApp();
                }
            }
        });
    }

    public interface Callback {
        void onAgree();

        void onExitApp();
    }

    /**
     * Chainable; a later call replaces the earlier callback.
     */
    public TeamComplianceRefuseContinueDialog setListener(Callback callback) {
        this.callback = callback;
        return this;
    }
}
