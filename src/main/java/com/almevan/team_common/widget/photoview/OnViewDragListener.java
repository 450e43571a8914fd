/*
 * Callback reporting drag distances along x and y.
 */
package com.almevan.team_common.widget.photoview;

/**
 * 拖动回调
 */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
