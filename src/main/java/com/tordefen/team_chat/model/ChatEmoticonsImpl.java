/*
 * Loads the user's saved emoticons and reports them to the listener as one list whose first entry
 * is a placeholder, followed by the server's items. Unlike the manager model, it unwraps the
 * response itself through a plain Observer. A failed request is reported twice: once as a
 * placeholder-only list and once as a failure.
 */
package com.tordefen.team_chat.model;

import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.BaseObjectBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.http.RetrofitClient;
import com.almevan.team_common.http.RxScheduler;
import com.almevan.team_common.http.body.UserIdBody;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_chat.contract.ChatEmoticonsContract;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe：表情管理器
 */
public class ChatEmoticonsImpl implements ChatEmoticonsContract.IChatEmoticonsModel {
    private static final String TAG = ChatEmoticonsImpl.class.getName();

    private List<ChatEmoticonsBean> chatEmoticonsBeans;
    private ChatEmoticonsContract.IChatEmoticonsListener listener;

    public ChatEmoticonsImpl(ChatEmoticonsContract.IChatEmoticonsListener listener) {
        this.listener = listener;
        // The list starts empty, and the same instance is rebuilt on every load.
        if (chatEmoticonsBeans == null) chatEmoticonsBeans = new ArrayList<>();
    }

    @Override
    public void requestFind(Object object) {
        RetrofitClient.getInstance().getiApiServiceMessage()
                .requestEmoticonsFind((UserIdBody) object)
                .compose(RxScheduler.Obs_io_main())
                .subscribe(new Observer<BaseObjectBean<List<ChatEmoticonsBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.d(TAG, "requestFind onSubscribe()");
                    }

                    @Override
                    public void onNext(BaseObjectBean<List<ChatEmoticonsBean>> listBaseResponse) {
                        LogUtil.d(TAG, "requestFind onNext()");
                        if (listBaseResponse != null && listBaseResponse.getData() != null) {
                            List<ChatEmoticonsBean> data = listBaseResponse.getData();
                            if (listener != null) {
                                setDefaultData();
                                if (data != null) {
                                    chatEmoticonsBeans.addAll(data);
                                }
                                listener.onFindSuccess(chatEmoticonsBeans);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d(TAG, "requestFind onError()");
                        if (listener != null) {
                            setDefaultData();
                            listener.onFindSuccess(chatEmoticonsBeans);
                            listener.onFindFailure(new BaseResponse(10004, e.getMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.d(TAG, "requestFind onComplete()");
                    }
                });
    }

    /**
     * 添加默认表情的数据
     */
    private void setDefaultData() {
        chatEmoticonsBeans.clear();
        ChatEmoticonsBean chatEmoticonsBean = new ChatEmoticonsBean();
        chatEmoticonsBean.setDefault(true);
        chatEmoticonsBean.setSelect(false);
        chatEmoticonsBeans.add(chatEmoticonsBean);
    }
}
