/*
 * Drives a conversation list screen through MessageImpl. Calls from the view are forwarded to the
 * model: fetching conversations, storing group messages locally, wrapping Tencent IM SDK
 * conversations, walking adapter data, deleting a conversation and checking whether group creation
 * is restricted. The model answers through the listener methods here, which the presenter relays
 * to the view to set, add or refresh list data and to report paging and errors. As in the other
 * presenters, the model is built with this as listener and each relay checks mView, so anything
 * arriving after removeView is discarded.
 */
package com.tordefen.team_message.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.sql.MessageConverstion;
import com.tordefen.team_message.contract.MessageContract;
import com.tordefen.team_message.model.MessageImpl;

import java.util.List;
import java.util.Map;

public class MessagePresenter extends BasePresenterNew<MessageContract.IMessageView>
        implements MessageContract.IMessageModel, MessageContract.IMessageListener {

    /**
     * Assigned only in the constructor, so the null checks in the request methods never skip a
     * call within this class.
     */
    private MessageImpl model;

    public MessagePresenter(MessageContract.IMessageView iMessageView) {
        super(iMessageView);
        model = new MessageImpl(this);
    }

    @Override
    protected void removeView() {
        // The model's handler messages are removed before the view is dropped, so queued handler
        // work is cleared while the presenter detaches.
        if(model != null){
            model.removeHandlerMessage();
        }

        if(mView != null){
            mView = null;
        }
    }

    @Override
    public void requestGetConversation(Object dataList, boolean isRefresh) {
        // Both arguments reach the model unchanged; dataList is untyped, so its expected type is
        // fixed by MessageImpl.
        if(model != null){
            model.requestGetConversation(dataList, isRefresh);
        }
    }

    @Override
    public void insertGroupMessageToLocalStorage(V2TIMMessage v2TIMMessage,
                                                 String loginUserId, String conversationId) {
        if(model != null){
            model.insertGroupMessageToLocalStorage(v2TIMMessage, loginUserId, conversationId);
        }
    }

    @Override
    public void conversationsEncapsulation(List<V2TIMConversation> conversationList, int pageCount) {
        if(model != null){
            // pageCount is passed along with the SDK list unchanged, and the presenter does no
            // paging of its own.
            model.conversationsEncapsulation(conversationList, pageCount);
        }
    }

    @Override
    public void ergodicAdapterData(List<MessageConverstion> conversationList,
                                   MessageConverstion converstion) {
        if(model != null){
            // The view's own list reference is passed, so the model works on the same list object
            // the view holds rather than a copy made here.
            model.ergodicAdapterData(conversationList, converstion);
        }
    }

    @Override
    public void deleteConversation(Object serverId) {
        if(model != null){
            model.deleteConversation(serverId);
        }
    }

    @Override
    public void requestRestrictCreateGroup() {
        if(model != null){
            model.requestRestrictCreateGroup();
        }
    }

    @Override
    public void onSetConversation(List<MessageConverstion> messageConverstionList) {
        if(mView != null){
            mView.onSetConversation(messageConverstionList);
        }
    }

    @Override
    public void onAddConversation(MessageConverstion messageConverstion) {
        if(mView != null){
            mView.onAddConversation(messageConverstion);
        }
    }

    @Override
    public void onNeedErgodicAdapterData(MessageConverstion messageConverstion) {
        if(mView != null){
            mView.onNeedErgodicAdapterData(messageConverstion);
        }
    }

    @Override
    public void onRefreshAdapterData(Map<String, Object> dataMap) {
        if(mView != null){
            mView.onRefreshAdapterData(dataMap);
        }
    }

    @Override
    public void onRefreshAdapter() {
        if(mView != null){
            mView.onRefreshAdapter();
        }
    }

    @Override
    public void onDataAdapterSetComplete() {
        if(mView != null){
            mView.onDataAdapterSetComplete();
        }
    }

    @Override
    public void onConversationError(BaseResponse baseResponse) {
        if(mView != null){
            mView.onConversationError(baseResponse);
        }
    }

    @Override
    public void onIsLoadMore(long nextSeq, boolean isFinished) {
        if(mView != null){
            // Both paging values come from the model untouched, and the presenter keeps no paging
            // state of its own.
            mView.onIsLoadMore(nextSeq, isFinished);
        }
    }

    @Override
    public void onDeleteConversationSuccess(String serverId) {
        // The id arrives here as a String, although deleteConversation accepts any Object.
        if(mView != null){
            mView.onDeleteConversationSuccess(serverId);
        }
    }

    @Override
    public void onRestrictCreateGroup() {
        if(mView != null){
            mView.onRestrictCreateGroup();
        }
    }

}
