/*
 * When fitsSystemWindows is set, the bottom padding is replaced by the layout's own bottom padding
 * plus the current bottom system-window inset; left, right and top padding are left as they were.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 沉浸式页面的根布局：设置 fitsSystemWindows 时只把底部系统窗口（软键盘、导航栏）的高度作为底部内边距，
 * 顶部仍延伸到状态栏下，这样全屏页面弹出软键盘时内容也能上移。
 * Without fitsSystemWindows it behaves as a plain ConstraintLayout.
 */
public class CustomConstraintLayout extends ConstraintLayout {

    private int mOriginalPaddingBottom;

    public CustomConstraintLayout(Context context) {
        this(context, null);
    }

    public CustomConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captured once so each new inset is added to the layout value, not to padding already
        // enlarged by an earlier inset: 16px plus an 800px keyboard gives 816, and 16 again once
        // it closes.
        mOriginalPaddingBottom = getPaddingBottom();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (!getFitsSystemWindows()) {
            return super.onApplyWindowInsets(insets);
        }
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                mOriginalPaddingBottom + insets.getSystemWindowInsetBottom());
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }
}
