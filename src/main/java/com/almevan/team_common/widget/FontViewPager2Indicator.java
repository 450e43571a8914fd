/*
 * Shows a horizontal row of tab titles. The row at the selected index gets font type 1, the
 * selected color and size, and a visible indicator view; every other row gets font type 2 and the
 * unselected style. Colors and pixel text sizes are read from XML attributes once, at
 * construction, and setTitleList then builds the adapter over the inflated list. A tap or
 * setSelectedIndex changes the shared index and rebinds all rows, but only a tap reports the new
 * position through OnTabChangedCallback.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.R;
import com.almevan.team_common.databinding.WidgetFontViewpager2IndicatorViewBinding;

import java.util.List;

/**
 * @description 字体加粗 指示器
 */
public class FontViewPager2Indicator extends ConstraintLayout {

    private WidgetFontViewpager2IndicatorViewBinding mViewBinding;

    /**
     * Index of the highlighted row, read by the adapter's convert; it starts from the
     * selectedIndex attribute (default 0) and is never compared with the list size.
     */
    private int mSelectedIndex = 0;

    private int mSelectedColor;

    private int mUnSelectedColor;

    private float mSelectedTextSize;

    private float mUnselectedTextSize;

    private int tabDivider;


    private OnTabChangedCallback onTabChangedCallback;

    /**
     * Null until setTitleList runs; setSelectedIndex checks for null, so it may be called before
     * any titles exist.
     */
    FontIndicatorAdapter mFontIndicatorAdapter;

    public FontViewPager2Indicator(Context context) {
        this(context, null);
    }

    public FontViewPager2Indicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FontViewPager2Indicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);

    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read before inflating, so colors and sizes are ready before any row is
        // bound; the array is recycled after the last read.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FontViewPager2Indicator, defStyleAttr, 0);
        mSelectedIndex = typedArray.getInt(R.styleable.FontViewPager2Indicator_selectedIndex, 0);

        mSelectedColor = typedArray.getColor(R.styleable.FontViewPager2Indicator_selectedColor, getResources().getColor(R.color.color_222222));
        mUnSelectedColor = typedArray.getColor(R.styleable.FontViewPager2Indicator_unselectedColor, getResources().getColor(R.color.color_ababab));

        // getDimension returns pixels converted from the declared unit. The fallbacks 18sp and 16sp
        // are converted to pixels when the attribute is absent.
        mSelectedTextSize = typedArray.getDimension(R.styleable.FontViewPager2Indicator_selectedTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        mUnselectedTextSize = typedArray.getDimension(R.styleable.FontViewPager2Indicator_unselectedTextSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));

        typedArray.recycle();
        mViewBinding = WidgetFontViewpager2IndicatorViewBinding.bind(View.inflate(context, R.layout.widget_font_viewpager2_indicator_view, this));
    }

    public void setTitleList(List<String> titleList) {
        // Each call replaces the adapter and its click listener, but the current selected index is
        // kept and applied to the new rows.
        mFontIndicatorAdapter = new FontIndicatorAdapter(titleList);
        mFontIndicatorAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // The index is stored before the full refresh so rebinding reads the new value, and
            // the callback fires after the highlight has been updated.
            mSelectedIndex = position;
            mFontIndicatorAdapter.notifyDataSetChanged();
            if (onTabChangedCallback != null) {
                onTabChangedCallback.onTabChanged(position);
            }
        }));

        // The divider is added only while the list has no decoration, so repeated setTitleList
        // calls do not stack extra dividers.
        if (mViewBinding.rvFontIndicator.getItemDecorationCount() == 0) {
            TeamDividerItemDecoration teamDividerItemDecoration = new TeamDividerItemDecoration(getContext(), TeamDividerItemDecoration.HORIZONTAL);
            teamDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.shape_book_indicator_divider));
            mViewBinding.rvFontIndicator.addItemDecoration(teamDividerItemDecoration);
        }
        mViewBinding.rvFontIndicator.setAdapter(mFontIndicatorAdapter);
    }

    /**
     * Moves the highlight without invoking onTabChangedCallback, for example when a page change
     * elsewhere is mirrored here; before setTitleList it only stores the index.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.mSelectedIndex = selectedIndex;
        if (mFontIndicatorAdapter != null) {
            mFontIndicatorAdapter.notifyDataSetChanged();
        }
    }

    public void setOnTabChangedCallback(OnTabChangedCallback onTabChangedCallback) {
        this.onTabChangedCallback = onTabChangedCallback;
    }

    public interface OnTabChangedCallback {
        /**
         * @param position 当前是第几个tab
         */
        void onTabChanged(int position);
    }

    class FontIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public FontIndicatorAdapter(@Nullable List<String> data) {
            super(R.layout.item_font_viewpager2_indicator, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, String item) {
            FontTextView ftv_item_vp2_title = helper.getView(R.id.ftv_item_vp2_title);
            // Compares against the layout position, so with titles A, B, C and index 1 only B gets
            // the selected style.
            if (mSelectedIndex == helper.getLayoutPosition()) {
                ftv_item_vp2_title.setFontType(1);
                ftv_item_vp2_title.setTextColor(mSelectedColor);
                helper.setVisible(R.id.v_item_vp2_indicator, true);
                // The size is already in pixels from getDimension, so the unit must be
                // COMPLEX_UNIT_PX or it would be scaled a second time.
                ftv_item_vp2_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedTextSize);
            } else {
                // Every property set in the selected branch is reset here, because recycled rows
                // would otherwise keep the selected look from an earlier binding.
                ftv_item_vp2_title.setFontType(2);
                ftv_item_vp2_title.setTextColor(mUnSelectedColor);
                helper.setVisible(R.id.v_item_vp2_indicator, false);
                ftv_item_vp2_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mUnselectedTextSize);
            }
            ftv_item_vp2_title.setText(item);
        }
    }

}
