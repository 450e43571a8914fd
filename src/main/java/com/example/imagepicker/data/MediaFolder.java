/*
 * Value object for one folder entry of the picker, built by MediaHandler. It keeps the list it is
 * given as the same object rather than a copy.
 */
package com.example.imagepicker.data;

import java.util.ArrayList;

/**
 * 媒体文件夹：名称、封面（第一个文件）和其中的文件
 */
public class MediaFolder {

    private int folderId;
    private String folderName;
    private String folderCover;
    /**
     * For the first folder from MediaHandler, this is the very list passed in by the caller.
     */
    private ArrayList<MediaFile> mediaFileList;

    public MediaFolder(int folderId, String folderName, String folderCover, ArrayList<MediaFile> mediaFileList) {
        this.folderId = folderId;
        this.folderName = folderName;
        this.folderCover = folderCover;
        this.mediaFileList = mediaFileList;
    }

    public int getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderCover() {
        return folderCover;
    }

    public ArrayList<MediaFile> getMediaFileList() {
        return mediaFileList;
    }
}
