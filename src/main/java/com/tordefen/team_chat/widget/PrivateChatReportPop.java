/*
 * Bottom sheet with a report entry and a cancel entry. Tapping the title calls
 * PopCallBack.onReport and then closes the sheet, but only when a callback has been set. Tapping
 * cancel always closes the sheet.
 */
package com.tordefen.team_chat.widget;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.tordefen.team_chat.R;

public class PrivateChatReportPop extends BottomPopupView {
    private TextView tvTitle;
    private PopCallBack callBack;

    public PrivateChatReportPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_private_chat_report;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTitle = findViewById(R.id.tv_pop_title);
        TextView tvCancel = findViewById(R.id.tv_pop_cancle);
        tvCancel.setOnClickListener(v -> dismiss());
        // Without a callback this tap neither reports nor dismisses, so the sheet stays open.
        tvTitle.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onReport();
                dismiss();
            }
        });
    }

    public void setCallBack(PopCallBack callBack) {
        this.callBack = callBack;
    }

    public interface PopCallBack {
        void onReport();
    }
}
