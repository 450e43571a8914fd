package com.tordefen.team_chat.ui;

import android.graphics.PathMeasure;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.PopupWindow;
import androidx.fragment.app.Fragment;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.eventbus.RefreshGroupPostEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatEmojiTabAdapter;
import com.tordefen.team_chat.adapter.ChatleisurelyAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.interf.ModifyMessageCallback;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.widget.ChatAtDialog;
import com.tordefen.team_chat.widget.ChatRedEnvelopesDialog;
import com.tordefen.team_chat.widget.PrivateChatReportPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ChatFragment extends
        BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {
    private static final String TAG = ChatFragment.class.getName();
    private static final int MSG_COUNT = 20;

    private int groupType = 0;

    private Map<String, String> ownerMaps;

    private ChatAdapter chatAdapter;
    ChatleisurelyAdapter chatleisurelyAdapter;
    private SmoothScrollLayoutManager linearLayoutManager;

    /**
     * Maps a message id to the last modified copy this screen accepted. Later modifications are
     * compared against it. Entries are only added or replaced here.
     */
    private Map<String, V2TIMMessage> mRedEnvelopesModifyMap = new HashMap<>();
    /**
     * 消息中心从展示列表跳转到聊天界面
     */
    private boolean mIsFromLeisurelyList;
    /**
     * 草稿文本
     */
    private String mDraftText = "";
    /**
     * 输入框内容  包含'@'
     */
    private String mInputContent = "";

    private float mRawX;
    private float mRawY;

    int mBeforeTextChangedStart;
    int mBeforeTextChangedAfter;
    private EmojiFragment emojiFragment;
    private ChatEmojiTabAdapter emojiTabAdapter;

    private V2TIMMessage deleteMessage;

    private int type;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ChatMoreFragment moreFragment;

    private String id_2;
    int lastCompletelyVisibleItemPosition;
    private int count = 20;

    private ChatEmoticonsFragment emoticonsFragment;
    private ChatVoiceFragment voiceFragment;
    private ChatOsVoiceFragment osVoiceFragment;

    private boolean isFace;
    private boolean isMore;
    private boolean isRecord;
    private boolean isQuote;
    private V2TIMMessage mQuoteMessage;

    private View mPopContentView;
    private PopupWindow mPopupWindow;

    private Timer mTimer;
    private AudionLocalTextBean copyTextBean;
    private AudionLocalTextBean textBean;
    private boolean isWithdraw;
    private boolean isTestSendMsg;

    private PrivateChatReportPop reportPop;
    private PathMeasure mPathMeasure;
    private float[] mCurrentPosition = new float[2];
    private Animation addAnimation;
    private String title;

    private boolean isChildLonkClick;

    private static final String POP_COPY = "复制";
    private static final String POP_QUOTE = "引用";
    private static final String POP_WITHDRAW = "撤回";
    private static final String POP_DELETE = "删除";
    private static final String POP_TRANSFER_TEXT = "转文字";
    private static final String POP_ADD_PICTURE = "添加表情包";
    private static final String POP_ADD_VOICE = "添加语音包";

    private CloudCustomDataInfo customDataInfo;
    private boolean isLeisurelyChatMsg;
    private boolean isPrivateChat;
    private boolean isPrivateChatCanSendMsg = true;
    private boolean isKicked;
    private int privateChatNums = 0;
    private int unreadCount = 0;
    public static final int MIN_CLICK_DELAY_TIME = 800;
    private int deleteTextLeng;
    private int chatAtIndex;
    private int adapterPosition;
    private String voteResultA = "未投票";
    private String voteResultB = "未投票";
    private SparseArray<Long> lastClickViewArray = new SparseArray<>();

    private static final long RED_ENVELOPES_RECEIVE_DELAY = 1000;

    private boolean isAdminGroup;
    private String joinGroupId = "";

    private List<PicVideoPathInfo> pictures;
    private ChatAtDialog atDialog;
    private ChatRedEnvelopesDialog envelopesDialog;
    private OnAdapterItemListener errorCallBack;
    private OnAdapterItemListener finshCallBack;

    private boolean isChatFindError;
    private int deleteIndex = -1;

    private int voiceMessagePosition = -1;
    private V2TIMMessage voiceMessage = null;
    private boolean isChatAt;
    private List<String> chatAtUserIds = new ArrayList<>();
    private Map<String, String> chatAtMap = new HashMap<>();

    private boolean isAdminWithdraw = false;

    private long nextSearchSeq = 0;
    private SignOutGroupEvent groupEvent;


    /**
     * 监听群的相关操作
     */
    private V2TIMGroupListener mV2TIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            // In leisurely-list mode a dismissal neither logs nor closes the screen.
            if (mIsFromLeisurelyList) {
                return;
            }
            if (opUser != null) {
                LogUtil.i("该团已解散,操作人id=" + opUser.getUserID() + ", 操作人昵称：" + opUser.getNickName());
            }
            // The operator is logged for any dismissed group, but only the current chat shows the
            // toast and closes.
            if (isCurrentChatId(groupID)) {
                ToastUtil.showShort("该团已解散");
                intentChatRootActivityToClose();
            }
        }

        @Override
        public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberInvited(groupID, opUser, memberList);
            if (isCurrentChatId(groupID)) {
                // Only an event whose member list includes the current user restores sending and
                // clears the kicked flag.
                if (isGroupSelf(memberList)) {
                    isPrivateChatCanSendMsg = true;
                    isKicked = false;

                }
            }
        }

        @Override
        public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberKicked(groupID, opUser, memberList);
            if (isCurrentChatId(groupID)) {
                // Sending is blocked only when the current user is among the kicked members. Other
                // members leaving changes nothing.
                if (isGroupSelf(memberList)) {
                    isPrivateChatCanSendMsg = false;
                    isKicked = true;
                    onMemberKickedToast();
                }
            }
        }

        @Override
        public void onGrantAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            super.onGrantAdministrator(groupID, opUser, memberList);
            if (isCurrentChatId(groupID)) {
                if (isGroupSelf(memberList)) {
                    ToastUtil.showShort("你已被提升为该团管理员");
                    RefreshGroupPostEvent event = new RefreshGroupPostEvent();
                    // State 1 follows a grant and state 2 a revoke, so listeners can tell them
                    // apart.
                    event.setState(1);
                    EventBusUtils.getIntance().eventSendMsg(event);
                }
            }
        }

        @Override
        public void onRevokeAdministrator(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            super.onRevokeAdministrator(groupID, opUser, memberList);
            if (isCurrentChatId(groupID)) {
                if (isGroupSelf(memberList)) {
                    ToastUtil.showShort("你在该团管理员已被移除");
                    RefreshGroupPostEvent event = new RefreshGroupPostEvent();
                    event.setState(2);
                    EventBusUtils.getIntance().eventSendMsg(event);
                }
            }
        }

        @Override
        public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
            super.onGroupInfoChanged(groupID, changeInfos);
            if (isCurrentChatId(groupID)) {
                // 只处理第一条群名称变更
                for (V2TIMGroupChangeInfo changeInfo : changeInfos) {
                    if (changeInfo.getType() == V2TIMGroupChangeInfo.V2TIM_GROUP_INFO_CHANGE_TYPE_NAME) {
                        title = changeInfo.getValue();
                        setTitleText();
                        break;
                    }
                }
            }
        }
    };


    /**
     * 监听好友信息变化
     */
    private V2TIMFriendshipListener friendshipListener = new V2TIMFriendshipListener() {

        @Override
        public void onFriendInfoChanged(List<V2TIMFriendInfo> infoList) {
            super.onFriendInfoChanged(infoList);

            if (infoList != null) {
                for (V2TIMFriendInfo info : infoList) {
                    if (info != null) {
                        String setUserId = info.getUserID();
                        if (TextUtils.equals(setUserId, id_2)) {
                            //是当前的界面
                            title = !TextUtils.isEmpty(info.getFriendRemark()) ? info.getFriendRemark() :
                                    (info.getUserProfile() != null ? info.getUserProfile().getNickName() : "");
                            setTitleText();
                        }
                    }
                }
            }
        }

        @Override
        public void onFriendListDeleted(List<String> userIDList) {
            super.onFriendListDeleted(userIDList);
            // Runs on any friend deletion, even when the deleted ids do not include id_2.
            getGroupChain();
        }
    };

    /**
     * 监听消息
     */
    private V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage message) {
            super.onRecvNewMessage(message);
            LogUtil.e(TAG, "onRecvNewMessage=" + message.getMsgID() + ",this=" + this);

            // The leisurely-list screen never appends live messages.
            if (mIsFromLeisurelyList) {
                return;
            }

            // Messages can arrive before the adapter and layout manager exist. Those messages are
            // not added here.
            if (chatAdapter == null || linearLayoutManager == null) {
                return;
            }

            // Every incoming message gets fresh local data holding only its receive time,
            // replacing any local data it already had.
            AudionLocalTextBean textBean = new AudionLocalTextBean();
            textBean.setTimeStamp(System.currentTimeMillis());
            message.setLocalCustomData(new Gson().toJson(textBean));
            List<V2TIMMessage> messageList = new ArrayList<>();
            messageList.add(message);
            boolean atBottom;
            int lastVisibilityItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Decided before the new message is added. "At bottom" means fewer than 5 items below
            // the last visible one, with no popup open. With 100 items, last visible 96 gives 4,
            // so it scrolls; last visible 95 gives 5, so it does not.
            if (chatAdapter.getItemCount() - lastVisibilityItemPosition < 5 && (mPopupWindow == null || !mPopupWindow.isShowing())) {
                atBottom = true;
            } else {
                atBottom = false;
            }
            if (isGroup()) {
                if (TextUtils.equals(message.getGroupID(), id_2)) {
                    chatAdapter.addData(message);
                    getChatMessagePicVideoUrl(message);
                    V2TIMManager.getMessageManager().markGroupMessageAsRead(id_2, null);//通知群服务器已读
                }
            } else {
                // Checked before the user-id match below. Any message from someone else re-enables
                // sending in one-to-one mode, whichever conversation it belongs to.
                if (!TextUtils.equals(message.getSender(), userId())) {
                    isPrivateChatCanSendMsg = true;
                }

                if (TextUtils.equals(message.getUserID(), id_2)) {
                    chatAdapter.addData(message);
                    getChatMessagePicVideoUrl(message);
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(id_2, null);//通知腾讯服务器消息已读
                }
            }

            // While isAdminWithdraw is set, new messages never move the list, even at the bottom.
            if (atBottom && !isAdminWithdraw) {
                scrollToBottomPosition();
            }
        }

        @Override
        public void onRecvC2CReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            super.onRecvC2CReadReceipt(receiptList);
            LogUtil.e(TAG, "onRecvC2CReadReceipt------------");
        }

        @Override
        public void onRecvMessageReadReceipts(List<V2TIMMessageReceipt> timMessageReceiptList) {
            super.onRecvMessageReadReceipts(timMessageReceiptList);
            LogUtil.e(TAG, "onRecvMessageReadReceipts---------");
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            super.onRecvMessageRevoked(msgID);
            LogUtil.e(TAG, "filterWithdrawMessage---onRecvMessageRevoked 收到撤回消息 msgId:" + msgID);

            if (!TextUtils.isEmpty(msgID)) {
                // The removal lookup runs over the adapter's current data, so a revoked message
                // not yet loaded is not matched here.
                mPresenter.filterWithdrawMessage(chatAdapter.getData(), msgID, true);
            }
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            super.onRecvMessageModified(msg);

            //群里的肯定是当前的群
            if (mIsFromLeisurelyList || !((!isGroup() || TextUtils.equals(msg.getGroupID(), id_2)) && (isGroup() || TextUtils.equals(msg.getUserID(), id_2)))) {
                //不是当前的窗口消息
                LogUtil.i(TAG, "---modifyMessage---onRecvMessageModified------return 不是当前窗口的消息");
                return;
            }

            LogUtil.e(TAG, "---modifyMessage---onRecvMessageModified------,msgId=" + msg.getMsgID() + "----msg=" + msg.getCustomElem());
            // The first modification seen for a message id has nothing to compare against. It
            // becomes the recorded copy and is shown as is.
            if (!mRedEnvelopesModifyMap.containsKey(msg.getMsgID())) {
                //不包含
                LogUtil.d("---modifyMessage---onRecvMessageModified3333----------新修改的消息比记录的消息的红包领取人id少，则重新修改该消息----记录的---" + ",新来的消息===" + getAudionLocalTextBean(msg).getHasReceiveUserIdList());
                mRedEnvelopesModifyMap.put(msg.getMsgID(), msg);
                refreshModifiedMsg(msg);
                return;
            }

            LogUtil.d("---modifyMessage---onRecvMessageModified---444--------");
            V2TIMMessage currentModifyMsg = mRedEnvelopesModifyMap.get(msg.getMsgID());
            // Only custom-element records are compared. For any other element type the incoming
            // modification is dropped without refreshing the list.
            if (currentModifyMsg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            LogUtil.d("---modifyMessage---onRecvMessageModified---555--------");
            AudionLocalTextBean textBean = getAudionLocalTextBean(currentModifyMsg);
            AudionLocalTextBean modifyTextBean = getAudionLocalTextBean(msg);
            // If either copy's local bean cannot be read, the modification is ignored and the
            // recorded copy stays unchanged.
            if (textBean == null || modifyTextBean == null) {
                LogUtil.d("---modifyMessage---onRecvMessageModified---777--------");
                return;
            }
            LogUtil.d("---modifyMessage---onRecvMessageModified---666--------getModifyMessageUserId===" + modifyTextBean.getModifyMessageUserId() + ",isMyself=" + CacheUtil.getInstance().isSelf(modifyTextBean.getModifyMessageUserId()));
            LogUtil.d("---modifyMessage---onRecvMessageModified---666--------isRedEnvelopesType===" + modifyTextBean.getType());

            //只处理红包消息
            if (!String.valueOf(8).equals(textBean.getType())) {
                return;
            }

            // Core repair rule. A modification that lists fewer red-envelope receivers than the
            // recorded copy would lose receivers. Only the client that made that modification
            // rewrites the recorded copy back over it, so at most one client answers each loss.
            if (listSize(getAudionLocalTextBean(msg).getHasReceiveUserIdList()) < listSize(textBean.getHasReceiveUserIdList())) {
                //现在的消息记录有问题，有修改的消息，且是我的问题，则重新修改消息覆盖
                if (TextUtils.equals(modifyTextBean.getModifyMessageUserId(), CacheUtil.getInstance().getUserIdStr())) {
                    LogUtil.d("---modifyMessage---onRecvMessageModified1111----------新修改的消息比记录的消息的红包领取人id少，则重新修改该消息----记录的---" + textBean.getHasReceiveUserIdList() + ",新来的消息===" + getAudionLocalTextBean(msg).getHasReceiveUserIdList());
                    // The rewrite stamps the current user as the modifier before sending.
                    // needContinueModify returns the negation of isRedEnvelopesContinue, so that
                    // check decides when the rewrite stops.
                    modifyV2TIMMessage(currentModifyMsg, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage modifyMessage) {
                            AudionLocalTextBean bean = getAudionLocalTextBean(modifyMessage);
                            bean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            LogUtil.d("---modifyMessage---onRecvMessageModified---777--------modifyMessageCustom===" + bean);

                            V2TIMCustomElem cumstomElem = modifyMessage.getCustomElem();
                            cumstomElem.setData(new Gson().toJson(bean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage currentModifyMsg, V2TIMMessage modifyMsg) {
                            return !isRedEnvelopesContinue(currentModifyMsg, modifyMsg);
                        }
                    });
                } else {
                    LogUtil.d("---modifyMessage---onRecvMessageModified---888--------modifyMessageCustom---不是我的错误消息");
                }
            } else {
                // Receiver count did not shrink (equal or larger), so the incoming copy replaces
                // the record and the list is refreshed.
                LogUtil.d("---modifyMessage---onRecvMessageModified2222----------新修改的消息比记录的消息的红包领取人id少，重新修改后的消息----记录的---" + textBean.getHasReceiveUserIdList() + ",新来的消息===" + getAudionLocalTextBean(msg).getHasReceiveUserIdList());
                mRedEnvelopesModifyMap.put(msg.getMsgID(), msg);
                //现在的消息记录没问题，有修改的消息，则重新代替为该消息
                refreshModifiedMsg(msg);
            }
        }

    };

}
