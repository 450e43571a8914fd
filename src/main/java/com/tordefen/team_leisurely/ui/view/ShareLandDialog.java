/*
 * Wraps an AnyLayer DialogLayer that slides in from the right and offers five share targets. The
 * constructor shows the layer straight away and then binds its content view, so creating an
 * instance is what displays it. Each target first notifies OnShareClickListener, if one was given,
 * and then closes the layer through dismissDialog. dismissDialog drops the layer reference, so an
 * instance is single-use.
 */
package com.tordefen.team_leisurely.ui.view;

import android.view.Gravity;
import android.view.View;

import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.DialogShareLandBinding;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.dialog.DialogLayer;

/**
 * 分享 弹窗
 */
public class ShareLandDialog {

    private DialogShareLandBinding mViewBinding;
    /**
     * Set to null once dismissed; dismissDialog checks for that, so repeated calls do nothing.
     */
    private DialogLayer mDialogLayer;
    private OnShareClickListener mOnShareClickListener;

    public ShareLandDialog(OnShareClickListener onShareClickListener) {
        this.mOnShareClickListener = onShareClickListener;
        mDialogLayer = AnyLayer.dialog()
                .animStyle(DialogLayer.AnimStyle.RIGHT)
                .gravity(Gravity.RIGHT)
                .contentView(R.layout.dialog_share_land);
        mDialogLayer.show();
        // The binding is built from the layer's content view after show, and initListener needs it
        // to attach the click handlers.
        mViewBinding = DialogShareLandBinding.bind(mDialogLayer.getContentView());
        initListener();
    }

    /**
     * 关闭弹窗
     */
    public void dismissDialog() {
        // Dismisses only a layer that is still shown; after the null assignment no method
        // recreates the layer, so the instance cannot be shown again.
        if (null != mDialogLayer && mDialogLayer.isShown()) {
            mDialogLayer.dismiss();
            mDialogLayer = null;
        }
    }

    /**
     * 接口监听器
     */
    public interface OnShareClickListener {
        //朋友圈
        void onCircleFriendsClick();

        //微信好友
        void onWeChatFriendsClick();

        //空间
        void onQQSpaceClick();

        //QQ
        void onQQFriendsClick();

        //微博
        void onWeiBoClick();
    }

    private void initListener() {
        mViewBinding.tvCircleFriendsLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set the tap only closes the layer.
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.onCircleFriendsClick();
                }
                dismissDialog();
            }
        });

        mViewBinding.tvWechatFriendsLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.onWeChatFriendsClick();
                }
                dismissDialog();
            }
        });

        mViewBinding.tvQqSpaceLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.onQQSpaceClick();
                }
                dismissDialog();
            }
        });

        mViewBinding.tvQqFriendsLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.onQQFriendsClick();
                }
                dismissDialog();
            }
        });

        mViewBinding.tvWeiboLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnShareClickListener) {
                    mOnShareClickListener.onWeiBoClick();
                }
                dismissDialog();
            }
        });

    }
}
