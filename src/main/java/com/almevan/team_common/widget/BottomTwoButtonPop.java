/*
 * A bottom popup built on XPopup's BottomPopupView that shows two titles and two buttons. Text
 * must be collected through the chained setters before the popup is created, because onCreate
 * copies the stored strings into the views only once. The right button only dismisses the popup.
 * The left one forwards to the OnClick callback without dismissing, so the callback decides
 * whether to close.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.almevan.team_common.R;
import com.almevan.team_common.util.OnClick;

/**
 * 底部双按钮弹窗
 */
public class BottomTwoButtonPop extends BottomPopupView {
    private String mRightText;
    private String mLeftText;
    private String mFirstTitle;
    private String mSecondTitle;
    OnClick onClick;

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_two_button_bottom;
    }

    public BottomTwoButtonPop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView right = findViewById(R.id.tv_right_button);
        TextView left = findViewById(R.id.tv_left_button);
        TextView firstTitle = findViewById(R.id.tv_first_title);
        TextView secondTitle = findViewById(R.id.tv_second_title);
        right.setText(mRightText);
        left.setText(mLeftText);
        firstTitle.setText(mFirstTitle);
        secondTitle.setText(mSecondTitle);
        right.setOnClickListener(v -> {
            dismiss();
        });

        left.setOnClickListener(v -> {
            if (onClick != null)
                onClick.onClickLeftButton();
        });
    }

    /**
     * Each setter returns this so calls can be chained; changes made after onCreate are not shown.
     */
    public BottomTwoButtonPop setLeftText(String str) {
        mLeftText = str;
        return this;
    }

    public BottomTwoButtonPop setRightText(String str) {
        mRightText = str;
        return this;
    }

    public BottomTwoButtonPop setFirstTitle(String str) {
        mFirstTitle = str;
        return this;
    }

    public BottomTwoButtonPop setSecondTitle(String str) {
        mSecondTitle = str;
        return this;
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("later", " onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("later", " onDismiss");
    }

    /**
     * Caps the popup at 70 percent of the screen height; for example, a 2000-pixel screen gives
     * 1400.
     */
    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    public OnClick getOnclick() {
        return onClick;
    }

    public void setOnclick(OnClick onclick) {
        this.onClick = onclick;
    }
}
