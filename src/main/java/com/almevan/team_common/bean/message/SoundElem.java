/*
 * Holds a voice message entry: its download address, its byte size and its length in whole
 * seconds. Each is exposed through lower-camel-case accessors over capitalized fields.
 */
package com.almevan.team_common.bean.message;

import java.io.Serializable;

/**
 * IM 语音消息元素（字段名与 IM 消息 JSON 一致）
 */
public class SoundElem implements Serializable {
    // 语音下载地址
    private String Url;
    /**
     * The size is an int here, while the upload and cache classes keep sizes as long, so copying a
     * size from them needs a narrowing cast.
     */
    private int Size;
    // 语音时长（秒）
    private int Second;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        this.Size = size;
    }

    public int getSecond() {
        return Second;
    }

    public void setSecond(int second) {
        this.Second = second;
    }
}
