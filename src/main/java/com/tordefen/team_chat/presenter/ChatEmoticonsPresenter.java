/*
 * Presenter for the chat emoticon panel with a single query. requestFind hands its argument to a
 * ChatEmoticonsImpl that is created with this presenter as its listener. The result comes back
 * through onFindSuccess or onFindFailure, and each passes it to the view only while mView is set.
 * After removeView, both outcomes are ignored.
 */
package com.tordefen.team_chat.presenter;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_chat.contract.ChatEmoticonsContract;
import com.tordefen.team_chat.model.ChatEmoticonsImpl;

/**
 * desc   : 聊天表情面板
 */
public class ChatEmoticonsPresenter extends
        BasePresenterNew<ChatEmoticonsContract.IChatEmoticonsView>
        implements ChatEmoticonsContract.IChatEmoticonsModel,
        ChatEmoticonsContract.IChatEmoticonsListener {
    private ChatEmoticonsImpl impl;

    public ChatEmoticonsPresenter(ChatEmoticonsContract.IChatEmoticonsView basView) {
        super(basView);
        impl = new ChatEmoticonsImpl(this);
    }

    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
    }

    //查询表情包接口
    @Override
    public void requestFind(Object object) {
        if (impl != null) {
            impl.requestFind(object);
        }
    }

    @Override
    public void onFindSuccess(Object object) {
        if (mView != null) {
            mView.onFindSuccess(object);
        }
    }

    @Override
    public void onFindFailure(BaseResponse response) {
        if (mView != null) {
            mView.onFindFailure(response);
        }
    }
}
