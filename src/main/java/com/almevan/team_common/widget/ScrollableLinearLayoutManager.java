/*
 * LinearLayoutManager whose vertical scrolling can be switched on and off; canScrollVertically
 * returns the flag, so while it is false the RecyclerView does not scroll vertically.
 */
package com.almevan.team_common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Description:一个可以控制是否可以垂直滑动的列表
 */
public class ScrollableLinearLayoutManager extends LinearLayoutManager {

    private boolean verticalScrollable;

    public ScrollableLinearLayoutManager(Context context, boolean verticalScrollable) {
        super(context);
        this.verticalScrollable = verticalScrollable;
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollable;
    }

    public boolean isVerticalScrollable() {
        return verticalScrollable;
    }

    /**
     * Takes effect the next time the RecyclerView queries canScrollVertically.
     */
    public void setVerticalScrollable(boolean verticalScrollable) {
        this.verticalScrollable = verticalScrollable;
    }
}
