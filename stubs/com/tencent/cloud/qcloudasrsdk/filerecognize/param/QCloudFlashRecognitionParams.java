// Stand-in for the Tencent Cloud ASR SDK (com.tencent.cloud.qcloudasrsdk): a small working replacement written for this project from its callers; not the library's code.
package com.tencent.cloud.qcloudasrsdk.filerecognize.param;

/**
 * Request that recognizes a whole audio file at once: the audio as bytes or a path, its format
 * (e.g. "m4a", "mp3") and the text options.
 */
public class QCloudFlashRecognitionParams extends QCloudRequestParams {

    private byte[] data;
    private String path;
    private String voiceFormat;
    private int filterDirty;
    private int filterModal;
    private int convertNumMode = 1;

    public static QCloudRequestParams defaultRequestParams() {
        return new QCloudFlashRecognitionParams();
    }

    @Override
    public String getAction() {
        return "FlashRecognize";
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVoiceFormat() {
        return voiceFormat;
    }

    public void setVoiceFormat(String voiceFormat) {
        this.voiceFormat = voiceFormat;
    }

    public void setFilterDirty(int filterDirty) {
        this.filterDirty = filterDirty;
    }

    public void setFilterModal(int filterModal) {
        this.filterModal = filterModal;
    }

    public void setConvertNumMode(int convertNumMode) {
        this.convertNumMode = convertNumMode;
    }
}
