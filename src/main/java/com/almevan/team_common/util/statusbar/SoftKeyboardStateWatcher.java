/*
 * Detects the soft keyboard opening and closing by watching the window's visible height on every
 * global layout pass of the activity's decor view. The first pass only records a baseline. Later
 * passes compare against that baseline; when the height shrinks or grows by more than 200 pixels,
 * they report the difference through the listener and move the baseline. The static setListener
 * builds a watcher and attaches the listener, and the view tree keeps the instance alive through
 * its registered layout listener, so the caller need not hold it.
 */
package com.almevan.team_common.util.statusbar;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.almevan.team_common.util.LogUtil;

public class SoftKeyboardStateWatcher {

   private View rootView;//activity的根视图
   int rootViewVisibleHeight;//纪录根视图的显示高度
   private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyboardStateWatcher(Activity activity) {

        rootView = activity.getWindow().getDecorView();


        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
// 获取当前根视图在屏幕上显示的大小
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            //首次记录高度
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //如果两次高度相等
            if (rootViewVisibleHeight == visibleHeight) {
                return;
            }
            // Example: a baseline of 1800 and a visible height of 1000 differ by 800, which is
            // more than 200, so keyBoardShow(800) fires and the baseline becomes 1000. A change of
            // 200 or less leaves the baseline as it was.
            LogUtil.d(SoftKeyboardStateWatcher.class.getName(), "rootViewVisibleHeight:" + rootViewVisibleHeight + ",visibleHeight:" + visibleHeight);
            //可见高度变小超过200，视为软键盘弹出
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (null != onSoftKeyBoardChangeListener) {
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
                return;
            }
            //可见高度变大超过200，视为软键盘隐藏
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (null != onSoftKeyBoardChangeListener) {
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                }
                rootViewVisibleHeight = visibleHeight;
            }
        });
    }


    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }


    private void setOnSoftKeyBoardChangeListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        SoftKeyboardStateWatcher softKeyboardStateWatcher = new SoftKeyboardStateWatcher(activity);
        softKeyboardStateWatcher.setOnSoftKeyBoardChangeListener(listener);

    }
}
