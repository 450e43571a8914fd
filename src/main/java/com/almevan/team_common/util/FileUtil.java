/*
 * Provides clipboard, file-size and media-saving helpers built on Android system services and
 * MediaStore. Bitmaps are written either as JPEG files into the directory from
 * TUIConfig.getImageDownloadDir, or into the shared media collections through a ContentResolver.
 * The MediaStore methods follow one order: insert a row, then open its output stream and write,
 * then delete the row if writing fails, so a failed save leaves no empty entry behind. saveAlbum
 * reports failure with null, while saveVideo throws IOException.
 */
package com.almevan.team_common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * 文件工具：相册保存、图片保存、文件大小、复制文字
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * 复制文字到剪贴板
     */
    public static void copyFrom(String text) {
        // Utils.getContext supplies the context here, and when it is null the text is silently not
        // copied.
        Context context = Utils.getContext();
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * 文件大小（字节）
     */
    public static long getFileSize(File file) throws Exception {
        // A null file and a missing file both throw, so callers get an exception instead of 0; a
        // null file gives the message "file not found: null".
        if (file == null || !file.exists()) {
            throw new IOException("file not found: " + file);
        }
        return file.length();
    }

    /**
     * 字节数转可读文字，如 1536 → "1.50KB"
     */
    public static String formatFileSize(long size) {
        // "#.00" always prints two decimals, for example 1536 / 1024.0 = 1.5 gives "1.50KB", and
        // exactly 1024 gives "1.00KB".
        DecimalFormat df = new DecimalFormat("#.00");
        // Zero and negative sizes both give "0B"; each later branch covers values below the next
        // power of 1024.
        if (size <= 0) {
            return "0B";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * 把图片以 JPEG 保存到图片下载目录，文件名取 fileName 去掉扩展名后加 ".jpg"
     *
     * @return 保存的路径，失败时为空串
     */
    public static String saveBitmap(Bitmap bitmap, String fileName) {
        if (bitmap == null) {
            return "";
        }
        // A null fileName falls back to the current millisecond time, so such saves get distinct
        // names unless two run in the same millisecond.
        String name = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
        int dot = name.lastIndexOf('.');
        // Only a dot after the first character counts as an extension: "a.b.png" becomes
        // "a.b.jpg", but ".png" keeps its dot and becomes ".png.jpg".
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        // The directory must exist before FileOutputStream opens the file; otherwise the open
        // throws an IOException and the method returns "".
        TUIConfig.initPath();
        File file = new File(TUIConfig.getImageDownloadDir(), name + ".jpg");
        // A file with the same name in that directory is overwritten.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
            return "";
        }
    }

    /**
     * 保存图片到系统相册（Pictures 目录）
     *
     * @param recycle 保存后是否回收 bitmap
     * @return 相册中的 Uri，失败时为 null
     */
    public static Uri saveAlbum(Context context, Bitmap bitmap, Bitmap.CompressFormat format, int quality, boolean recycle) {
        if (context == null || bitmap == null) {
            return null;
        }
        // Only PNG gets the png extension and image/png type; any other format is labelled jpg and
        // image/jpeg.
        String ext = format == Bitmap.CompressFormat.PNG ? "png" : "jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + "." + ext);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/" + (ext.equals("png") ? "png" : "jpeg"));
        // RELATIVE_PATH exists only from Android 10 (Q), so older versions insert the row without
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        // The insert creates the gallery row before any bytes are written, which is why each
        // failure path below deletes it again.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            // A null stream or a false return from compress counts as failure, so the row is
            // removed and null is returned.
            if (out == null || !bitmap.compress(format, quality, out)) {
                resolver.delete(uri, null, null);
                return null;
            }
        } catch (IOException e) {
            LogUtil.e(TAG, e.getMessage());
            resolver.delete(uri, null, null);
            return null;
        } finally {
            // This runs on success and on failure alike, so with recycle set the caller must not
            // use the bitmap after this call.
            if (recycle && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        return uri;
    }

    /**
     * 把本地视频复制到系统相册（Movies 目录）
     *
     * @return 相册中的 Uri
     */
    public static Uri saveVideo(Context context, String path) throws IOException {
        // Unlike saveAlbum, every failure here is thrown as IOException, after the inserted row
        // has been deleted.
        File src = new File(path);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "VID_" + System.currentTimeMillis() + ".mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("insert video failed");
        }
        // If the source file cannot be opened, the FileNotFoundException is caught below, so the
        // inserted row is deleted and the exception is rethrown.
        try (InputStream in = new FileInputStream(src); OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("open video output failed");
            }
            // The file is copied through an 8 KB buffer, so a large video is never held in memory
            // as a whole.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            resolver.delete(uri, null, null);
            throw e;
        }
        return uri;
    }
}
