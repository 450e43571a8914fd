/*
 * Shows a red-envelope popup that spans the screen width and draws edge to edge behind transparent
 * system bars. Callers fill in the avatar, name and title and switch parts on or off through the
 * setters. They register an OnAdapterItemListener to learn which button was tapped: the open
 * button reports position 0 with OPEN_RED_ENVELOPES, and the details text reports position 1 with
 * OPEN_DETAIL. The close icon and the root layout only dismiss. The window, view and event hooks
 * override BaseDialog, which supplies dialogWindow and mViewBinding.
 */
package com.tordefen.team_chat.widget;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.base.dialog.BaseDialog;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.databinding.DialogChatRedEnvelopesBinding;

public class ChatRedEnvelopesDialog extends BaseDialog<DialogChatRedEnvelopesBinding> {
    /**
     * 打开拆看详情
     */
    public static final String OPEN_DETAIL = "open_detail";
    /**
     * 打开红包
     */
    public static final String OPEN_RED_ENVELOPES = "open_red_envelopes";
    /**
     * Read at click time, so it may be set before or after the dialog is shown; while null, the
     * open and details taps do nothing.
     */
    private OnAdapterItemListener callBack;

    /**
     * The context must be an Activity, because the cast for the owner activity throws
     * ClassCastException otherwise; the same holds for every constructor.
     */
    public ChatRedEnvelopesDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        setOwnerActivity((Activity) context);
    }

    public ChatRedEnvelopesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity((Activity) context);
    }

    protected ChatRedEnvelopesDialog(@NonNull Context context, boolean cancelable,
                                     @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setOwnerActivity((Activity) context);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // This flag lets the window paint its own system bar backgrounds, which is needed for the
        // transparent status and navigation bar colours set at the end of this method to take
        // effect.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setDialogWindow(Gravity.CENTER, 0, 0, 0, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDialogWindowSize(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Display cutout modes exist only from API 28, so older devices keep the default and the
        // content stays clear of the notch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        // These flags lay the content out under the status and navigation bars without hiding
        // them, so the dialog background shows through the transparent bars.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initEvents() {
        mViewBinding.ivRedEnvelopesClose.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                dismiss();
            }
        });

        mViewBinding.ivOpen.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A null listener makes the tap a no-op instead of a NullPointerException.
                if (callBack == null) {
                    return;
                }
                // Position 0 is a fixed tag for this button, not a list index; the listener should
                // tell the buttons apart by the action string.
                callBack.onItemClickListener(v, 0, OPEN_RED_ENVELOPES);

            }
        });

        mViewBinding.tvRedEnvelopesDetails.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (callBack == null) {
                    return;
                }
                callBack.onItemClickListener(v, 1, OPEN_DETAIL);

            }
        });

        // Outside touches are ignored through setCanceledOnTouchOutside(false), so tapping this
        // root layout is the explicit way to close the dialog besides the close icon.
        mViewBinding.clRedEnvelopesRoot.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
    }


    /**
     * 设置用户头像
     *
     * @param userAvatar 头像
     */
    public void setUserAvatar(String userAvatar) {
        // Empty or null input returns early, so the image view keeps whatever it showed before;
        // the name and title setters follow the same rule.
        if (TextUtils.isEmpty(userAvatar)) {
            return;
        }
        GrideUtils.getInstance()
                .loadImage(BaseApplication.getInstance().getContext(), userAvatar,
                        mViewBinding.rivRedEnvelopesAvatar);

    }

    /**
     * 设置用户姓名
     *
     * @param userName 姓名
     */
    public void setUserName(String userName) {
        if (TextUtils.isEmpty(userName)) {
            return;
        }
        mViewBinding.tvRedEnvelopesUserName.setText(userName);
    }

    /**
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mViewBinding.tvRedEnvelopesTitle.setText(title);
    }

    /**
     * 显示拆看详情
     *
     * @param isShow 是否显示
     */
    public void showLookDetailsView(boolean isShow) {
        // GONE removes the view from layout, so the remaining views reflow; the other show methods
        // except showOpenView behave the same way.
        mViewBinding.tvRedEnvelopesDetails.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示拆红包动画
     *
     * @param isShow 是否显示
     */
    public void showOpenAnimView(boolean isShow) {
        mViewBinding.lavRedEnvelopesOpenAnim.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示底部文字
     *
     * @param isShow 是否显示
     */
    public void showBottomTipsView(boolean isShow) {
        mViewBinding.tvRedEnvelopesBottomTips.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 显示拆开view
     */
    public void showOpenView(boolean isShow) {
        // INVISIBLE rather than GONE keeps the open button's space, so hiding it does not shift
        // the rest of the layout.
        mViewBinding.ivOpen.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    public void setCallBack(OnAdapterItemListener callBack) {
        this.callBack = callBack;
    }
}
