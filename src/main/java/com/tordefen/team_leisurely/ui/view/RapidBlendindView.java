/*
 * Compound LinearLayout that inflates a layout holding a Lottie animation, a caption and a red-dot
 * indicator, and reaches them through a view binding. Two custom XML attributes give the animation
 * asset name and the caption at inflation time, and each setter ignores empty values, so an unset
 * attribute leaves the layout's defaults.
 */
package com.tordefen.team_leisurely.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.databinding.LayoutRapidBlendindBinding;

/**
 * 自定义快速搭子 view
 */
public class RapidBlendindView extends LinearLayout {
    private LayoutRapidBlendindBinding mBinding;

    public RapidBlendindView(Context context) {
        this(context, null);
    }

    public RapidBlendindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RapidBlendindView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as the root attaches the layout's views to this LinearLayout, and
        // the returned view is what the binding is built from.
        View layout_rapid_blendind = View.inflate(context, R.layout.layout_rapid_blendind, this);
        mBinding = LayoutRapidBlendindBinding.bind(layout_rapid_blendind);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RapidBlendindView, defStyleAttr, 0
        );

        String lavJsonName = typedArray.getString(R.styleable.RapidBlendindView_lav_json_name);
        String lavMenuName = typedArray.getString(R.styleable.RapidBlendindView_lav_menu_name);
        // Both strings are copied out before the array is recycled; getString yields null for an
        // attribute absent from the XML, which the setters then skip.
        typedArray.recycle();
        setLavJsonName(lavJsonName);
        setLavMenuName(lavMenuName);
    }

    /**
     * 设置lottie 文件名称
     */
    public void setLavJsonName(String lavName) {
        if (TextUtils.isEmpty(lavName)) {
            return;
        }
        // A non-empty name loads that animation and loops it until cancelAnimation is called.
        mBinding.lottieBlending.setAnimation(lavName);
        mBinding.lottieBlending.loop(true);
        mBinding.lottieBlending.playAnimation();
    }

    /**
     * 设置lottie 底部文字
     */
    public void setLavMenuName(String menuName) {
        if (TextUtils.isEmpty(menuName)) {
            return;
        }
        mBinding.tvRapidBlending.setText(menuName);
    }

    public void showRedDot(boolean show) {
        if (null != mBinding) {
            mBinding.vRedDotNotify.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * 停止播放动画
     */
    public void cancelAnimation() {
        // Stops the looping animation started by setLavJsonName; setting a name again restarts it.
        mBinding.lottieBlending.cancelAnimation();
    }

}
