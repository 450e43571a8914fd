/*
 * Shows a bottom sheet with save, report and cancel actions for a previewed picture, hiding report
 * when isSelf is true. Save and report taps go to the OnClick listener set through setOnclick,
 * then close the sheet, while cancel only closes it. The sheet's height is capped at 70% of the
 * screen.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.almevan.team_common.R;
import com.almevan.team_common.util.OnClick;

public class PreviewPicturePop extends BottomPopupView {

    private TextView tvSave;
    private TextView tvReport;

    /**
     * Fixed at construction and read in onCreate, so changing visibility later needs a new
     * instance.
     */
    private boolean isSelf;

    OnClick onClick;

    public PreviewPicturePop(Context context, boolean isSelf) {
        super(context);
        this.isSelf = isSelf;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_preview_pic_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvSave = findViewById(R.id.tv_save);
        tvReport = findViewById(R.id.tv_report);
        tvReport.setVisibility(isSelf ? View.GONE : View.VISIBLE);

        LinearLayout llCancel = findViewById(R.id.ll_cancel);
        llCancel.setOnClickListener(view -> dismiss());

        tvSave.setOnClickListener(view -> {
            // With no listener set, a tap does nothing and the sheet stays open.
            if (onClick != null){
                onClick.onClickSave();
                dismiss();
            }
        });

        tvReport.setOnClickListener(view -> {
            if (onClick != null){
                onClick.onClickReport();
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("later"," onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("later"," onDismiss");

    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000-pixel-tall screen gives a maximum of 1400 pixels, with the fraction
        // truncated by the int cast.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.7f);
    }

    public OnClick getOnclick() {
        return onClick;
    }

    public void setOnclick(OnClick onclick) {
        this.onClick = onclick;
    }
}
