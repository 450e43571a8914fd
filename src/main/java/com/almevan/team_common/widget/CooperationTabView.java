/*
 * A tab button whose name color, icon and background switch together between an on look and a
 * default look. Construction inflates and binds the layout, then reads the CooperationTabView
 * attributes into fields. It applies the starting state through checked. Later calls to checked
 * repaint from those same stored colors and icons.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutCooperationTabBinding;

public class CooperationTabView extends LinearLayout {
    private LayoutCooperationTabBinding mBinding;
    private boolean isChecked;
    private int defaultColor;
    private int onColor;
    private int defaultIcon;
    private int onIcon;

    public CooperationTabView(@NonNull Context context) {
        this(context, null);
    }

    public CooperationTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CooperationTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View mView = View.inflate(context, R.layout.layout_cooperation_tab, this);
        mBinding = LayoutCooperationTabBinding.bind(mView);
        // defStyleAttr is forwarded so a theme style can supply these values; the TypedArray is
        // recycled only after its last read, inside the setName call.
        TypedArray ca = context.obtainStyledAttributes(attrs, R.styleable.CooperationTabView, defStyleAttr, 0);
        // Defaults to true, so a tab with no ctv_click attribute starts in the on look; this field
        // keeps that starting value.
        isChecked = ca.getBoolean(R.styleable.CooperationTabView_ctv_click, true);
        defaultColor = ca.getColor(R.styleable.CooperationTabView_ctv_default_text_color, Color.parseColor("#7E7E7E"));
        onColor = ca.getColor(R.styleable.CooperationTabView_ctv_on_text_color, Color.parseColor("#222222"));
        defaultIcon = ca.getResourceId(R.styleable.CooperationTabView_ctv_default_icon, 0);
        // Falls back to the default icon, so a tab without ctv_on_icon shows the same icon in both
        // states.
        onIcon = ca.getResourceId(R.styleable.CooperationTabView_ctv_on_icon, defaultIcon);
        setName(ca.getString(R.styleable.CooperationTabView_ctv_text));
        checked(isChecked);
        ca.recycle();
    }

    /**
     * Applies all three parts of the look from one flag so they stay in step; each part reads the
     * values stored in init.
     */
    public void checked(boolean check){
        setTextColor(check);
        setSelectIcon(check);
        setLayoutBg(check);
    }

    public void setName(String name) {
        // A null or empty name leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(name))
            mBinding.tvName.setText(name);
    }

    public void setTextColor(boolean check) {
        mBinding.tvName.setTextColor(check ? onColor : defaultColor);
    }

    public void setSelectIcon(boolean check){
        mBinding.ivIcon.setImageResource(check ? onIcon : defaultIcon);
    }

    public void setLayoutBg(boolean check) {
        mBinding.llTab.setBackgroundResource(check ? R.drawable.shape_cooperation_tab_on : R.drawable.shape_cooperation_tab_default);
    }
}
