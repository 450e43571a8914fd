/*
 * Sets per-item offsets for a grid RecyclerView from the adapter position alone, taking the column
 * as position modulo spanCount, so each item is assumed to fill one span. Each gutter is split
 * between the two cells beside it, and the edge mode picks whether the outer borders also get
 * spacing.
 */
package com.almevan.team_common.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距：列间距和行间距，includeEdge 为 true 时四周也留间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    /**
     * @param spacing 行列间距相同，单位 px
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        // A span count below 1 becomes 1, which also keeps the modulo and division from hitting
        // zero.
        this.spanCount = Math.max(1, spanCount);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (NO_POSITION is -1, e.g. while being removed) keeps its
        // offsets as they are.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // The column offsets are split so every cell keeps the same width.
        if (includeEdge) {
            // Example with spacing 12 and 3 columns: left/right are 12/4, 8/8, 4/12, so each cell
            // loses 16 and every inner gap is 12, matching the outer edges.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Same example without edges: 0/8, 4/4, 8/0, so each cell loses 8, inner gaps are 12
            // and the outer edges are 0.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            // Top spacing on every row but the first puts a gap only between rows.
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
