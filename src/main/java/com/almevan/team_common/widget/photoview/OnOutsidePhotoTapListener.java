/*
 * Callback for a tap that falls outside the photo inside its ImageView.
 */
package com.almevan.team_common.widget.photoview;

import android.widget.ImageView;

/**
 * 点击视图外的回调监听
 */
public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
