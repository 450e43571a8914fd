/*
 * Bottom popup with a title row and a cancel row, where tapping the title runs the report
 * callback. Title text and color are stored by the setters and applied only in onCreate, so they
 * must be set before the popup is shown. The callback is read when the title is clicked.
 */
package com.tordefen.team_contacts.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.tordefen.team_contacts.R;

/**
 * 描述: 举报
 */
public class ContactsReportPop extends BottomPopupView {
    private String title;
    private int colorInt;
    private TextView tvTitle;
    private PopCallBack callBack;

    public ContactsReportPop(Context context) {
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
        // An empty or null title keeps the layout's text.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // colorInt is a color resource id resolved through ContextCompat, and 0 keeps the layout's
        // color.
        if (colorInt != 0) {
            if (getContext()!= null){
                tvTitle.setTextColor(ContextCompat.getColor(getContext(), colorInt));
            }
        }
        findViewById(R.id.tv_pop_cancle).setOnClickListener(view -> {
            dismiss();
        });
        tvTitle.setOnClickListener(view -> {
            // Without a callback, tapping the title does nothing and the popup stays open.
            if (callBack != null) {
                callBack.onReport();
                dismiss();
            }
        });
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setTitleTextColor(int colorInt) {
        this.colorInt = colorInt;
    }

    public void setCallBack(PopCallBack callBack) {
        this.callBack = callBack;
    }

    public interface PopCallBack {
        void onReport();
    }

}
