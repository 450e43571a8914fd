/*
 * Draws the ImageView's drawable clipped to a circle, a rounded rectangle or a rectangle with only
 * its top corners rounded. It can also add a stroke border, a drop shadow, a red dot and one line
 * of text to the right of the image. The constructor reads sizes, colours and text from XML
 * attributes and builds the paints once. Every onDraw first calls setUp, which rebuilds the border
 * paint, measures the text, converts the drawable to a bitmap and fits it into a BitmapShader with
 * a center-crop matrix. onDraw then strokes the border, paints the dot, fills the chosen shape
 * with the shader and draws as much text as fits.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;

import com.almevan.team_common.R;

/**
 * Describe 圆形
 */
public class ExpandRoundImageView extends ImageView {
    private final static String TAG = "ExpandRoundImageView";
    /**
     * setUp uses this factor to compute a margin inside the border: at 1 the margin is 0 and the
     * image fills the inner area. A factor of 0.8 on a 100px inner width would give a 10px margin
     * on each side.
     */
    private static final float SCALE_FACTOR_IMAGE_DEFAULT = 1;
    private static final int FILL_COLOR_DEFAULT = Color.RED;
    private static final int BORDER_WIDTH_DEFAULT = 0;
    private static final int BORDER_COLOR_DEFAULT = Color.BLACK;
    private static final int TEXT_SIZE_DEFAULT = 16;
    private static final int TEXT_COLOR_DEFAULT = Color.BLACK;
    /**
     * Gap in dp between the image and the text, used both by getMiniWidthShowText and by the text
     * layout in onDraw.
     */
    private static final int INTERVAL_TEXT_IMAGE_DEFAULT = 6;


    /**
     * Selects the clip shape, the border shape and whether setUp clamps the height to the width.
     */
    private RoundType mRoundType = RoundType.ROUND_IMG;
    private RectF mBitmapRectF;
    private boolean mRedPoint = false;

    /**
     * Refreshed from the view size on every setUp; in ROUND_IMG mode the height is clamped so it
     * never exceeds the width.
     */
    private int mHeight;
    private int mWidth;
    private Rect mBitmapRect;
    private BitmapShader mBitmapShader;
    private Paint mTextPaint;
    private Paint mBitmapPaint;
    private int mRoundCornerRadius = 0;
    private int mShadowCornerRadius = 0;
    /**
     * Half the shorter side of mBitmapRect; used as the circle radius in ROUND_IMG mode.
     */
    private int mBitmapRadius;
    private int mBorderColor;
    private float mBorderWidth;
    private Paint mBorderPaint;
    private String mText;
    private int mTextSize;
    private int mTextColor;
    private Rect mTextBound;
    /**
     * Average character width of mText, set as a side effect of getTextBoundWidth; onDraw skips
     * the text while it is 0.
     */
    private float mPerTextWidth;
    private Paint mFillPaint;


    public enum RoundType {
        //圆形
        ROUND_IMG,
        //圆角
        ROUND_CORNER,
        /**
         * Rounds only the top corners, with a fixed radius of 20px, and ignores
         * mRoundCornerRadius.
         */
        TOP_ROUND_CORNER
    }

    public ExpandRoundImageView(Context context) {
        this(context, null);
    }

    public ExpandRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values come from the XML attributes first, then from the style given by defStyle.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandRoundImageView, defStyle, 0);
        int indexCount = ta.getIndexCount();
        // Text size and colour get their defaults before the loop. Border width and colour stay at
        // 0 unless set, so by default no border is drawn.
        mTextSize = sp2px(TEXT_SIZE_DEFAULT);
        mTextColor = TEXT_COLOR_DEFAULT;
        // Only attributes set in XML or the style are visited; all others keep their default
        // values.
        for (int i = 0; i < indexCount; i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.ExpandRoundImageView_expand_borderWidth) {
                mBorderWidth = ta.getDimensionPixelSize(R.styleable.ExpandRoundImageView_expand_borderWidth, dp2px(BORDER_WIDTH_DEFAULT));
            } else if (attr == R.styleable.ExpandRoundImageView_expand_borderColor) {
                mBorderColor = ta.getColor(R.styleable.ExpandRoundImageView_expand_borderColor, BORDER_COLOR_DEFAULT);
            } else if (attr == R.styleable.ExpandRoundImageView_expand_text) {
                mText = ta.getString(R.styleable.ExpandRoundImageView_expand_text);
            } else if (attr == R.styleable.ExpandRoundImageView_expand_textColor) {
                mTextColor = ta.getColor(R.styleable.ExpandRoundImageView_expand_textColor, TEXT_COLOR_DEFAULT);
            } else if (attr == R.styleable.ExpandRoundImageView_expand_textSize) {
                mTextSize = ta.getDimensionPixelSize(R.styleable.ExpandRoundImageView_expand_textSize, sp2px(TEXT_SIZE_DEFAULT));
                //圆角
                mRoundCornerRadius = ta.getDimensionPixelSize(R.styleable.ExpandRoundImageView_expand_round_corner_raduius, 0);
            } else if (attr == R.styleable.ExpandRoundImageView_expand_round_corner_raduius) {
                //圆角
                mRoundCornerRadius = ta.getDimensionPixelSize(R.styleable.ExpandRoundImageView_expand_round_corner_raduius, 0);
            } else if (attr == R.styleable.ExpandRoundImageView_expand_shadow_layer_radius) {
                //阴影
                mShadowCornerRadius = ta.getDimensionPixelSize(R.styleable.ExpandRoundImageView_expand_shadow_layer_radius, 0);
            }
        }

        // The TypedArray must not be read after recycle, so every attribute is copied into fields
        // above first.
        ta.recycle();
        //文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);

        //image
        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        //加阴影
        if (mShadowCornerRadius > 0) {
            // Bitmap and shape draws only render a shadow layer in software, so the view switches
            // to a software layer whenever a shadow radius is set.
            mBitmapPaint.setShadowLayer(mShadowCornerRadius, 0, 0, Color.parseColor("#66999999"));
            setLayerType(LAYER_TYPE_SOFTWARE, mBitmapPaint);// 关闭硬件加速
        }
        // Built here for the initial values and rebuilt in every setUp, so later changes to
        // mBorderWidth or mBorderColor take effect on the next draw.
        setBorderPaint();

        mFillPaint = new Paint();
        mFillPaint.setAntiAlias(true);
        mFillPaint.setStyle(Paint.Style.FILL);
        // Used only for the red dot.
        mFillPaint.setColor(FILL_COLOR_DEFAULT);

        mBitmapRect = new Rect();
        mTextBound = new Rect();
    }

    /**
     * Replaces mBorderPaint with a stroke paint using the current width and colour; a stroke width
     * of 0 would be a hairline, which is why onDraw skips the border when the width is 0.
     */
    private void setBorderPaint() {
        mBorderPaint = new Paint();
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
        mBorderPaint.setColor(mBorderColor);
    }

    /**
     * Null or empty input is ignored, so this method cannot clear existing text.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mText = text;
            invalidate();
        }
    }

    public String getText() {
        // Reports an empty string as null.
        return !TextUtils.isEmpty(mText) ? mText : null;
    }

    /**
     * Returns the view width needed to show the full text next to an image of size widthSize. For
     * example, widthSize 80, a 12px gap (6dp at density 2) and 100px of text give 80*1.5 + 12 +
     * 100 = 232.
     */
    public int getMiniWidthShowText(int widthSize) {
        if (TextUtils.isEmpty(mText)) {
            return widthSize;
        } else {
            return (int) (widthSize * 1.5 + dp2px(INTERVAL_TEXT_IMAGE_DEFAULT) + getTextBoundWidth());
        }
    }

    /**
     * 重新设置红点
     */
    public void needRedPoint(boolean value) {
        // Redraws only when the value actually changes.
        if (mRedPoint != value) {
            mRedPoint = value;
            invalidate();
        }
    }

    /**
     * Returns the tight pixel bounds width of mText and stores the average per-character width.
     * For example, 5 characters measuring 70px give mPerTextWidth 14.
     */
    private double getTextBoundWidth() {
        if (!TextUtils.isEmpty(mText)) {
            mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBound);
            mPerTextWidth = mTextBound.width() * 1f / mText.length();
            return mTextBound.width();
        } else {
            return 0;
        }
    }

    private int dp2px(int dpVal) {
        // The cast truncates toward zero, so a fractional pixel result is rounded down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    private int sp2px(int spVal) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spVal, getResources().getDisplayMetrics());
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new
     * ARGB_8888 bitmap at its intrinsic size. Drawables without a positive intrinsic size yield
     * null, and setUp then stops early.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bd = (BitmapDrawable) drawable;
            return bd.getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        if (w > 0 && h > 0) {
            Bitmap d = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(d);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
            return d;
        }
        return null;
    }

    /**
     * Recomputes the border paint, text metrics, image rectangle and shader matrix from the
     * current drawable and view size. It runs on every draw, so size or drawable changes need no
     * extra hook.
     */
    private void setUp() {
        //整个控件的图片
        Drawable drawable = getDrawable();
        if (drawable == null) {
            Log.e("TAG", "drawable is null");
            return;
        }
        setBorderPaint();
        getTextBoundWidth();
        mWidth = getWidth();
        mHeight = getHeight();

        if (mHeight > mWidth && mRoundType == RoundType.ROUND_IMG) {
            // Keeps the circle area square on the left edge: a 100x150 view is treated as 100x100.
            mHeight = mWidth;
        }
        Bitmap bitmap = drawableToBitamp(drawable);
        if (bitmap == null) {
            return;
        }

        //内部图片按照一定比例来缩放
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        //内部图片居中显示
        float transX = 0;
        float transY = 0;
        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        mBitmapRect.set(0, 0, mWidth, mHeight);
        //矩形，将图片包住；控件的宽减去边框的宽度后按缩放比例留出的边距
        int changeWidth = (int) ((mBitmapRect.width() - 2 * mBorderWidth) * (1 - SCALE_FACTOR_IMAGE_DEFAULT) / 2);
        mBitmapRect.set((int) (changeWidth + mBorderWidth), (int) (changeWidth + mBorderWidth),
                (int) (mBitmapRect.width() - mBorderWidth - changeWidth), (int) (mBitmapRect.height() - mBorderWidth - changeWidth));
        //圆的半径
        mBitmapRadius = Math.min(mBitmapRect.width(), mBitmapRect.height()) / 2;

        //缩放比例
        float scale = 1.0f;
        //矩阵
        Matrix matrix = new Matrix();
        //开始计算
        if (mBitmapRect.width() / (bmpWidth * 1.0f) < mBitmapRect.height() / (bmpHeight * 1.0f)) {
            scale = mBitmapRect.height() / (bmpHeight * 1.0f);
            transX = (mBitmapRect.width() - bmpWidth * scale) * 0.5f;
        } else {
            scale = mBitmapRect.width() / (bmpWidth * 1.0f);
            transY = (mBitmapRect.height() - bmpHeight * scale) * 0.5f;
        }
        //设置矩阵大小位置
        matrix.postScale(scale, scale);
        matrix.postTranslate(transX, transY);
        // This second translation moves the scaled image inside the border, because mBitmapRect
        // starts at the border offset rather than at 0.
        matrix.postTranslate(changeWidth + mBorderWidth, changeWidth + mBorderWidth);
        mBitmapShader.setLocalMatrix(matrix);
        //设置图片
        mBitmapPaint.setShader(mBitmapShader);
        mBitmapRectF = new RectF(mBitmapRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the ImageView's normal drawing is replaced entirely by
        // the shader-based drawing below.
        if (getDrawable() == null) {
            Log.e("TAG", "drawable is null onDraw ");
            return;
        }
        setUp();
        //画边框
        if (mBorderWidth != 0) {
            //圆形
            if (mRoundType == RoundType.ROUND_IMG) {
                Path path = new Path();
                // The ROUND_IMG border is a pill shape: a top edge from h/2 to w - h/2, a right
                // half circle, a bottom edge and a left half circle. Each is inset by half the
                // stroke width so the stroke stays inside the view. When w equals h this is a
                // plain circle.
                path.moveTo(mHeight / 2, mBorderWidth / 2);
                path.lineTo(mWidth - mHeight / 2, mBorderWidth / 2);
                path.arcTo(new RectF(mWidth - mHeight + mBorderWidth / 2, mBorderWidth / 2, mWidth - mBorderWidth / 2, mHeight - mBorderWidth / 2), 270, 180);
                path.lineTo(mHeight / 2, mHeight - mBorderWidth / 2);
                path.arcTo(new RectF(mBorderWidth / 2, mBorderWidth / 2, mHeight - mBorderWidth / 2, mHeight - mBorderWidth / 2), 90, 180);
                canvas.drawPath(path, mBorderPaint);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //圆角
                canvas.drawRoundRect(mBorderWidth / 2, mBorderWidth / 2, mWidth - mBorderWidth / 2, mHeight - mBorderWidth / 2,
                        mRoundCornerRadius, mRoundCornerRadius, mBorderPaint);
            }
        }

        if (mRedPoint) {
            // Places the dot on the right end cap of the pill at 45 degrees up-right, because
            // sqrt(2)/4 * h equals (h/2)*cos 45°. For w=200 and h=80 this gives x ≈ 188.3, y ≈
            // 11.7 and a radius of 10.
            double x = (mWidth - mHeight / 2.0) + (Math.sqrt(2) / 4) * mHeight;//根号2除以4
            double y = mHeight / 2 - (Math.sqrt(2) / 4) * mHeight;
            canvas.drawCircle((float) x, (float) y, mHeight / 8f, mFillPaint);
        }


        if (mRoundType == RoundType.ROUND_IMG) {
            // The circle sits at the left of the view, centred at (h/2, h/2), leaving the rest of
            // the width for text.
            canvas.drawCircle(mHeight / 2, mHeight / 2, mBitmapRadius, mBitmapPaint);
        } else if (mRoundType == RoundType.ROUND_CORNER) {
            // Subtracting the border width makes the image's corner curve follow the inside edge
            // of the border stroke.
            canvas.drawRoundRect(mBitmapRectF, mRoundCornerRadius - mBorderWidth, mRoundCornerRadius - mBorderWidth, mBitmapPaint);
        } else if (mRoundType == RoundType.TOP_ROUND_CORNER) {
            // A 40px-tall rounded strip covers the top corners. The plain rectangle starting 20px
            // down then hides its rounded bottom corners, so only the top corners appear round.
            RectF r = new RectF(mBitmapRectF.left, mBitmapRectF.top, mBitmapRectF.right, mBitmapRectF.top + 40);
            canvas.drawRoundRect(r, 20, 20, mBitmapPaint);
            canvas.drawRect(new RectF(mBitmapRectF.left, mBitmapRectF.top + 20, mBitmapRectF.right, mBitmapRectF.bottom), mBitmapPaint);
        }

        if (!TextUtils.isEmpty(mText)) {
            // Space left for text after the image and the gap, using the same 1.5*h layout as
            // getMiniWidthShowText. For w=300, h=80 and a 12px gap this is 300 - 120 - 12 = 168.
            int maxMatchTextWidtth = (int) (mWidth - mHeight * 1.5 - dp2px(INTERVAL_TEXT_IMAGE_DEFAULT));
            if (maxMatchTextWidtth <= 0) {
                return;
            }
            if (mPerTextWidth == 0) {
                return;
            }
            // The character count is estimated from the average character width: 168px at 14px per
            // character allows 12 characters, capped at the text length.
            int maxMatchTextCount = (int) (maxMatchTextWidtth / mPerTextWidth);
            maxMatchTextCount = Math.min(maxMatchTextCount, mText.length());
            if (maxMatchTextCount <= 0) {
                return;
            }
            // Text starts one image height plus the gap from the left edge. The baseline is offset
            // by half the measured text height so the text sits roughly centred on the view's
            // vertical middle.
            canvas.drawText(mText.substring(0, maxMatchTextCount), mHeight + dp2px(INTERVAL_TEXT_IMAGE_DEFAULT),
                    mHeight / 2 + mTextBound.height() / 2, mTextPaint);
        }
    }

}
