/*
 * Linear layout manager whose smooth scroll can be switched to a slower, fixed-speed scroller.
 * `setNeedSmoothScroll(true)` makes later `smoothScrollToPosition` calls use it; otherwise the
 * stock behaviour applies.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    private boolean needSmoothScroll;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    /**
     * Any exception from either scroll path is caught and printed, so a failed scroll leaves the
     * list where it is.
     */
    @Override
    public void smoothScrollToPosition(final RecyclerView recyclerView, RecyclerView.State state, final int position) {
        try {
            if (needSmoothScroll) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // 250 divided by densityDpi is milliseconds per pixel, so one inch of
                        // travel takes 250 ms; at 480 dpi that is about 0.52 ms per pixel.
                        return 250f / displayMetrics.densityDpi;
                    }
                };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            } else {
                super.smoothScrollToPosition(recyclerView, state, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setNeedSmoothScroll(boolean needSmoothScroll) {
        this.needSmoothScroll = needSmoothScroll;
    }

}
