/*
 * Draws the picture through one image matrix built from two parts. mBaseMatrix fits the drawable
 * into the padded area and is rebuilt whenever the drawable or the size changes. mSuppMatrix holds
 * the user's zoom and pan on top of that fit. Pinch, the double-tap animation and drag each edit
 * mSuppMatrix and then call applyMatrix, which pulls the picture back inside the view and sets
 * base followed by supp as the image matrix. onTouchEvent feeds both detectors and uses canPan to
 * decide whether the parent may take a horizontal drag.
 */
package com.almevan.team_common.widget.photoview;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动。
 * The picture is first fitted to the view (as FIT_CENTER); zooming goes from 1 to the maximum
 * scale. A single tap and a long press go to the view's OnClickListener and OnLongClickListener.
 * While zoomed in, a drag is kept from the parent (e.g. a pager) until the picture's edge is
 * reached.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Zoom reached by a double tap from the fitted size, lowered to mMaxScale when the maximum is
     * smaller.
     */
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and pan, applied after the fit. Identity means the plain fitted picture, and
     * its x scale is the zoom that getScale reports.
     */
    private final Matrix mSuppMatrix = new Matrix();
    /**
     * Reused product of base and supp. canPan also reads it to find where the picture currently is
     * on screen.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * Scratch array for Matrix.getValues in getScale.
     */
    private final float[] mValues = new float[9];

    private float mMaxScale = 3.0f;
    private int mZoomDuration = 200;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;
    private ValueAnimator mAnimator;
    /**
     * X of the previous touch event, used to get the horizontal delta of each move for canPan.
     */
    private float mLastX;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calls super directly because this class's own setScaleType ignores every value. The
        // image matrix only takes effect in MATRIX mode.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Keeps the zoom between 1 and the maximum.
                if (scale * factor > mMaxScale) {
                    // For example, at zoom 2.8 with a maximum of 3, a pinch factor of 1.2 would
                    // give 3.36, so the factor becomes 3 / 2.8 ≈ 1.07 and the zoom lands exactly
                    // on 3.
                    factor = mMaxScale / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                // Scaling around the pinch focus keeps the point under the fingers fixed.
                // applyMatrix then centres the picture or clamps it to the edges.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Single taps are reported only after the double-tap timeout, so a double tap
                // never also counts as a click.
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Above 1.01 (slack for float error) the picture is zoomed in, so a double tap
                // returns it to 1. Otherwise it zooms to 2.5, or to the maximum if that is lower;
                // with a maximum of 2 the target is 2.
                float target = getScale() > 1.01f ? 1f : Math.min(DOUBLE_TAP_SCALE, mMaxScale);
                zoomTo(target, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored during a pinch and at the fitted size, where there is nothing
                // to pan.
                if (mScaleDetector.isInProgress() || getScale() <= 1.01f) {
                    return false;
                }
                // The distances are previous minus current position, so negating them moves the
                // picture with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    /**
     * 最大缩放倍数（相对适应屏幕时的大小）
     */
    public void setMaximumScale(float maximumScale) {
        // Values below 1 become 1, since zooming never goes below the fitted size.
        mMaxScale = Math.max(1f, maximumScale);
    }

    /**
     * 双击缩放动画时长（毫秒）
     */
    public void setZoomTransitionDuration(int milliseconds) {
        // A negative duration becomes 0.
        mZoomDuration = Math.max(0, milliseconds);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the fit is done by the base matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Every new image starts from the plain fitted view with no zoom.
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fit depends on the view size, so it is rebuilt and the zoom is cleared whenever the
        // size changes.
        resetMatrix();
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // Called from the ImageView constructor, before the fields exist.
            return;
        }
        mSuppMatrix.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        // Without a drawable, a laid-out area or a positive intrinsic size, the base matrix stays
        // identity. For example, a 1000x500 image in a 500x500 area is scaled by 0.5 and moved 125
        // px down.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // mSuppMatrix only ever receives uniform scales and translations, so its x scale is the
        // zoom relative to the fitted size.
        return mValues[Matrix.MSCALE_X];
    }

    private void zoomTo(float target, float focusX, float focusY) {
        if (mAnimator != null) {
            // A running zoom is cancelled so that two animations never scale the matrix at the
            // same time.
            mAnimator.cancel();
        }
        final float start = getScale();
        mAnimator = ValueAnimator.ofFloat(start, target);
        mAnimator.setDuration(mZoomDuration);
        mAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Each frame scales by the ratio of the animated value to the current zoom, so the
            // total lands on the target whatever the frame timing. For example, going from 1 to
            // 2.5, a frame at 1.6 that follows 1.2 applies 1.6 / 1.2 ≈ 1.33.
            float factor = value / getScale();
            mSuppMatrix.postScale(factor, factor, focusX, focusY);
            applyMatrix();
        });
        mAnimator.start();
    }

    /**
     * Keeps the picture on screen: centred when smaller than the view, edges at the view's edges
     * when larger.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        if (d != null) {
            mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            // Maps the drawable's bounds through base and supp to get its rectangle within the
            // padded area.
            mDrawMatrix.mapRect(mRect);
            float vw = getWidth() - getPaddingLeft() - getPaddingRight();
            float vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0, dy = 0;
            if (mRect.width() <= vw) {
                // A picture narrower than the view is centred: width 300 in 500 with left at 40
                // gives dx = 100 - 40 = 60. A wider picture that shows a gap at one side is moved
                // so that side meets the view's edge.
                dx = (vw - mRect.width()) / 2 - mRect.left;
            } else if (mRect.left > 0) {
                dx = -mRect.left;
            } else if (mRect.right < vw) {
                dx = vw - mRect.right;
            }
            if (mRect.height() <= vh) {
                // Same rule as the horizontal one, applied to height.
                dy = (vh - mRect.height()) / 2 - mRect.top;
            } else if (mRect.top > 0) {
                dy = -mRect.top;
            } else if (mRect.bottom < vh) {
                dy = vh - mRect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The correction goes into mSuppMatrix so later gestures start from the clamped
                // position, and the draw matrix is rebuilt from it.
                mSuppMatrix.postTranslate(dx, dy);
                mDrawMatrix.set(mBaseMatrix);
                mDrawMatrix.postConcat(mSuppMatrix);
            }
        }
        setImageMatrix(mDrawMatrix);
    }

    /**
     * True when the zoomed picture can still move in the direction of dx.
     */
    private boolean canPan(float dx) {
        Drawable d = getDrawable();
        if (d == null || getScale() <= 1.01f) {
            return false;
        }
        mRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // Uses the draw matrix from the last applyMatrix, so it reflects what is on screen.
        mDrawMatrix.mapRect(mRect);
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        // A rightward drag (dx > 0) can still pan while the left edge is off screen, and a
        // leftward drag while the right edge is past the view. The 1 px slack absorbs rounding
        // left after clamping.
        return dx > 0 ? mRect.left < -1 : mRect.right > vw + 1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                // Claims the gesture from its first event only when zoomed in, so at the fitted
                // size the parent can page on a drag.
                if (parent != null && getScale() > 1.01f) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a pinch, which the parent must not take over.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mLastX;
                mLastX = event.getX();
                // At the picture's edge the parent may take the drag over (next page).
                if (parent != null && event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    // Passing false hands interception back to the parent only at an edge.
                    // Multi-finger moves and pinches leave the current claim as it is.
                    parent.requestDisallowInterceptTouchEvent(canPan(dx));
                }
                break;
            default:
                break;
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        return true;
    }
}
