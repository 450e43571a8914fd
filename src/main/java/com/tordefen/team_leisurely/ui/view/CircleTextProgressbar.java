/*
 * Draws an arc ring behind the TextView's own text and animates it with a Runnable that posts
 * itself again on the view's handler. Setters choose the color, the total duration and the
 * direction; setProgressType and reStart put the progress at the starting end for that direction,
 * while start resumes from the current value. Each tick moves mProgress by a step derived from the
 * duration and calls invalidate, and onDraw redraws the arc from mProgress. The ticker stops at
 * the end value, on stop, or when the view is detached.
 */
package com.tordefen.team_leisurely.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 圆形进度条 view：文字居中，外圈按时长走进度
 */
public class CircleTextProgressbar extends AppCompatTextView {

    /**
     * COUNT fills the ring from 0 to 100, COUNT_BACK empties it from 100 to 0.
     */
    public enum ProgressType {
        COUNT, COUNT_BACK
    }

    private static final long STEP_MILLIS = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mProgressColor = Color.BLUE;
    private long mTimeMillis = 3000;
    private ProgressType mProgressType = ProgressType.COUNT;
    private int mProgress;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            // Drops any pending copy first, so calling start twice while running still leaves a
            // single ticker.
            removeCallbacks(this);
            // Percent added per tick: with 3000 ms it is 100*100/3000 = 3. It is at least 1, so a
            // very long duration still moves, and the inner max avoids a division by zero.
            int step = (int) Math.max(1, 100 * STEP_MILLIS / Math.max(1, mTimeMillis));
            boolean done;
            if (mProgressType == ProgressType.COUNT) {
                mProgress = Math.min(100, mProgress + step);
                done = mProgress >= 100;
            } else {
                mProgress = Math.max(0, mProgress - step);
                done = mProgress <= 0;
            }
            invalidate();
            if (!done) {
                // The delay is mTimeMillis/100, never below 100 ms; for 3000 ms that is 100 ms
                // with step 3, so 34 ticks (the first one posted at once) fill the ring in about
                // 3.3 s.
                postDelayed(this, Math.max(STEP_MILLIS, mTimeMillis / 100));
            }
        }
    };

    public CircleTextProgressbar(Context context) {
        this(context, null);
    }

    public CircleTextProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(getResources().getDisplayMetrics().density * 3);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }

    public void setProgressType(ProgressType progressType) {
        mProgressType = progressType;
        mProgress = progressType == ProgressType.COUNT ? 0 : 100;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * Runs the ring from where it stands.
     */
    public void start() {
        post(mTicker);
    }

    /**
     * Runs the ring again from its beginning.
     */
    public void reStart() {
        stop();
        mProgress = mProgressType == ProgressType.COUNT ? 0 : 100;
        start();
    }

    public void stop() {
        removeCallbacks(mTicker);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        // Insets by half the stroke width so the stroke stays inside the view's edges.
        mBounds.set(half, half, getWidth() - half, getHeight() - half);
        mPaint.setColor(mProgressColor);
        canvas.drawArc(mBounds, -90, 360f * mProgress / 100, false, mPaint);
        // Calling super after drawing the arc paints the text on top of the ring.
        super.onDraw(canvas);
    }
}
