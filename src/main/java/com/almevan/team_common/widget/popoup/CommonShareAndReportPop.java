/*
 * Bottom dialog with not-interested, report, share and cancel actions; it appears as soon as it is
 * constructed, and there is no separate show step. Each action calls the matching OnCallback
 * method and then dismisses. The not-interested row is visible only when requested in the
 * constructor.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutCommonShareReportBottomBinding;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

public class CommonShareAndReportPop {
    DialogLayer mDialogLayer;
    private OnCallback mOnCallback;
    private LayoutCommonShareReportBottomBinding mViewBinding;
    /**
     * Read only in the constructor, so changing it later has no effect on the visible row.
     */
    private boolean showNotInteresting;

    public CommonShareAndReportPop(Context context, OnCallback onCallback) {
        // The two-argument form hides the not-interested row.
        this(context,false,onCallback);
    }

    public CommonShareAndReportPop(Context context, boolean showNotInteresting, OnCallback onCallback) {
        this.showNotInteresting = showNotInteresting;
        this.mOnCallback = onCallback;
        mDialogLayer = AnyLayer.dialog(context)
                .backgroundDimDefault()
                .gravity(Gravity.BOTTOM)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .contentView(R.layout.layout_common_share_report_bottom);
        // The layer is shown before binding because the binding is built from the shown layer's
        // content view; the visibility change and initListener depend on that binding.
        mDialogLayer.show();
        mViewBinding = LayoutCommonShareReportBottomBinding.bind(mDialogLayer.getContentView());
        mViewBinding.tvCommonPopNoInteresting.setVisibility(showNotInteresting ? View.VISIBLE : View.GONE);
        initListener();
    }

    /**
     * 加监听
     */
    protected void initListener() {
        mViewBinding.tvCommonPopNoInteresting.setOnClickListener(v -> {
            if (mOnCallback != null) {
                mOnCallback.onNoInteresting();
            }
            dismissDialog();
        });
        mViewBinding.tvCommonPopReport.setOnClickListener(v -> {
            if (mOnCallback != null) {
                mOnCallback.onReportClick();
            }
            dismissDialog();
        });
        mViewBinding.tvCommonPopShare.setOnClickListener(v -> {
            if (mOnCallback != null) {
                mOnCallback.onShareClick();
            }
            dismissDialog();
        });
        mViewBinding.tvCommonPopCancel.setOnClickListener(v -> {
            if (mOnCallback != null) {
                mOnCallback.onCancelClick();
            }
            dismissDialog();
        });

    }
    public void dismissDialog() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
            // Nulling the layer makes repeated dismissal, for example from quick double taps, do
            // nothing.
            mDialogLayer = null;
        }
    }
    public interface OnCallback {
        void onNoInteresting();
        void onReportClick();
        void onShareClick();
        void onCancelClick();
    }
}
