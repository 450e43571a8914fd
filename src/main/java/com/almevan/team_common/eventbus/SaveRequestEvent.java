/*
 * Reports the outcome of saving a sticker or a voice clip. Type says whether the receiver should
 * read emoticonsBean or voiceBody, and error and success are separate flags set by the sender.
 */
package com.almevan.team_common.eventbus;

import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.http.body.ChatVoiceBody;

/**
 * 保存表情包/语音包结果事件 type: 1 语音 2 图片
 */
public class SaveRequestEvent {
    private int type;
    /**
     * Error and success are independent booleans. Nothing here stops both from being true or both
     * false, so receivers decide which one to check first.
     */
    private boolean error;
    private boolean success;
    private ChatEmoticonsBean emoticonsBean;
    private ChatVoiceBody voiceBody;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ChatEmoticonsBean getEmoticonsBean() {
        return emoticonsBean;
    }

    public void setEmoticonsBean(ChatEmoticonsBean emoticonsBean) {
        this.emoticonsBean = emoticonsBean;
    }

    public ChatVoiceBody getVoiceBody() {
        return voiceBody;
    }

    public void setVoiceBody(ChatVoiceBody voiceBody) {
        this.voiceBody = voiceBody;
    }
}
