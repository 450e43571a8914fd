/*
 * Reads every video row of the external media store into MediaFile objects, newest added first,
 * and also fills the duration. The query and the cursor reads run on the calling thread.
 */
package com.example.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.imagepicker.data.MediaFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 从媒体库查询所有视频，按添加时间倒序
 */
public class VideoScanner {

    private final Context mContext;

    public VideoScanner(Context context) {
        this.mContext = context;
    }

    public ArrayList<MediaFile> queryMedia() {
        ArrayList<MediaFile> list = new ArrayList<>();
        // The column order fixes the cursor indexes 0 to 5 read below; the duration sits at index
        // 4 and the date at index 5.
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                // A null cursor gives an empty list rather than an exception.
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with no path or a missing file are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaFile file = new MediaFile();
                file.setPath(path);
                file.setMime(cursor.getString(1));
                file.setFolderId(cursor.getInt(2));
                file.setFolderName(cursor.getString(3));
                // The media store gives the duration in milliseconds, the unit the field
                // documents.
                file.setDuration(cursor.getLong(4));
                file.setDateToken(cursor.getLong(5));
                list.add(file);
            }
        }
        return list;
    }
}
