/*
 * A bottom popup with its own layout that shows a title row and a cancel row, and runs a caller's
 * callback when the title is tapped, then closes. The setters only store values in fields, and
 * onCreate reads them while building the view, so this code applies only values set before
 * onCreate runs.
 */
package com.example.team_contacts.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.example.team_contacts.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * @Description: 底部弹出pop，自定义布局
 */
public class ContactsReportPop extends BottomPopupView {

    private TextView tvTitle;
    private String title;
    private PopCallBack callBack;
    /**
     * Holds a color resource id, not a resolved color; 0 means none was set, so the layout's own
     * title color is kept.
     */
    private int colorInt;
    public ContactsReportPop(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_contacts_report_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_pop_title);
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
        }
        // getColor resolves the resource id against the current theme; an id that does not exist
        // would throw here.
        if (colorInt != 0){
            tvTitle.setTextColor(getContext().getColor(colorInt));
        }
        findViewById(R.id.tv_pop_cancle).setOnClickListener(v -> {
            dismiss(); //关闭弹窗
        });
        // With no callback set, a tap on the title does nothing and the popup stays open.
        tvTitle.setOnClickListener(v -> {
            if (callBack != null){
                callBack.onReport();
                dismiss(); //关闭弹窗
            }
        });
    }


    public void setTitleText(String title){
        this.title = title;
    };

    public void setTitleTextColor(@ColorRes int colorInt){
        this.colorInt = colorInt;
    }

    public void setCallBack(PopCallBack callBack){
        this.callBack = callBack;
    }

    public interface PopCallBack{
        void onReport();
    }
}
