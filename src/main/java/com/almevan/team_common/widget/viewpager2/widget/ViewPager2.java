/*
 * Wraps a horizontal or vertical RecyclerView with a PagerSnapHelper, so the adapter's items are
 * laid out in a row and scrolling settles on one item. The current page lives in mCurrentItem.
 * setCurrentItem updates it at once; after user scrolling it is read back when the list goes idle,
 * by taking the child whose centre is nearest the list's centre. Scroll offsets, state changes and
 * page selections are passed to every registered callback.
 */
package com.almevan.team_common.widget.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 RecyclerView 的整页翻页控件（大图预览用）。
 * Each adapter item fills the pager and a fling or drag snaps to one whole page. Page changes
 * are reported to the registered OnPageChangeCallbacks.
 */
public class ViewPager2 extends FrameLayout {

    /**
     * Same values as RecyclerView's constants, so setOrientation passes them straight to the
     * layout manager.
     */
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    /**
     * Each dispatch iterates over a copy of this list, so a callback may register or unregister
     * while it is being called.
     */
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    /**
     * Last position reported through onPageSelected. setAdapter resets it to 0 without a callback.
     */
    private int mCurrentItem;

    public ViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public ViewPager2(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, ORIENTATION_HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The snap helper settles each fling or drag on a single item.
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The page is resolved only once scrolling stops, after the callbacks have
                    // already been told about the IDLE state.
                    updateCurrentItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                dispatchScrolled();
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param orientation 0 水平，1 垂直
     */
    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mRecyclerView.setAdapter(adapter);
        // The index is reset without notifying the callbacks.
        mCurrentItem = 0;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * @param smoothScroll false 时直接跳到该页
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        // Out-of-range items are clamped: 9 with 5 items goes to page 4, and -1 to page 0.
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(item);
        } else {
            mRecyclerView.scrollToPosition(item);
        }
        // Callbacks hear of the new page right away, before any scrolling has happened, and only
        // when the page actually changes.
        if (item != mCurrentItem) {
            mCurrentItem = item;
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(item);
            }
        }
    }

    public void registerOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(@NonNull OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private void updateCurrentItem() {
        // With no laid-out children there is nothing to settle on, and the current item is kept.
        View snapView = mLayoutManager.getChildCount() > 0 ? findCenterView() : null;
        if (snapView == null) {
            return;
        }
        int position = mLayoutManager.getPosition(snapView);
        if (position != RecyclerView.NO_POSITION && position != mCurrentItem) {
            mCurrentItem = position;
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(position);
            }
        }
    }

    private View findCenterView() {
        boolean horizontal = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
        // Compares centres along the scroll axis only. For example, in a 1080 px wide pager,
        // children centred at 300 and 900 are 240 and 360 px from 540, so the first one wins.
        int center = horizontal ? mRecyclerView.getWidth() / 2 : mRecyclerView.getHeight() / 2;
        View closest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < mLayoutManager.getChildCount(); i++) {
            View child = mLayoutManager.getChildAt(i);
            int childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2 : (child.getTop() + child.getBottom()) / 2;
            int distance = Math.abs(childCenter - center);
            // Strict less-than keeps the earlier child on a tie.
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private void dispatchScrolled() {
        // Offsets are reported for the first visible item, the same item passed as position.
        int first = mLayoutManager.findFirstVisibleItemPosition();
        View firstView = first == RecyclerView.NO_POSITION ? null : mLayoutManager.findViewByPosition(first);
        if (firstView == null) {
            return;
        }
        boolean horizontal = mLayoutManager.getOrientation() == ORIENTATION_HORIZONTAL;
        int size = horizontal ? firstView.getWidth() : firstView.getHeight();
        int offsetPx = horizontal ? -firstView.getLeft() : -firstView.getTop();
        // Negating the first item's start gives how far it has moved out. A 1080 px page at left
        // -270 gives 0.25 and 270 px, and a zero-size view reports 0 instead of dividing by zero.
        float offset = size > 0 ? (float) offsetPx / size : 0;
        for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
            callback.onPageScrolled(first, offset, offsetPx);
        }
    }

    /**
     * 翻页回调，按需重写
     */
    public abstract static class OnPageChangeCallback {

        /**
         * position is the first visible item; the offsets say how far it has scrolled out, as a
         * fraction of its size and in pixels.
         */
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        /**
         * state is one of RecyclerView's SCROLL_STATE_ values, passed on unchanged.
         */
        public void onPageScrollStateChanged(int state) {
        }
    }
}
