/*
 * Adds no behaviour of its own; both constructors only forward to PhotoView, so zooming,
 * double-tap and dragging all come from that class.
 */
package com.almevan.team_common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.almevan.team_common.widget.photoview.PhotoView;

/**
 * 手势缩放图片（相册大图浏览），缩放、双击和拖动同 PhotoView
 */
public class PinchImageView extends PhotoView {

    public PinchImageView(Context context) {
        super(context);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
