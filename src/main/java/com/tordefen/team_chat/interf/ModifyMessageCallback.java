/*
 * Lets a caller stamp extra fields on an outgoing message and decide whether editing continues.
 */
package com.tordefen.team_chat.interf;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * 标记消息体回调函数
 */
public interface ModifyMessageCallback {
    void setModifyMessageParams(V2TIMMessage v2TIMMessage);

    boolean needContinueModify(V2TIMMessage oldMessage, V2TIMMessage newMessage);
}
