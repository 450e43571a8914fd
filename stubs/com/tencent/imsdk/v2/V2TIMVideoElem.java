// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.UUID;

/**
 * upload runs once per element and gives random UUIDs and V2TIMCloud.fileUrl links for the local
 * video and snapshot, reading the snapshot's size from the image file; the URL getters fail with
 * 6008 before it runs.
 */
public class V2TIMVideoElem extends V2TIMElem {
    String videoPath, videoType, snapshotPath, videoUUID, snapshotUUID, videoUrl, snapshotUrl;
    int duration, snapshotWidth, snapshotHeight;

    public String getVideoPath() {
        return videoPath;
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public int getDuration() {
        return duration;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }

    public void getVideoUrl(V2TIMValueCallback<String> callback) {
        if (videoUrl == null) V2TIMCloud.fail(callback, 6008, "video not sent");
        else V2TIMCloud.ok(callback, videoUrl);
    }

    public void getSnapshotUrl(V2TIMValueCallback<String> callback) {
        if (snapshotUrl == null) V2TIMCloud.fail(callback, 6008, "video not sent");
        else V2TIMCloud.ok(callback, snapshotUrl);
    }

    void upload() {
        if (videoUUID != null || videoPath == null) return;
        videoUUID = UUID.randomUUID().toString();
        videoUrl = V2TIMCloud.fileUrl(videoUUID, videoPath);
        if (snapshotPath != null) {
            snapshotUUID = UUID.randomUUID().toString();
            snapshotUrl = V2TIMCloud.fileUrl(snapshotUUID, snapshotPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(snapshotPath, options);
            snapshotWidth = Math.max(options.outWidth, 0);
            snapshotHeight = Math.max(options.outHeight, 0);
        }
    }
}
