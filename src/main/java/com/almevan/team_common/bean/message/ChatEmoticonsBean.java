/*
 * Describes one saved sticker, combining server data (id, owner, URL, size, dimensions, source
 * message) with local editing and add state. It converts to and from ChatEmoticonsBody through the
 * same five fields. setChatEmoticonsBody copies them in, and getEmoticonsBody builds a new body
 * from them, so id, messageId and the flags never cross over. The progress, success and error
 * flags are independent booleans, and nothing here limits how many are true at once.
 */
package com.almevan.team_common.bean.message;

import com.almevan.team_common.http.body.ChatEmoticonsBody;

import java.io.Serializable;

/**
 * 表情包（查询结果及本地状态）
 */
public class ChatEmoticonsBean implements Serializable {
    private long id;
    private String userId;
    private String url;
    private int width;
    private int height;
    private long size;
    // 来源消息id
    private String messageId;
    // 编辑时是否选中
    private boolean select;
    // 添加中
    private boolean progress;
    private boolean success;
    private boolean error;
    // 添加按钮
    private boolean isDefault;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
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

    /**
     * Overwrites only userId, url, width, height and size; id, messageId and every flag keep their
     * current values, and a null body changes nothing.
     */
    public void setChatEmoticonsBody(ChatEmoticonsBody body) {
        if (body == null) {
            return;
        }
        userId = body.getUserId();
        url = body.getUrl();
        width = body.getWidth();
        height = body.getHeight();
        size = body.getSize();
    }

    /**
     * 添加表情包的请求体
     */
    public ChatEmoticonsBody getEmoticonsBody() {
        // Builds a new body on each call, so edits to the returned object do not reach this bean.
        // Values are copied as they stand: a bean never filled gives null userId and url and zeros
        // for the numbers.
        ChatEmoticonsBody body = new ChatEmoticonsBody();
        body.setUserId(userId);
        body.setUrl(url);
        body.setWidth(width);
        body.setHeight(height);
        body.setSize(size);
        return body;
    }
}
