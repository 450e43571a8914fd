/*
 * Callback for a tap on the view, given the view and coordinates.
 */
package com.almevan.team_common.widget.photoview;

import android.view.View;

/**
 * 点击View回调监听
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
