/*
 * Fetches a user's voice items through MessageRequestUtil and passes the list, or the error, to
 * the listener given at construction.
 */
package com.tordefen.team_chat.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.tordefen.team_chat.contract.ChatVoiceContract;

import java.util.List;

public class ChatVoiceImpl implements ChatVoiceContract.IModel {

    private ChatVoiceContract.IListener listener;

    public ChatVoiceImpl(ChatVoiceContract.IListener listener) {
        this.listener = listener;
    }

    /**
     * userId must be a UserIdBody. The result is handed on as a raw List, so its element type is
     * whatever MessageRequestUtil returned.
     */
    @Override
    public void requestFind(Object userId) {
        MessageRequestUtil.getIntance().requestVoiceFind((UserIdBody) userId, new RequestCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (listener != null) {
                    listener.onFindSuccess((List) o);
                }
            }

            @Override
            public void onError(BaseResponse error) {
                if (listener != null) {
                    listener.onFindFailure(error);
                }
            }
        });
    }

}
