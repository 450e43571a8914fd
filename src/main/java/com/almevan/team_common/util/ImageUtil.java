/*
 * Turns an image Uri into a readable local file path, and writes a rotated copy when EXIF says the
 * picture is turned. getPath resolves the Uri: file and scheme-less Uris give their path, and
 * content Uris give the MediaStore DATA path when that file is readable, or else a copy streamed
 * into the image download directory. readDegree maps the EXIF orientation to 0, 90, 180 or 270,
 * and getImagePathAfterRotate decodes and rotates only when the result is non-zero.
 */
package com.almevan.team_common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * 图片处理
 */
public class ImageUtil {

    private static final String TAG = "ImageUtil";

    /**
     * 按 EXIF 方向把图片转正后返回路径。
     * A picture without rotation keeps its own path; a rotated one is written upright to the
     * image download dir and that new path is returned. A content uri is copied there first.
     */
    public static String getImagePathAfterRotate(Uri uri) {
        if (uri == null) {
            return "";
        }
        String path = null;
        try {
            path = getPath(uri);
            if (path == null) {
                return "";
            }
            // A degree of 0 means no file is decoded or written, so most pictures come back with
            // their own path.
            int degree = readDegree(path);
            if (degree == 0) {
                return path;
            }
            // When the file cannot be decoded, the unrotated path is still returned rather than
            // "".
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                return path;
            }
            Bitmap rotated = BitmapUtil.rotateBitmapByDegree(bitmap, degree);
            // initPath creates the download directory before the stream opens the new file in it.
            TUIConfig.initPath();
            File out = new File(TUIConfig.getImageDownloadDir(), "rotate_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                rotated.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
            // path is non-null only once getPath has succeeded, so a failure while rotating still
            // yields the readable source, and a failure in getPath yields "".
            return path != null ? path : "";
        }
    }

    /**
     * Only the three pure rotation tags give a degree; normal, mirrored or transposed
     * orientations, a missing tag and any read error all give 0, so no rotation is done.
     */
    private static int readDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A Uri without a scheme is treated like a file Uri and its path is used as is.
     */
    private static String getPath(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        Context context = Utils.getContext();
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String data = cursor.getString(0);
                // The DATA column is used only when it names a file this process can read;
                // otherwise the code falls through to copying the stream.
                if (data != null && new File(data).canRead()) {
                    return data;
                }
            }
        } catch (Exception ignored) {
            // Fall through to copying the stream.
        }
        TUIConfig.initPath();
        // Each copy gets a new millisecond-stamped name with a .jpg extension, whatever the source
        // format is.
        File copy = new File(TUIConfig.getImageDownloadDir(), "img_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             FileOutputStream out = new FileOutputStream(copy)) {
            // A null stream gives null, which getImagePathAfterRotate turns into "".
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return copy.getAbsolutePath();
    }
}
