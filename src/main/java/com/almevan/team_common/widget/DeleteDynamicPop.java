/*
 * A bottom sheet offering delete and cancel. The popup base class inflates the layout named by
 * getImplLayoutId and then calls onCreate, where both buttons are wired. The caller supplies the
 * delete action through setOnclick before showing.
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

public class DeleteDynamicPop extends BottomPopupView {
    OnClick onClick;
    public DeleteDynamicPop(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_delete_dynamic_bottom;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tvDelete = findViewById(R.id.tv_delete);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        // Delete runs the callback and then dismisses; with no callback set, the tap does nothing
        // and the sheet stays open.
        tvDelete.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickDeleteDynamic();
                dismiss();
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
        // Caps the sheet at 70 percent of the screen height; for example, a 2000 px screen gives
        // 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    public OnClick getOnclick() {
        return onClick;
    }

    public void setOnclick(OnClick onClick) {
        this.onClick = onClick;
    }
}
