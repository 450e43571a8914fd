/*
 * Callback for a tap on the photo, given the view and tap coordinates.
 */
package com.almevan.team_common.widget.photoview;

import android.widget.ImageView;

/**
 * 点击回调监听
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
