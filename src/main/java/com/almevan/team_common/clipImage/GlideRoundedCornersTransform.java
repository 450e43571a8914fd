/*
 * Rounds the corners of a bitmap inside Glide's transformation pipeline, using one radius in
 * pixels. equals, hashCode and updateDiskCacheKey let Glide's caches treat two instances as
 * interchangeable only when their radius and corner type match.
 */
package com.almevan.team_common.clipImage;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换，radius 单位 px
 */
public class GlideRoundedCornersTransform extends BitmapTransformation {

    /**
     * Fixed prefix for the disk cache key and the hash. Changing it makes images already in the
     * disk cache unreachable.
     */
    private static final String ID = "com.almevan.team_common.clipImage.GlideRoundedCornersTransform";

    private final float mRadius;
    private final CornerType mCornerType;

    public GlideRoundedCornersTransform(float radius, CornerType cornerType) {
        this.mRadius = radius;
        this.mCornerType = cornerType;
    }

    /**
     * Ignores outWidth and outHeight, so the bitmap is rounded at whatever size Glide hands in.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // ALL is the only corner type: every corner gets the same radius.
        return TransformationUtils.roundedCorners(pool, toTransform, mRadius, mRadius, mRadius, mRadius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform && ((GlideRoundedCornersTransform) o).mRadius == mRadius
                && ((GlideRoundedCornersTransform) o).mCornerType == mCornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 12f with ALL feeds the bytes of ID followed by 12.0ALL into the
        // digest.
        messageDigest.update((ID + mRadius + mCornerType).getBytes(Charset.forName("UTF-8")));
    }

    /**
     * 圆角位置
     */
    public enum CornerType {
        /**
         * 四个角
         */
        ALL
    }
}
