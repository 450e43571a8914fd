package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 带回弹效果的 ScrollView：滑到顶部或底部后继续拖动，内容跟随手指移动一段（阻尼），松手后弹回
 */
public class ElasticScrollView extends ScrollView {

    private static final float DAMPING = 0.4f;
    private static final int BACK_DURATION = 250;

    private float mLastY = -1;
    private boolean mPulling;

    public ElasticScrollView(Context context) {
        this(context, null);
    }

    public ElasticScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        if (content == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mLastY < 0) {
                    mLastY = ev.getRawY();
                }
                float delta = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                boolean atEnd = !canScrollVertically(delta > 0 ? -1 : 1);
                float current = content.getTranslationY();
                if ((atEnd && delta != 0) || (mPulling && current != 0)) {
                    float offset = current + delta * DAMPING;
                    if (mPulling && current != 0 && Math.signum(offset) != Math.signum(current)) {
                        offset = 0;
                    }
                    mPulling = offset != 0;
                    // The child moves, not the scroll view, so the scroll position is kept.
                    content.setTranslationY(offset);
                    if (mPulling) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                if (content.getTranslationY() != 0) {
                    mPulling = false;
                    content.animate().translationY(0).setDuration(BACK_DURATION).start();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }
}
