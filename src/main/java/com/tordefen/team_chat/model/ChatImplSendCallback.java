/*
 * Relays the outcome of sending one message through the IM SDK back to ChatImpl, which receives it
 * as a handler message tagged success or error; progress is only logged.
 */
package com.tordefen.team_chat.model;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.almevan.team_common.util.LogUtil;

/**
 * 发送消息回调
 */
class ChatImplSendCallback implements V2TIMSendCallback<V2TIMMessage> {

    final ChatImpl chatImpl;
    final V2TIMMessage v2TIMMessage;

    ChatImplSendCallback(ChatImpl chatImpl, V2TIMMessage v2TIMMessage) {
        this.chatImpl = chatImpl;
        this.v2TIMMessage = v2TIMMessage;
    }

    @Override
    public void onSuccess(V2TIMMessage v2TIMMessage) {
        // The handler in ChatImpl tells the two outcomes apart by these codes.
        chatImpl.sendHandlerMessage(ChatImpl.HANDER_TEXT_SEND_MSG_SUCCESS,v2TIMMessage);
    }

    @Override
    public void onError(int code, String desc) {
        LogUtil.e("sendMessage onError,the code is:"+code+",errorMsg:"+desc);
        chatImpl.sendHandlerMessage(ChatImpl.HANDER_TEXT_SEND_MSG_ERROR,v2TIMMessage);

    }

    @Override
    public void onProgress(int progress) {
        LogUtil.d(ChatImpl.TAG,"sendMessage onProgress "+progress);
    }
}
