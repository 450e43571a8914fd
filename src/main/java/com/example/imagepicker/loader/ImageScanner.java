/*
 * Reads every image row of the external media store into MediaFile objects, newest added first.
 * queryMedia runs the ContentResolver query on the calling thread and returns only after the whole
 * cursor has been read.
 */
package com.example.imagepicker.loader;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.example.imagepicker.data.MediaFile;

import java.io.File;
import java.util.ArrayList;

/**
 * 从媒体库查询所有图片，按添加时间倒序
 */
public class ImageScanner {

    private final Context mContext;

    public ImageScanner(Context context) {
        this.mContext = context;
    }

    public ArrayList<MediaFile> queryMedia() {
        ArrayList<MediaFile> list = new ArrayList<>();
        // The column order fixes the cursor indexes 0 to 4 read below, so adding or reordering a
        // column means updating those reads.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED};
        // try-with-resources closes the cursor even if a read throws.
        try (Cursor cursor = mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                // A null cursor gives an empty list rather than an exception.
                return list;
            }
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows whose file is gone are skipped.
                if (path == null || !new File(path).exists()) {
                    continue;
                }
                MediaFile file = new MediaFile();
                file.setPath(path);
                file.setMime(cursor.getString(1));
                file.setFolderId(cursor.getInt(2));
                file.setFolderName(cursor.getString(3));
                // DATE_ADDED is in seconds, the unit MediaFile.dateToken documents.
                file.setDateToken(cursor.getLong(4));
                list.add(file);
            }
        }
        return list;
    }
}
