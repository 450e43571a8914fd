/*
 * Uses a CustomScrollView callback to unlock the submit button. It also overrides onKeyDown so the
 * back key closes the owning activity along with the dialog. BaseDialog provides the binding and
 * the initViews, initWindow and initEvents hooks. The window setup matches BookVerifyDialog:
 * centred with side padding, full-screen, and drawn behind transparent system bars.
 */
package com.tordefen.team_book.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.base.dialog.BaseDialog;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DensityUtils;
import com.tordefen.team_book.R;
import com.tordefen.team_book.databinding.DialogCreateBookBinding;
import com.tordefen.team_book.widget.CustomScrollView;

/**
 * 描述: 创建书籍须知弹窗，滚动到底部后才可提交；返回键关闭弹窗并结束所属页面
 **/
public class CreateDialog extends BaseDialog<DialogCreateBookBinding> {
    public CreateDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        setOwnerActivity((Activity) context);
        // This constructor and the protected one make the dialog non-cancelable; the themed
        // constructor doesn't.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public CreateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity((Activity) context);
    }

    protected CreateDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        // The cancelable argument is ignored; false is always passed on.
        super(context, false, cancelListener);
        setOwnerActivity((Activity) context);
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void initWindow() {
        super.initWindow();

        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int padding = DensityUtils.dip2px(getContext(), 28);
        setDialogWindow(Gravity.CENTER, padding, 0, padding, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDialogWindowSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first dismisses the dialog. If the owner activity still exists and isn't destroyed,
        // it is finished and the key is consumed; otherwise the key goes on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            if (getOwnerActivity() != null && !getOwnerActivity().isDestroyed()) {
                getOwnerActivity().finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initEvents() {
        mViewBinding.tvDialogCreateSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Submit only closes the dialog; the owner activity stays open.
                dismiss();
            }
        });
        // 监听滚动事件
        mViewBinding.nsvCreate.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            // onScrollToStart below does nothing, so once the end has been reached the submit
            // button stays enabled even if the text is scrolled back up.
            @Override
            public void onScrollToEnd() {
                // 当滚动到底部时执行的操作(提交可点击)
                mViewBinding.tvDialogCreateSubmit.setEnabled(true);
            }

            @Override
            public void onScrollToStart() {
            }
        });
    }

}
