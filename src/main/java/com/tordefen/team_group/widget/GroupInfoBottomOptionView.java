/*
 * Shows a bottom dialog with cancel, share and report options and passes share and report taps to
 * the callback given at construction. initEvents makes this instance the click listener of all
 * three option views, and onClick picks the action by comparing the clicked view's id with theirs.
 */
package com.tordefen.team_group.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.team_common.base.dialog.BaseBottomDialog;
import com.tordefen.team_group.databinding.ViewGroupInfoBottomOptionBinding;

public class GroupInfoBottomOptionView extends BaseBottomDialog<ViewGroupInfoBottomOptionBinding>
        implements View.OnClickListener {

    private OnViewClickCallback mOnViewClickCallback;

    public GroupInfoBottomOptionView(@NonNull Context context, OnViewClickCallback callback) {
        super(context);
        this.mOnViewClickCallback = callback;

    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onClick(View v) {
        // With no callback every tap is ignored, cancel included, so the dialog stays open.
        if (mOnViewClickCallback == null) {
            return;
        }
        if (v.getId() == mViewBinding.tvCancelOption.getId()) {
            //取消
            dismiss();
        } else if (v.getId() == mViewBinding.tvShareOption.getId()) {
            //分享
            dismiss();
            // The dialog is dismissed before the callback runs, for report as well as share.
            mOnViewClickCallback.onShareClick();
        } else if (v.getId() == mViewBinding.tvReportOption.getId()) {
            //举报
            dismiss();
            mOnViewClickCallback.onGroupReportedClick();
        }
    }

    @Override
    protected void initEvents() {
        mViewBinding.tvCancelOption.setOnClickListener(this);
        mViewBinding.tvShareOption.setOnClickListener(this);
        mViewBinding.tvReportOption.setOnClickListener(this);
    }


    public interface OnViewClickCallback {
        /**
         * 分享点击
         */
        void onShareClick();

        /**
         * 群举报
         */
        void onGroupReportedClick();
    }
}
