/*
 * Shows a centered confirmation dialog with cancel and submit buttons, built on the book
 * edit-remove layout and laid out the same way as EditAddDialog. The base dialog calls initWindow
 * for the edge-to-edge window with transparent bars, initEvents for the debounced button handlers,
 * and initViews to stop outside taps from closing it. The caller receives the confirmation only
 * through the listener passed to setItemListener, which must be set before submit is pressed.
 */
package com.tordefen.team_book.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.almevan.team_common.base.dialog.BaseDialog;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.DensityUtils;
import com.tordefen.team_book.R;
import com.tordefen.team_book.databinding.DialogBookEditRemoveBinding;

public class EditRemoveDialog extends BaseDialog<DialogBookEditRemoveBinding> {
    /**
     * Receives the submit press; when null, submit just closes the dialog.
     */
    private OnAdapterItemListener itemListener;

    /**
     * Each constructor casts the context to Activity for setOwnerActivity, so passing any other
     * context throws ClassCastException.
     */
    public EditRemoveDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
        setOwnerActivity((Activity) context);
    }

    public EditRemoveDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setOwnerActivity((Activity) context);
    }

    protected EditRemoveDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setOwnerActivity((Activity) context);
    }

    @Override
    protected void initWindow() {
        super.initWindow();
        // Required for the transparent bar colours set at the end of this method to be drawn.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 28 dp in pixels, applied as equal left and right margins around the full-width window.
        int marginLeft = DensityUtils.dip2px(getContext(), 28);
        setDialogWindow(Gravity.CENTER, marginLeft, 0, marginLeft, 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setDialogWindowSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // layoutInDisplayCutoutMode is only available from API 28, so the assignment is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(params);
        // Content extends under both system bars, and LAYOUT_STABLE keeps insets fixed as the bars
        // change.
        int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        dialogWindow.getDecorView().setSystemUiVisibility(visibility);
        dialogWindow.setStatusBarColor(Color.TRANSPARENT);
        dialogWindow.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initEvents() {
        mViewBinding.tvDialogCancle.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        mViewBinding.tvDialogSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemListener != null) {
                    // Fixed position 0 and a null item: the callback carries no data beyond the
                    // press itself.
                    itemListener.onItemClickListener(v, 0, null);
                }
                // Dismiss follows the callback, so the dialog is still showing while the listener
                // runs.
                dismiss();
            }
        });
    }

    @Override
    protected void initViews() {
        // Outside taps are ignored as a way to close the dialog.
        setCanceledOnTouchOutside(false);
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
