// Stand-in for XPopup: a small working replacement written for this project from its callers; not the library's code.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * A popup placed against the builder's atView: below it with their left edges aligned, moved
 * left to stay on screen, and above it when there is no room below.
 */
public class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    FrameLayout.LayoutParams contentBoxParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View box = getPopupContentView();
        if (atView == null || box == null) {
            return;
        }
        int[] anchor = new int[2];
        int[] self = new int[2];
        atView.getLocationOnScreen(anchor);
        getLocationOnScreen(self);
        int w = box.getMeasuredWidth();
        int h = box.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchor[0] - self[0], getWidth() - w));
        int y = anchor[1] - self[1] + atView.getHeight();
        if (y + h > getHeight()) {
            y = Math.max(0, anchor[1] - self[1] - h);
        }
        box.layout(x, y, x + w, y + h);
    }
}
