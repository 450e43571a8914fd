/*
 * Draws a toggle switch whose look comes from one value, mFraction, which both the track colour
 * blend and the thumb position read in onDraw. A tap flips mIsOn, animates mFraction toward 0 or 1
 * over 200ms and calls the callback right away, before the animation ends. setDefOff cancels any
 * running animation and jumps straight to the end value. Each animation starts from the current
 * fraction, so a tap mid-way reverses from where the thumb is.
 */
package com.almevan.team_common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮：圆角轨道加白色圆形滑块，开时轨道为 onColor，关时为 offColor。
 * A tap toggles it and reports through CheckBoxCall.check(isOff): true when it has just been
 * turned off. setDefOff sets the state from code without calling back.
 */
public class OnOffView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private final float mDensity;

    private int mOnColor = Color.parseColor("#70C160");
    private int mOffColor = Color.parseColor("#DEDEDE");
    /**
     * Thumb diameter in px; 0 fills the height minus the padding.
     */
    private float mIconSize;
    /**
     * Gap between the thumb and the track's edges; also sets the thumb size when mIconSize is 0.
     * Starts at 2dp.
     */
    private float mIconPaddingSize;
    private boolean mIsOn;
    /**
     * 0 = thumb at the off end, 1 = at the on end.
     */
    private float mFraction;
    private ValueAnimator mAnimator;
    private CheckBoxCall mCheckBoxCall;

    public OnOffView(Context context) {
        this(context, null);
    }

    public OnOffView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mIconPaddingSize = 2 * mDensity;
        mThumbPaint.setColor(Color.WHITE);
        // A 1dp soft shadow offset half a dp downward.
        mThumbPaint.setShadowLayer(mDensity, 0, mDensity / 2, Color.parseColor("#33000000"));
        // Before API 28, hardware acceleration does not draw shadow layers on shapes, so the view
        // is rendered on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, mThumbPaint);
        super.setOnClickListener(v -> toggle());
    }

    private void toggle() {
        mIsOn = !mIsOn;
        animateTo(mIsOn ? 1f : 0f);
        if (mCheckBoxCall != null) {
            // Runs synchronously on the tap, passing the new state inverted.
            mCheckBoxCall.check(!mIsOn);
        }
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            // Cancelling leaves mFraction where the last update put it, and the new animator
            // starts from there.
            mAnimator.cancel();
        }
        // Even a reversal from 0.4 back to 0 takes the full 200ms.
        mAnimator = ValueAnimator.ofFloat(mFraction, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    /**
     * 设置开关状态，不回调
     *
     * @param isOpen true 为开
     */
    public void setDefOff(boolean isOpen) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mIsOn = isOpen;
        // Sets the end value directly, so the view shows the final state on the next draw with no
        // animation.
        mFraction = isOpen ? 1f : 0f;
        invalidate();
    }

    public void setOnColor(int onColor) {
        mOnColor = onColor;
        invalidate();
    }

    public void setOffColor(int offColor) {
        mOffColor = offColor;
        invalidate();
    }

    public void setIconSize(float iconSize) {
        mIconSize = iconSize;
        invalidate();
    }

    public void setIconPaddingSize(float paddingSize) {
        mIconPaddingSize = paddingSize;
        invalidate();
    }

    public void setCheckBoxCall(CheckBoxCall checkBoxCall) {
        mCheckBoxCall = checkBoxCall;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Defaults to 44x24dp when the parent leaves the size open.
        setMeasuredDimension(resolveSize((int) (44 * mDensity), widthMeasureSpec),
                resolveSize((int) (24 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The switch keeps its own size (44x24dp at most) and sits at the end of a wider view,
        // vertically centred.
        float right = getWidth() - getPaddingRight();
        // Example: a 100dp-wide view with no padding puts left at 56dp, so the track is the last
        // 44dp; narrower views start at the left padding.
        float left = Math.max(getPaddingLeft(), right - 44 * mDensity);
        float height = Math.min(getHeight() - getPaddingTop() - getPaddingBottom(), 24 * mDensity);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - height) / 2;
        float bottom = top + height;
        mTrack.set(left, top, right, bottom);
        mTrackPaint.setColor(blend(mOffColor, mOnColor, mFraction));
        // A corner radius of half the height makes both ends semicircles.
        canvas.drawRoundRect(mTrack, height / 2, height / 2, mTrackPaint);
        // With no icon size, the thumb is the height minus padding on both sides, e.g. 24dp and
        // 2dp give 20dp; a set size is capped at the track height.
        float diameter = mIconSize > 0 ? Math.min(mIconSize, height) : height - 2 * mIconPaddingSize;
        float radius = Math.max(0, diameter / 2);
        float startX = left + mIconPaddingSize + radius;
        float endX = right - mIconPaddingSize - radius;
        // The thumb centre moves linearly between the two end positions, sitting midway at
        // fraction 0.5.
        canvas.drawCircle(startX + (endX - startX) * mFraction, top + height / 2, radius, mThumbPaint);
    }

    /**
     * Interpolates each channel, alpha included, linearly; f 0 returns from, f 1 returns to, and
     * in-between values truncate toward zero.
     */
    private static int blend(int from, int to, float f) {
        int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * f);
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.argb(a, r, g, b);
    }

    public interface CheckBoxCall {
        /**
         * @param isOff 点击后为关时 true
         */
        void check(boolean isOff);
    }
}
