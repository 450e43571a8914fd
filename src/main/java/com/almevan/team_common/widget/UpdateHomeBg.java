/*
 * Centered XPopup confirmation popup for changing the home background. Cancel closes it. Confirm
 * passes the choice to an `OnClick` callback set through `setOnclick`. Its height is capped at 70%
 * of the screen.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.almevan.team_common.R;
import com.almevan.team_common.util.OnClick;

public class UpdateHomeBg extends CenterPopupView {

   OnClick onClick;

    public UpdateHomeBg(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_updata_homebg_center;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        TextView cancel=findViewById(R.id.tv_cancel);
        cancel.setOnClickListener(v->{   dismiss();
        });
        TextView coming=findViewById(R.id.tv_confirm);
        coming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, confirm does nothing and the popup stays open; dismissal
                // happens only after the callback has run.
                if (onClick!=null){
                    onClick.onClickHomeBg();
                    dismiss();
                }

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
        // Caps the popup at 70% of the screen height, truncated to int; a 2000 px screen gives
        // 1400 px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    public OnClick getOnclick() {
        return onClick;
    }

    /**
     * Must be set before the user taps confirm, because the confirm handler reads this field on
     * each tap.
     */
    public void setOnclick(OnClick onclick) {
        this.onClick = onclick;
    }
}
