/*
 * Labeled row wrapping an on/off switch view. XML attributes set the title, initial state, switch
 * colors, icon size and padding, text size, and an optional line, and each is pushed into the
 * bound child views through the public setters. Switch changes are forwarded to a CheckBoxCall
 * that can be registered at any time after construction.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutChildOffBinding;
import com.almevan.team_common.util.DensityUtils;

/**
 * <p>
 * 带有开关的button
 **/
public class OffChildView extends ConstraintLayout {


    private LayoutChildOffBinding mBinding;
    private OnOffView.CheckBoxCall checkBoxCall;

    public OffChildView(Context context) {
        this(context, null);
    }

    public OffChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OffChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        // Inflated before the attributes are applied, because every setter below writes into the
        // binding.
        mBinding = LayoutChildOffBinding.bind(inflate(context, R.layout.layout_child_off, this));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChildOffView, defStyleAttr, 0);

        String title = typedArray.getString(R.styleable.ChildOffView_off_text_name);
        Boolean isOpen = typedArray.getBoolean(R.styleable.ChildOffView_is_open, false);
        int offDefaultColor = typedArray.getColor(R.styleable.ChildOffView_off_default_color, Color.parseColor("#222222"));
        int offOnColor = typedArray.getColor(R.styleable.ChildOffView_off_on_color, Color.parseColor("#70C160"));
        // When an attribute is absent the defaults are icon size 0, padding 3 as a raw pixel value
        // rather than dp, text size 15sp in pixels, and fixed hex colors.
        float iconSize = typedArray.getDimension(R.styleable.ChildOffView_off_icon_size, 0);
        float paddingSizeSize = typedArray.getDimension(R.styleable.ChildOffView_off_icon_padding_size, 3);
        float textSize = typedArray.getDimension(R.styleable.ChildOffView_off_text_size, DensityUtils.sp2px(15f));

        Boolean showLine = typedArray.getBoolean(R.styleable.ChildOffView_off_show_line, false);
        typedArray.recycle();
        setTitle(title);
        setOpen(isOpen);
        setOffDefaultColor(offDefaultColor);
        setOffOnColor(offOnColor);
        setIconSize(iconSize);
        setPaddingSize(paddingSizeSize);
        showLine(showLine);
        setOffTextSize(textSize);
        // The lambda reads the checkBoxCall field on each change, so a callback set after
        // construction still receives events; with none set, changes are dropped.
        mBinding.oovOffDisturb.setCheckBoxCall(isChecked -> {
            if (checkBoxCall != null) {
                checkBoxCall.check(isChecked);
            }
        });
    }

    private void setOffTextSize(float textSize) {
        // The pixel unit is used because the size comes from getDimension, which has already
        // converted it to pixels.
        mBinding.tvOffDisturb.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitle(String title) {
        // A null or empty title leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(title)) {
            mBinding.tvOffDisturb.setText(title);
        }
    }


    public void setOpen(boolean isOpen) {
        mBinding.oovOffDisturb.setDefOff(isOpen);
    }

    public void setOffDefaultColor(int offDefaultColor) {
        mBinding.oovOffDisturb.setOffColor(offDefaultColor);
    }

    public void setOffOnColor(int offOnColor) {
        mBinding.oovOffDisturb.setOnColor(offOnColor);
    }

    public void setCheckBoxCall(OnOffView.CheckBoxCall checkBoxCall) {
        this.checkBoxCall = checkBoxCall;
    }

    public void setPaddingSize(float paddingSize) {
        mBinding.oovOffDisturb.setIconPaddingSize(paddingSize);
    }

    public void setIconSize(float size) {
        mBinding.oovOffDisturb.setIconSize(size);
    }

    public void showLine(boolean showLine) {
        mBinding.vOffLine.setVisibility(showLine ? VISIBLE : GONE);
    }
}
