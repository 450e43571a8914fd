/*
 * Declares a voice find request whose success delivers a typed List<ChatVoiceBody> to both
 * listener and view, and whose failure delivers a BaseResponse.
 */
package com.tordefen.team_chat.contract;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.http.body.ChatVoiceBody;

import java.util.List;

public interface ChatVoiceContract {
    interface IView extends IBaseView {
        void onFindSuccess(List<ChatVoiceBody> voiceBody);

        void onFindFailure(BaseResponse response);
    }

    interface IListener {
        void onFindSuccess(List<ChatVoiceBody> voiceBody);

        void onFindFailure(BaseResponse response);
    }

    interface IModel {
        void requestFind(Object param);
    }
}
