package com.tordefen.team_chat.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.tordefen.team_chat.contract.ChatVoiceManagerContract;
import com.tordefen.team_chat.model.ChatVoiceIManagerImpl;

/**
 * <pre>
 *      Description  语音管理
 * </pre>
 */

public class ChatVoiceManagerPresenter extends
        BasePresenterNew<ChatVoiceManagerContract.IView>
        implements ChatVoiceManagerContract.IModel,
        ChatVoiceManagerContract.IListener {
    /**
     * Model for the voice list calls and the OSS upload. It takes this presenter as its listener,
     * so its results come back through the on... callbacks below.
     */
    private ChatVoiceIManagerImpl impl;

    public ChatVoiceManagerPresenter(ChatVoiceManagerContract.IView view) {
        super(view);
        impl = new ChatVoiceIManagerImpl(this);
    }


    /**
     * Clears the view first and then cancels the upload task. After that, any callback that still
     * fires finds mView null and is dropped.
     */
    @Override
    protected void removeView() {
        if (mView != null) {
            mView = null;
        }
        ossAsyncTaskCancel();
    }

    @Override
    public void requestFind(Object body) {
        if (impl != null) {
            impl.requestFind(body);
        }
    }

    @Override
    public void requestDelete(Object body) {
        if (impl != null) {
            impl.requestDelete(body);
        }
    }

    @Override
    public void requestAdd(Object body) {
        if (impl != null) {
            impl.requestAdd(body);
        }
    }

    @Override
    public void onFindSuccess(Object list) {
        if (mView != null) {
            mView.onFindSuccess(list);
        }
    }

    @Override
    public void onDeleteSuccess(Object voiceId) {
        if (mView != null) {
            if (mView != null) {
                mView.onDeleteSuccess(voiceId);
            }
        }

    }

    @Override
    public void onAddSuccess(Object chatVoiceBody) {
        if (mView != null) {
            if (mView != null) {
                mView.onAddSuccess(chatVoiceBody);
            }
        }
    }

    /**
     * This is the only request that takes a Context. A failed access request is reported through
     * onOssAccessFailure.
     */
    @Override
    public void requestOssAccess(Context context) {
        if (impl != null) {
            impl.requestOssAccess(context);
        }
    }

    @Override
    public void requestUpLoadFile(Object localPathFile) {
        if (impl != null) {
            impl.requestUpLoadFile(localPathFile);
        }
    }

    @Override
    public void onOssAccessFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onOssAccessFailure(baseResponse);
        }
    }

    /**
     * Progress reaches the view unchanged. Its unit and range are set by the impl.
     */
    @Override
    public void onUpLoadFileProgress(long progress) {
        if (mView != null) {
            mView.onUpLoadFileProgress(progress);
        }
    }

    @Override
    public void onUpLoadFileSuccess(Object bodyData) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(bodyData);
        }
    }

    @Override
    public void onUpLoadFileFailure(BaseResponse baseResponse) {
        if (mView != null) {
            mView.onUpLoadFileFailure(baseResponse);
        }
    }

    /**
     * 取消异步任务
     */
    public void ossAsyncTaskCancel() {
        // Public so the upload can be cancelled without removing the view. removeView also calls
        // it.
        if (impl != null) {
            impl.ossAsyncTaskCancel();
        }
    }
}
