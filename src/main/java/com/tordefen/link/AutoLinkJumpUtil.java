/*
 * Turns a tapped link into an implicit intent: a web address opens with ACTION_VIEW, a phone
 * number with ACTION_DIAL through a tel: URI, and an email with ACTION_SENDTO through a mailto:
 * URI. Each public method returns silently on null input and hands its intent to start, which
 * launches it from the view's context.
 */
package com.tordefen.link;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

/**
 * 点击识别出的链接后的跳转：网址打开浏览器，电话打开拨号盘，邮箱打开邮件应用
 */
public class AutoLinkJumpUtil {

    private static final String TAG = "AutoLinkJumpUtil";

    public static void jump2Url(String url, View view) {
        if (url == null || view == null) {
            return;
        }
        // A link written without a scheme, e.g. "www.example.com", opens as http.
        String target = url.matches("(?i)^[a-z][a-z0-9+.-]*://.*") ? url : "http://" + url;
        start(view.getContext(), new Intent(Intent.ACTION_VIEW, Uri.parse(target)));
    }

    public static void jump2CallPhone(String phone, View view) {
        if (phone == null || view == null) {
            return;
        }
        start(view.getContext(), new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void jump2Email(String email, View view) {
        if (email == null || view == null) {
            return;
        }
        start(view.getContext(), new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    /**
     * A context that isn't an Activity has no task to start into, so NEW_TASK is added; when no
     * app handles the intent, the failure is only logged.
     */
    private static void start(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app for " + intent.getData());
        }
    }
}
