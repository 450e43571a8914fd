/*
 * Turns a flat newest-first list of files into the picker's folder list. First comes an aggregate
 * folder holding the list as passed in, then one folder per folder id in order of first
 * appearance. For example, files in folders A, B, A give [all(3), A(2), B(1)]. The two public
 * entry points differ only in the aggregate folder's name.
 */
package com.example.imagepicker.loader;

import android.content.Context;

import com.example.imagepicker.data.MediaFile;
import com.example.imagepicker.data.MediaFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 把媒体文件按文件夹分组；第一个文件夹是包含全部文件的"全部图片"/"全部视频"
 */
public class MediaHandler {

    /**
     * Id of the first folder, the one holding every file.
     */
    private static final int ALL_MEDIA_FOLDER = -1;

    public static List<MediaFolder> getImageFolder(Context context, ArrayList<MediaFile> imageFileList) {
        return group("全部图片", imageFileList);
    }

    public static List<MediaFolder> getVideoFolder(Context context, ArrayList<MediaFile> videoFileList) {
        return group("全部视频", videoFileList);
    }

    private static List<MediaFolder> group(String allName, ArrayList<MediaFile> files) {
        List<MediaFolder> folders = new ArrayList<>();
        // Null or empty input gives no folders at all, not even the aggregate one.
        if (files == null || files.isEmpty()) {
            return folders;
        }
        // The cover is the first file, which is the newest when the scanners' order is kept.
        folders.add(new MediaFolder(ALL_MEDIA_FOLDER, allName, files.get(0).getPath(), files));
        // Insertion order keeps the folders in the order of their newest file.
        Map<Integer, ArrayList<MediaFile>> map = new LinkedHashMap<>();
        for (MediaFile file : files) {
            // Files without a folder id are grouped under 0.
            Integer id = file.getFolderId() == null ? 0 : file.getFolderId();
            ArrayList<MediaFile> list = map.get(id);
            if (list == null) {
                list = new ArrayList<>();
                map.put(id, list);
            }
            list.add(file);
        }
        for (Map.Entry<Integer, ArrayList<MediaFile>> entry : map.entrySet()) {
            ArrayList<MediaFile> list = entry.getValue();
            // Each list here holds at least one file, so get(0) always exists, and it supplies
            // both the folder's name and its cover.
            folders.add(new MediaFolder(entry.getKey(), list.get(0).getFolderName(), list.get(0).getPath(), list));
        }
        return folders;
    }
}
