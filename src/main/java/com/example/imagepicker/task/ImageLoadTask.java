/*
 * Scans the device for images, groups the results into folders through MediaHandler, and hands the
 * folders to a callback. The scanner is created in the constructor, and the same context serves
 * both the scan and the grouping.
 */
package com.example.imagepicker.task;

import android.content.Context;

import com.example.imagepicker.data.MediaFile;
import com.example.imagepicker.listener.MediaLoadCallback;
import com.example.imagepicker.loader.ImageScanner;
import com.example.imagepicker.loader.MediaHandler;

import java.util.ArrayList;

public class ImageLoadTask implements Runnable {

    private Context mContext;
    private ImageScanner mImageScanner;
    private MediaLoadCallback mMediaLoadCallback;

    public ImageLoadTask(Context context, MediaLoadCallback mediaLoadCallback) {
        this.mContext = context;
        this.mMediaLoadCallback = mediaLoadCallback;
        mImageScanner = new ImageScanner(context);
    }

    @Override
    public void run() {
        // Starts empty, so the grouping step still gets a list if there is no scanner.
        ArrayList<MediaFile> images = new ArrayList<>();
        if (mImageScanner != null) {
            images  = mImageScanner.queryMedia();
        }
        // The callback runs on the calling (worker) thread
        if (mMediaLoadCallback != null) {
            // With a null callback the scan still runs, but its result is thrown away.
            mMediaLoadCallback.loadMediaSuccess(MediaHandler.getImageFolder(mContext, images));
        }
    }
}
