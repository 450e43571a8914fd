/*
 * Builds one configurable row of the chat settings screen: the constructor inflates the layout,
 * reads the ChatSettingChildView XML attributes and pushes each value through the same public
 * setters that callers use at runtime. Attribute defaults are name color #222222, content and
 * description color #ABABAB, right arrow shown, and divider, content and description hidden. A
 * hidden divider or content becomes INVISIBLE and keeps its space, while a hidden arrow or
 * description becomes GONE and gives its space up. The color setters ignore 0, so a color int of 0
 * (fully transparent) cannot be applied through them.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.almevan.team_common.R;
import com.almevan.team_common.databinding.LayoutChatSettingChildBinding;

/**
 * 聊天设置页面子item-可根据xml文件做属性配置
 */
public class ChatSettingChildView extends ConstraintLayout {

    private LayoutChatSettingChildBinding mBinding;

    public ChatSettingChildView(Context context) {
        this(context, null);
    }

    public ChatSettingChildView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatSettingChildView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mBinding = LayoutChatSettingChildBinding.bind(View.inflate(context, R.layout.layout_chat_setting_child, this));

        // defStyleAttr is passed through so that a theme style can supply values that the XML tag
        // leaves out.
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChatSettingChildView, defStyleAttr, 0);
        String childName = typedArray.getString(R.styleable.ChatSettingChildView_child_name);
        Boolean showLine = typedArray.getBoolean(R.styleable.ChatSettingChildView_child_show_line, false);
        int textColor = typedArray.getColor(R.styleable.ChatSettingChildView_child_text_color, Color.parseColor("#222222"));

        Boolean showContent = typedArray.getBoolean(R.styleable.ChatSettingChildView_child_show_content, false);
        String contentText = typedArray.getString(R.styleable.ChatSettingChildView_child_content_text);
        int contentColor = typedArray.getColor(R.styleable.ChatSettingChildView_child_content_color, Color.parseColor("#ABABAB"));
        Boolean showArrow = typedArray.getBoolean(R.styleable.ChatSettingChildView_child_right_arrow, true);

        String leftDesc = typedArray.getString(R.styleable.ChatSettingChildView_child_left_desc_text);
        Boolean showDesc = typedArray.getBoolean(R.styleable.ChatSettingChildView_child_show_left_desc, false);
        int descColor = typedArray.getColor(R.styleable.ChatSettingChildView_child_left_desc_color, Color.parseColor("#ABABAB"));

        // Every attribute must be read before this call, because the TypedArray must not be used
        // after it is recycled.
        typedArray.recycle();

        // Each setter below writes straight to the binding, so the row shows the XML configuration
        // as soon as construction finishes.
        setSettingName(childName);
        showLine(showLine);
        setTextColor(textColor);
        setContent(contentText);
        setContentColor(contentColor);
        showContent(showContent);
        showRightArrow(showArrow);
        setDesc(leftDesc);
        showDesc(showDesc);
        setDescColor(descColor);
    }

    public void setSettingName(String settingName) {
        // Null and empty names both end up as an empty string, so the label never shows the text
        // "null".
        mBinding.tvSettingChildName.setText(TextUtils.isEmpty(settingName) ? "" : settingName);
    }

    public void showLine(boolean showLine) {
        // INVISIBLE rather than GONE, so hiding the divider does not change the row's height.
        mBinding.vSettingChildLine.setVisibility(showLine ? VISIBLE : INVISIBLE);
    }

    public void setTextColor(int color) {
        mBinding.tvSettingChildName.setTextColor(color);
    }

    public void setContent(String content) {
        // Null is stored as "", so getContent returns "" rather than null after setContent(null).
        mBinding.tvSettingChildContent.setText(TextUtils.isEmpty(content) ? "" : content);
    }

    public String getContent(){
        // Reads back whatever the content view currently displays, including text set by the XML
        // attribute.
        return mBinding.tvSettingChildContent.getText().toString();
    }

    public void showContent(boolean show) {
        // INVISIBLE keeps the content's space, so showing it later does not shift other views.
        mBinding.tvSettingChildContent.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setContentColor(int color) {
        // When the color is 0 the call is skipped and the previous color stays. For example,
        // setContentColor(0) after setContentColor(Color.RED) leaves the text red.
        if(color != 0){
            mBinding.tvSettingChildContent.setTextColor(color);
        }
    }

    public void showRightArrow(boolean show) {
        // GONE removes the arrow's space from the layout, unlike the INVISIBLE divider and
        // content.
        mBinding.ivChatSettingChildArrow.setVisibility(show ? VISIBLE:GONE);
    }

    public void setDesc(String desc){
        // Null and empty both become "", matching setContent.
        mBinding.tvSettingChildDesc.setText(TextUtils.isEmpty(desc) ? "" : desc);
    }

    public String getDesc(){
        return  mBinding.tvSettingChildDesc.getText().toString();
    }

    public void showDesc(boolean show){
        // GONE, so a hidden description takes no space in the row.
        mBinding.tvSettingChildDesc.setVisibility(show ? VISIBLE : GONE);
    }

    public void setDescColor(int color){
        // Same rule as setContentColor: 0 is ignored and the current color is kept.
        if(color != 0){
            mBinding.tvSettingChildDesc.setTextColor(color);
        }
    }
}
