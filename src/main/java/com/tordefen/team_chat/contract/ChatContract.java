/*
 * Declares the contract for the chat screen as three nested interfaces: IModel issues requests,
 * IListener receives their outcomes, and IView, which extends IBaseView, receives the same
 * outcomes for display. Every IModel method returns void, so results come back only through
 * callbacks, never as return values. IListener repeats the IView callbacks with matching
 * parameters, except that the adapter refresh callback is named onRefreshAdapterDatasSuccess in
 * IListener and onRefreshAdapterDataSuccess in IView, so a class implementing both needs both
 * methods. Many payloads are typed Object, so a receiver must cast to the bean the sender actually
 * passes.
 */
package com.tordefen.team_chat.contract;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.IBaseView;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.RecommendBody;
import com.tordefen.team_chat.model.IBaseGroupModel;

import java.util.List;
import java.util.Map;

public interface ChatContract {
    /**
     * Screen-side callbacks; messages arrive as Tencent IM V2TIMMessage objects, and callbacks
     * with Object payloads carry no compile-time type, so each implementation must cast to what
     * its model sends.
     */
    interface IView extends IBaseView {
        /**
         * The first leisurely list and further lists come through two separate methods, so a
         * receiver can treat the initial list and later lists differently.
         */
        void onLeisurelyChatSuccess(List<V2TIMMessage> messages);

        void onLeisurelyChaMoreSuccess(List<V2TIMMessage> messages);

        void onAnalysisLeisurelyJson(List<ChatLeisureyBean> messageList);

        void onGetSelfC2CMessageSuccess(int count);

        /**
         * Both red-envelope callbacks pass the outcome as a boolean plus an Object that arrives on
         * success and failure alike, so check success before reading the object as a result.
         */
        void onReceiveRedEnvelopesGroupResult(boolean success, Object object);

        void onRedEnvelopesGroupStateResult(boolean success, Object object);

        void onGetHistoryMessageListAll(List<V2TIMMessage> v2TIMMessages);

        /**
         * Unlike onRefreshAdapter, which takes no arguments, this pairs a single message with an
         * int index.
         */
        void onRefreshAdapterDataSuccess(V2TIMMessage message, int positon);

        void onlookersGroupDialog(ChatOnlookersGroupBean onlookersGroupBean);

        void onBlendGroupDialog(GroupSettingBean groupSettingBean);

        void onFindBlendSuccess(Object object);

        void onFindOnlookerSuccess(Object object);

        void onNewlyIncreasedSuccess(Object object);

        void onNewlyIncreasedFailure(Object object);

        void onChatRecallSuccess();

        /**
         * Failures here arrive as BaseResponse, while the send, newly-increased and voice-add
         * failures arrive as a plain Object.
         */
        void onChatFindError(BaseResponse response);

        void onSendMessageSuccess(Object object);

        void onSendMessageFailure(Object object);

        void onTestSendMessageSuccess(Object object);

        void onC2CHistorySuccess(Object dataBean);

        void onC2CHistoryLoadMoreSuccess(Object dataBean);

        void onC2CHistoryFailure(BaseResponse response);

        void onC2CMessageAsReadSuccess(Object object);

        void onC2CMessageAsReadFailure(BaseResponse response);

        void onGroupHistorySuccess(Object dataBean);

        void onGroupHistoryLoadMoreSuccess(Object dataBean);

        void onGroupHistoryFailure(BaseResponse response);

        void onGroupMessageAsReadSuccess(Object object);

        void onGroupMessageAsReadFailure(BaseResponse response);

        void onRefreshAdapter();

        void onCloudCustom(CloudCustomDataInfo info);

        void onGetGroupOwnerAndAdminSuccess(Map<String, String> map);

        void onVoiceSuccess(Object dataBean);

        void onEmojiDataSuccess(Object dataBean);

        void onChatFindGroupInfoError(BaseResponse response);

        void onVoiceAddSuccess(Object response);

        void onVoiceAddError(Object response);

        void onVoiceCountenanceInsert(ChatVoiceBody voiceBody);

        void onPictureCountenanceInsert(ChatEmoticonsBean emoticonsBean);

        void onSendValidSuccess(Object object);

        void onDeleteMessagesSuccess();

        void onPicVideoUrlSuccess(Object object);

        void onOssAccessFailure(BaseResponse response);

        void onJoinMemberSuccess(AudionLocalTextBean audionLocalTextBean);

        void onQueryMemberStatusSuccess(boolean isSuccess);

        void onJoinGroup(boolean isJoin);
    }

    /**
     * Model-facing counterpart of IView; it does not extend IBaseView, so it carries only the
     * result callbacks.
     */
    interface IListener {
        void onLeisurelyChatSuccess(List<V2TIMMessage> messages);

        void onLeisurelyChaMoreSuccess(List<V2TIMMessage> messages);

        void onAnalysisLeisurelyJson(List<ChatLeisureyBean> messageList);

        void onGetSelfC2CMessageSuccess(int count);

        void onReceiveRedEnvelopesGroupResult(boolean success, Object object);

        void onRedEnvelopesGroupStateResult(boolean success, Object object);

        void onGetHistoryMessageListAll(List<V2TIMMessage> v2TIMMessages);

        void onRefreshAdapterDatasSuccess(V2TIMMessage message, int positon);

        void onlookersGroupDialog(ChatOnlookersGroupBean onlookersGroupBean);

        void onBlendGroupDialog(GroupSettingBean groupSettingBean);

        void onFindBlendSuccess(Object object);

        void onFindOnlookerSuccess(Object object);

        void onNewlyIncreasedSuccess(Object object);

        void onNewlyIncreasedFailure(Object object);

        void onChatRecallSuccess();

        void onSendMessageSuccess(Object object);

        void onSendMessageFailure(Object object);

        void onTestSendMessageSuccess(Object object);

        void onChatFindError(BaseResponse response);

        void onC2CHistorySuccess(Object dataBean);

        void onC2CHistoryLoadMoreSuccess(Object dataBean);

        void onC2CHistoryFailure(BaseResponse response);

        void onC2CMessageAsReadSuccess(Object object);

        void onC2CMessageAsReadFailure(BaseResponse response);

        void onGroupHistorySuccess(Object dataBean);

        void onGroupHistoryLoadMoreSuccess(Object dataBean);

        void onGroupHistoryFailure(BaseResponse response);

        void onGroupMessageAsReadSuccess(Object object);

        void onGroupMessageAsReadFailure(BaseResponse response);

        void onRefreshAdapter();

        void onCloudCustom(CloudCustomDataInfo info);

        void onGetGroupOwnerAndAdminSuccess(Map<String, String> map);

        void onVoiceSuccess(Object dataBean);

        void onEmojiDataSuccess(Object object);

        void onChatFindGroupInfoError(BaseResponse response);

        void onVoiceAddSuccess(Object response);

        void onVoiceAddError(Object response);

        void onVoiceCountenanceInsert(ChatVoiceBody voiceBody);

        void onPictureCountenanceInsert(ChatEmoticonsBean emoticonsBean);

        void onSendValidSuccess(Object object);

        void onDeleteMessagesSuccess();

        void onPicVideoUrlSuccess(Object object);

        void onOssAccessFailure(BaseResponse response);

        void onJoinMemberSuccess(AudionLocalTextBean audionLocalTextBean);

        void onQueryMemberStatusSuccess(boolean isSuccess);

        void onJoinGroup(boolean isJoin);
    }

    /**
     * Chat requests on top of IBaseGroupModel; parameters typed Object leave the request shape to
     * the implementation, so callers must pass exactly what it expects.
     */
    interface IModel extends IBaseGroupModel {
        void initEmojiTabData();

        void getGroupHistory(Object param);

        void getC2CHistory(Object param);

        void getGroupMessageAsRead(Object groupHistory);

        /**
         * The C2C and group variants share one signature, taking the message plus two strings, so
         * the method chosen is what decides the chat type.
         */
        void insertC2CMessageToLocalStorage(V2TIMMessage data, String userInfoMe, String userName);

        void insertGroupMessageToLocalStorage(V2TIMMessage data, String userInfoMe, String userName);

        void getC2CMessageAsRead(Object c2CHistory);

        void sendMessage(Object param);

        void sendPictureOrVideoMsg(Object bean);

        void sendTestMessage(Object param);

        /**
         * The boolean travels with the messages; getChatMessagePicVideoUrl takes the same kind of
         * flag as isMessageHide.
         */
        void deleteMessages(List<V2TIMMessage> messages, boolean messageHide);

        void popTransferText(V2TIMMessage message);

        /**
         * Serves group and one-to-one lists alike; the group flag accompanies peerId so one
         * signature covers both.
         */
        void filterWithdrawMessage(List<V2TIMMessage> messageList, String peerId, boolean group);

        void refreshAdapterDatas(List<V2TIMMessage> messageDataList, Object data);

        void analysisLeisurelyJson(String url);

        void requestFindBlendVote(Object param);

        void requestFindOnlookerVote(Object param);

        void requestOnlookerVote(Object param);

        void requestBlendVote(Object param);

        void getHistoryMessageListAll(Object param);

        /**
         * This and requestRedEnvelopesGroupState take a raw Map, so key names and value types are
         * not checked by the compiler and must match what the implementation reads.
         */
        void requestReceiveRedEnvelopesGroup(Map map);

        void requestNewlyIncreased(Object param);

        void requestSignVoiceGen(String url, boolean isMessage);

        void requestRedEnvelopesGroupState(Map map);

        /**
         * The AudionLocalTextBean passed here is of the same type that onJoinMemberSuccess hands
         * to the listener and view.
         */
        void requestJoinMember(RecommendBody recommendBody, AudionLocalTextBean audionLocalTextBean);

        void requestSendValid(Map<String, String> map);

        /**
         * onChatRecallSuccess carries no arguments, so a caller that needs to know which message
         * was recalled must keep track of it itself.
         */
        void requestChatRecall(ChatRecallBody recallBody);

        void requestVoiceAdd(V2TIMMessage message);

        void requestUpLoadFile(Object object);

        /**
         * Needs an Android Context; the only OSS callback in this contract is onOssAccessFailure,
         * which takes a BaseResponse.
         */
        void requestOssAccess(Context context);

        void getChatMessagePicVideoUrl(List<V2TIMMessage> historyMessageList, boolean isMessageHide);

        void fromLeisurely(boolean isLeisurely);
    }
}
