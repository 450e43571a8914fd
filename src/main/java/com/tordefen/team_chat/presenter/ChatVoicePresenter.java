package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.tordefen.team_chat.contract.ChatVoiceContract;
import com.tordefen.team_chat.model.ChatVoiceImpl;

import java.util.List;

/**
 * <pre>
 *      Description  语音播放
 * </pre>
 */

public class ChatVoicePresenter extends
        BasePresenterNew<ChatVoiceContract.IView>
        implements ChatVoiceContract.IModel,
        ChatVoiceContract.IListener {
    /**
     * Loads the voice list for playback. Results come back through onFindSuccess or onFindFailure.
     */
    private ChatVoiceImpl impl;

    public ChatVoicePresenter(ChatVoiceContract.IView view) {
        super(view);
        impl = new ChatVoiceImpl(this);
    }

    /**
     * Only drops the view reference. Find results that arrive later are discarded by the mView
     * checks.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestFind(Object body) {
        if (impl != null) {
            impl.requestFind(body);
        }
    }

    @Override
    public void onFindSuccess(List<ChatVoiceBody> list) {
        if (mView != null) {
            mView.onFindSuccess(list);
        }
    }

    @Override
    public void onFindFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onFindFailure(baseResponse);
        }
    }
}
