/*
 * Presenter for the screen that manages saved chat emoticons: it finds, deletes and adds
 * emoticons, collects their image addresses, and uploads files to OSS once access has been
 * requested. Each request method passes its argument unchanged to a ChatEmoticonsIManagerImpl that
 * is built in the constructor with this presenter as its listener. Each result callback forwards
 * its value to the view held in mView. After removeView clears mView, later results are dropped
 * rather than delivered. Nothing here makes requestOssAccess run before requestUpLoadFile; callers
 * and the impl decide that order.
 */
package com.tordefen.team_chat.presenter;

import android.content.Context;

import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.tordefen.team_chat.contract.ChatEmoticonsManagerContract;
import com.tordefen.team_chat.model.ChatEmoticonsIManagerImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   : 表情管理Presenter
 */
public class ChatEmoticonsManagerPresenter extends
        BasePresenterNew<ChatEmoticonsManagerContract.IChatEmoticonsManagerView>
        implements ChatEmoticonsManagerContract.IChatEmoticonsManagerModel,
        ChatEmoticonsManagerContract.IChatEmoticonsManagerListener {
    /**
     * The model object that does the real work; it is created once in the constructor and reports
     * its results back to this presenter.
     */
    private ChatEmoticonsIManagerImpl impl;

    public ChatEmoticonsManagerPresenter(ChatEmoticonsManagerContract.IChatEmoticonsManagerView basView) {
        super(basView);
        // Passing this makes the presenter the impl's listener, which is how the on... callbacks
        // below get called.
        impl = new ChatEmoticonsIManagerImpl(this);
    }

    @Override
    protected void removeView() {
        // Clearing mView detaches the view. Every callback in this class checks mView before using
        // it, so results that arrive afterwards are silently ignored.
        if (mView != null) {
            mView = null;
        }
    }

    //查表情包列表接口
    @Override
    public void requestFind(Object object) {
        if (impl != null) {
            // The request object is untyped and is not inspected here, so the shape it must have
            // is set by the impl.
            impl.requestFind(object);
        }
    }

    //删除表情接口
    @Override
    public void requestDelete(Object object) {
        if (impl != null) {
            impl.requestDelete(object);
        }
    }

    //新增表情接口
    @Override
    public void requestNewlyIncreased(Object object) {
        if (impl != null) {
            impl.requestNewlyIncreased(object);
        }
    }

    //遍历所有表情获取图片地址
    @Override
    public void ergodicAdapterDataGetPicUrl(List<ChatEmoticonsBean> data) {
        if (impl != null) {
            impl.ergodicAdapterDataGetPicUrl(data);
        }
    }

    /**
     * The found data reaches the view as a plain Object, and the view decides how to read it.
     */
    @Override
    public void onFindSuccess(Object object) {
        if (mView != null) {
            mView.onFindSuccess(object);
        }
    }

    @Override
    public void onDeleteSuccess(Object object) {
        if (mView != null) {
            if (mView != null) {
                mView.onDeleteSuccess(object);
            }
        }
    }

    @Override
    public void onDeleteFailure(BaseResponse response) {
        if (mView != null) {
            if (mView != null) {
                mView.onDeleteFailure(response);
            }
        }
    }

    @Override
    public void onNewlyIncreasedSuccess(Object object) {
        if (mView != null) {
            if (mView != null) {
                mView.onNewlyIncreasedSuccess(object);
            }
        }
    }

    @Override
    public void onNewlyIncreasedFailure(BaseResponse response) {
        if (mView != null) {
            if (mView != null) {
                mView.onNewlyIncreasedFailure(response);
            }
        }
    }

    /**
     * Delivers the list of address strings gathered for the emoticons to the view as an ArrayList.
     */
    @Override
    public void onErgodicGetPicUrlSuccess(ArrayList<String> uriList) {
        if (mView != null) {
            if (mView != null) {
                mView.onErgodicGetPicUrlSuccess(uriList);
            }
        }
    }

    //ossBean接口
    @Override
    public void requestOssAccess(Context context) {
        if (impl != null) {
            // The Context is handed to the impl for the access request; a failure comes back
            // through onOssAccessFailure.
            impl.requestOssAccess(context);
        }
    }

    //OSS上传文件
    @Override
    public void requestUpLoadFile(Object oss) {
        if (impl != null) {
            impl.requestUpLoadFile(oss);
        }
    }

    //ossBean接口请求失败
    @Override
    public void onOssAccessFailure(BaseResponse response) {
        if (mView != null) {
            mView.onOssAccessFailure(response);
        }
    }

    //上传图片进度
    @Override
    public void onUpLoadFileProgress(long progress) {
        // The progress value is passed on as a raw long; its unit and range are decided by the
        // impl.
        if (mView != null) {
            mView.onUpLoadFileProgress(progress);
        }
    }

    //OSS上传成功
    @Override
    public void onUpLoadFileSuccess(Object bean) {
        if (mView != null) {
            mView.onUpLoadFileSuccess(bean);
        }
    }

    //OSS上传失败
    @Override
    public void onUpLoadFileFailure(BaseResponse response) {
        if (mView != null) {
            mView.onUpLoadFileFailure(response);
        }
    }

    /**
     * 取消OSS异步任务
     */
    public void ossAsyncTaskCancel() {
        // Cancellation is delegated to the impl. It does not clear mView, so detaching the view
        // still needs a separate removeView.
        if (impl != null) {
            impl.ossAsyncTaskCancel();
        }
    }
}
