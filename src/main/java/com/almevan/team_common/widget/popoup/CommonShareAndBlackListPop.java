/*
 * Bottom dialog offering black-list, share and cancel actions. Each action calls the matching
 * OnCallback method and then dismisses. The black-list label follows mIsAddBlackListState: it is
 * applied on every show() and updated live by setBlackState while the dialog is visible. After
 * dismissal the layer is null and the instance cannot be shown again.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.view.Gravity;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutCommonShareBlackListBottomBinding;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

public class CommonShareAndBlackListPop {
    /**
     * Defaults to false, so the label reads "解除黑名单" until setBlackState(true) is called.
     */
    private boolean mIsAddBlackListState;//是否是加黑（解除黑名单）状态

    private OnCallback mOnCallback;
    private LayoutCommonShareBlackListBottomBinding mViewBinding;
    private DialogLayer mDialogLayer;

    public CommonShareAndBlackListPop(Context context,  OnCallback onCallback) {
        this.mOnCallback = onCallback;
        this.mDialogLayer = AnyLayer.dialog(context)
                .backgroundDimDefault()
                .gravity(Gravity.BOTTOM)
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .contentView(R.layout.layout_common_share_black_list_bottom);
    }

    /**
     * 显示
     */
    public void show() {
        if (null != mDialogLayer) {
            mDialogLayer.show();
            // The binding must exist before setBlackText and initListener, which both dereference
            // it.
            mViewBinding = LayoutCommonShareBlackListBottomBinding.bind(mDialogLayer.getContentView());

            setBlackText();

            initListener();
        }
    }

    /**
     * 设置黑名单文本
     */
    private void setBlackText() {
        mViewBinding.tvCommonPopBlackList.setText(mIsAddBlackListState ? "加入黑名单" : "解除黑名单");
    }

    /**
     * 设置黑名单状态（请实时调用此方法）
     *
     * @param isAddBlackListState true:当前是加入 黑名单状态  false:当前是 解除黑名单状态
     */
    public void setBlackState(boolean isAddBlackListState) {
        this.mIsAddBlackListState = isAddBlackListState;
        // The text is updated only when the dialog is shown and bound; otherwise the flag is just
        // stored and applied by the next show().
        if (null != mDialogLayer && mDialogLayer.isShown() && null != mViewBinding) {
            mViewBinding.tvCommonPopBlackList.setText(isAddBlackListState ? "加入黑名单" : "解除黑名单");
        }
    }

    /**
     * 加监听
     */
    protected void initListener() {

        mViewBinding.tvCommonPopBlackList.setOnClickListener(v -> {
            if (mOnCallback != null) {
                mOnCallback.onBlackListClick();
            }
            // Dismisses whether or not a callback was supplied; the same holds for the share and
            // cancel rows.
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

    /**
     * 消失
     */
    public void dismissDialog() {
        if (mDialogLayer != null) {
            mDialogLayer.dismiss();
            // Nulling the layer makes later show() calls skip display and later dismiss calls do
            // nothing.
            mDialogLayer = null;
        }
    }

    public interface OnCallback {
        void onBlackListClick();
        void onShareClick();
        void onCancelClick();
    }

}
