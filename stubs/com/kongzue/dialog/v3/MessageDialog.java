// Stand-in for Kongzue DialogV3: a small working replacement written for this project from its callers; not the library's code.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.TextInfo;

/**
 * A message box: title, message, an optional custom view under it, and an OK button with an
 * optional cancel button left of it. It is shown by show(); the setters called on the returned
 * dialog restyle it and set the button listeners. A button listener returning false (or no
 * listener) lets the button close the dialog.
 */
public class MessageDialog extends BaseDialog {
    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    private final TextView titleView;
    private final TextView messageView;
    private final TextView okButton;
    private final TextView cancelButton;
    private final FrameLayout customBox;
    private OnDialogButtonClickListener onOkButtonClickListener;
    private OnDialogButtonClickListener onCancelButtonClickListener;

    private MessageDialog(Activity activity, CharSequence title, CharSequence message,
                          CharSequence okText, CharSequence cancelText) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(rounded(0xFFFFFFFF, 12 * density));
        root.setMinimumWidth((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.75f));

        titleView = text(activity, title, 17, 0xFF222222);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(pad, pad, pad, pad / 2);
        root.addView(titleView);

        messageView = text(activity, message, 15, 0xFF555555);
        messageView.setPadding(pad, 0, pad, pad / 2);
        root.addView(messageView);

        customBox = new FrameLayout(activity);
        root.addView(customBox);

        LinearLayout buttons = new LinearLayout(activity);
        cancelButton = text(activity, cancelText, 16, 0xFF666666);
        okButton = text(activity, okText, 16, 0xFF007AFF);
        for (TextView button : new TextView[]{cancelButton, okButton}) {
            button.setGravity(Gravity.CENTER);
            button.setPadding(pad, pad / 2 + pad / 4, pad, pad / 2 + pad / 4);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        cancelButton.setOnClickListener(v -> click(onCancelButtonClickListener, v));
        okButton.setOnClickListener(v -> click(onOkButtonClickListener, v));
        showView(root, true);
    }

    private static TextView text(Activity activity, CharSequence value, int sp, int color) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
        return view;
    }

    private void click(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    public static MessageDialog show(Activity activity, CharSequence title, CharSequence message) {
        return new MessageDialog(activity, title, message, "确定", null);
    }

    public static MessageDialog show(Activity activity, CharSequence title, CharSequence message, CharSequence okButton) {
        return new MessageDialog(activity, title, message, okButton, null);
    }

    public static MessageDialog show(Activity activity, CharSequence title, CharSequence message,
                                     CharSequence okButton, CharSequence cancelButton) {
        return new MessageDialog(activity, title, message, okButton, cancelButton);
    }

    /** The same with string resource ids. */
    public static MessageDialog show(Activity activity, int titleResId, int messageResId,
                                     int okButtonResId, int cancelButtonResId) {
        return new MessageDialog(activity, activity.getString(titleResId), activity.getString(messageResId),
                activity.getString(okButtonResId), activity.getString(cancelButtonResId));
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        style(messageView, textInfo);
        return this;
    }

    /** Style of the OK button. */
    public MessageDialog setButtonPositiveTextInfo(TextInfo textInfo) {
        style(okButton, textInfo);
        return this;
    }

    /** Style of the cancel button. */
    public MessageDialog setButtonTextInfo(TextInfo textInfo) {
        style(cancelButton, textInfo);
        return this;
    }

    public MessageDialog setOnOkButtonClickListener(OnDialogButtonClickListener listener) {
        onOkButtonClickListener = listener;
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener listener) {
        onCancelButtonClickListener = listener;
        return this;
    }

    /** Inflates the layout under the message and hands it to onBindView. */
    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        customBox.removeAllViews();
        View view = LayoutInflater.from(activity).inflate(layoutResId, customBox, false);
        customBox.addView(view);
        if (onBindView != null) {
            onBindView.onBind(this, view);
        }
        return this;
    }
}
