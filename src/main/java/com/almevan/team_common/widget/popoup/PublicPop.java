/*
 * Centered XPopup dialog that inflates pop_public and sets its own background to transparent once
 * created.
 */
package com.almevan.team_common.widget.popoup;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.almevan.team_common.R;

public class PublicPop extends CenterPopupView {

    public PublicPop(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_public;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Set after super.onCreate(), so the popup view ends up with a transparent background.
        setBackgroundColor(Color.TRANSPARENT);
        // 初始化弹窗
        TextView tvPublicTitle = findViewById(R.id.tv_pop_public_title);
        ImageView ivPublicIcon = findViewById(R.id.iv_pop_public_icon);

    }

}
