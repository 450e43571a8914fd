/*
 * Bottom popup offering report, share and cancel entries. Report and share forward to the OnClick
 * callback set with setOnclick, and cancel only dismisses the popup.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.almevan.team_common.R;
import com.almevan.team_common.util.OnClick;

/**
 * Description: 底部的弹出菜单
 */
public class ReportPop extends BottomPopupView {

    OnClick onClick;

    public ReportPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_report_bottom; //布局
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvReport = findViewById(R.id.tv_groupInfo);
        TextView tvShare = findViewById(R.id.tv_share);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v->{
            dismiss();
        });
        // Report dismisses the popup only when a callback is set; share never dismisses, leaving
        // that to the callback.
        tvReport.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickReportGroupInfo();
                dismiss();
            }
        });
        tvShare.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickShare();
            }
        });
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


    @Override
    protected int getMaxHeight() {
        // Height is limited to 70% of the screen.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f); //设置最大高度
    }

    public OnClick getOnclick() {
        return onClick;
    }

    public void setOnclick(OnClick onclick) {
        this.onClick = onclick;
    }
}
