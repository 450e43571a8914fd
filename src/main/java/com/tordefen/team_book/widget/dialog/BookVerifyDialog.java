/*
 * Centred notice dialog with a single confirm button. A confirm tap is reported through an
 * OnAdapterItemListener and then closes the dialog. BaseDialog provides the binding and the
 * initViews, initEvents and initWindow hooks. This class fills those hooks and makes the window
 * full-screen, drawn behind the system bars.
 */
package com.tordefen.team_book.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.base.dialog.BaseDialog;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DensityUtils;
import com.tordefen.team_book.R;
import com.tordefen.team_book.databinding.DialogBookVerifyBinding;

/**
 * @Explain: 书籍验证提示弹窗
 */
public class BookVerifyDialog extends BaseDialog<DialogBookVerifyBinding> {
    /**
     * Optional; when it is unset, the confirm button only dismisses the dialog.
     */
    private OnAdapterItemListener itemListener;

    public BookVerifyDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        // Every constructor casts the context to Activity, so the dialog must be created from an
        // Activity.
        setOwnerActivity((Activity) context);
    }
    public BookVerifyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setOwnerActivity((Activity) context);
    }
    protected BookVerifyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setOwnerActivity((Activity) context);
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
    }
    @Override
    protected void initEvents() {
        mViewBinding.tvDialogCreateSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    // The listener receives the tapped view, position 0 and null data; the dialog
                    // is dismissed after it either way.
                    itemListener.onItemClickListener(v,0,null);
                }
                dismiss();
            }
        });
    }
    @Override
    protected void initWindow() {
        super.initWindow();

        // Lets the window draw its own bar backgrounds, which the transparent bar colours set at
        // the end of this method depend on.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // 28 is converted by DensityUtils.dip2px, giving the same left and right inset on any
        // screen density.
        int padding = DensityUtils.dip2px(getContext(), 28);
        setDialogWindow(Gravity.CENTER, padding, 0, padding, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDialogWindowSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the window may extend into a short-edge display cutout; older versions
            // don't have this field.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        // Lays the content out behind the status and navigation bars while keeping insets stable.
        dialogWindow.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
