/*
 * Lays children out left to right and starts a new line when the next child would pass the right
 * edge. onMeasure and onLayout apply the same wrapping rule to the same non-GONE children, so the
 * measured height matches where children are placed. A new line starts only when the current line
 * already holds a child, so a child wider than the line sits alone on its own line. Spacing goes
 * between items and between lines but not at the edges, and the layout-params overrides ensure
 * each child carries MarginLayoutParams, which both passes cast to.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子 View 从左到右排列，一行放不下时换行（标签等）。
 * Children keep their own margins; DEFAULT_SPACING_DP is added between items and between lines.
 */
public class FlowLayout extends ViewGroup {

    private static final int DEFAULT_SPACING_DP = 8;
    private final int mSpacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adding 0.5 before truncating rounds to the nearest pixel; 8dp at density 1.5 gives 12px.
        mSpacing = (int) (DEFAULT_SPACING_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child ends up on a single line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, totalHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins subtracts this view's padding and the child's margins from
            // the parent spec.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The first child on a line adds no leading spacing; with spacing 8, a line at 100 and
            // a 60-wide child need 168, so a 150 limit wraps it.
            int needed = lineWidth == 0 ? cw : lineWidth + mSpacing + cw;
            // The lineWidth > 0 check keeps an oversize first child on its line instead of
            // emitting an empty line.
            if (lineWidth > 0 && needed > maxLineWidth) {
                widest = Math.max(widest, lineWidth);
                totalHeight += lineHeight + mSpacing;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth = needed;
                lineHeight = Math.max(lineHeight, ch);
            }
        }
        // Closes the last line, which the loop never flushes; with no visible children both stay 0
        // and only padding remains.
        widest = Math.max(widest, lineWidth);
        totalHeight += lineHeight;
        // AT_MOST shrinks to the widest line without passing the limit; the UNSPECIFIED case is
        // overridden just below with the content width.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : Math.min(widthSize, widest + getPaddingLeft() + getPaddingRight());
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = widest + getPaddingLeft() + getPaddingRight();
        }
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge in this view's own coordinates, the frame child.layout positions are given
        // in.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x past the left padding means the line already holds a child, the same test as
            // lineWidth > 0 in onMeasure.
            if (x > getPaddingLeft() && x + cw > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            int left = x + lp.leftMargin, top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // x keeps the trailing spacing, so the wrap test already counts the gap before the
            // next child.
            x += cw + mSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts in measure and layout hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added in code without params get wrap_content and zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }
}
