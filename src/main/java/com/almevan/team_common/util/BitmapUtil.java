/*
 * Static helpers that rotate a bitmap by a given angle and write a bitmap as a JPEG file in the
 * app's cache directory, returning its path.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片旋转与保存
 */
public class BitmapUtil {

    /**
     * 按角度旋转图片；角度为 0 或图片为空时原样返回
     */
    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // degree % 360 == 0 also covers 360, -720 and so on. The input object itself is returned,
        // so the caller then holds the same bitmap.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The true flag filters the rotated pixels. The source bitmap is not recycled here, so
        // releasing it is left to the caller.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 把图片以 JPEG 写入应用缓存目录下的 name 文件
     *
     * @return 文件路径，失败时为 null
     */
    public static String BitmapToFile(Bitmap bitmap, Context context, String name) {
        if (bitmap == null || context == null) {
            return null;
        }
        // External cache is preferred, and internal cache is used when getExternalCacheDir returns
        // null, e.g. when external storage is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // A file already present under this name is overwritten.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e("BitmapUtil", e.getMessage());
            return null;
        }
    }
}
