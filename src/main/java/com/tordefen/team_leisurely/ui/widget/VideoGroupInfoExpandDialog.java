/*
 * Shows a video group's name and description in an AnyLayer dialog anchored at the bottom with a
 * fade animation. The dialog is shown as soon as the object is constructed. The close icon and the
 * bottom area both call dismissDialog through a NoDoubleClickListener. The layer's dismissed
 * callback forwards to an optional OnDismissListener.
 */
package com.tordefen.team_leisurely.ui.widget;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.DialogVideoGroupInfoExpandBinding;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * 视频群详情放大弹窗
 */
public class VideoGroupInfoExpandDialog {

    private DialogVideoGroupInfoExpandBinding mViewBinding;
    /**
     * Set to null after the first dismissDialog, so later dismiss calls do nothing. A new instance
     * is needed to show the dialog again.
     */
    private DialogLayer mDialogLayer;
    private OnDismissListener mOnDismissListener;

    public VideoGroupInfoExpandDialog(String videoGroupName, String videoGroupInfo) {
        mDialogLayer = AnyLayer.dialog()
                .animStyle(DialogLayer.AnimStyle.ALPHA)
                .gravity(Gravity.BOTTOM)
                .contentView(R.layout.dialog_video_group_info_expand);
        mDialogLayer.show();
        // The callback reads mOnDismissListener only when dismissal finishes, so
        // setOnDismissListener works even though it can only be called after the constructor has
        // shown the dialog.
        mDialogLayer.onDismissListener(new Layer.OnDismissListener() {
            @Override
            public void onDismissing(@NonNull Layer layer) {

            }

            @Override
            public void onDismissed(@NonNull Layer layer) {
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        // The binding is taken from the layer's content view after show().
        mViewBinding = DialogVideoGroupInfoExpandBinding.bind(mDialogLayer.getContentView());
        mViewBinding.tvDialogVideoGroupName.setText(videoGroupName);
        mViewBinding.tvDialogVideoGroupInfo.setText(videoGroupInfo);
        //关闭按钮被点击
        mViewBinding.ivVideoGroupInfoClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismissDialog();
            }
        });
        //底部区域被点击
        mViewBinding.llLeisurelyDialogVideoGroupBottomArea.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismissDialog();
            }
        });
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Dismisses only while the layer is shown. The onDismissed callback is what notifies the
        // caller.
        if (mDialogLayer != null && mDialogLayer.isShown()) {
            mDialogLayer.dismiss();
            mDialogLayer = null;
        }
    }

}
