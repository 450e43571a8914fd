/*
 * Changes the text's visible weight by editing the paint returned by getPaint and then calling
 * invalidate: fake bold, a plain fill, or a fill plus a thin stroke for any value other than 1 or
 * 2.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可切换字重的 TextView：1 加粗，2 常规，其它值为中等粗细
 */
public class FontTextView extends AppCompatTextView {

    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFontType(int fontType) {
        Paint paint = getPaint();
        switch (fontType) {
            case 1:
                paint.setFakeBoldText(true);
                paint.setStyle(Paint.Style.FILL);
                break;
            case 2:
                paint.setFakeBoldText(false);
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                // Medium weight: a thin stroke around the regular glyphs.
                paint.setFakeBoldText(false);
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // The width is in raw pixels, not scaled by density; cases 1 and 2 leave it set,
                // but with FILL it has no effect.
                paint.setStrokeWidth(0.8f);
                break;
        }
        invalidate();
    }
}
