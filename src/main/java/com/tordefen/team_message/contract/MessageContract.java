package com.tordefen.team_message.contract;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.sql.MessageConverstion;

import java.util.List;
import java.util.Map;

/**
 * @describe：首页消息列表契约
 */
public interface MessageContract {
    /**
     * Callbacks for the home conversation list. onIsLoadMore pairs a timestamp with a flag saying
     * whether pull-up loading may continue. onRefreshAdapterData and onNeedErgodicAdapterData ask
     * the view to walk its adapter entries, and onDataAdapterSetComplete reports that this walk
     * has finished.
     */
    interface IMessageView extends IBaseView {
        /**
         * 会话数据填充
         *
         * @param messageConverstions 群聊
         */
        void onSetConversation(List<MessageConverstion> messageConverstions);

        /**
         * 会话异常
         *
         * @param baseResponse baseResponse
         */
        void onConversationError(BaseResponse baseResponse);

        /**
         * 新增会话
         *
         * @param messageConverstion messageConverstion
         */
        void onAddConversation(MessageConverstion messageConverstion);

        /**
         * 进入群聊限制
         */
        void onRestrictCreateGroup();

        /**
         * 刷新adapter
         */
        void onRefreshAdapter();

        /**
         * 遍历adapter设置数据
         *
         * @param needMap needMap
         */
        void onRefreshAdapterData(Map<String, Object> needMap);

        /**
         * 是否可以上拉加载更多数据
         *
         * @param oldTimestamps oldTimestamps
         * @param isMoreData    isMoreData
         */
        void onIsLoadMore(long oldTimestamps, boolean isMoreData);

        /**
         * 获取更多数据 遍历集合
         *
         * @param messageConverstion messageConverstion
         */
        void onNeedErgodicAdapterData(MessageConverstion messageConverstion);

        /**
         * 遍历adapter设置数据成功
         */
        void onDataAdapterSetComplete();

        /**
         * 删除会话相同更新
         *
         * @param conversationToUpdate conversationToUpdate
         */
        void onDeleteConversationSuccess(String conversationToUpdate);
    }

    /**
     * requestGetConversation and deleteConversation take Object, so their argument types are not
     * checked at compile time. conversationsEncapsulation turns Tencent IM V2TIMConversation
     * results into MessageConverstion items. insertGroupMessageToLocalStorage needs the group id
     * and sender name alongside the V2TIMMessage.
     */
    interface IMessageModel {
        /**
         * 进入群聊限制
         */
        void requestRestrictCreateGroup();

        /**
         * 请求数据
         *
         * @param map            map
         * @param isLoadMoreData isLoadMoreData
         */
        void requestGetConversation(Object map, boolean isLoadMoreData);

        /**
         * 会话转换封装
         *
         * @param list                     list
         * @param noConversationMessageNum noConversationMessageNum
         */
        void conversationsEncapsulation(List<V2TIMConversation> list, int noConversationMessageNum);

        /**
         * 遍历adapter 更新群聊数据
         *
         * @param messageConverstions 会话列表
         * @param messageConverstion  新增数据
         */
        void ergodicAdapterData(List<MessageConverstion> messageConverstions, MessageConverstion messageConverstion);

        /**
         * 插入群聊消息到本地存储
         *
         * @param data     data
         * @param groupId  groupId
         * @param sendName sendName
         */
        void insertGroupMessageToLocalStorage(V2TIMMessage data, String groupId, String sendName);

        /**
         * 删除会话
         */
        void deleteConversation(Object info);
    }

    /**
     * Same methods and signatures as IMessageView; only the parameter names differ.
     * onDeleteConversationSuccess passes a conversation id string.
     */
    interface IMessageListener {
        /**
         * 会话数据填充
         *
         * @param messageConverstions 群聊
         */
        void onSetConversation(List<MessageConverstion> messageConverstions);

        /**
         * 会话异常
         *
         * @param baseResponse baseResponse
         */
        void onConversationError(BaseResponse baseResponse);

        /**
         * 新增会话
         *
         * @param info info
         */
        void onAddConversation(MessageConverstion info);

        /**
         * 进入群聊限制
         */
        void onRestrictCreateGroup();

        /**
         * 刷新adapter
         */
        void onRefreshAdapter();

        /**
         * 遍历adapter设置数据
         *
         * @param needUpdateConversation needUpdateConversation
         */
        void onRefreshAdapterData(Map<String, Object> needUpdateConversation);

        /**
         * 是否可以上拉加载更多数据
         *
         * @param oldTimestamps oldTimestamps
         * @param isLoadMoreData    hasMoreData
         */
        void onIsLoadMore(long oldTimestamps, boolean isLoadMoreData);

        /**
         * 获取更多数据 遍历集合
         *
         * @param lastConversation messageConverstion
         */
        void onNeedErgodicAdapterData(MessageConverstion lastConversation);

        /**
         * 遍历adapter设置数据成功
         */
        void onDataAdapterSetComplete();

        /**
         * 删除会话相同更新
         *
         * @param conversationId conversationToUpdate
         */
        void onDeleteConversationSuccess(String conversationId);
    }
}
