/*
 * Shows a row of tab titles with an underline that follows a ViewPager. init builds one TextView
 * per title and registers this view as a page-change listener; onPageSelected stores the selected
 * index and restyles the titles through refreshTitles, while onPageScrolled stores the current
 * page and fraction so dispatchDraw can place the line between two title centres. Calling init
 * again replaces the titles and keeps a single listener registration on the same pager.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 毛毛虫指示器：一排标题加选中标题下的短横线，ViewPager 滑动时横线像毛毛虫一样先伸长再收缩到下一个标题。
 * Tapping a title switches the pager; the pager's own listeners keep working.
 */
public class CaterpillarIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    /**
     * Converts dp to pixels for the line size and the title padding.
     */
    private final float mDensity;

    private int mTextColorSelected = Color.parseColor("#222222");
    private int mTextColorNormal = Color.parseColor("#999999");
    private float mTextSizeSelected = 18;
    private float mTextSizeNormal = 16;
    private float mFootLineWidth;
    private float mFootLineHeight;

    private ViewPager mViewPager;
    /**
     * Selected title index, used only for text styling.
     */
    private int mSelected;
    /**
     * Left page and swipe fraction (0 to 1) from the latest scroll; dispatchDraw reads only these,
     * not mSelected.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    public CaterpillarIndicator(Context context) {
        this(context, null);
    }

    public CaterpillarIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // The line is 16dp wide and 3dp high, e.g. 48px by 9px at density 3.
        mFootLineWidth = 16 * mDensity;
        mFootLineHeight = 3 * mDensity;
        mLinePaint.setColor(mTextColorSelected);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setWillNotDraw(false);
    }

    /**
     * 绑定标题和 ViewPager
     *
     * @param startPosition 初始选中的位置
     */
    public void init(int startPosition, List<TitleInfo> titles, ViewPager viewPager) {
        // Clears the previous titles so a repeated init does not append a second row.
        removeAllViews();
        mViewPager = viewPager;
        int padding = (int) (12 * mDensity);
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i).getName());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(padding, 0, padding, (int) (6 * mDensity));
            final int index = i;
            // With a pager the tap goes through setCurrentItem and reaches onPageSelected via the
            // listener; without one only the styling and line move.
            tv.setOnClickListener(v -> {
                if (mViewPager != null) {
                    mViewPager.setCurrentItem(index);
                } else {
                    onPageSelected(index);
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (viewPager != null) {
            // Removing first keeps this indicator registered at most once when init runs again on
            // the same pager.
            viewPager.removeOnPageChangeListener(this);
            viewPager.addOnPageChangeListener(this);
            if (viewPager.getCurrentItem() != startPosition) {
                viewPager.setCurrentItem(startPosition, false);
            }
        }
        // A zero offset puts the line at its base width under startPosition and lets
        // onPageSelected's offset check pass.
        mScrollPosition = startPosition;
        mScrollOffset = 0;
        onPageSelected(startPosition);
    }

    public void setTextColorSelected(int color) {
        mTextColorSelected = color;
        refreshTitles();
    }

    public void setTextColorNormal(int color) {
        mTextColorNormal = color;
        refreshTitles();
    }

    public void setFootLineColor(int color) {
        mLinePaint.setColor(color);
        invalidate();
    }

    /**
     * Restyles every title against mSelected: selected ones get the selected colour, 18sp and
     * bold, others the normal colour and 16sp; the colour setters call it so a new colour shows at
     * once.
     */
    private void refreshTitles() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                TextView tv = (TextView) child;
                boolean selected = i == mSelected;
                tv.setTextColor(selected ? mTextColorSelected : mTextColorNormal);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected ? mTextSizeSelected : mTextSizeNormal);
                tv.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        // While a swipe is still in motion the line position is left to onPageScrolled; it snaps
        // to the selected page only when the offset is zero.
        if (mScrollOffset == 0) {
            mScrollPosition = position;
        }
        refreshTitles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Uses the child's laid-out position, so the result is only meaningful after layout.
     */
    private float centerOf(int index) {
        View child = getChildAt(index);
        return child.getLeft() + child.getWidth() / 2f;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        // Nothing is drawn with no titles or when the start position is outside the title range.
        if (count == 0 || mScrollPosition < 0 || mScrollPosition >= count) {
            return;
        }
        float from = centerOf(mScrollPosition);
        // On the last title there is no next one, so the line stays at its base width.
        float to = mScrollPosition + 1 < count ? centerOf(mScrollPosition + 1) : from;
        float half = mFootLineWidth / 2;
        float left, right;
        // First half of the swipe: the head stretches to the next title; second half: the tail
        // follows.
        if (mScrollOffset < 0.5f) {
            // Example with from 100, to 200 and a 48px line (half 24): offset 0.25 gives 76 to
            // 174; offset 0.5 gives 76 to 224, the full stretch.
            left = from - half;
            right = from + half + (to - from) * mScrollOffset * 2;
        } else {
            // Continuing the example: offset 0.75 gives 126 to 224, and offset 1 gives 176 to 224,
            // centred under the next title.
            left = from - half + (to - from) * (mScrollOffset - 0.5f) * 2;
            right = to + half;
        }
        // The line sits on the inner bottom edge above the bottom padding; a corner radius of half
        // its height rounds both ends.
        float bottom = getHeight() - getPaddingBottom();
        mLineRect.set(left, bottom - mFootLineHeight, right, bottom);
        canvas.drawRoundRect(mLineRect, mFootLineHeight / 2, mFootLineHeight / 2, mLinePaint);
    }

    /**
     * 标题
     */
    public static class TitleInfo {

        private final String name;

        public TitleInfo(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
