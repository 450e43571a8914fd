/*
 * Click listener base that drops any click arriving within MIN_CLICK_DELAY_TIME milliseconds of
 * the last forwarded one. Each instance keeps its own last time.
 */
package com.almevan.team_common.interfaces;

import android.view.View;

/**
 * 防重复点击：两次点击间隔小于 MIN_CLICK_DELAY_TIME 时忽略后一次
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignored clicks do not move lastClickTime: clicks at 1000, 1300 and 1600 ms forward the
        // first and the third.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
