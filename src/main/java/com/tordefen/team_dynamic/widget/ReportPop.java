/*
 * Bottom popup with one action line, either report or delete, an optional shield line and a cancel
 * line. The action is chosen by comparing the title text on screen with the report and delete
 * string resources, then calling the matching PopCallBack method. The shield line is shown and
 * wired only when the constructor flag asks for it.
 */
package com.tordefen.team_dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.tordefen.team_dynamic.R;

/**
 * 举报
 */
public class ReportPop extends BottomPopupView {

    private String title;
    private TextView tvTitle;
    private TextView tvShield;//屏蔽
    /**
     * Fixed at construction; it controls both the visibility and the click wiring of the shield
     * line.
     */
    private boolean mNeedShield; //是否显示屏蔽

    public ReportPop(@NonNull Context context, String title) {
        this(context, title, false);
    }

    public ReportPop(@NonNull Context context, String title, boolean mNeedShield) {
        super(context);
        this.title = title;
        this.mNeedShield = mNeedShield;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_pop_title);
        tvShield = findViewById(R.id.tv_pop_shield);
        // The flag hides or shows the shield line.
        tvShield.setVisibility(mNeedShield ? VISIBLE : GONE);
        // setTitle uses tvTitle, which is assigned only here, so a title passed earlier takes
        // effect only at this point.
        setTitle(title);
        TextView tvCancle = findViewById(R.id.tv_pop_cancle);
        tvCancle.setOnClickListener(v -> dismiss());
        // With no callback set, a click does nothing and the popup stays open. Text matching
        // neither string calls no method but still dismisses.
        tvTitle.setOnClickListener(v -> {
            if (callBack != null) {
                String text = tvTitle.getText().toString();
                if (text.equals(getResources().getString(R.string.pop_dynamic_report))) {
                    callBack.onReport();
                } else if (text.equals(getResources().getString(R.string.pop_dynamic_delete))) {
                    callBack.onDelete();
                }
                dismiss();
            }
        });
        // The shield line gets a listener only when it is shown.
        if (mNeedShield) {
            tvShield.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        callBack.onShieldClick();
                    }
                    dismiss();
                }
            });
        }
    }

    /**
     * 设置文本
     *
     * @param msg
     */
    public void setTitle(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvTitle.setText(msg);
        }
    }


    private PopCallBack callBack;

    public void setCallBack(PopCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * onShieldClick has an empty default, so callers that do not use the shield line implement
     * only delete and report.
     */
    public abstract static class PopCallBack {


        public void onShieldClick() {
        }

        public abstract void onDelete();

        public abstract void onReport();
    }

}
