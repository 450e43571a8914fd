/*
 * On every measure, replaces the height spec with AT_MOST of a very large size, so the GridView
 * measures all its rows at full height and leaves scrolling to its parent.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开全部行的 GridView（放在可滚动的父布局里时不再自己滚动）
 */
public class ExpandGridView extends GridView {

    public ExpandGridView(Context context) {
        super(context);
    }

    public ExpandGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 高度按全部内容测量
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 keeps the size out of the two high bits that MeasureSpec uses for
        // its mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
