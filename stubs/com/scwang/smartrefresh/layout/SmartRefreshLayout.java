// Stand-in for SmartRefreshLayout 1.x: a small working replacement written for this project from its callers; not the library's code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull-to-refresh container. Its content is its only child (or the middle one of three, the
 * outer two then standing above and below it instead of the built-in header and footer).
 * Pulling down while the content is at its top past the header height starts a refresh;
 * pulling up at the end of the content past the footer height (or, with auto load-more, just
 * scrolling to the end) starts a load. The listeners are called at once; finishRefresh /
 * finishLoadMore slide the content back.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private View mHeader;
    private View mFooter;
    private TextView mHeaderText;
    private TextView mFooterText;
    private ProgressBar mHeaderProgress;
    private ProgressBar mFooterProgress;
    private final int mIndicatorHeight;
    private final int mTouchSlop;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mEnableLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData = false;
    private int mState = STATE_NONE;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private float mSpinner;
    private float mDownY;
    private float mDownX;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 none
    private ValueAnimator mAnimator;

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---- children ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setupChildren();
    }

    private void setupChildren() {
        if (mContent != null) {
            return;
        }
        int count = getChildCount();
        // With more than three children, this stub quietly uses the first three as header, content
        // and footer. SmartRefreshLayout throws an exception once a fourth child is inflated.
        if (count >= 3) {
            mHeader = getChildAt(0);
            mContent = getChildAt(1);
            mFooter = getChildAt(2);
            return;
        }
        if (count > 0) {
            mContent = getChildAt(0);
        }
        mHeaderProgress = new ProgressBar(getContext());
        mHeaderText = new TextView(getContext());
        mHeader = indicator(mHeaderProgress, mHeaderText);
        mFooterProgress = new ProgressBar(getContext());
        mFooterText = new TextView(getContext());
        mFooter = indicator(mFooterProgress, mFooterText);
        addView(mHeader);
        addView(mFooter);
        updateIndicators();
    }

    private View indicator(ProgressBar progress, TextView text) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        int size = mIndicatorHeight / 3;
        layout.addView(progress, new LinearLayout.LayoutParams(size, size));
        text.setTextSize(14);
        text.setTextColor(0xff666666);
        text.setPadding(size / 2, 0, 0, 0);
        layout.addView(text);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mIndicatorHeight));
        return layout;
    }

    private void updateIndicators() {
        if (mHeaderText != null) {
            boolean refreshing = mState == STATE_REFRESHING;
            mHeaderProgress.setVisibility(refreshing ? VISIBLE : GONE);
            mHeaderText.setText(refreshing ? "正在刷新..." : mSpinner >= headerHeight() ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mFooterText != null) {
            boolean loading = mState == STATE_LOADING;
            mFooterProgress.setVisibility(loading ? VISIBLE : GONE);
            mFooterText.setText(mNoMoreData ? "没有更多数据了" : loading ? "正在加载..."
                    : -mSpinner >= footerHeight() ? "释放立即加载" : "上拉加载更多");
        }
    }

    private int headerHeight() {
        return mHeader != null && mHeader.getMeasuredHeight() > 0 ? mHeader.getMeasuredHeight() : mIndicatorHeight;
    }

    private int footerHeight() {
        return mFooter != null && mFooter.getMeasuredHeight() > 0 ? mFooter.getMeasuredHeight() : mIndicatorHeight;
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setupChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentHeight = 0;
        int contentWidth = 0;
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        if (mContent != null) {
            measureChildWithMargins(mContent, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            contentHeight = mContent.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            contentWidth = mContent.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        for (View v : new View[]{mHeader, mFooter}) {
            if (v != null) {
                int h = v.getLayoutParams().height;
                v.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY),
                        h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
                                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
        }
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        }
        applySpinner();
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    // ---- spinner ----

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        applySpinner();
        updateIndicators();
    }

    private void applySpinner() {
        for (View v : new View[]{mContent, mHeader, mFooter}) {
            if (v != null) {
                v.setTranslationY(mSpinner);
            }
        }
    }

    private void animateSpinner(float to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == to) {
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Float) a.getAnimatedValue()));
        mAnimator.start();
    }

    // ---- scroll checks ----

    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canPullDown() {
        // Without a refresh listener, this stub never lets a pull start a refresh. The library
        // still refreshes in that case and finishes by itself after a few seconds.
        return mEnableRefresh && mRefreshListener != null && mState == STATE_NONE && !canScroll(mContent, -1);
    }

    private boolean canPullUp() {
        return mEnableLoadMore && mState == STATE_NONE && !canScroll(mContent, 1)
                && (mEnableLoadMoreWhenContentNotFull || canScroll(mContent, -1));
    }

    private void checkAutoLoadMore() {
        if (mEnableAutoLoadMore && !mNoMoreData && mLoadMoreListener != null && canPullUp()
                && canScroll(mContent, -1) && isShown()) {
            startLoadMore();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- touch ----

    /** Decides from a move whether this drag pulls the content down (refresh) or up (load). */
    private boolean detectDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
            if (dy > 0 && canPullDown()) {
                mDragDirection = 1;
            } else if (dy < 0 && canPullUp()) {
                mDragDirection = -1;
            }
            if (mDragDirection != 0) {
                mDownY = ev.getY();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || detectDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached only when no child took the touch: keep the gesture to allow a pull.
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0 && !detectDrag(ev)) {
                    return true;
                }
                float offset = (ev.getY() - mDownY) * DRAG_RATE;
                moveSpinner(mDragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = mDragDirection;
                mDragDirection = 0;
                if (direction == 0) {
                    return true;
                }
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (released && direction > 0 && mSpinner >= headerHeight()) {
                    startRefresh();
                } else if (released && direction < 0 && -mSpinner >= footerHeight() && !mNoMoreData
                        && mLoadMoreListener != null) {
                    startLoadMore();
                } else {
                    animateSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- refresh / load more ----

    private void startRefresh() {
        mState = STATE_REFRESHING;
        animateSpinner(headerHeight());
        updateIndicators();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        animateSpinner(-footerHeight());
        updateIndicators();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE || !mEnableRefresh) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != STATE_NONE || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        startLoadMore();
        return true;
    }

    private void finish(int delayed, int state, boolean noMoreData) {
        Runnable end = () -> {
            if (mState == state) {
                mState = STATE_NONE;
                animateSpinner(0);
            }
            mNoMoreData = noMoreData;
            updateIndicators();
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        finish(0, STATE_REFRESHING, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        finish(delayed, STATE_REFRESHING, false);
        return this;
    }

    @Override
    public RefreshLayout finishRefreshWithNoMoreData() {
        finish(0, STATE_REFRESHING, true);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        finish(0, STATE_LOADING, mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        finish(delayed, STATE_LOADING, mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finish(0, STATE_LOADING, true);
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        updateIndicators();
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == STATE_LOADING;
    }

    // ---- settings ----

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mEnableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }
}
