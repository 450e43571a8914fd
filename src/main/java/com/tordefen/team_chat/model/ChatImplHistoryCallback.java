/*
 * Receives the result of a history-message fetch started in ChatImpl and only logs it: the message
 * count and the time elapsed since begin on success, or the error code and text.
 */
package com.tordefen.team_chat.model;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.util.LogUtil;

import java.util.List;

/**
 * 获取历史消息回调
 */
class ChatImplHistoryCallback implements V2TIMValueCallback<List<V2TIMMessage>> {

    final ChatImpl chatImpl;
    final long begin;

    ChatImplHistoryCallback(ChatImpl chatImpl, long begin) {
        this.chatImpl = chatImpl;
        this.begin = begin;
    }

    @Override
    public void onSuccess(List<V2TIMMessage> v2TIMMessageList) {
        LogUtil.d("ggetHistoryMessageListAll 获取到的历史消息数据："+v2TIMMessageList.size());
        // begin is expected to be a System.currentTimeMillis() reading taken when the fetch
        // started, so the difference is in milliseconds.
        long end = System.currentTimeMillis();
        LogUtil.e(ChatImpl.TAG,"拉取时间："+(end-begin)+"ms");
    }

    @Override
    public void onError(int code, String desc) {
        LogUtil.e("getHistoryMessageListAll onError,the code is:"+code+",errorMsg:"+desc);
    }
}
