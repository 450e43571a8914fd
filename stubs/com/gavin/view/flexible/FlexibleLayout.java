// Stand-in for FlexibleLayout: a small working replacement written for this project from its callers; not the library's code.
package com.gavin.view.flexible;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose header view stretches when the user pulls down while the ready listener
 * says the content is at its top, and springs back on release.
 */
public class FlexibleLayout extends FrameLayout {
    public interface OnReadyPullListener {
        /** Whether a pull down may stretch the header now (e.g. the content is scrolled to its top). */
        boolean isReady();
    }

    private static final float MAX_STRETCH = 0.5f;

    private View header;
    private OnReadyPullListener readyListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean pulling;

    public FlexibleLayout(Context context) {
        this(context, null);
    }

    public FlexibleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FlexibleLayout setHeader(View header) {
        this.header = header;
        return this;
    }

    public FlexibleLayout setReadyListener(OnReadyPullListener readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    /** Whether this move starts stretching the header. */
    private boolean startsPull(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (header != null && header.getHeight() > 0 && dy > touchSlop
                && dy > Math.abs(ev.getX() - downX)
                && readyListener != null && readyListener.isReady()) {
            pulling = true;
            downY = ev.getY();
        }
        return pulling;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return pulling || startsPull(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture to allow a pull.
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                return header != null;
            case MotionEvent.ACTION_MOVE:
                if (pulling || startsPull(ev)) {
                    float stretch = Math.max(0, ev.getY() - downY) * 0.5f / header.getHeight();
                    setScale(1 + Math.min(MAX_STRETCH, stretch));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    ValueAnimator animator = ValueAnimator.ofFloat(header.getScaleY(), 1f);
                    animator.setDuration(200);
                    animator.addUpdateListener(a -> setScale((Float) a.getAnimatedValue()));
                    animator.start();
                }
                return true;
            default:
                return true;
        }
    }

    private void setScale(float scale) {
        header.setPivotX(header.getWidth() / 2f);
        header.setPivotY(0);
        header.setScaleX(scale);
        header.setScaleY(scale);
    }
}
