/*
 * Builds a settings-style row from one inflated layout: an icon, a title (tip) text with hint, a
 * description text, an optional divider and a right-side image. Every constructor funnels into the
 * four-argument one. That constructor first inflates and caches the child views, then reads the
 * CommonItemView attributes and writes them into those children. Afterwards, callers reach the
 * title through the getter and the two text setters.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevan.team_common.R;

public class CommonItemView extends RelativeLayout {
    private ImageView itemIconView;
    private TextView itemTipTxtView;
    private TextView itemDesTxtView;
    private ImageView itemRightArrow;
    private View divider;

    /**
     * Also the value getDimension returns when the title size attribute is unset; initEvents
     * compares against it to choose sp or px units.
     */
    private static final float DEFAULT_14_SP = 14f;
    private static final float DEFAULT_12_SP = 12f;
    private static final float DEFAULT_17_SP = 17f;

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Order matters: initViews must run before init, because attribute handling writes into the
     * cached child views.
     */
    public CommonItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        initEvents(context, attrs);
    }

    private void initViews(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        // Passing this as root attaches the layout and returns this view, so the findViewById
        // calls below search this row's own children.
        View inflate = from.inflate(R.layout.common_item_view, this);
        itemIconView = (ImageView) inflate.findViewById(R.id.item_icon);
        itemDesTxtView = (TextView) inflate.findViewById(R.id.item_description);
        itemTipTxtView = (TextView) inflate.findViewById(R.id.item_tip);
        itemRightArrow = (ImageView) inflate.findViewById(R.id.id_right_arrow);
        divider = inflate.findViewById(R.id.item_divider);
    }

    private void initEvents(Context context, AttributeSet attrs) {
        // Attributes are read into locals and the TypedArray is recycled before any view is
        // touched; each read supplies a fallback for when the attribute is absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        Drawable itemIcon = ta.getDrawable(R.styleable.CommonItemView_item_icon_common);
        boolean hasIcon = ta.getBoolean(R.styleable.CommonItemView_has_icon_common, true);
        boolean hasImageView = ta.getBoolean(R.styleable.CommonItemView_has_item_tip_image, true);
        // getDimensionPixelSize's fallback is raw pixels, so an unset padding is 10 px, not 10 dp.
        float tipPaddingLeft = ta.getDimensionPixelSize(R.styleable.CommonItemView_item_tips_padding_left, 10);
        String tipContent = ta.getString(R.styleable.CommonItemView_item_tip_common);
        String tipHint = ta.getString(R.styleable.CommonItemView_item_tip_common_hint);
        int  tipContentColor = ta.getColor(R.styleable.CommonItemView_item_tip_color_common, Color.parseColor("#FF666666"));
        int  tipHintColor = ta.getColor(R.styleable.CommonItemView_item_tip_color_common_hint, Color.parseColor("#ABABAB"));
        // When unset this yields exactly 14; a set value arrives already resolved to pixels.
        float  tipContentSize = ta.getDimension(R.styleable.CommonItemView_item_tip_size_common, DEFAULT_14_SP);


        String description = ta.getString(R.styleable.CommonItemView_item_description_common);
        float  descriptionSize = ta.getDimension(R.styleable.CommonItemView_item_description_size_common, DEFAULT_12_SP);
        int  descriptionColor = ta.getColor(R.styleable.CommonItemView_item_description_color_common, Color.parseColor("#FF666666"));

        boolean hasDivider = ta.getBoolean(R.styleable.CommonItemView_has_divider_common, false);
        int dividerColor = ta.getColor(R.styleable.CommonItemView_divider_common_color, Color.parseColor("#FFE9E9E9"));

        Drawable rightArrow = ta.getDrawable(R.styleable.CommonItemView_item_tip_image_common);

        ta.recycle();

        //item图标设置
        if (itemIcon != null) {
            itemIconView.setImageDrawable(itemIcon);
        }

        // Visibility follows has_icon_common alone, so an icon drawable may be set yet hidden.
        if (!hasIcon) {
            itemIconView.setVisibility(GONE);
        } else {
            itemIconView.setVisibility(VISIBLE);
        }

        //item标题设置
        if (!TextUtils.isEmpty(tipContent)) {
            itemTipTxtView.setText(tipContent);
        }
        if (itemTipTxtView != null){
            itemTipTxtView.setPadding((int) tipPaddingLeft,0,0,0);
        }

        if (!TextUtils.isEmpty(tipHint)){
            itemTipTxtView.setHint(tipHint);
        }
        itemTipTxtView.setTextColor(tipContentColor);
        itemTipTxtView.setHintTextColor(tipHintColor);
        // Size rule: a value of exactly 14 goes through setTextSize(float), which reads it as 14
        // sp. Any other value was resolved from a dimension and is applied as pixels, so it is not
        // scaled a second time. For example, 16sp on a 3x screen gives 48, applied as 48 px.
        if (tipContentSize != DEFAULT_14_SP){
            itemTipTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipContentSize);
        }else {
            itemTipTxtView.setTextSize(tipContentSize);
        }


        //item描述设置
        if (!TextUtils.isEmpty(description)) {
            itemDesTxtView.setText(description);
        }
        itemDesTxtView.setTextColor(descriptionColor);
        // Same unit rule as the title, keyed on 12: unset gives 12 sp, while a resolved 36 stays
        // 36 px.
        if (descriptionSize != DEFAULT_12_SP){
            itemDesTxtView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionSize);
        }else {
            itemDesTxtView.setTextSize(descriptionSize);
        }


        // The divider defaults to hidden; its color is applied only when has_divider_common is
        // true.
        if (!hasDivider) {
            divider.setVisibility(GONE);
        } else {
            divider.setBackgroundColor(dividerColor);
            divider.setVisibility(VISIBLE);
        }
        // item右侧图标设置
        if (rightArrow != null) {
            itemRightArrow.setImageDrawable(rightArrow);
        }
        // The right image shows by default, since has_item_tip_image defaults to true, even when
        // no drawable was supplied.
        itemRightArrow.setVisibility(hasImageView ? View.VISIBLE : View.GONE);

    }

    public TextView getItemTipTxtView() {
        return itemTipTxtView;
    }

    /**
     * Unlike attribute handling, null or empty text is passed straight through and clears the
     * title.
     */
    public void setItemTipTxtView(String other) {
        itemTipTxtView.setText(other);
    }

    public void setItemTipTxtHintView(String other){
        itemTipTxtView.setHint(other);
    }
}
