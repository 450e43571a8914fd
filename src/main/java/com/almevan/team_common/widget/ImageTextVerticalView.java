/*
 * Vertical image-above-text view whose icon and text come from the cusSrc and cusText attributes
 * at construction and can be replaced later through the two setters.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.WidgetImageTextVerticalLayoutBinding;

public class ImageTextVerticalView extends LinearLayout {

    private WidgetImageTextVerticalLayoutBinding mViewBinding;

    public ImageTextVerticalView(Context context) {
        this(context, null);
    }

    public ImageTextVerticalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextVerticalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflating, so the inflated children stack vertically.
        setOrientation(VERTICAL);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextVerticalView, defStyleAttr, 0);
        int imageSrc = typedArray.getResourceId(R.styleable.ImageTextVerticalView_cusSrc, 0);
        String cusText = typedArray.getString(R.styleable.ImageTextVerticalView_cusText);
        typedArray.recycle();
        // The binding must exist before setText and setImageResource below, which both go through
        // it; the attributes were read and the array recycled before this.
        mViewBinding = WidgetImageTextVerticalLayoutBinding.bind(View.inflate(context, R.layout.widget_image_text_vertical_layout, this));
        setText(cusText);
        setImageResource(imageSrc);
    }

    public void setImageResource(@DrawableRes int imageSrc) {
        mViewBinding.ivIconTop.setImageResource(imageSrc);
    }

    public void setText(String cusText) {
        mViewBinding.tvCusText.setText(cusText);
    }

}
