/*
 * Draws a small circular upload indicator whose look is picked in onDraw: the error disc wins,
 * otherwise a dimmed disc with a white progress ring and a percentage, otherwise nothing. The
 * setters only store values and call postInvalidate, so they can be called from any thread, and
 * the next frame combines whatever state is current. Clicks go to a listener installed in the
 * constructor, which forwards them to the error callback.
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
 * 文件上传进度：上传中显示圆形进度，失败时显示红色的重试标记，点击重试标记回调 errorCallback
 */
public class FileProgressView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mErrorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * Pixels per dp, read once; every size below is written in dp and multiplied by this.
     */
    private final float mDensity;

    private int mMax = 100;
    private int mProgress;
    private boolean mProgressShow;
    private boolean mErrorShow;
    private OnClickListener mErrorCallback;

    public FileProgressView(Context context) {
        this(context, null);
    }

    public FileProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBgPaint.setColor(Color.parseColor("#80000000"));
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(2.5f * mDensity);
        mRingPaint.setStrokeCap(Paint.Cap.ROUND);
        mRingPaint.setColor(Color.WHITE);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Uses scaledDensity, so the 10sp percentage text follows the user's font-size setting.
        mTextPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        mErrorPaint.setColor(Color.parseColor("#FC6061"));
        // Taps only matter while the error mark is shown.
        super.setOnClickListener(v -> {
            if (mErrorShow && mErrorCallback != null) {
                mErrorCallback.onClick(v);
            }
        });
    }

    public void setProgressMax(int max) {
        // A negative max becomes 0, which onDraw shows as 0% rather than dividing by zero.
        mMax = Math.max(0, max);
        postInvalidate();
    }

    public void setProgress(int progress) {
        // Only the lower bound is clamped here; values above max are capped to a full ring in
        // onDraw.
        mProgress = Math.max(0, progress);
        postInvalidate();
    }

    public void setProgressShow(boolean show) {
        mProgressShow = show;
        postInvalidate();
    }

    public void setErrorViewShow(boolean show) {
        mErrorShow = show;
        postInvalidate();
    }

    /**
     * 失败后点击重试的回调
     */
    public void setErrorCallback(OnClickListener errorCallback) {
        mErrorCallback = errorCallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to a 36dp square; resolveSize keeps an EXACTLY spec and caps the default to an
        // AT_MOST one.
        int def = (int) (36 * mDensity);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // The radius fits the shorter side, so a non-square view draws a centred circle; padding
        // is ignored.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        if (mErrorShow) {
            // Red disc with a white "!".
            canvas.drawCircle(cx, cy, radius, mErrorPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // Fake bold is switched back off right after drawing because the same paint draws the
            // percentage text.
            mTextPaint.setFakeBoldText(true);
            // Subtracting the mean of ascent (negative) and descent centres the glyph on cy, e.g.
            // ascent -10 and descent 3 put the baseline at cy + 3.5.
            canvas.drawText("!", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
            mTextPaint.setFakeBoldText(false);
        } else if (mProgressShow) {
            canvas.drawCircle(cx, cy, radius, mBgPaint);
            // Insets the arc by 1.5 stroke widths so the round-capped ring stays inside the
            // background disc.
            float inset = mRingPaint.getStrokeWidth() * 1.5f;
            mOval.set(cx - radius + inset, cy - radius + inset, cx + radius - inset, cy + radius - inset);
            // Example: progress 30 of max 200 gives 0.15, a 54-degree sweep from 12 o'clock (-90)
            // and the text "15%".
            float percent = mMax > 0 ? Math.min(1f, (float) mProgress / mMax) : 0;
            canvas.drawArc(mOval, -90, 360 * percent, false, mRingPaint);
            Paint.FontMetrics fm = mTextPaint.getFontMetrics();
            // The int cast truncates, so 99.9% shows as "99%".
            canvas.drawText((int) (percent * 100) + "%", cx, cy - (fm.ascent + fm.descent) / 2, mTextPaint);
        }
    }
}
