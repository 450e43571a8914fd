/*
 * Stores a file's URL, size and name under capitalized field names, with standard accessors.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * IM 文件消息元素（字段名与 IM 消息 JSON 一致）
 */
public class FileElem implements Serializable {
    private String Url;
    /**
     * An int, so a value above 2147483647 cannot be held.
     */
    private int FileSize;
    private String FileName;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public int getFileSize() {
        return FileSize;
    }

    public void setFileSize(int fileSize) {
        this.FileSize = fileSize;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        this.FileName = fileName;
    }
}
