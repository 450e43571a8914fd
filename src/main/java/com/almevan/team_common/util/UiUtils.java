/*
 * Reads the current activity theme's translucent and floating window flags; a null activity counts
 * as neither.
 */
package com.almevan.team_common.util;

import android.app.Activity;
import android.content.res.TypedArray;

/**
 * 界面相关判断
 */
public class UiUtils {

    /**
     * 当前 Activity 的主题是否为透明或浮动窗口（Android 8.0 上这类窗口不能固定方向）
     */
    public static boolean isTranslucentOrFloating(Activity activity) {
        if (activity == null) {
            return false;
        }
        TypedArray ta = activity.obtainStyledAttributes(new int[]{
                android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
        // Indices follow the requested attribute array order: 0 is windowIsTranslucent, 1 is
        // windowIsFloating; the array is recycled in finally even when reading throws.
        try {
            return ta.getBoolean(0, false) || ta.getBoolean(1, false);
        } finally {
            ta.recycle();
        }
    }
}
