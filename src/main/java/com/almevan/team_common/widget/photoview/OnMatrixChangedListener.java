/*
 * Callback that receives the displayed rectangle each time the photo's matrix changes.
 */
package com.almevan.team_common.widget.photoview;

import android.graphics.RectF;

/**
 * 矩阵改变回调监听
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
