/*
 * Static helpers that turn dp and sp values into pixels and read the screen size and navigation
 * bar height. The conversions scale by display density and round to the nearest pixel. Screen size
 * comes from the window manager's default display, with the context's resource metrics as the
 * fallback.
 */
package com.almevan.team_common.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * 尺寸转换与屏幕尺寸
 */
public class DensityUtils {

    /**
     * dp 转 px，按系统密度计算
     */
    public static int dip2px(float dpValue) {
        // System resources ignore any per-context configuration; the Context overload below reads
        // the given context's own metrics instead.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px. Negative values are truncated toward zero after
        // the shift instead.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * sp 转 px
     */
    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so the same sp value grows when the
        // system font is enlarged.
        final float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    private static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window service, the resource metrics are used instead.
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(dm);
        } else {
            dm = context.getResources().getDisplayMetrics();
        }
        return dm;
    }

    /**
     * 导航栏高度；没有 Activity 或导航栏未显示时为 0
     */
    public static int getNavigationBarHeight(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return 0;
        }
        View decorView = activity.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getRootWindowInsets returns null before the decor view is attached, so early calls
            // fall through to the resource dimension.
            WindowInsets insets = decorView.getRootWindowInsets();
            if (insets != null) {
                return insets.getStableInsetBottom();
            }
        }
        Resources resources = activity.getResources();
        // Looks up the platform's navigation_bar_height dimension by name, giving 0 when no such
        // resource id exists.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
