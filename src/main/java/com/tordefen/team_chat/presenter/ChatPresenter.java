/*
 * Presenter for the chat screen, covering both C2C and group conversations. Its requests cover
 * history and read state, sending, deleting and locally inserting messages, emoji and voice
 * emoticons, voice-to-text, OSS uploads, onlooker and blend group votes, member joins, recall and
 * group red envelopes. Every request method forwards its arguments unchanged to a ChatImpl that is
 * created with this presenter as its listener. Each on... method hands its value to mView, and
 * once removeView clears mView, results still coming from the impl are dropped.
 * removeHandlerMessage stops pending handler work in the impl, separately from detaching the view.
 */
package com.tordefen.team_chat.presenter;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BasePresenterNew;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.model.ChatImpl;

import java.util.List;
import java.util.Map;

public class ChatPresenter extends BasePresenterNew<ChatContract.IView>
        implements ChatContract.IListener, ChatContract.IModel {
    /**
     * The single model instance; all chat work is delegated to it and reported back to this
     * presenter.
     */
    private ChatImpl impl;

    public ChatPresenter(ChatContract.IView view) {
        super(view);
        // Registers this presenter as the impl's listener, which is how the impl reaches the
        // callbacks below.
        impl = new ChatImpl(this);
    }

    @Override
    protected void removeView() {
        // Debug log that marks when the view is detached; from here on, every callback in this
        // class does nothing.
        LogUtil.d("removeView");
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void requestOssAccess(Context context) {
        // The Context goes to the impl; a failed access request is reported through
        // onOssAccessFailure.
        if (impl != null) {
            impl.requestOssAccess(context);
        }
    }

    /**
     * 获取成员列表
     */
    public void getGroupMembersInfo(String groupID, boolean isVisibleLoading) {
        // Not an override of the contract. Both the group ID and the loading flag are handed to
        // the impl unchanged.
        if (impl != null) {
            impl.getGroupMembersInfo(groupID, isVisibleLoading);
        }
    }

    /**
     * 获取历史记录
     *
     * @param groupID
     */
    public void requestGetGroupHistory(String groupID) {
        // Takes a plain group ID, while getGroupHistory takes an untyped request object; both
        // route to the impl.
        if (impl != null) {
            impl.requestGetGroupHistory(groupID);
        }
    }

    /**
     * 上传文件
     *
     * @param oss
     */
    @Override
    public void requestUpLoadFile(Object oss) {
        if (impl != null) {
            impl.requestUpLoadFile(oss);
        }
    }

    /**
     * 传入是否是闲聊模式
     */
    @Override
    public void fromLeisurely(boolean isLeisurely) {
        if (impl != null) {
            // Only the mode flag is forwarded; this presenter keeps no copy of it.
            impl.fromLeisurely(isLeisurely);
        }
    }

    /**
     * 获取历史记录
     *
     * @param object
     */
    @Override
    public void getC2CHistory(Object object) {
        if (impl != null) {
            // The request object is untyped and passed through as is, so its expected shape is set
            // by the impl. First-page results, load-more results and failures each have their own
            // callback below.
            impl.getC2CHistory(object);
        }
    }


    @Override
    public void getGroupHistory(Object object) {
        // Group counterpart of getC2CHistory, with the same untyped argument.
        if (impl != null) {
            impl.getGroupHistory(object);
        }
    }

    @Override
    public void getC2CMessageAsRead(Object object) {
        if (impl != null) {
            // The outcome of marking messages as read is relayed through onC2CMessageAsReadSuccess
            // or onC2CMessageAsReadFailure.
            impl.getC2CMessageAsRead(object);
        }
    }

    @Override
    public void getGroupMessageAsRead(Object object) {
        if (impl != null) {
            impl.getGroupMessageAsRead(object);
        }
    }

    @Override
    public void sendMessage(Object object) {
        if (impl != null) {
            // onSendMessageSuccess and onSendMessageFailure each take an Object, so a failure can
            // carry whatever the impl reports, not only a BaseResponse.
            impl.sendMessage(object);
        }
    }

    @Override
    public void insertC2CMessageToLocalStorage(V2TIMMessage message,
                                               String receiver,
                                               String content) {
        if (impl != null) {
            // The message, receiver and content are forwarded in the same order to the impl.
            impl.insertC2CMessageToLocalStorage(message, receiver, content);
        }
    }

    @Override
    public void insertGroupMessageToLocalStorage(V2TIMMessage message,
                                                 String groupID, String content) {
        // Same as the C2C insert, but keyed by group ID instead of a receiver.
        if (impl != null) {
            impl.insertGroupMessageToLocalStorage(message, groupID, content);
        }
    }

    /**
     * 删除消息
     *
     * @param messageList
     * @param isViaGroupID
     */
    @Override
    public void deleteMessages(List<V2TIMMessage> messageList, boolean isViaGroupID) {
        if (impl != null) {
            // The list and the flag go to the impl together. onDeleteMessagesSuccess carries no
            // data, so the view must already know which messages it asked to remove.
            impl.deleteMessages(messageList, isViaGroupID);
        }
    }

    /**
     * 初始化表情tab数据
     */
    @Override
    public void initEmojiTabData() {
        if (impl != null) {
            // Tab data comes back as an untyped payload through onEmojiDataSuccess.
            impl.initEmojiTabData();
        }
    }

    /**
     * 弹出转化框
     */
    @Override
    public void popTransferText(V2TIMMessage message) {
        if (impl != null) {
            // Only the message is passed on; this presenter does not show anything itself.
            impl.popTransferText(message);
        }
    }

    /**
     * 声音转化文字
     *
     * @param url  声音url
     * @param isZh 是否是中文
     */
    @Override
    public void requestSignVoiceGen(String url, boolean isZh) {
        if (impl != null) {
            // Both values go to the impl unchanged; converted results reach the view through
            // onVoiceSuccess.
            impl.requestSignVoiceGen(url, isZh);
        }
    }

    /**
     * 保存声音表情
     *
     * @param message 声音消息
     */
    @Override
    public void requestVoiceAdd(V2TIMMessage message) {
        if (impl != null) {
            // The save outcome is split between onVoiceAddSuccess and onVoiceAddError, and both
            // carry an Object.
            impl.requestVoiceAdd(message);
        }
    }

    /**
     * 获取图片和视频的地址
     */
    @Override
    public void getChatMessagePicVideoUrl(List<V2TIMMessage> picOrVideoUrlList, boolean isAsync) {
        if (impl != null) {
            // The message list and the isAsync flag are forwarded unchanged; the view receives the
            // addresses through onPicVideoUrlSuccess.
            impl.getChatMessagePicVideoUrl(picOrVideoUrlList, isAsync);
        }
    }

    /**
     * 闲聊模式解析json数据
     */
    @Override
    public void analysisLeisurelyJson(String groupID) {
        if (impl != null) {
            // Parsed entries reach the view as a list of ChatLeisureyBean through
            // onAnalysisLeisurelyJson.
            impl.analysisLeisurelyJson(groupID);
        }
    }

    //旁观者群投票
    @Override
    public void requestOnlookerVote(Object object) {
        // Onlooker and blend votes each have a query counterpart below. All four take untyped
        // objects and pass them straight through.
        if (impl != null) {
            impl.requestOnlookerVote(object);
        }
    }

    //查询旁观者群投票
    @Override
    public void requestFindOnlookerVote(Object object) {
        if (impl != null) {
            impl.requestFindOnlookerVote(object);
        }
    }

    //混合群投票
    @Override
    public void requestBlendVote(Object object) {
        if (impl != null) {
            impl.requestBlendVote(object);
        }
    }

    //查询混合群投票
    @Override
    public void requestFindBlendVote(Object object) {
        if (impl != null) {
            impl.requestFindBlendVote(object);
        }
    }

    //查询发送是否需要验证
    @Override
    public void requestSendValid(Map<String, String> map) {
        if (impl != null) {
            // The map is passed on as given; the answer returns through onSendValidSuccess.
            impl.requestSendValid(map);
        }
    }

    //添加组成员
    @Override
    public void requestJoinMember(RecommendBody recommendBody,
                                  AudionLocalTextBean audionLocalTextBean) {
        // onJoinMemberSuccess receives an AudionLocalTextBean, the same type sent here with the
        // request body.
        if (impl != null) {
            impl.requestJoinMember(recommendBody, audionLocalTextBean);
        }
    }

    //发送图片或者视频消息
    @Override
    public void sendPictureOrVideoMsg(Object data) {
        if (impl != null) {
            impl.sendPictureOrVideoMsg(data);
        }
    }

    //添加表情接口
    @Override
    public void requestNewlyIncreased(Object data) {
        if (impl != null) {
            impl.requestNewlyIncreased(data);
        }
    }

    @Override
    public void refreshAdapterDatas(List<V2TIMMessage> data, Object blendVoteBean) {
        if (impl != null) {
            // Takes the current message list plus an untyped vote object. A refreshed row comes
            // back through onRefreshAdapterDatasSuccess as a message and its position, and
            // onRefreshAdapter covers the case where there is no data to give.
            impl.refreshAdapterDatas(data, blendVoteBean);
        }
    }

    //过滤撤回的消息，然后重新赋值消息
    @Override
    public void filterWithdrawMessage(List<V2TIMMessage> list, String recallMsgId, boolean isTextWithdraw) {
        if (impl != null) {
            // The list, the recalled message ID and the text flag are handed to the impl together;
            // this presenter does no filtering itself.
            impl.filterWithdrawMessage(list, recallMsgId, isTextWithdraw);
        }
    }

    @Override
    public void getHistoryMessageListAll(Object data) {
        if (impl != null) {
            impl.getHistoryMessageListAll(data);
        }
    }

    //发送测试
    @Override
    public void sendTestMessage(Object data) {
        if (impl != null) {
            // A send path separate from sendMessage; its result comes back through
            // onTestSendMessageSuccess.
            impl.sendTestMessage(data);
        }
    }

    /**
     * 撤回消息
     */
    @Override
    public void requestChatRecall(ChatRecallBody body) {
        // The only recall callback in this presenter is onChatRecallSuccess, which carries no
        // arguments.
        if (impl != null) {
            impl.requestChatRecall(body);
        }
    }

    @Override
    public void requestRedEnvelopesGroupState(Map s) {
        // A raw Map of request parameters. The result comes back through
        // onRedEnvelopesGroupStateResult with a boolean success flag, so success and failure share
        // one callback.
        if (impl != null) {
            impl.requestRedEnvelopesGroupState(s);
        }
    }

    @Override
    public void requestReceiveRedEnvelopesGroup(Map s) {
        // Follows the same pattern as the state query: onReceiveRedEnvelopesGroupResult carries
        // both the outcome flag and the payload.
        if (impl != null) {
            impl.requestReceiveRedEnvelopesGroup(s);
        }
    }

    @Override
    public void requestChatFind(GroupIdBody body) {
        if (impl != null) {
            // requestChatFind, requestChatFindGroupInfo and requestGroupSetting all take a
            // GroupIdBody. Dedicated error callbacks below exist for the first two.
            impl.requestChatFind(body);
        }
    }

    @Override
    public void requestChatFindGroupInfo(GroupIdBody body) {
        if (impl != null) {
            impl.requestChatFindGroupInfo(body);
        }
    }

    @Override
    public void requestGroupSetting(GroupIdBody body) {
        if (impl != null) {
            impl.requestGroupSetting(body);
        }
    }

    //获取上传ossBean接口请求失败
    @Override
    public void onOssAccessFailure(BaseResponse response) {
        // Access failures are passed on as the raw BaseResponse.
        if (mView != null) {
            mView.onOssAccessFailure(response);
        }
    }

    @Override
    public void onC2CHistorySuccess(Object object) {
        // First-page and load-more history results use separate callbacks, so the view can tell
        // the two apart.
        if (mView != null) {
            mView.onC2CHistorySuccess(object);
        }
    }

    //c2c聊天历史消息加载更多成功
    @Override
    public void onC2CHistoryLoadMoreSuccess(Object object) {
        if (mView != null) {
            mView.onC2CHistoryLoadMoreSuccess(object);
        }
    }

    @Override
    public void onC2CHistoryFailure(BaseResponse response) {
        if (mView != null) {
            mView.onC2CHistoryFailure(response);
        }
    }

    @Override
    public void onGroupHistorySuccess(Object object) {
        if (mView != null) {
            mView.onGroupHistorySuccess(object);
        }
    }

    //群聊天历史消息加载更多成功
    @Override
    public void onGroupHistoryLoadMoreSuccess(Object object) {
        if (mView != null) {
            mView.onGroupHistoryLoadMoreSuccess(object);
        }
    }

    @Override
    public void onGroupHistoryFailure(BaseResponse response) {
        if (mView != null) {
            mView.onGroupHistoryFailure(response);
        }
    }

    @Override
    public void onC2CMessageAsReadSuccess(Object object) {
        if (mView != null) {
            mView.onC2CMessageAsReadSuccess(object);
        }
    }

    @Override
    public void onC2CMessageAsReadFailure(BaseResponse response) {
        if (mView != null) {
            mView.onC2CMessageAsReadFailure(response);
        }
    }

    @Override
    public void onGroupMessageAsReadSuccess(Object object) {
        if (mView != null) {
            mView.onGroupMessageAsReadSuccess(object);
        }
    }

    @Override
    public void onGroupMessageAsReadFailure(BaseResponse response) {
        if (mView != null) {
            mView.onGroupMessageAsReadFailure(response);
        }
    }

    @Override
    public void onSendMessageSuccess(Object object) {
        if (mView != null) {
            mView.onSendMessageSuccess(object);
        }
    }

    /**
     * Takes an Object rather than a BaseResponse, unlike the other failure callbacks in this
     * class.
     */
    @Override
    public void onSendMessageFailure(Object object) {
        if (mView != null) {
            mView.onSendMessageFailure(object);
        }
    }

    //删除消息成功
    @Override
    public void onDeleteMessagesSuccess() {
        if (mView != null) {
            mView.onDeleteMessagesSuccess();
        }
    }

    //初始化表情tab数据
    @Override
    public void onEmojiDataSuccess(Object tabData) {
        if (mView != null) {
            mView.onEmojiDataSuccess(tabData);
        }
    }

    //声音转文字回调
    @Override
    public void onVoiceSuccess(Object success) {
        if (mView != null) {
            mView.onVoiceSuccess(success);
        }
    }

    //声音表情插入
    @Override
    public void onVoiceCountenanceInsert(ChatVoiceBody chatVoiceBody) {
        // Forwards a typed ChatVoiceBody to the view; the remote save callbacks below carry plain
        // Objects instead.
        if (mView != null) {
            mView.onVoiceCountenanceInsert(chatVoiceBody);
        }
    }

    //声音表情保存成功(远程)
    @Override
    public void onVoiceAddSuccess(Object object) {
        if (mView != null) {
            mView.onVoiceAddSuccess(object);
        }
    }

    //声音表情保存失败(远程)
    @Override
    public void onVoiceAddError(Object object) {
        if (mView != null) {
            mView.onVoiceAddError(object);
        }
    }

    @Override
    public void onPicVideoUrlSuccess(Object empty) {
        if (mView != null) {
            mView.onPicVideoUrlSuccess(empty);
        }
    }

    //旁观者群弹窗
    @Override
    public void onlookersGroupDialog(ChatOnlookersGroupBean chatOnlookersGroupBean) {
        // Both dialog callbacks pass typed beans: a ChatOnlookersGroupBean here, and a
        // GroupSettingBean for blend groups.
        if (mView != null) {
            mView.onlookersGroupDialog(chatOnlookersGroupBean);
        }
    }

    //混合群弹窗
    @Override
    public void onBlendGroupDialog(GroupSettingBean chatOnlookersGroupBean) {
        if (mView != null) {
            mView.onBlendGroupDialog(chatOnlookersGroupBean);
        }
    }

    //查询异常（接口返回数据错误）
    @Override
    public void onChatFindError(BaseResponse response) {
        if (mView != null) {
            mView.onChatFindError(response);
        }
    }

    //查询群信息错误
    @Override
    public void onChatFindGroupInfoError(BaseResponse response) {
        if (mView != null) {
            mView.onChatFindGroupInfoError(response);
        }
    }

    @Override
    public void onCloudCustom(CloudCustomDataInfo cloudCustomDataInfo) {
        // The CloudCustomDataInfo is handed to the view unchanged.
        if (mView != null) {
            mView.onCloudCustom(cloudCustomDataInfo);
        }
    }

    //闲聊json数据解析成功
    @Override
    public void onAnalysisLeisurelyJson(List<ChatLeisureyBean> data) {
        if (mView != null) {
            mView.onAnalysisLeisurelyJson(data);
        }
    }

    @Override
    public void onFindOnlookerSuccess(Object object) {
        if (mView != null) {
            mView.onFindOnlookerSuccess(object);
        }
    }

    //查询混合群投票成功
    @Override
    public void onFindBlendSuccess(Object object) {
        if (mView != null) {
            mView.onFindBlendSuccess(object);
        }
    }

    @Override
    public void onSendValidSuccess(Object object) {
        if (mView != null) {
            mView.onSendValidSuccess(object);
        }
    }

    //添加组成员
    @Override
    public void onJoinMemberSuccess(AudionLocalTextBean audionLocalTextBean) {
        if (mView != null) {
            mView.onJoinMemberSuccess(audionLocalTextBean);
        }
    }
    @Override
    public void onNewlyIncreasedSuccess(Object object) {
        if (mView != null) {
            mView.onNewlyIncreasedSuccess(object);
        }
    }

    @Override
    public void onNewlyIncreasedFailure(Object object) {
        if (mView != null) {
            mView.onNewlyIncreasedFailure(object);
        }
    }

    //图片表情插入
    @Override
    public void onPictureCountenanceInsert(ChatEmoticonsBean chatEmoticonsBean) {
        if (mView != null) {
            mView.onPictureCountenanceInsert(chatEmoticonsBean);
        }
    }

    /**
     * 筛选c2c消息后回调
     */
    @Override
    public void onGetSelfC2CMessageSuccess(int successCode) {
        // successCode is an int status from the impl, and its values are defined there.
        if (mView != null) {
            mView.onGetSelfC2CMessageSuccess(successCode);
        }
    }

    @Override
    public void onRefreshAdapterDatasSuccess(V2TIMMessage data, int position) {
        if (mView != null) {
            // The listener method is onRefreshAdapterDatasSuccess but the view method is
            // onRefreshAdapterDataSuccess. The names differ by one letter, so a search for one
            // will not find the other.
            mView.onRefreshAdapterDataSuccess(data, position);
        }
    }

    //刷新列表，但是没有数据
    @Override
    public void onRefreshAdapter() {
        if (mView != null) {
            mView.onRefreshAdapter();
        }
    }

    //查询是否加群
    @Override
    public void onJoinGroup(boolean joinGroup) {
        // onJoinGroup and onQueryMemberStatusSuccess both carry a boolean about membership, but
        // they are separate view callbacks.
        if (mView != null) {
            mView.onJoinGroup(joinGroup);
        }
    }

    //发送测试数据
    @Override
    public void onTestSendMessageSuccess(Object object) {
        if (mView != null) {
            mView.onTestSendMessageSuccess(object);
        }
    }

    @Override
    public void onGetHistoryMessageListAll(List<V2TIMMessage> list) {
        if (mView != null) {
            mView.onGetHistoryMessageListAll(list);
        }
    }

    @Override
    public void onGetGroupOwnerAndAdminSuccess(Map<String, String> data) {
        if (mView != null) {
            // The map from the impl is passed straight on; what its keys and values mean is set by
            // the impl.
            mView.onGetGroupOwnerAndAdminSuccess(data);
        }
    }

    @Override
    public void onLeisurelyChatSuccess(List<V2TIMMessage> data) {
        if (mView != null) {
            mView.onLeisurelyChatSuccess(data);
        }
    }

    @Override
    public void onLeisurelyChaMoreSuccess(List<V2TIMMessage> data) {
        // onLeisurelyChaMoreSuccess is spelled this way in both the listener and the view; keep
        // that spelling when calling it.
        if (mView != null) {
            mView.onLeisurelyChaMoreSuccess(data);
        }
    }

    @Override
    public void onQueryMemberStatusSuccess(boolean isInGroup) {
        if (mView != null) {
            mView.onQueryMemberStatusSuccess(isInGroup);
        }
    }

    //群红包状态
    @Override
    public void onRedEnvelopesGroupStateResult(boolean isSuccess, Object object) {
        if (mView != null) {
            mView.onRedEnvelopesGroupStateResult(isSuccess, object);
        }
    }

    //领取红包
    @Override
    public void onReceiveRedEnvelopesGroupResult(boolean isSuccess, Object object) {
        if (mView != null) {
            mView.onReceiveRedEnvelopesGroupResult(isSuccess, object);
        }
    }

    @Override
    public void onChatRecallSuccess() {
        if (mView != null) {
            mView.onChatRecallSuccess();
        }
    }

    public void removeHandlerMessage() {
        // Not part of the contract. It lets the owner stop handler messages queued in the impl,
        // which removeView does not do.
        if (impl != null) {
            impl.removeHandlerMessage();
        }
    }
}
