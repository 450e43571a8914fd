/*
 * Keeps the picture as a bitmap plus one matrix mapping bitmap pixels to view coordinates.
 * setBitmap and onSizeChanged reset it through resetImage to the smallest scale that covers the
 * frame; pinches post scales and one-finger drags post translations to it, each followed by
 * keepCovered. onDraw paints the bitmap through the matrix, then a mask with a hole over mFrame;
 * clip inverts the matrix to map the frame back into bitmap pixels.
 */
package com.almevan.team_common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * 头像裁剪：图片可拖动、双指缩放，上面盖一层半透明遮罩，中间留出裁剪框（clipType 1 为圆形，其它为正方形）。
 * The picture always covers the frame; clip() returns the square of the picture under the frame.
 */
public class ClipViewLayout extends FrameLayout {

    /**
     * Pinch zoom is capped at four times the covering scale.
     */
    private static final float MAX_SCALE_TIMES = 4f;

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix mMatrix = new Matrix();
    private final RectF mFrame = new RectF();
    private final RectF mImageRect = new RectF();
    private final Path mMaskPath = new Path();
    /**
     * Scratch array reused by getScale so matrix values are read without allocating on each
     * gesture event.
     */
    private final float[] mValues = new float[9];
    private final ScaleGestureDetector mScaleDetector;
    /**
     * 30dp gap on each side; the square frame's side is the view width minus both gaps.
     */
    private final float mHorizontalPadding;

    private Bitmap mBitmap;
    private int mClipType;
    private float mMinScale = 1f;
    /**
     * An mLastX of -1 means there is no drag origin yet.
     */
    private float mLastX, mLastY;

    public ClipViewLayout(Context context) {
        this(context, null);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mHorizontalPadding = 30 * context.getResources().getDisplayMetrics().density;
        mMaskPaint.setColor(Color.parseColor("#99000000"));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.WHITE);
        mBorderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps to between the covering scale and four times it, e.g. min 0.5, current
                // 1.8, factor 1.25 gives 2.25, clamped to 2.0, so the applied factor becomes 2.0 /
                // 1.8 ≈ 1.11.
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_SCALE_TIMES, scale * factor));
                factor = target / scale;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Zooming out around a focus near an edge can open a gap inside the frame; this
                // shifts the picture back over it.
                keepCovered();
                invalidate();
                return true;
            }
        });
    }

    /**
     * 裁剪框形状：1 圆形，其它正方形
     */
    public void setClipType(int clipType) {
        mClipType = clipType;
        invalidate();
    }

    /**
     * 设置要裁剪的图片，初始时铺满裁剪框并居中
     */
    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        // Before the first layout the frame is empty, so the reset is posted to run later;
        // onSizeChanged also resets once the size is known.
        if (getWidth() > 0) {
            resetImage();
        } else {
            post(this::resetImage);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float side = w - 2 * mHorizontalPadding;
        // The frame is centred vertically, e.g. w 1080, h 1920, padding 90 gives side 900 and
        // frame 90, 510, 990, 1410.
        mFrame.set(mHorizontalPadding, (h - side) / 2, w - mHorizontalPadding, (h + side) / 2);
        resetImage();
    }

    private void resetImage() {
        mMatrix.reset();
        if (mBitmap == null || mFrame.isEmpty()) {
            invalidate();
            return;
        }
        // The larger ratio makes both sides cover the frame, e.g. a 900 frame and a 3000x2000
        // bitmap give max(0.3, 0.45) = 0.45: height fits exactly and the 1350 wide image is
        // centred.
        mMinScale = Math.max(mFrame.width() / mBitmap.getWidth(), mFrame.height() / mBitmap.getHeight());
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate(mFrame.centerX() - mBitmap.getWidth() * mMinScale / 2,
                mFrame.centerY() - mBitmap.getHeight() * mMinScale / 2);
        invalidate();
    }

    private float getScale() {
        mMatrix.getValues(mValues);
        // The matrix only receives uniform scales and translations, so the X scale is the current
        // zoom.
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Moves the picture back so it still covers the whole frame.
     */
    private void keepCovered() {
        if (mBitmap == null) {
            return;
        }
        mImageRect.set(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(mImageRect);
        float dx = 0, dy = 0;
        // The picture is at least frame-sized after each clamp, so on each axis only one edge can
        // leave a gap, and the shift closes it.
        if (mImageRect.left > mFrame.left) {
            dx = mFrame.left - mImageRect.left;
        } else if (mImageRect.right < mFrame.right) {
            dx = mFrame.right - mImageRect.right;
        }
        if (mImageRect.top > mFrame.top) {
            dy = mFrame.top - mImageRect.top;
        } else if (mImageRect.bottom < mFrame.bottom) {
            dy = mFrame.bottom - mImageRect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first; one-finger moves are ignored while a pinch is
        // in progress.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
                // The remaining finger becomes the drag origin.
                mLastX = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                // After a finger is lifted the first move only records a new origin, so the
                // picture does not jump by the distance between fingers.
                if (event.getPointerCount() == 1 && !mScaleDetector.isInProgress()) {
                    if (mLastX >= 0) {
                        mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                        keepCovered();
                        invalidate();
                    }
                    mLastX = event.getX();
                    mLastY = event.getY();
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the whole gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            canvas.drawBitmap(mBitmap, mMatrix, mBitmapPaint);
        }
        if (mFrame.isEmpty()) {
            return;
        }
        mMaskPath.reset();
        // Even-odd filling turns the frame shape inside the full-view rectangle into a hole, so
        // only the area outside the frame is darkened.
        mMaskPath.setFillType(Path.FillType.EVEN_ODD);
        mMaskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mClipType == 1) {
            // The circle is inscribed in the square frame.
            mMaskPath.addCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, Path.Direction.CW);
        } else {
            mMaskPath.addRect(mFrame, Path.Direction.CW);
        }
        canvas.drawPath(mMaskPath, mMaskPaint);
        if (mClipType == 1) {
            canvas.drawCircle(mFrame.centerX(), mFrame.centerY(), mFrame.width() / 2, mBorderPaint);
        } else {
            canvas.drawRect(mFrame, mBorderPaint);
        }
    }

    /**
     * 裁剪：返回裁剪框下的图片（原图分辨率，正方形）；没有图片时为 null
     */
    public Bitmap clip() {
        if (mBitmap == null || mFrame.isEmpty()) {
            return null;
        }
        Matrix inverse = new Matrix();
        // Inverting maps view coordinates back to bitmap pixels; at scale 0.45 a 900 wide frame
        // covers 2000 source pixels.
        mMatrix.invert(inverse);
        RectF src = new RectF(mFrame);
        inverse.mapRect(src);
        // Rounding can push an edge a pixel past the bitmap, so the rectangle is clamped to the
        // bitmap bounds; clamping can make the result slightly off square.
        int left = Math.max(0, Math.round(src.left));
        int top = Math.max(0, Math.round(src.top));
        int width = Math.min(mBitmap.getWidth() - left, Math.round(src.width()));
        int height = Math.min(mBitmap.getHeight() - top, Math.round(src.height()));
        if (width <= 0 || height <= 0) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, width, height);
    }
}
