/*
 * Callback for scale changes, with scale factor and focal point.
 */
package com.almevan.team_common.widget.photoview;

/**
 * 缩放改变回调
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
