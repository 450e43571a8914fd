/*
 * Combines a saved voice clip's server id and source message id with list UI state. That state
 * covers selection in edit mode, the adding, added and failed flags, and a marker for the default
 * add button. Other fields are inherited from ChatVoiceParent.
 */
package com.almevan.team_common.http.body;

/**
 * 语音包（查询结果及本地状态）
 */
public class ChatVoiceBody extends ChatVoiceParent {
    private long id;
    // 来源消息id
    private String messageId;
    // 编辑时是否选中
    private boolean select;
    // 添加中
    private boolean progress;
    // 添加成功
    private boolean success;
    // 添加失败
    private boolean error;
    // 默认的添加按钮
    private boolean isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * progress, success and error are separate booleans with no coupling here. Moving a clip from
     * adding to done therefore means clearing progress and setting the result flag yourself.
     */
    public boolean isProgress() {
        return progress;
    }

    public void setProgress(boolean progress) {
        this.progress = progress;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
