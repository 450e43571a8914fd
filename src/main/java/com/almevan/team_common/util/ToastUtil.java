/*
 * Shows centred toasts built from a custom layout with an optional icon, for plain, error and
 * success messages. Every show method goes through initToast. initToast reuses one static Toast
 * but inflates a new view each time, so a newer message replaces the shared toast's content. The
 * one-argument showError also rewrites raw network or exception text into a generic network
 * message, or suppresses it.
 */
package com.almevan.team_common.util;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.almevan.team_common.R;
import com.almevan.team_common.base.BaseApplication;

public class ToastUtil {

    /**
     * Created on first use with the application context, then shared by every show call.
     */
    private static Toast mToast;

    private static Toast initToast(CharSequence text, int duration, int iconResId) {
        if (mToast == null) {
            mToast = new Toast(BaseApplication.getInstance().getContext());
        }
        // The view is inflated with no parent. Null or empty text is shown as "", and an iconResId
        // of 0 or less hides the icon.
        View view = LayoutInflater.from(BaseApplication.getInstance().getContext()).inflate(R.layout.toast_custom, null);
        TextView textView = view.findViewById(R.id.tv_toast_name);
        CharSequence showText = "";
        if (!TextUtils.isEmpty(text)) {
            showText = text;
        }
        textView.setText(showText);
        ImageView img = view.findViewById(R.id.iv_toast_img);
        if (iconResId > 0) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(iconResId);
        } else {
            img.setVisibility(View.GONE);
        }
        mToast.setView(view);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(duration);
        return mToast;
    }

    /**
     * 短时间显示Toast
     */
    public static void showShort(CharSequence text) {
        Toast toast = initToast(text, Toast.LENGTH_SHORT, 0);
        toast.show();
    }

    /**
     * 短时间显示Toast
     *
     * @param text 字符串资源id
     */
    public static void showShort(int text) {
        // The int overloads treat the argument as a string resource id resolved through
        // Utils.getContext(). An int literal passed to showShort or showLong therefore picks these
        // overloads, not the text ones.
        Toast toast = initToast(Utils.getContext().getResources().getText(text), Toast.LENGTH_SHORT, 0);
        toast.show();
    }

    /**
     * 长时间显示Toast
     */
    public static void showLong(CharSequence text) {
        Toast toast = initToast(text, Toast.LENGTH_LONG, 0);
        toast.show();
    }

    /**
     * 长时间显示Toast
     *
     * @param text 字符串资源id
     */
    public static void showLong(int text) {
        Toast toast = initToast(Utils.getContext().getResources().getText(text), Toast.LENGTH_LONG, 0);
        toast.show();
    }

    /**
     * 错误信息
     */
    public static void showError(CharSequence text) {
        if (text == null) {
            return;
        }
        // Matching is case-insensitive and the first branch that matches wins. The "http 401
        // unauthorized" branch must stay ahead of the broader "http " branch so that text is kept
        // as is. For example, "HTTP 500 Internal" lowercases to contain "http " and shows the
        // network message. "timeout" becomes "", which is then not shown.
        String errorMsg = text.toString().toLowerCase();
        LogUtil.d("showError---msg=" + errorMsg);
        if (errorMsg.contains("http 401 unauthorized")) {
            // 保持原始信息
        } else if (errorMsg.contains("not login")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("unable to resolve host")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("service")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("http ")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("ssl")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("fail to connect")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("failed to connect")) {
            text = "当前网络不可用，请检查您的网络设置";
        } else if (errorMsg.contains("timeout")) {
            text = "";
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = initToast(text, Toast.LENGTH_SHORT, R.drawable.ic_close);
        toast.show();
    }

    /**
     * 显示错误信息
     */
    public static void showError(CharSequence text, int duration) {
        // Unlike the one-argument version, this skips the null check and the message rewriting.
        Toast toast = initToast(text, duration, R.drawable.ic_close);
        toast.show();
    }

    /**
     * 显示成功信息
     */
    public static void showSuccess(CharSequence text) {
        // Success toasts use the add_selected_false drawable as their icon.
        Toast toast = initToast(text, Toast.LENGTH_SHORT, R.drawable.add_selected_false);
        toast.show();
    }

    /**
     * 显示成功信息
     */
    public static void showSuccess(CharSequence text, int duration) {
        Toast toast = initToast(text, duration, R.drawable.add_selected_false);
        toast.show();
    }

    /**
     * 显示带自定义图标的信息
     */
    public static void showCustomType(CharSequence text, int iconResId, int duration) {
        Toast toast = initToast(text, duration, iconResId);
        toast.show();
    }

}
