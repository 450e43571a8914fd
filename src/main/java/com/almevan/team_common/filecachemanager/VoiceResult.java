/*
 * Holds the parsed reply of a speech recognition request. Gson fills the private fields by name,
 * so the underscored names must match the JSON keys, and there are no setters.
 */
package com.almevan.team_common.filecachemanager;

import java.util.List;

/**
 * 语音识别（录音文件极速版）返回结果，由 Gson 解析。
 * code 0 means success; flash_result holds one entry per audio channel.
 */
public class VoiceResult {

    private int code;
    private String message;
    private String request_id;
    /**
     * Null if the reply has no flash_result key, so check it before iterating.
     */
    private List<FlashResult> flash_result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getRequest_id() {
        return request_id;
    }

    public List<FlashResult> getFlash_result() {
        return flash_result;
    }

    public static class FlashResult {
        /**
         * 该声道的完整识别文字
         */
        private String text;
        private int channel_id;

        public String getText() {
            return text;
        }

        public int getChannel_id() {
            return channel_id;
        }
    }
}
