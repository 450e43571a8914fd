/*
 * Glide bitmap transformation that center-crops to the target size and then rounds the corners
 * with a fixed pixel radius. Glide's memory and disk caches tell transformations apart through
 * equals, hashCode and updateDiskCacheKey, and all three depend only on the radius.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪，再切圆角
 */
public class RoundTransform extends BitmapTransformation {

    private static final String ID = "com.almevan.team_common.util.RoundTransform";
    /**
     * The radius is in pixels; dip2px converts a dp value before it is passed in.
     */
    private final int radius;

    /**
     * @param radius 圆角半径，单位 px
     */
    public RoundTransform(Context context, int radius) {
        this.radius = radius;
    }

    /**
     * Delegates to DensityUtils.dip2px.
     */
    public static int dip2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded on the final output size, so they are not
        // distorted when the bitmap is scaled afterwards.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform && ((RoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // Mixes the class ID with the radius, so transformations with different radii hash
        // differently, consistent with equals.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // ID plus radius, for example the ID followed by "8", keeps the disk cache entries for
        // each radius apart.
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
