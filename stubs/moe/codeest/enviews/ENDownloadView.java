// Stand-in for ENViews' ENDownloadView: a small working replacement written for this project from its callers; not the library's code.
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A loading mark for the video players: a faint ring while idle, a turning arc once started.
 * getCurrentState() is STATE_PRE (0) until start(), STATE_DOWNLOADING after; reset() goes back.
 */
public class ENDownloadView extends View {
    public static final int STATE_PRE = 0;
    public static final int STATE_DOWNLOADING = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int state = STATE_PRE;
    private long startTime;

    public ENDownloadView(Context context) {
        this(context, null);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
    }

    public int getCurrentState() {
        return state;
    }

    public void start() {
        state = STATE_DOWNLOADING;
        startTime = System.currentTimeMillis();
        invalidate();
    }

    public void reset() {
        state = STATE_PRE;
        invalidate();
    }

    public void release() {
        reset();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = Math.max(2, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        if (state == STATE_PRE) {
            paint.setAlpha(80);
            canvas.drawOval(oval, paint);
            return;
        }
        paint.setAlpha(255);
        float angle = ((System.currentTimeMillis() - startTime) % 1000) * 0.36f;
        canvas.drawArc(oval, angle - 90, 270, false, paint);
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
