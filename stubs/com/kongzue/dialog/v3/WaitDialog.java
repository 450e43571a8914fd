// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kongzue.dialog.util.BaseDialog;

/**
 * The one waiting box of the app: a dark rounded box with a spinner and a message. show() while
 * one is up only changes its message; dismiss() closes whichever is up.
 */
public class WaitDialog extends BaseDialog {
    private static WaitDialog current;
    private final TextView messageView;

    WaitDialog(Activity activity, CharSequence message, View icon) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth((int) (110 * density));
        root.setBackground(rounded(0xCC000000, 12 * density));
        root.addView(icon);
        messageView = new TextView(activity);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(14);
        messageView.setGravity(Gravity.CENTER);
        messageView.setPadding(0, pad / 2, 0, 0);
        root.addView(messageView);
        setMessage(message);
        showView(root, false);
    }

    void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    public static WaitDialog show(Activity activity, CharSequence message) {
        if (current != null && current.isShow() && current.activity == activity) {
            current.setMessage(message);
            return current;
        }
        dismiss();
        current = new WaitDialog(activity, message, new ProgressBar(activity));
        return current;
    }

    public static void dismiss() {
        WaitDialog dialog = current;
        current = null;
        if (dialog != null) {
            dialog.doDismiss();
        }
    }
}
