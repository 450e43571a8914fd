/*
 * Switches the status bar between dark and light icons and text by toggling one system UI flag on
 * an activity's decor view; the singleton holds no state.
 */
package com.almevan.team_common.util.statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * 状态栏字体颜色设置
 */
public class StatusBarUtils {

    private static volatile StatusBarUtils instance;

    private StatusBarUtils() {
    }

    public static StatusBarUtils getInstance() {
        if (instance == null) {
            synchronized (StatusBarUtils.class) {
                if (instance == null) {
                    instance = new StatusBarUtils();
                }
            }
        }
        return instance;
    }

    /**
     * @param isDarkFont true 深色字体（浅色背景），false 浅色字体
     */
    public void setStatusBarMode(Activity activity, boolean isDarkFont) {
        // The light status bar flag exists from API 23 (M), so older devices and activities
        // without a window are left unchanged.
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Only that one bit is set or cleared; any other system UI flags already on the decor view
        // are kept.
        int flags = decorView.getSystemUiVisibility();
        if (isDarkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
