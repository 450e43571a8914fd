/*
 * An empty-state panel (picture, description and an optional submit row with arrow) placed
 * centered or top-aligned inside this FrameLayout. Construction inflates and binds the layout,
 * reads the EmptyView attributes and applies them through the same chainable setters that code
 * uses later. Static factories build a view in code, starting from the attribute fallbacks, then
 * override gravity, text, submit visibility and margins. The loading and reload helpers reuse the
 * same setters to switch the panel into those two states.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutEmptyBinding;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.UIManager;

public class EmptyView extends FrameLayout {
    private LayoutEmptyBinding mBinding;
    private OnClickListener submitListener;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View mView = View.inflate(context, R.layout.layout_empty, this);
        mBinding = LayoutEmptyBinding.bind(mView);

        // Absent attributes fall back to: the default picture, submit row and arrow shown,
        // centered gravity, zero margins.
        TypedArray ca = context.obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, 0);
        String emptyDesc = ca.getString(R.styleable.EmptyView_empty_desc);
        int emptyPicture = ca.getResourceId(R.styleable.EmptyView_empty_picture, R.drawable.team_group_next_mix_empty);
        Boolean showBtnLayout = ca.getBoolean(R.styleable.EmptyView_empty_show_btn_layout, true);
        Boolean showArrow = ca.getBoolean(R.styleable.EmptyView_empty_show_arrow, true);
        String submitDesc = ca.getString(R.styleable.EmptyView_empty_submit_text);
        int desColor = ca.getColor(R.styleable.EmptyView_empty_desc_color, Color.parseColor("#ABABAB"));
        int submitColor = ca.getColor(R.styleable.EmptyView_empty_submit_color, Color.parseColor("#F2823A"));
        int emptyGravity = ca.getInt(R.styleable.EmptyView_empty_gravity, Gravity.CENTER);
        // Margins are resolved to whole pixels here; the setters take float and truncate back to
        // int.
        float marginTop = ca.getDimensionPixelSize(R.styleable.EmptyView_empty_marginTop, 0);
        float marginBottom = ca.getDimensionPixelSize(R.styleable.EmptyView_empty_marginBottom, 0);
        ca.recycle();

        setMarginTop(marginTop);
        setMarginBottom(marginBottom);
        setGravity(emptyGravity);
        setPicture(emptyPicture);
        setDesc(emptyDesc);
        setSubmitText(submitDesc);
        setDescTextColor(desColor);
        setSubmitTextColor(submitColor);
        showArrow(showArrow);
        showSubmitLayout(showBtnLayout);

        // The click target is the whole empty container, not just the submit row. The listener is
        // read at click time, so it can be set after construction.
        mBinding.clEmpty.setOnClickListener(v -> {
            if (submitListener != null){
                submitListener.onClick(v);
            }
        });
    }


    /**
     * 设置重力
     *
     * @param gravity
     * @return
     */
    public EmptyView setGravity(int gravity) {
        // Precondition: clEmpty must carry FrameLayout layout params, being a direct child of this
        // view, or this cast throws ClassCastException. For example, TOP|CENTER_HORIZONTAL pins
        // the panel to the top middle of this frame.
        FrameLayout.LayoutParams lp = (LayoutParams) mBinding.clEmpty.getLayoutParams();
        lp.gravity = gravity;
        mBinding.clEmpty.setLayoutParams(lp);
        requestLayout();
        return this;
    }


    /**
     * 默认没有提交按钮
     *
     * @param context
     * @return
     */
    public static EmptyView defWithNoSubmit(Context context) {
        // A null context falls back to the activity UIManager reports as top; every factory opens
        // with this same fallback.
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .defDesc()
                .showSubmitLayout(false)
                .setMarginTop(DensityUtils.dip2px(context, 100));
    }

    /**
     * Uses caller text and a caller top margin; a null emptyDesc keeps the layout's own text
     * instead of the text defDesc would set.
     */
    public static EmptyView defWithNoSubmit(Context context, String emptyDesc, float marginTop) {
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setDesc(emptyDesc)
                .showSubmitLayout(false)
                .setMarginTop(DensityUtils.dip2px(context, marginTop));
    }


    public static EmptyView defWithSubmit(Context context) {
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .defDesc()
                .showSubmitLayout(true)
                .setMarginTop(DensityUtils.dip2px(context, 100));

    }

    public static EmptyView defWithSubmit(Context context, String emptyDesc) {
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setDesc(emptyDesc)
                .showSubmitLayout(true)
                .setMarginTop(DensityUtils.dip2px(context, 100));
    }

    public static EmptyView defWithSubmit(Context context, String emptyDesc, float marginTop) {
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setDesc(emptyDesc)
                .showSubmitLayout(true)
                .setMarginTop(DensityUtils.dip2px(context, marginTop));
    }

    /**
     * Centered variant: no top margin is set, and the bottom margin lifts the panel above true
     * center; dip2px here is called without a context.
     */
    public static EmptyView defWithSubmitCenter(Context context, String emptyDesc) {
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.CENTER)
                .setDesc(emptyDesc)
                .setMarginBottom(DensityUtils.dip2px(40.0F))
                .showSubmitLayout(true);

    }

    /**
     * Resets to a centered layout; 40 goes to setMarginBottom as is, so it is 40 px, whereas the
     * factories pass their values through dip2px.
     */
    public EmptyView center() {
        setMarginTop(0);
        setMarginBottom(40);
        setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * Leaves the current top margin untouched, unlike center(), so a factory's top margin stays
     * alongside the centering.
     */
    public EmptyView center(float marginBottom) {
        setMarginBottom(marginBottom);
        setGravity(Gravity.CENTER);
        return this;
    }


    public static EmptyView defWithNoSubmit(Context context, String emptyDesc) {
        if (context == null) {
            context = UIManager.getInstance().getTopActivity();
        }
        return new EmptyView(context)
                .setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL)
                .setDesc(emptyDesc)
                .showSubmitLayout(false)
                .setMarginTop(DensityUtils.dip2px(context, 100));
    }

    /**
     * 设置界面顶部margin
     *
     * @param marginTop 顶部margin
     * @return
     */
    public EmptyView setMarginTop(float marginTop) {
        FrameLayout.LayoutParams lp = (LayoutParams) mBinding.clEmpty.getLayoutParams();
        // The float is truncated, so 12.9 becomes 12 px; setLayoutParams then requests a new
        // layout pass.
        lp.topMargin = (int) marginTop;
        mBinding.clEmpty.setLayoutParams(lp);
        return this;
    }

    /**
     * 设置界面底部margin
     *
     * @param marginBottom 底部margin
     * @return
     */
    public EmptyView setMarginBottom(float marginBottom) {
        FrameLayout.LayoutParams lp = (LayoutParams) mBinding.clEmpty.getLayoutParams();
        lp.bottomMargin = (int) marginBottom;
        mBinding.clEmpty.setLayoutParams(lp);
        return this;
    }

    public EmptyView setPicture(int emptyPicture) {
        // Zero, the no-resource id, leaves the current picture in place.
        if (emptyPicture!=0){
            mBinding.ivEmptyPicture.setImageResource(emptyPicture);
        }
        return this;
    }

    public EmptyView setDesc(String emptyDesc) {
        // Only null is skipped; an empty string is applied and clears the text, unlike
        // setSubmitText, which ignores empty input.
        if (emptyDesc!=null){
            mBinding.tvEmptyDesc.setText(emptyDesc);
        }
        return this;
    }

    public EmptyView defDesc() {
        mBinding.tvEmptyDesc.setText("空空如也");
        return this;
    }

    /**
     * 设置按钮文案
     *
     * @param text
     * @return
     */
    public EmptyView setSubmitText(String text) {
        if (!TextUtils.isEmpty(text)) {
            mBinding.tvEmptySubmit.setText(text);
        }
        return this;
    }

    public EmptyView showArrow(boolean show) {
        mBinding.ivEmptyArrow.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public EmptyView setDescTextColor(int emptyDescColor) {
        mBinding.tvEmptyDesc.setTextColor(emptyDescColor);
        return this;
    }

    public EmptyView setDescTextSize(int emptyDescSize) {
        // The size is in sp, as setTextSize(float) treats it.
        mBinding.tvEmptyDesc.setTextSize(emptyDescSize);
        return this;
    }

    /**
     * Returns void, so it cannot sit in the middle of a setter chain.
     */
    public void setSubmitTextColor(int submitColor) {
        mBinding.tvEmptySubmit.setTextColor(submitColor);
    }

    public EmptyView showSubmitLayout(boolean show) {
        mBinding.llEmptySubmit.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 展示空态图标
     */
    public EmptyView showEmptyImage(boolean show) {
        mBinding.ivEmptyPicture.setVisibility(show? View.VISIBLE : View.GONE);
        return this;
    }

    public EmptyView setSubmitListener(OnClickListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public EmptyView showLoadingView() {
        // Leaves the picture's visibility as it was; the overload below also sets it.
        setDesc("正在加载...");
        showSubmitLayout(false);
        center();
        return this;
    }

    /**
     * show decides whether the picture appears while loading; the submit row is hidden either way.
     */
    public EmptyView showLoadingView(boolean show) {
        setDesc("正在加载...");
        center();
        showEmptyImage(show);
        showSubmitLayout(false);
        return this;
    }


    /**
     * Turns the panel into a retry prompt. The listener sits on the whole container, so a tap
     * anywhere on it calls listener. A null listener makes taps do nothing.
     */
    public EmptyView showReloadView(OnClickListener listener) {
        setDesc("加载失败，点击重试");
        showSubmitLayout(true);
        center();
        setSubmitText("点击重试");
        setSubmitListener(listener);
        return this;
    }

}
