/*
 * A NestedScrollView that tells a single listener when it is at the bottom or the top. Both scroll
 * changes and layout passes call notifyScrollPosition, so the listener can fire repeatedly while
 * the view stays at an edge, not just once when it arrives there.
 */
package com.tordefen.team_book.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 可监听滚动到顶部、底部的 ScrollView
 */
public class CustomScrollView extends NestedScrollView {

    /**
     * Its own nested interface, separate from NestedScrollView's listener type; while it is null,
     * no reports are made.
     */
    private OnScrollChangeListener mOnScrollChangeListener;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.mOnScrollChangeListener = onScrollChangeListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        notifyScrollPosition();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //内容不足一屏时无法滚动，视为已经到底
        notifyScrollPosition();
    }

    private void notifyScrollPosition() {
        if (mOnScrollChangeListener == null) {
            return;
        }
        // The bottom is checked first. When the content fits inside the view, it cannot scroll
        // down and scrollY is 0, so onScrollToEnd fires and onScrollToStart never does.
        if (!canScrollVertically(1)) {
            mOnScrollChangeListener.onScrollToEnd();
        } else if (getScrollY() == 0) {
            mOnScrollChangeListener.onScrollToStart();
        }
    }

    public interface OnScrollChangeListener {
        //滚动到底部
        void onScrollToEnd();

        //滚动到顶部
        void onScrollToStart();
    }
}
