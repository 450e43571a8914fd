/*
 * Gesture callbacks for drag, fling and scale; the second onScale also carries a drag offset.
 */
package com.almevan.team_common.widget.photoview;

interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScale(float scaleFactor, float focusX, float focusY, float dx, float dy);
}
