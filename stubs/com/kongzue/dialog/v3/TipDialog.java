// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;

/**
 * A short tip (a mark for its type and a message) that closes itself after 1.5 s. It takes the
 * place of a waiting box that is up.
 */
public class TipDialog extends WaitDialog {
    public enum TYPE {
        WARNING, SUCCESS, ERROR
    }

    private static final long SHOW_MILLIS = 1500;

    private TipDialog(Activity activity, CharSequence message, TYPE type) {
        super(activity, message, mark(activity, type));
        new Handler(Looper.getMainLooper()).postDelayed(this::doDismiss, SHOW_MILLIS);
    }

    private static TextView mark(Activity activity, TYPE type) {
        TextView view = new TextView(activity);
        view.setText(type == TYPE.SUCCESS ? "✓" : type == TYPE.ERROR ? "✕" : "!");
        view.setTextSize(30);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public static TipDialog show(Activity activity, CharSequence message, TYPE type) {
        WaitDialog.dismiss();
        return new TipDialog(activity, message, type);
    }

    public TipDialog setOnDismissListener(OnDismissListener listener) {
        setDismissListener(listener);
        return this;
    }
}
