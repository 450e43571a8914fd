package com.tordefen.team_chat.ui;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.widget.ChatMessageView;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatleisurelyAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding>
        implements ChatContract.IView, TextWatcher {

    private static final String TAG = ChatFragment.class.getName();
    private String id_2, title;
    private boolean isLeisurelyChatMsg;
    private boolean mIsFromLeisurelyList;
    private ChatAdapter chatAdapter;
    ChatleisurelyAdapter chatleisurelyAdapter;
    private Timer mTimer;
    private Animation addAnimation;
    private SignOutGroupEvent groupEvent;
    private PopupWindow mPopupWindow;
    private int groupType = 0;
    private V2TIMMessage mQuoteMessage;
    private long nextSearchSeq = 0;

    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Save the draft first, while the input text is still intact.
        saveDraftMsg();
        // Stop any voice playback when the page leaves the foreground, then refresh the adapter so
        // the playing state is redrawn.
        if(AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().stopPlay();
            if(chatAdapter!=null){
                chatAdapter.notifyItem();
            }
        }
        hideSoftInput(mViewBinding.includeChat.etChatInput);
        showPanel(false);
    }


    private void saveDraftMsg() {
        String text = mViewBinding.includeChat.etChatInput.getText().toString();
        if (null == text) {
            text = "";
        }
        // Leisurely views never store a draft, matching getDraftText and getDraftQuote, which
        // return empty for them.
        if(isLeisurelyChatMsg || mIsFromLeisurelyList){
            return;
        }
        // The ID has the form "group_<id>" or "c2c_<id>", the same key used for the cached draft
        // below.
        String convId = getConversationID();
        String toText = CacheUtil.getInstance().getDraftText(getConversationID());
        V2TIMMessage toQuote = CacheUtil.getInstance().getDraftQuote(getConversationID());
        // Skip the write when neither the text nor the quoted message ID has changed since the
        // last cached draft. Two null quotes count as equal, so reopening an untouched chat writes
        // nothing.
        if (TextUtils.equals(toText, text) && ((null == toQuote && null == mQuoteMessage) || (null != toQuote && null != mQuoteMessage && TextUtils.equals(toQuote.getMsgID(), mQuoteMessage.getMsgID())))) {//与上次的数据一致
            return;
        }
        String finalText = text;
        // finalText is taken before the blank-to-space swap below, so the local cache keeps the
        // real (possibly empty) text. mQuoteMessage is read when the pool task runs, not at this
        // line.
        AsyncThreadPoolUtils.getInstance().exec(() -> CacheUtil.getInstance().saveDraft(getConversationID(), finalText, mQuoteMessage));

        // With a quote but no typed text, the SDK draft is given a single space, so a quote-only
        // draft still reaches setConversationDraft as non-empty text.
        if (mQuoteMessage != null && TextUtils.isEmpty(text)) {
            text = " ";
        }
        V2TIMManager.getConversationManager().setConversationDraft(convId, text, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    public String getDraftText() {
        // Leisurely views have no draft, so this returns an empty string instead of reading the
        // cache.
        if(isLeisurelyChatMsg||mIsFromLeisurelyList){
            return "";
        }
        return CacheUtil.getInstance().getDraftText(getConversationID());
    }

    public V2TIMMessage getDraftQuote() {
        // Leisurely views have no quoted draft message, so this returns null.
        if(isLeisurelyChatMsg||mIsFromLeisurelyList){
            return null;
        }
        return CacheUtil.getInstance().getDraftQuote(getConversationID());
    }

    /**
     * Builds the conversation ID from id_2. For example, group "123" gives "group_123" and user
     * "abc" gives "c2c_abc".
     */
    private String getConversationID() {
        String convId;
        if (isGroup()) {
            convId = String.format("group_%s", id_2);
        } else {
            convId = String.format("c2c_%s", id_2);
        }
        return convId;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public FragmentChatBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean b) {
        return FragmentChatBinding.inflate(inflater, container, b);
    }

    @Override
    public void onDestroyView() {
        // Listeners are removed before super.onDestroyView() so that no SDK callback touches the
        // binding after the view is gone.
        V2TIMManager.getInstance().removeGroupListener(mV2TIMGroupListener);
        V2TIMManager.getFriendshipManager().removeFriendListener(friendshipListener);

        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPresenter.removeHandlerMessage();
        if (mTimer != null) {
            mTimer.cancel();
            // Null the timer after cancelling, because a cancelled Timer cannot be rescheduled and
            // must be recreated.
            mTimer = null;
        }

        LogUtil.d(TAG, "chatFragment---onDestroyView");
        // Pairs with the register call in initPresenter.
        EventBusUtils.getIntance().unregister(this);
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);  // 移除消息监听器
        if (addAnimation != null) {
            addAnimation.cancel();
        }
        if (chatAdapter != null) {
            chatAdapter.onDestroy();
        }
        if(chatleisurelyAdapter!=null){
            chatleisurelyAdapter.onDestroy();
        }

        super.onDestroyView();
    }

    @Override
    protected void initPresenter() {
        bundle = getArguments();
        // Registered here and unregistered in onDestroyView.
        EventBusUtils.getIntance().register(this);
        mPresenter = new ChatPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        if(isNotActivityNull()){
            mPresenter.requestOssAccess(getContext());
        }

        // The leisurely list is read-only. The title bar and the input row are hidden, and
        // messages come from cached JSON instead of history.
        if (mIsFromLeisurelyList) {
            mPresenter.fromLeisurely(true);
            mViewBinding.ctbChat.setVisibility(View.GONE);
            mViewBinding.includeChat.llChatInput.setVisibility(View.GONE);
            // The cache key is the fixed prefix plus id_2. Newlines are stripped before parsing,
            // and an empty entry is passed on as null.
            String msgJson = (String) CacheUtil.getInstance().find("KEY_BUNDLE_LEISURELY_CHAT_LIST" + id_2);

            String newMsgJson = null;
            if (!TextUtils.isEmpty(msgJson)) {
                newMsgJson = msgJson.replace("\n", "");
            }
            LogUtil.d(TAG, "chatFragment----闲游传递数据：--this=" + this + ",groupName=" + title + "====" + newMsgJson);
            // This branch uses chatleisurelyAdapter, so it must already exist. The other branch
            // uses chatAdapter.
            mViewBinding.rvChat.setAdapter(chatleisurelyAdapter);
            chatleisurelyAdapter.setBlend(StringUtils.isBlendGroup(id_2));
            chatleisurelyAdapter.setIsGroupChatType(isGroup());
            chatleisurelyAdapter.setLeisurelyChatMsg(isLeisurelyChatMsg);
            mViewBinding.rvChat.setVisibility(View.VISIBLE);
            mPresenter.analysisLeisurelyJson(newMsgJson);
        } else {
            mPresenter.fromLeisurely(isLeisurelyChatMsg);
            mViewBinding.ctbChat.setVisibility(isLeisurelyChatMsg ? View.GONE : View.VISIBLE);
            mViewBinding.includeChat.llChatInput.setVisibility(isLeisurelyChatMsg ? View.GONE : View.VISIBLE);
            chatAdapter.setOnSendFailMsgClickCallback2((v2TIMMessage, isLongClick, onRemoveMsgCallback) -> {
                LogUtil.d("failMsg===v2TIMMessage===" + v2TIMMessage);
                if (v2TIMMessage == null) {
                    return;
                }
                reSendFailMessage(v2TIMMessage, onRemoveMsgCallback);
            });
            mViewBinding.rvChat.setAdapter(chatAdapter);
            chatAdapter.setBlend(StringUtils.isBlendGroup(id_2));
            chatAdapter.setIsGroupChatType(isGroup());
            if (!isGroup()) {
                getC2CHistory();
                getC2CMessageAsRead();
            } else {
                getGroupMessageAsRead();
                // Groups whose ID contains "GO" are type 1, blend groups are type 2, and all
                // others are type 0. groupEvent records that type and ID for later use.
                if (id_2.contains("GO")) {
                    // A leisurely view only loads history or members, with no group setting
                    // request and no groupType change.
                    if (isLeisurelyChatMsg) {
                        mPresenter.requestGetGroupHistory(id_2);
                    } else {
                        groupType = 1;
                        groupEvent.setType(1);
                        groupEvent.setGroupId(id_2);
                        LogUtil.d(TAG, "查询围观团：v1/chat/onlooker/chatFind");
                        mPresenter.requestChatFind(groupIdBody());
                    }
                } else {
                    if (StringUtils.isBlendGroup(id_2)) {
                        if (isLeisurelyChatMsg) {
                            mPresenter.getGroupMembersInfo(id_2, false);
                        } else {
                            groupType = 2;
                            groupEvent.setType(2);
                            groupEvent.setGroupId(id_2);
                            LogUtil.d(TAG, "查询交融团：v1/chat/blend_group/joingroupchat");
                            GroupIdBody groupIdBody = new GroupIdBody();
                            groupIdBody.setBlendGroupId(id_2);
                            mPresenter.requestGroupSetting(groupIdBody);
                        }
                    } else {
                        groupType = 0;
                        groupEvent.setType(0);
                        groupEvent.setGroupId(id_2);
                        LogUtil.d(TAG, "查询普通团：v1/chat/sns/chatFindGroupInfo");
                        mPresenter.requestChatFindGroupInfo(groupIdBody());
                    }
                }
            }
        }

    }

    /**
     * 重发消息
     */
    private void reSendFailMessage(V2TIMMessage failMsg, ChatMessageView.OnRemoveMsgCallback onRemoveMsgCallback) {
        if (isNotActivityNull()) {
            DialogUtils.getIntance().tipDialog(new DialogHelper.Builder((AppCompatActivity) getActivity())
                            .setTitle("提示")
                            .setContent("重新发送该条消息？")
                            .setCancelTxt(getResources().getString(R.string.dialog_btn_txt_cancel))
                            .setSubmitTxt(getResources().getString(R.string.dialog_btn_txt_determine))
                            .setGravity(Gravity.CENTER)
                            .create(),
                    new DialogCallback() {
                        @Override
                        public void onSubmit() {

                            List<Integer> elemList = new ArrayList<>();
                            elemList.add(V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE);
                            elemList.add(V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO);
                            elemList.add(V2TIMMessage.V2TIM_ELEM_TYPE_FILE);

                            // The failed copy is removed from the list before resending, so the
                            // retry shows as a new message instead of a duplicate.
                            if (onRemoveMsgCallback != null) {
                                onRemoveMsgCallback.removeMsg();//执行自定义删除
                            }

                            int type = failMsg.getElemType();
                            // Images and videos are resent through the media path with the
                            // original message. Every other element type goes through sendMessage.
                            if (elemList.contains(type)) {
                                if (type == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                                    LocalMedia media = new LocalMedia();
                                    media.setRealPath(failMsg.getImageElem().getPath());
                                    media.setFileName(TeamCommonUtil.getFileName(failMsg.getImageElem().getPath()));
                                    sendPictureOrVideoMsg(null,failMsg,true);
                                } else if (type == V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO) {//视频
                                    LocalMedia media = new LocalMedia();
                                    media.setRealPath(failMsg.getVideoElem().getVideoPath());
                                    media.setFileName(TeamCommonUtil.getFileName(failMsg.getVideoElem().getVideoPath()));
                                    media.setDuration(failMsg.getVideoElem().getDuration());
                                    sendPictureOrVideoMsg(null,failMsg,true);
                                }
                            } else {
                                sendMessage(failMsg);
                            }

                        }

                        @Override
                        public void onCancel() {
                        }
                    }
            );
        }

    }

    private void getGroupMessageOptReceive() {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(id_2), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                V2TIMGroupInfoResult v2TIMGroupInfoResult = result.get(0);
                if (v2TIMGroupInfoResult != null && v2TIMGroupInfoResult.getGroupInfo() != null) {
                    // The result can arrive after the page is paused, so the title bar is only
                    // updated while resumed.
                    if (isResumed()) {
                        // Any receive option other than 0 shows the ic_message_free icon, and 0
                        // clears it. getC2CMessageRecevOpt applies the same rule.
                        boolean isReceiveGroupMessage = v2TIMGroupInfoResult.getGroupInfo().getRecvOpt() != 0;
                        mViewBinding.ctbChat.setTitleIcon(isReceiveGroupMessage ? R.drawable.ic_message_free : 0);
                        mViewBinding.ctbChat.showTitleIcon(isReceiveGroupMessage);
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private void getC2CMessageRecevOpt() {
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(id_2), new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                if (v2TIMReceiveMessageOptInfos == null || v2TIMReceiveMessageOptInfos.isEmpty()) {
                    return;
                }
                // This follows the same rule as the group version: the title bar is only updated
                // while resumed.
                if (isResumed()) {
                    V2TIMReceiveMessageOptInfo infoResult = v2TIMReceiveMessageOptInfos.get(0);
                    if (infoResult == null) {
                        return;
                    }
                    boolean isReceiveGroupMessage = infoResult.getC2CReceiveMessageOpt() != 0;
                    mViewBinding.ctbChat.setTitleIcon(isReceiveGroupMessage ? R.drawable.ic_message_free : 0);
                    mViewBinding.ctbChat.showTitleIcon(isReceiveGroupMessage);
                }

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    private GroupIdBody groupIdBody() {
        GroupIdBody groupIdBody = new GroupIdBody();
        groupIdBody.setGroupId(id_2);
        return groupIdBody;
    }

    private void getAllGroupNumber() {
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", id_2);
        // Paging continues from the stored pageNum, so a later call resumes where the previous one
        // stopped.
        params.put("pageNum", nextSearchSeq);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack(){

            @Override
            public void onSuccess(Object response) {
                long endTime = System.currentTimeMillis();

                Map<String, Object> repsonseMap = (Map<String, Object>) response;
                List<Map<String, Object>> body = (List<Map<String, Object>>) repsonseMap.get("KEY_MAP_BODY");
                // The response's pageNum must be a non-null Long, or this cast and unboxing will
                // throw. A value of 0 means there are no more pages.
                nextSearchSeq = (Long) repsonseMap.get("pageNum");
                LogUtil.d(TAG, "all---查询当前团普通成员所用时间：" + (endTime - startTime) + "ms,数量：" + body.size());

                // Each further page is requested recursively, and only while the activity is still
                // attached.
                if (nextSearchSeq != 0L) {
                    if (isNotActivityNull()) {
                        getAllGroupNumber();
                    }
                }
            }

            @Override
            public void onError(BaseResponse response) {
                LogUtil.d(TAG, "all---getDefaultGroupNumber-查询成员失败 code：" + response.getCode() + ",errorMsg：" + response.getMsg());
            }
        });
    }
}
