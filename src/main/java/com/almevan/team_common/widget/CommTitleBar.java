/*
 * Builds a title bar on top of include_title, with a back button, a title with an optional icon,
 * right-side text or an icon, a badge dot and a bottom divider. The constructor reads the
 * CommTitleBar attributes, applies them through the public setters in a fixed order, and then
 * attaches click handlers. Those handlers read mBackOnClickListener and mRightOnClickListener when
 * a click happens, so listeners set at any later time take effect. With no back listener, a back
 * click finishes the host Activity. If fitStatusBar is set, the title row is pushed down by the
 * system status bar height.
 */
package com.almevan.team_common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.IncludeTitleBinding;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;

public class CommTitleBar extends LinearLayout{
    /**
     * Holds the inflated child views and is used by every setter. It is set in init during
     * construction, and only setTitleTextStyle checks it for null.
     */
    IncludeTitleBinding mIncludeTitleBinding;
    public CommTitleBar(Context context) {
        this(context,null);
    }

    public CommTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    /**
     * Both stay null until the setters are called. A null back listener means a back click
     * finishes the Activity, and a null right listener means right clicks do nothing.
     */
    private View.OnClickListener mBackOnClickListener;
    private View.OnClickListener mRightOnClickListener;
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        final View inflate = View.inflate(context, R.layout.include_title, this);
        mIncludeTitleBinding = IncludeTitleBinding.bind(inflate);
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommTitleBar, defStyleAttr, 0);
        String title = typedArray.getString(R.styleable.CommTitleBar_title_text);

        // The title icon and the right icon both default to ic_chat_setting, and the back image
        // defaults to ic_back.
        int titleIcon = typedArray.getResourceId(R.styleable.CommTitleBar_title_icon, R.drawable.ic_chat_setting);
        int titleColor = typedArray.getColor(R.styleable.CommTitleBar_title_color, Color.parseColor("#222222"));
        Boolean showTitleIcon = typedArray.getBoolean(R.styleable.CommTitleBar_title_icon_show, false);
        Boolean showTitleText = typedArray.getBoolean(R.styleable.CommTitleBar_show_title_text, true);

        Boolean showLine = typedArray.getBoolean(R.styleable.CommTitleBar_show_bottom_line, false);
        Boolean showLeftBack = typedArray.getBoolean(R.styleable.CommTitleBar_show_left_back, true);
        Boolean fitStatusBar = typedArray.getBoolean(R.styleable.CommTitleBar_fitStatusBar, true);

        Boolean showRightIcon = typedArray.getBoolean(R.styleable.CommTitleBar_show_right_icon, false);
        // Per the inline note, 2 gives bold; setTitleTextStyle treats every other value, including
        // the default 1, as normal weight.
        int titleTextStyle = typedArray.getInt(R.styleable.CommTitleBar_title_text_style, 1); //2为粗体

        int rightIcon = typedArray.getResourceId(R.styleable.CommTitleBar_right_icon, R.drawable.ic_chat_setting);
        Boolean showRightText = typedArray.getBoolean(R.styleable.CommTitleBar_show_right_text, false);

        String rightText = typedArray.getString(R.styleable.CommTitleBar_right_text);
        Boolean enableRight = typedArray.getBoolean(R.styleable.CommTitleBar_right_enabled, true);

        int backSrc = typedArray.getResourceId(R.styleable.CommTitleBar_backSrc, R.drawable.ic_back);

        // The default of 24 dp is converted to pixels by DensityUtils. getDimension returns pixels
        // as a float, which is truncated to an int here.
        int leftIconWidth =(int)typedArray.getDimension(R.styleable.CommTitleBar_left_icon_width, DensityUtils.dip2px(getContext(),24));
        int leftIconHeight =(int)typedArray.getDimension(R.styleable.CommTitleBar_left_icon_height,DensityUtils.dip2px(getContext(),24));
        int rightIconWidth =(int)typedArray.getDimension(R.styleable.CommTitleBar_right_icon_width,DensityUtils.dip2px(getContext(),24));
        int rightIconHeight =(int)typedArray.getDimension(R.styleable.CommTitleBar_right_icon_height,DensityUtils.dip2px(getContext(),24));
        int rightTextColor = typedArray.getColor(R.styleable.CommTitleBar_right_text_color, Color.parseColor("#ABABAB"));
        typedArray.recycle();

        // Order matters: setRightEnabled picks the #222222 or #ababab resource color, but
        // setRightTextColor(rightTextColor) runs later. The right_text_color attribute, default
        // #ABABAB, therefore decides the initial right text color whatever the enabled state.
        setFitStatusBar(fitStatusBar);
        setTitleText(title);
        setTitleTextColor(titleColor);
        setShowBottomLine(showLine);
        setShowLeftBack(showLeftBack);
        setBackResourceId(backSrc);
        setRightIcon(rightIcon);
        showRightIcon(showRightIcon);

        setShowRightText(showRightText);
        setRightTextName(rightText);
        setRightEnabled(enableRight);

        setTitleIcon(titleIcon);
        showTitleIcon(showTitleIcon);
        showTitleText(showTitleText);
        setTitleTextStyle(titleTextStyle);

        setLeftIconWH(leftIconWidth,leftIconHeight);
        setRightIconWH(rightIconWidth,rightIconHeight);
        setRightTextColor(rightTextColor);

        // Uses a direct findViewById on the inflated root to reach the back container. The
        // listener checks for a custom back action first and otherwise closes the Activity.
        inflate.findViewById(R.id.back).setOnClickListener(v ->{
            if(mBackOnClickListener != null){
                mBackOnClickListener.onClick(v);
            }else {
                // When the context is not an Activity itself (for example a wrapper context), a
                // back click with no listener does nothing.
                if(getContext() instanceof Activity){
                    ((Activity)getContext()).finish();
                }
            }
        });

        // The container and the text each get their own handler, and both call the same shared
        // right listener.
        mIncludeTitleBinding.llRight.setOnClickListener(v -> {
            if (mRightOnClickListener != null) {
                mRightOnClickListener.onClick(v);
            }
        });

        mIncludeTitleBinding.tvRight.setOnClickListener(v -> {
            if (mRightOnClickListener != null) {
                mRightOnClickListener.onClick(v);
            }
        });
    }

    private void setTitleTextStyle(int titleTextStyle) {
        if(mIncludeTitleBinding != null){
            // Fake bold is set on the Paint, so the typeface does not change. Calling it with any
            // value other than 2 turns the bold off again.
            mIncludeTitleBinding.title.getPaint().setFakeBoldText(titleTextStyle == 2);
        }
    }

    public void setBackResourceId(int resId){
        mIncludeTitleBinding.ivBack.setImageResource(resId);
    }

    /**
     * 是否显示右侧小点
     * @param show
     */
    public void setShowRightDot(boolean show){
        mIncludeTitleBinding.viewRightDot.setVisibility(show ? VISIBLE: GONE);
    }

    /**
     * 设置角标边距
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setRightDotMargin(int left,int top,int right,int bottom){
        // The cast requires the dot's parent to be a ConstraintLayout; another parent type would
        // throw ClassCastException. Start and end margins follow the layout direction, so on RTL
        // the left value lands on the right.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mIncludeTitleBinding.viewRightDot.getLayoutParams();
        params.setMarginStart(left);
        params.topMargin = top;
        params.bottomMargin = bottom;
        params.setMarginEnd(right);
        mIncludeTitleBinding.viewRightDot.setLayoutParams(params);
    }

    /**
     * 是否显示角标
     * @return
     */
    public boolean isShowRightDot() {
        // Reports a GONE dot and an INVISIBLE dot the same way, as not shown.
        return mIncludeTitleBinding.viewRightDot.getVisibility() == VISIBLE;
    }

    public void setBackPath(String path) {
        // Replaces the back image with a circle-cropped image loaded from the path by GrideUtils,
        // overriding any resource set through setBackResourceId.
        GrideUtils.getInstance().loadCircleImage(getContext(),path,mIncludeTitleBinding.ivBack);
    }

    public void setFitStatusBar(boolean fitStatusBar) {
        final RelativeLayout rlTitle = mIncludeTitleBinding.rlTitle;
        // The cast requires rlTitle to sit directly in a LinearLayout.
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // For example, a status bar height of 63 px gives a top margin of 63; with fitStatusBar
        // false the margin is reset to 0.
        layoutParams.topMargin = fitStatusBar ? getStatusBarHeights() : 0;
        rlTitle.setLayoutParams(layoutParams);
    }

    protected int getStatusBarHeights() {
        int result = 0;
        // Looks up the platform's status_bar_height dimen by name. If the lookup finds no resource
        // the result stays 0, so the title row gets no extra top margin.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        LogUtil.d("getStatusBarHeights===result="+result);
        return result;
    }

    public void setRightIconWH(int width, int height) {
        // The cast requires ivRight's parent to be a ConstraintLayout. Width and height are
        // applied as given, with no minimum.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)  mIncludeTitleBinding.ivRight.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        mIncludeTitleBinding.ivRight.setLayoutParams(layoutParams);
    }

    public  void setLeftIconWH(int width,int height){
        // Starts from fresh wrap_content params, so any margins or weight ivBack had from XML are
        // dropped. Values of 5 px or less keep wrap_content: width 72 is applied, while width 0
        // leaves it wrapping.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if(width > 5){
            layoutParams.width = width;
        }
        if(height > 5){
            layoutParams.height = height;
        }
        mIncludeTitleBinding.ivBack.setLayoutParams(layoutParams);
    }

    public void setTitleText(String titleText) {
        mIncludeTitleBinding.title.setText(TextUtils.isEmpty(titleText) ? "" : titleText);
    }

    public void setTitleTextColor(int titleTextColor) {
        mIncludeTitleBinding.title.setTextColor(titleTextColor);
    }

    public void setShowBottomLine(boolean showBottomLine) {
        // INVISIBLE keeps the divider's space, so the bar height does not change when it is
        // hidden.
        mIncludeTitleBinding.vBottomDivider.setVisibility(showBottomLine ? VISIBLE : INVISIBLE);
    }

    public void setShowLeftBack(boolean showLeftBack) {
        // INVISIBLE keeps the back area's width, so the title does not shift. An invisible view
        // also receives no clicks, so the back handler cannot fire.
        mIncludeTitleBinding.back.setVisibility(showLeftBack ? VISIBLE : INVISIBLE);
    }

    public void setBackListener(View.OnClickListener mBackOnClickListener) {
        this.mBackOnClickListener = mBackOnClickListener;
    }

    public void setShowRightText(boolean showRight) {
        mIncludeTitleBinding.tvRight.setVisibility(showRight ? VISIBLE : GONE);
    }

    public void setRightEnabled(boolean enable) {
        // Clearing clickable and enabled on both the container and the text stops both click
        // handlers from receiving taps.
        mIncludeTitleBinding.llRight.setClickable(enable);
        mIncludeTitleBinding.llRight.setEnabled(enable);

        mIncludeTitleBinding.tvRight.setClickable(enable);
        mIncludeTitleBinding.tvRight.setEnabled(enable);

        // Re-colors the text at once, so a color set earlier with setRightTextColor(int) is
        // overwritten.
        setRightTextColor(enable);
    }

    public void setRightTextColor(boolean enable) {
        // Enabled uses the color_222222 resource and disabled uses color_ababab.
        mIncludeTitleBinding.tvRight.setTextColor(enable ?  ContextCompat.getColor(getContext(),R.color.color_222222) :  ContextCompat.getColor(getContext(),R.color.color_ababab));
    }

    /**
     * 自定义颜色enabled
     * @param enable
     */
    public void setRightEnabled(boolean enable,int colorId,int nonColorId) {
        // Unlike the one-argument overload, this changes only enabled, not clickable. colorId and
        // nonColorId are color resource ids passed to ContextCompat.getColor, not color ints.
        mIncludeTitleBinding.llRight.setEnabled(enable);
        mIncludeTitleBinding.tvRight.setEnabled(enable);
        mIncludeTitleBinding.tvRight.setTextColor(enable ?  ContextCompat.getColor(getContext(),colorId) :  ContextCompat.getColor(getContext(),nonColorId));
    }

    public void setRightEnabled(boolean enable,int colorId) {
        mIncludeTitleBinding.llRight.setEnabled(enable);
        mIncludeTitleBinding.tvRight.setEnabled(enable);
        // The text gets the colorId resource whether the bar is enabled or disabled.
        mIncludeTitleBinding.tvRight.setTextColor(ContextCompat.getColor(getContext(),colorId));
    }

    public void setRightTextName(String rightName) {
        // Null or empty input is ignored and the current text stays, unlike setTitleText, which
        // clears the title.
        if(!TextUtils.isEmpty(rightName)){
            mIncludeTitleBinding.tvRight.setText(rightName);
        }
    }

    public void setRightIcon(int icon) {
        mIncludeTitleBinding.ivRight.setImageResource(icon);
    }

    public void showRightIcon(boolean show){
        mIncludeTitleBinding.ivRight.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 获取左侧描述控件
     * @return
     */
    public TextView getDescView(){
        // Gives callers the left description TextView itself, so its text and visibility are
        // managed outside this class.
        return mIncludeTitleBinding.tvLeftDesc;
    }

    /**
     * Stored for later; the handlers on llRight and tvRight look it up at click time.
     */
    public void setRightOnClickListener(OnClickListener mRightOnClickListener) {
        this.mRightOnClickListener = mRightOnClickListener;
    }

    public void setTitleIcon(int titleIcon) {
        mIncludeTitleBinding.ivTitleIcon.setImageResource(titleIcon);
    }

    public void showTitleIcon(boolean show) {
        mIncludeTitleBinding.ivTitleIcon.setVisibility(show ? VISIBLE : GONE);
    }

    public void showTitleText(boolean show) {
        mIncludeTitleBinding.title.setVisibility(show ? VISIBLE : GONE);
    }

    public void setRightTextColor(int color) {
        // Takes a color int, not a resource id, and replaces whatever color setRightEnabled last
        // applied.
        mIncludeTitleBinding.tvRight.setTextColor(color);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only calls through to the superclass; no listeners or image loads are released here.
        super.onDetachedFromWindow();
    }
}
