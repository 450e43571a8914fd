/*
 * Reserves room after each item except the adapter's last and paints a drawable divider into that
 * room. getItemOffsets and onDraw both use isLast and the drawable's intrinsic size, so the drawn
 * divider fills exactly the space reserved. Nothing is reserved or drawn until setDrawable
 * supplies a drawable, and any orientation other than 0 behaves as vertical.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线，画在相邻两项之间（最后一项后不画）。
 * Orientation 0 is a horizontal list (the divider stands between items, its width taken from
 * the drawable); 1 is a vertical list (the divider lies between rows, its height from the
 * drawable).
 */
public class TeamDividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private Drawable mDivider;
    private final Rect mBounds = new Rect();

    public TeamDividerItemDecoration(Context context, int orientation) {
        this.mOrientation = orientation;
    }

    public void setDrawable(Drawable drawable) {
        this.mDivider = drawable;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == HORIZONTAL) {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        } else {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        }
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A missing adapter, or a view with no adapter position such as one being removed, counts
        // as last and gets no divider.
        return adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || parent.getLayoutManager() == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            // The bounds include decorations and margins, so their right or bottom edge is the far
            // edge of the reserved divider space.
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == HORIZONTAL) {
                // Adding the translation makes the divider follow an item that is moving during an
                // animation.
                int right = mBounds.right + Math.round(child.getTranslationX());
                // Example: bounds right at 300 and a 2px-wide drawable give a divider from 298 to
                // 300, spanning the parent's height minus its padding.
                int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            }
            // Drawing in onDraw rather than onDrawOver places the divider beneath the item views.
            mDivider.draw(c);
        }
    }
}
