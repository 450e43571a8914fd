// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;

/**
 * A dialog window over an activity holding a view built by the subclass. doDismiss() closes it
 * (again is harmless) and then calls the dismiss listener once.
 */
public abstract class BaseDialog {
    protected final Activity activity;
    private Dialog dialog;
    private OnDismissListener onDismissListener;
    private boolean dismissed;

    protected BaseDialog(Activity activity) {
        this.activity = activity;
    }

    protected void showView(View content, boolean dimBehind) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            dismissed = true;
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (!dimBehind) {
                window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    public boolean isShow() {
        return dialog != null && !dismissed;
    }

    public void doDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        finish();
    }

    private void finish() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    protected void setDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    protected static void style(TextView view, TextInfo info) {
        if (info != null) {
            info.applyTo(view);
        }
    }

    protected static GradientDrawable rounded(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
