/*
 * Draws a live volume meter. Each amplitude passed to addVoiceSize is clamped and shifted into a
 * 40-slot history, and onDraw turns the newest slots into centred rounded bars whose height grows
 * with the level. When mContent holds non-empty text, onDraw draws only that text, and quit clears
 * both the text and the history. Every mutator ends with postInvalidate, which may be called from
 * any thread.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * 录音时的音量波形：addVoiceSize 传入的音量（0-200）从右向左滚动成一排竖条；
 * setContent 设置文字后（如倒计时）显示文字而不是波形。背景由调用方设置。
 */
public class VoiceButton extends View {

    private static final int MAX_AMPLITUDE = 200;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    private final float mDensity;
    /**
     * Recent amplitudes, newest last.
     */
    private final int[] mLevels = new int[40];
    private String mContent;

    public VoiceButton(Context context) {
        this(context, null);
    }

    public VoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBarPaint.setColor(Color.parseColor("#222222"));
        mTextPaint.setColor(Color.parseColor("#222222"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 追加一次音量，0 到 200
     */
    public void addVoiceSize(int amplitude) {
        // Shifts every level one slot to the left, which drops the oldest value at index 0 and
        // frees the last slot for the new one.
        System.arraycopy(mLevels, 1, mLevels, 0, mLevels.length - 1);
        // Out-of-range input is clamped: a 300 is stored as 200 and a -5 as 0.
        mLevels[mLevels.length - 1] = Math.max(0, Math.min(MAX_AMPLITUDE, amplitude));
        postInvalidate();
    }

    /**
     * 显示文字代替波形；null 或空串恢复波形
     */
    public void setContent(String content) {
        mContent = content;
        postInvalidate();
    }

    /**
     * 录音结束：清空波形和文字
     */
    public void quit() {
        mContent = null;
        Arrays.fill(mLevels, 0);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants 160x70 dp. resolveSize lets an EXACTLY spec win and caps the size by an AT_MOST
        // spec.
        setMeasuredDimension(resolveSize((int) (160 * mDensity), widthMeasureSpec),
                resolveSize((int) (70 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (!TextUtils.isEmpty(mContent)) {
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Ascent is negative, so moving the baseline down by half of ascent plus descent
            // centres the glyphs vertically on cy.
            canvas.drawText(mContent, cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
            return;
        }
        float barWidth = 2 * mDensity, gap = 2 * mDensity;
        float minHeight = 3 * mDensity;
        float maxHeight = getHeight() * 0.5f;
        // Draws only as many bars as fit in 70% of the width, and never more than 40. For example,
        // at density 2 a bar plus its gap is 8 px, so a 320 px view shows min(40, 224/8) = 28
        // bars.
        int bars = (int) Math.min(mLevels.length, (getWidth() * 0.7f) / (barWidth + gap));
        // The row has no trailing gap, so x starts half the row's width left of the centre.
        float total = bars * (barWidth + gap) - gap;
        float x = cx - total / 2;
        // Walks the newest `bars` slots from older to newer, so the newest level sits at the right
        // end and the history scrolls leftwards.
        for (int i = mLevels.length - bars; i < mLevels.length; i++) {
            // Maps the level linearly to a height: 0 gives 3 dp and 200 gives half the view
            // height. For example, level 100 in a 140 px view at density 2 gives 6 + 64 * 100 /
            // 200 = 38 px.
            float h = minHeight + (maxHeight - minHeight) * mLevels[i] / MAX_AMPLITUDE;
            mBar.set(x, cy - h / 2, x + barWidth, cy + h / 2);
            canvas.drawRoundRect(mBar, barWidth / 2, barWidth / 2, mBarPaint);
            x += barWidth + gap;
        }
    }
}
