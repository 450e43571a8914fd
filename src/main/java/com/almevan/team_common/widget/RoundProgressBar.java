/*
 * Draws a circular progress indicator: a faint full ring, a white arc from 12 o'clock whose sweep
 * is progress/max, and the truncated percentage in the centre. The ring fits inside the padded
 * area with its whole stroke inside. setProgress clamps against the max at the time of the call
 * and posts its redraw, so it can be called off the UI thread, while setMax uses plain invalidate
 * and must be called on the UI thread.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度条：半透明底环、白色进度弧和中间的百分比（图片、视频、文件上传下载时显示）
 */
public class RoundProgressBar extends View {

    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private final float mDensity;

    private int mMax = 100;
    private int mProgress;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        // The base ring and the progress arc share one 3dp stroke, so the arc covers the ring
        // exactly.
        float stroke = 3 * mDensity;
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(stroke);
        mRingPaint.setColor(Color.parseColor("#4DFFFFFF"));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMax(int max) {
        // Negative values become 0, which draws an empty arc and "0%".
        mMax = Math.max(0, max);
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * 进度，超出 0..max 时取边界值
     */
    public void setProgress(int progress) {
        // With max 100: -5 becomes 0, 150 becomes 100, 42 stays 42.
        mProgress = Math.max(0, Math.min(progress, mMax));
        // May be called from a download thread.
        postInvalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to a 40dp square.
        int def = (int) (40 * mDensity);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = mRingPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        // Centre of the padded area, so unequal padding shifts the circle.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Subtracting half the stroke keeps the stroke's outer edge inside the padded area, e.g.
        // 40dp of content and a 3dp stroke give a radius of 18.5dp.
        float radius = size / 2f - stroke / 2f;
        // When the content is no larger than the stroke, nothing is drawn, not even the text.
        if (radius <= 0) {
            return;
        }
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(mOval, 0, 360, false, mRingPaint);
        // Example: 25 of 200 gives 0.125, a 45-degree sweep and the text "12%".
        float percent = mMax > 0 ? (float) mProgress / mMax : 0;
        canvas.drawArc(mOval, -90, 360 * percent, false, mProgressPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText((int) (percent * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
