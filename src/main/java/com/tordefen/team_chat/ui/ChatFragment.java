/*
 * Runs one chat screen, either a live one-to-one or group conversation or a read-only
 * leisurely-chat list, chosen from flags in the argument bundle. init reads chatId, type, title
 * and the mode flags. initData builds the adapters and the emoji and more panels, initListener
 * wires input, panel and list listeners and registers the IM listeners, and loadData picks a
 * history or group-info request by mode and group kind. Outgoing messages go through sendMessage
 * to the presenter, or are stored locally with a red-point note when sending is blocked. Presenter
 * results return through the ChatContract.IView callbacks, which update adapter rows by message
 * ID; quote, @ mention, withdraw target and red-envelope modify state carry between those
 * callbacks.
 */
package com.tordefen.team_chat.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.minlukj.mediaplaylib.MediaPlayerUtils;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.bean.ChatEmojiTabBean;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.DialogHelper;
import com.almevan.team_common.bean.OsVoiceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.ChatOnlookersGroupBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.bean.message.FindBlendBean;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.bean.message.GroupSettingBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.eventbus.FriendRemarkChangeEvent;
import com.almevan.team_common.eventbus.RefreshGroupPostEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.http.body.BlendGroupVote;
import com.almevan.team_common.http.body.ChatRecallBody;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.http.body.GroupIdBody;
import com.almevan.team_common.http.body.OnlookerGroupVote;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.interfaces.DialogCallback;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.ARouterJumpUtils;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.DialogUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.FileUtil;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.notification.NotificationUtil;
import com.almevan.team_common.util.statusbar.SoftKeyboardStateWatcher;
import com.almevan.team_common.widget.ChatMessageView;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatEmojiTabAdapter;
import com.tordefen.team_chat.adapter.ChatPopAdapter;
import com.tordefen.team_chat.adapter.ChatleisurelyAdapter;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;
import com.tordefen.team_chat.bean.RedEnvelopesSendEvent;
import com.tordefen.team_chat.bean.RedEnvelposeStateBean;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.interf.ModifyMessageCallback;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.widget.ChatAtDialog;
import com.tordefen.team_chat.widget.ChatRedEnvelopesDialog;
import com.tordefen.team_chat.widget.PrivateChatReportPop;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 聊天
 * 聊天对话界面
 * 聊天Fragment 聊天页面
 * <p>
 * Chat screen for one-to-one or group chats, chosen by type. It also watches the input box for
 * draft and @ handling.
 * <p>
 * Chat screen that receives the presenter's results for sending, deleting, voice recognition,
 * votes and group errors, and keeps the pending quote, mention and withdraw state between those
 * callbacks.
 */
public class ChatFragment extends
        BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {
    private static final String TAG = ChatFragment.class.getName();
    private static final int MSG_COUNT = 20;

    /**
     * Set in loadData from chatId. An id containing "GO" gives the onlookers kind, a blend-group
     * id gives the blend kind, and any other group id keeps the default kind. The same value is
     * also copied into groupEvent, which is posted when the group closes.
     */
    private int groupType = ChatGroupInfo.GROUP_TYPE_DEFAULT;

    ///群主和管理员身份映射
    private Map<String, String> ownerMaps;

    //聊天适配器
    private ChatAdapter chatAdapter;
    //用于显示随便聊天面板数据集合
    ChatleisurelyAdapter chatleisurelyAdapter;
    /**
     * Layout manager of the main message list. onRecvNewMessage uses it to decide whether the user
     * is near the bottom, and the send path uses it to jump to the newest row. The leisurely list
     * gets a separate setup (smooth scroll, no stacking from the end) in init.
     */
    private SmoothScrollLayoutManager linearLayoutManager;

    /**
     * Keyed by message ID, holding the last modified version of each message accepted by
     * onRecvMessageModified. A later modification of the same message is compared with this entry
     * before it replaces the row, so an older red-envelope receiver list cannot overwrite a longer
     * one.
     */
    private Map<String, V2TIMMessage> mRedEnvelopesModifyMap = new HashMap<>();
    /**
     * 消息中心从展示列表跳转到聊天界面
     */
    /**
     * 是否为ai闲聊列表中会话
     */
    //是否是从随便聊列表过来
    private boolean mIsFromLeisurelyList;
    /**
     * 草稿文本
     */
    private String mDraftText = "";
    /**
     * 输入框内容  包含'@'
     */
    /************************************** 自定义@成员布局 **********************************************/
    private String mInputContent = "";

    // 这两个参数决定点击的位置根据这两个参数展示popWindow
    private float mRawX;
    /**
     * Raw screen coordinates of the last accepted long press, stored by the list's long-click
     * listener. initPopWindow uses mRawX to choose the horizontal rule and mRawY to decide whether
     * the menu opens below or above the pressed view.
     */
    private float mRawY;

    /**
     * Captured in beforeTextChanged and read in afterTextChanged, which moves the cursor to start
     * + after. Example: inserting 2 characters at index 5 gives start 5 and after 2, so the cursor
     * ends at index 7, right after the inserted text.
     */
    int mBeforeTextChangedStart;
    int mBeforeTextChangedAfter;
    private EmojiFragment emojiFragment;
    /**
     * 表情列表
     */
    //表情Tab适配器
    private ChatEmojiTabAdapter emojiTabAdapter;

    //待删除的消息
    private V2TIMMessage deleteMessage;

    /**
     * 聊天类型
     */
    private int type;

    /**
     * Panel pages in ViewPager order: emoji, emoticons, voice, OS voice. The emoji tab adapter
     * switches pages by index, so tab position i must match page i. initData clears and refills
     * the list each time it runs.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    //更多弹窗
    private ChatMoreFragment moreFragment;

    /**
     * 聊天对象id
     */
    //非组群聊天中是对方Id，组群聊天id即是群ID
    private String chatId;
    /**
     * 最后一个可见ITem的位置！
     */
    int lastCompletelyVisibleItemPosition;
    /**
     * Page size sent as "counts" with every one-to-one history request built by params().
     */
    private int count = 20;

    private ChatEmoticonsFragment emoticonsFragment;
    private ChatVoiceFragment voiceFragment;
    private ChatOsVoiceFragment osVoiceFragment;

    //是否点击了表情
    private boolean isFace;
    //是否点击了更多
    private boolean isMore;
    //是否点击了录音
    private boolean isRecord;
    //记录是否为引用消息
    private boolean isQuote;
    //引用消息
    private V2TIMMessage mQuoteMessage;

    /**
     * The popup layout is inflated once and reused for every long press, while mPopupWindow is a
     * new PopupWindow for each press. onDestroyView dismisses whichever window is showing.
     */
    private View mPopContentView;
    private PopupWindow mPopupWindow;

    /**
     * Created in onAnalysisLeisurelyJson and cancelled and cleared in onDestroyView. Its task
     * posts what=1 messages to the handler below to auto-scroll the leisurely list.
     */
    private Timer mTimer;
    /**
     * 闲聊列表自动滚动：what=1 时滚到 currentPosition 的下一条
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && chatleisurelyAdapter != null && mViewBinding != null) {
                // Example: currentPosition 4 gives next 5, which scrolls only if the list holds at
                // least 6 items. When the last visible item is already the final one, next equals
                // the size and nothing moves, so auto-scrolling stops at the end while the timer
                // keeps firing.
                int next = msg.getData().getInt("currentPosition") + 1;
                if (next < chatleisurelyAdapter.getData().size()) {
                    mViewBinding.rvChat.smoothScrollToPosition(next);
                }
            }
        }
    };
    /**
     * Payload of the last long-pressed custom message, parsed from its custom element while the
     * menu is built. The copy action reads its text, so it always refers to the message whose menu
     * is open.
     */
    private AudionLocalTextBean copyTextBean;
    /**
     * Quote payload built by setQuoteMessageConfig. The send button writes the current input text
     * into it, sends it as a custom message and then clears it along with mQuoteMessage and
     * isQuote.
     */
    private AudionLocalTextBean textBean;
    //是否撤回
    private boolean isWithdraw;
    /**
     * 是否为测试消息
     */
    private boolean isTestSendMsg;

    //举报弹窗
    private PrivateChatReportPop reportPop;
    /**
     * Reassigned on every addExpression call. The animator's update listener reads this field,
     * together with mCurrentPosition, to place the flying thumbnail on the curve.
     */
    private PathMeasure mPathMeasure;
    // 属性动画当前坐标
    private float[] mCurrentPosition = new float[2];
    // 添加动画
    private Animation addAnimation;
    /**
     * 聊天标题
     */
    private String title;

    //是否点击了控件
    private boolean isChildLonkClick;

    /**
     * Menu labels of the long-press popup. initPopWindow adds and switches on the same literal
     * texts, so a label must be changed in both places to keep the menu working.
     */
    private static final String POP_COPY = "复制";
    private static final String POP_QUOTE = "引用";
    private static final String POP_WITHDRAW = "撤回";
    private static final String POP_DELETE = "删除";
    private static final String POP_TRANSFER_TEXT = "转文字";
    private static final String POP_ADD_PICTURE = "添加表情包";
    private static final String POP_ADD_VOICE = "添加语音包";

    //默认无自定数据
    private CloudCustomDataInfo customDataInfo;
    /**
     * 是否为ai单聊
     */
    //是否轻聊消息列表中过来的
    //是否是随便聊消息
    //闲聊消息
    private boolean isLeisurelyChatMsg;
    //是否是私信发起的聊天
    //是否是私聊
    private boolean isPrivateChat;
    /**
     * Gate checked by sendMessage and sendPictureOrVideoMsg. It starts true and is cleared when
     * the user is kicked or the friend check fails. An invitation, a received message from someone
     * else, onSendValidSuccess or a mutual-friend result sets it again. While it is false,
     * messages are inserted locally instead of sent.
     */
    private boolean isPrivateChatCanSendMsg = true;
    //是否被踢出
    private boolean isKicked;
    //已发送的私聊消息计数
    //私聊消息数
    private int privateChatNums = 0;
    /**
     * 未读消息
     */
    //记录该会话未读数，用户判断是否显示滚动到底部展示
    private int unreadCount = 0;
    /**
     * The long-press throttle in initListener compares against a literal 800 ms, the same value as
     * this constant.
     */
    public static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Input length recorded when DEL is pressed. onTextChanged calls chatAt only when the new
     * length is at least this value, so removing characters never opens the @ dialog.
     */
    private int deleteTextLeng;
    /**
     * Cursor position recorded when "@" is typed. The @ dialog callback inserts the chosen name at
     * this index when the text no longer ends with "@".
     */
    private int chatAtIndex;
    /**
     * List position of the last accepted long press. The transfer-to-text action scrolls to the
     * bottom after 200 ms only when this is the last row.
     */
    private int adapterPosition;
    /**
     * Labels shown in the vote result dialogs. onFindOnlookerSuccess and onFindBlendSuccess
     * overwrite them, and the blend dialog decides "continue" only when both equal the agree
     * label.
     */
    private String voteResultA = "未投票";
    private String voteResultB = "未投票";
    /**
     * Keyed by view id, holding the time of the last accepted long press.
     */
    //点击过的view的集合
    private SparseArray<Long> lastClickViewArray = new SparseArray<>();

    /**
     * The received-red-envelope path waits a literal 1000 ms before closing the dialog and opening
     * the detail page, the same delay as this constant.
     */
    private static final long RED_ENVELOPES_RECEIVE_DELAY = 1000;

    /**
     * Set true after a successful join in onJoinMemberSuccess. From then on onSendMessageSuccess
     * returns right after clearing the @ and quote state.
     */
    private boolean isAdminGroup;
    /**
     * Group of the last tapped invitation card. onQueryMemberStatusSuccess routes to this group's
     * info or join page.
     */
    private String joinGroupId = "";

    //预览用的图片集合
    private List<PicVideoPathInfo> pictures;
    /**
     * Created on the first "@" in chatAt and reused afterwards; its item callback is replaced on
     * every show.
     */
    private ChatAtDialog atDialog;
    /**
     * Replaced by getAndShowNewChatRedEnvelopesDialog for each red-envelope tap. The receive
     * result handler updates whichever dialog is current.
     */
    private ChatRedEnvelopesDialog envelopesDialog;
    /**
     * Supplied by the host. In leisurely modes, chat-find and group-info errors are passed here
     * with the response code and message instead of being handled on this screen.
     */
    private OnAdapterItemListener errorCallBack;
    /**
     * Supplied by the host and called by finishParent with the response code and message.
     */
    private OnAdapterItemListener finshCallBack;

    //查看聊天历史消息错误，有可能是网络原因导致
    //是否已经从后台返回判断此用户是否在聊表中
    private boolean isChatFindError;
    //待删除消息的位置
    private int deleteIndex = -1;

    /**
     * Row position and message for the transfer-to-text or add-voice action; -1 and null mean no
     * target. onVoiceSuccess and onVoiceAddError refresh this row only when both are set.
     */
    private int voiceMessagePosition = -1;
    private V2TIMMessage voiceMessage = null;
    //当前消息是否为@消息
    //是否有艾特内容
    private boolean isChatAt;
    //艾特人员的id集合
    private List<String> chatAtUserIds = new ArrayList<>();
    private Map<String, String> chatAtMap = new HashMap<>();

    /**
     * 判断是否是管理员或群主撤销消息
     */
    private boolean isAdminWithdraw = false;

    /**
     * Page cursor for getAllGroupNumber. Each response stores its pageNum here, and the chain of
     * requests stops when that value is 0.
     */
    private long nextSearchSeq = 0;
    /**
     * Created in initData and filled with type and group ID in loadData. It is posted on the event
     * bus when group info fails or a vote ends the group.
     */
    private SignOutGroupEvent groupEvent;


    /**
     * 监听群的相关操作
     */
    private V2TIMGroupListener mV2TIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            // The leisurely list shows stored content only, so group events never act on it.
            if (mIsFromLeisurelyList) {
                return;
            }
            if (opUser != null) {
                LogUtil.i("该团已解散,操作人id=" + opUser.getUserID() + ", 操作人昵称：" + opUser.getNickName());
            }
            // Only a dismissal of the group shown here closes the screen; dismissals of other
            // groups are only logged.
            if (isCurrentChatId(groupID)) {
                ToastUtil.showShort("该团已解散");
                intentChatRootActivityToClose();
            }
        }

        @Override
        public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberInvited(groupID, opUser, memberList);
            if (isCurrentChatId(groupID)) {
                // When the current user is among the invited members, sending is enabled again and
                // the kicked flag is cleared, so settings can open again.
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
                if (isGroupSelf(memberList)) {
                    // Blocks sending for this group: later messages go through
                    // insertGroupMessageToLocalStorage with a red-point note instead of the
                    // presenter, and the settings icon shows the kicked toast.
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
                    // Tells the rest of the app through RefreshGroupPostEvent state 1; a revoked
                    // role below posts state 2.
                    ToastUtil.showShort("你已被提升为该团管理员");
                    RefreshGroupPostEvent event = new RefreshGroupPostEvent();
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
                    // The loop stops at the first name change, so later entries in the same batch
                    // do not change the title.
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
                        // Only the friend of this one-to-one chat changes the title. The remark
                        // wins over the profile nickname; when both are missing, title becomes
                        // empty and setTitleText keeps the shown text.
                        if (TextUtils.equals(setUserId, chatId)) {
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
            // Runs on any friend deletion in a one-to-one chat, even when the deleted ids do not include chatId.
            if (!isGroup()) {
                getGroupChain();
            }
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

            // The leisurely list does not show live messages, so new messages are dropped here.
            if (mIsFromLeisurelyList) {
                return;
            }

            if (chatAdapter == null || linearLayoutManager == null) {
                return;
            }

            // Every incoming message gets fresh local custom data holding only the current time,
            // which replaces any local data it carried.
            AudionLocalTextBean textBean = new AudionLocalTextBean();
            textBean.setTimeStamp(System.currentTimeMillis());
            message.setLocalCustomData(new Gson().toJson(textBean));
            List<V2TIMMessage> messageList = new ArrayList<>();
            messageList.add(message);
            boolean atBottom;
            int lastVisibilityItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // The user counts as at the bottom when fewer than 5 rows lie past the last visible
            // one and no message menu is open. Example: 50 rows with last visible index 46 gives
            // 4, so the list follows; index 44 gives 6, so it stays put.
            if (chatAdapter.getItemCount() - lastVisibilityItemPosition < 5 && (mPopupWindow == null || !mPopupWindow.isShowing())) {
                atBottom = true;
            } else {
                atBottom = false;
            }
            // Group messages for other groups are ignored. A matching one is appended, its picture
            // or video URL is requested, and the whole group is marked read on the server.
            if (isGroup()) {
                if (TextUtils.equals(message.getGroupID(), chatId)) {
                    chatAdapter.addData(message);
                    getChatMessagePicVideoUrl(message);
                    V2TIMManager.getMessageManager().markGroupMessageAsRead(chatId, null);//通知群服务器已读
                }
            } else {
                // This check runs before the chatId match below: any received message whose sender
                // is not the current user enables sending again.
                if (!TextUtils.equals(message.getSender(), userId())) {
                    isPrivateChatCanSendMsg = true;
                }

                if (TextUtils.equals(message.getUserID(), chatId)) {
                    chatAdapter.addData(message);
                    getChatMessagePicVideoUrl(message);
                    V2TIMManager.getMessageManager().markC2CMessageAsRead(chatId, null);//通知腾讯服务器消息已读
                }
            }

            // Scrolling is skipped while an admin withdraw is in progress, so the revoke notice
            // does not move the list.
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

            // The presenter searches the current adapter rows for msgID and handles the revoked
            // row.
            if (!TextUtils.isEmpty(msgID)) {
                mPresenter.filterWithdrawMessage(chatAdapter.getData(), msgID, true);
            }
        }

        @Override
        public void onRecvMessageModified(V2TIMMessage msg) {
            super.onRecvMessageModified(msg);

            //群里的肯定是当前的群
            if (mIsFromLeisurelyList || !((!isGroup() || TextUtils.equals(msg.getGroupID(), chatId)) && (isGroup() || TextUtils.equals(msg.getUserID(), chatId)))) {
                //不是当前的窗口消息
                LogUtil.i(TAG, "---modifyMessage---onRecvMessageModified------return 不是当前窗口的消息");
                return;
            }

            LogUtil.e(TAG, "---modifyMessage---onRecvMessageModified------,msgId=" + msg.getMsgID() + "----msg=" + msg.getCustomElem());
            // The first modification seen for a message is recorded and shown without comparison.
            if (!mRedEnvelopesModifyMap.containsKey(msg.getMsgID())) {
                //不包含
                LogUtil.d("---modifyMessage---onRecvMessageModified3333----------新修改的消息比记录的消息的红包领取人id少，则重新修改该消息----记录的---" + ",新来的消息===" + getAudionLocalTextBean(msg).getHasReceiveUserIdList());
                mRedEnvelopesModifyMap.put(msg.getMsgID(), msg);
                refreshModifiedMsg(msg);
                return;
            }

            LogUtil.d("---modifyMessage---onRecvMessageModified---444--------");
            V2TIMMessage currentModifyMsg = mRedEnvelopesModifyMap.get(msg.getMsgID());
            // Only custom messages carry the receiver list that the checks below compare.
            if (currentModifyMsg.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                return;
            }

            LogUtil.d("---modifyMessage---onRecvMessageModified---555--------");
            AudionLocalTextBean textBean = getAudionLocalTextBean(currentModifyMsg);
            AudionLocalTextBean modifyTextBean = getAudionLocalTextBean(msg);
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

            // The incoming version lists fewer receivers than the recorded one. Example: recorded
            // [a, b, c], incoming [a, b] gives 2 < 3. When the incoming version names the current
            // user as its modifier, the recorded version is written back with the current user as
            // modifier; otherwise the change is only logged.
            if (listSize(getAudionLocalTextBean(msg).getHasReceiveUserIdList()) < listSize(textBean.getHasReceiveUserIdList())) {
                //现在的消息记录有问题，有修改的消息，且是我的问题，则重新修改消息覆盖
                if (TextUtils.equals(modifyTextBean.getModifyMessageUserId(), CacheUtil.getInstance().getUserIdStr())) {
                    LogUtil.d("---modifyMessage---onRecvMessageModified1111----------新修改的消息比记录的消息的红包领取人id少，则重新修改该消息----记录的---" + textBean.getHasReceiveUserIdList() + ",新来的消息===" + getAudionLocalTextBean(msg).getHasReceiveUserIdList());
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
                            // Retrying on a conflict stops once the server copy already lists more
                            // receivers than the recorded one, so a newer list is never
                            // overwritten.
                            return !isRedEnvelopesContinue(currentModifyMsg, modifyMsg);
                        }
                    });
                } else {
                    LogUtil.d("---modifyMessage---onRecvMessageModified---888--------modifyMessageCustom---不是我的错误消息");
                }
            } else {
                LogUtil.d("---modifyMessage---onRecvMessageModified2222----------新修改的消息比记录的消息的红包领取人id少，重新修改后的消息----记录的---" + textBean.getHasReceiveUserIdList() + ",新来的消息===" + getAudionLocalTextBean(msg).getHasReceiveUserIdList());
                // Equal or longer lists replace the record. Example: recorded [a], incoming [a, b]
                // gives 2 ≥ 1, so the incoming version is stored and its row refreshed.
                mRedEnvelopesModifyMap.put(msg.getMsgID(), msg);
                //现在的消息记录没问题，有修改的消息，则重新代替为该消息
                refreshModifiedMsg(msg);
            }
        }

    };


    /**
     * The arguments set here are read back in initPresenter into the inherited bundle field, which
     * init and initData then use.
     */
    public static ChatFragment newInstance(Bundle bundle) {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onPause() {
        // Leaving the screen saves the draft, stops audio playback and redraws rows so no row
        // stays in the playing state, then hides the keyboard and the bottom panel.
        super.onPause();
        saveDraftMsg();
        if(AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().stopPlay();
            if(chatAdapter!=null){
                chatAdapter.notifyItem();
            }
        }
        hideSoftInput(mViewBinding.includeChat.etChatInput);
        showPanel(false);
    }

    /**
     * Writes the draft to the local cache on a worker thread and to the IM conversation draft.
     * Nothing is written when both the text and the quoted message ID match the cached draft.
     */
    private void saveDraftMsg() {
        String text = mViewBinding.includeChat.etChatInput.getText().toString();
        if (null == text) {
            text = "";
        }
        // Leisurely chats keep no draft.
        if(isLeisurelyChatMsg || mIsFromLeisurelyList){
            return;
        }
        String convId = getConversationID();
        String toText = CacheUtil.getInstance().getDraftText(getConversationID());
        V2TIMMessage toQuote = CacheUtil.getInstance().getDraftQuote(getConversationID());
        // Unchanged means equal text and either no quote on both sides or quotes with the same
        // message ID. Example: cached "hi" with no quote and current "hi" with no quote returns
        // here.
        if (TextUtils.equals(toText, text) && ((null == toQuote && null == mQuoteMessage) || (null != toQuote && null != mQuoteMessage && TextUtils.equals(toQuote.getMsgID(), mQuoteMessage.getMsgID())))) {//与上次的数据一致
            return;
        }
        String finalText = text;
        // The conversation ID and mQuoteMessage are read when the task runs on the worker thread,
        // not when it is queued.
        AsyncThreadPoolUtils.getInstance().exec(() -> CacheUtil.getInstance().saveDraft(getConversationID(), finalText, mQuoteMessage));

        // A quote with empty text is stored as a single space, so the IM draft is not empty and
        // the quote draft still shows for the conversation.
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

    /**
     * Returns an empty string in leisurely modes; otherwise the cached draft text of this
     * conversation.
     */
    public String getDraftText() {
        if(isLeisurelyChatMsg||mIsFromLeisurelyList){
            return "";
        }
        return CacheUtil.getInstance().getDraftText(getConversationID());
    }

    /**
     * Same rule as getDraftText but for the quoted message; null in leisurely modes. restoreDraft
     * calls it on a worker thread.
     */
    public V2TIMMessage getDraftQuote() {
        if(isLeisurelyChatMsg||mIsFromLeisurelyList){
            return null;
        }
        return CacheUtil.getInstance().getDraftQuote(getConversationID());
    }

    /**
     * Builds the conversation ID from chatId. For example, group "123" gives "group_123" and user
     * "abc" gives "c2c_abc".
     */
    private String getConversationID() {
        String convId;
        if (isGroup()) {
            convId = String.format("group_%s", chatId);
        } else {
            convId = String.format("c2c_%s", chatId);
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
        // Undoes the setup in reverse: the group, friend and message listeners added in
        // initListener are removed, the popup, presenter handler messages and timer are stopped,
        // and the event bus registration from initPresenter is dropped before the adapters are
        // destroyed.
        V2TIMManager.getInstance().removeGroupListener(mV2TIMGroupListener);
        V2TIMManager.getFriendshipManager().removeFriendListener(friendshipListener);

        if (null != mPopupWindow && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mPresenter.removeHandlerMessage();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        LogUtil.d(TAG, "chatFragment---onDestroyView");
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
        // Arguments go into the inherited bundle field that init and initData read. The event bus
        // registration made here is matched by the unregister in onDestroyView.
        bundle = getArguments();
        EventBusUtils.getIntance().register(this);
        mPresenter = new ChatPresenter(this);
        mPresenter.init();
    }

    @Override
    protected void loadData() {
        // OSS access is requested before any history loads, for both modes.
        if(isNotActivityNull()){
            mPresenter.requestOssAccess(getContext());
        }

        // Leisurely list mode: the title bar and input row are hidden and the list shows cached
        // JSON instead of live history.
        if (mIsFromLeisurelyList) {
            mPresenter.fromLeisurely(true);
            mViewBinding.ctbChat.setVisibility(View.GONE);
            mViewBinding.includeChat.llChatInput.setVisibility(View.GONE);
            // The cache key is the fixed prefix plus chatId. Newlines are stripped before parsing,
            // and an empty entry is passed on as null.
            String msgJson = (String) CacheUtil.getInstance().find("KEY_BUNDLE_LEISURELY_CHAT_LIST" + chatId);

            String newMsgJson = null;
            // msgJson stays null when the cache holds nothing, and the presenter receives null in
            // that case.
            if (!TextUtils.isEmpty(msgJson)) {
                newMsgJson = msgJson.replace("\n", "");
            }
            LogUtil.d(TAG, "chatFragment----闲游传递数据：--this=" + this + ",groupName=" + title + "====" + newMsgJson);
            mViewBinding.rvChat.setAdapter(chatleisurelyAdapter);
            chatleisurelyAdapter.setBlend(StringUtils.isBlendGroup(chatId));
            chatleisurelyAdapter.setIsGroupChatType(isGroup());
            chatleisurelyAdapter.setLeisurelyChatMsg(isLeisurelyChatMsg);
            mViewBinding.rvChat.setVisibility(View.VISIBLE);
            // The parsed list comes back in onAnalysisLeisurelyJson, which fills
            // chatleisurelyAdapter and starts the auto-scroll timer.
            mPresenter.analysisLeisurelyJson(newMsgJson);
        } else {
            // A leisurely chat message opens read-only: the title bar and input are hidden, but
            // history still loads into chatAdapter.
            mPresenter.fromLeisurely(isLeisurelyChatMsg);
            mViewBinding.ctbChat.setVisibility(isLeisurelyChatMsg ? View.GONE : View.VISIBLE);
            mViewBinding.includeChat.llChatInput.setVisibility(isLeisurelyChatMsg ? View.GONE : View.VISIBLE);
            // Tapping a failed message's marker leads to reSendFailMessage, which asks before
            // resending.
            chatAdapter.setOnSendFailMsgClickCallback2((v2TIMMessage, isLongClick, onRemoveMsgCallback) -> {
                LogUtil.d("failMsg===v2TIMMessage===" + v2TIMMessage);
                if (v2TIMMessage == null) {
                    return;
                }
                reSendFailMessage(v2TIMMessage, onRemoveMsgCallback);
            });
            mViewBinding.rvChat.setAdapter(chatAdapter);
            chatAdapter.setBlend(StringUtils.isBlendGroup(chatId));
            chatAdapter.setIsGroupChatType(isGroup());
            // One-to-one chats load history and mark messages read here; the mute icon and friend
            // check run in onVisibleToUser.
            if (!isGroup()) {
                getC2CHistory();
                getC2CMessageAsRead();
            } else {
                getGroupMessageAsRead();
                // Ids containing "GO" are treated as onlooker groups. A leisurely chat message
                // loads history directly; a normal one first asks the server through
                // requestChatFind, whose errors arrive in onChatFindError.
                if (chatId.contains("GO")) {
                    if (isLeisurelyChatMsg) {
                        mPresenter.requestGetGroupHistory(chatId);
                    } else {
                        groupType = ChatGroupInfo.GROUP_TYPE_ONLOOKERS;
                        groupEvent.setType(ChatGroupInfo.GROUP_TYPE_ONLOOKERS);
                        groupEvent.setGroupId(chatId);
                        LogUtil.d(TAG, "查询围观团：v1/chat/onlooker/chatFind");
                        mPresenter.requestChatFind(groupIdBody());
                    }
                } else {
                    // Blend groups fetch member info in leisurely mode and otherwise the group
                    // setting, which leads to the blend vote dialogs.
                    if (StringUtils.isBlendGroup(chatId)) {
                        if (isLeisurelyChatMsg) {
                            mPresenter.getGroupMembersInfo(chatId, false);
                        } else {
                            groupType = ChatGroupInfo.GROUP_TYPE_BLEND;
                            groupEvent.setType(ChatGroupInfo.GROUP_TYPE_BLEND);
                            groupEvent.setGroupId(chatId);
                            LogUtil.d(TAG, "查询交融团：v1/chat/blend_group/joingroupchat");
                            GroupIdBody groupIdBody = new GroupIdBody();
                            groupIdBody.setBlendGroupId(chatId);
                            mPresenter.requestGroupSetting(groupIdBody);
                        }
                    } else {
                        // Any other group is a default group and its info is checked with
                        // requestChatFindGroupInfo; a failure there closes the screen through
                        // onChatFindGroupInfoError.
                        groupType = ChatGroupInfo.GROUP_TYPE_DEFAULT;
                        groupEvent.setType(ChatGroupInfo.GROUP_TYPE_DEFAULT);
                        groupEvent.setGroupId(chatId);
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
        // Nothing happens when the fragment has no activity, because the dialog needs one.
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

                            // The failed row is removed first through the adapter's callback, so
                            // the resent copy does not appear beside the failed one.
                            if (onRemoveMsgCallback != null) {
                                onRemoveMsgCallback.removeMsg();//执行自定义删除
                            }

                            int type = failMsg.getElemType();
                            // Images and videos go through sendPictureOrVideoMsg with
                            // sendMulPicture true, which resends failMsg itself under the same
                            // blocking rules; other types go through sendMessage.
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
        // Only the first result is used. Any receive option other than plain receiving shows the
        // muted icon, and the title bar changes only while the fragment is resumed.
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfoResult> result) {
                if (result == null || result.isEmpty()) {
                    return;
                }
                V2TIMGroupInfoResult v2TIMGroupInfoResult = result.get(0);
                if (v2TIMGroupInfoResult != null && v2TIMGroupInfoResult.getGroupInfo() != null) {
                    if (isResumed()) {
                        boolean isReceiveGroupMessage = v2TIMGroupInfoResult.getGroupInfo().getRecvOpt() != V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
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
        // Same rule as getGroupMessageOptReceive, for the one-to-one receive option.
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMReceiveMessageOptInfo>>() {
            @Override
            public void onSuccess(List<V2TIMReceiveMessageOptInfo> v2TIMReceiveMessageOptInfos) {
                if (v2TIMReceiveMessageOptInfos == null || v2TIMReceiveMessageOptInfos.isEmpty()) {
                    return;
                }
                if (isResumed()) {
                    V2TIMReceiveMessageOptInfo infoResult = v2TIMReceiveMessageOptInfos.get(0);
                    if (infoResult == null) {
                        return;
                    }
                    boolean isReceiveGroupMessage = infoResult.getC2CReceiveMessageOpt() != V2TIMMessage.V2TIM_RECEIVE_MESSAGE;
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
        // Body used by both the onlooker chat-find and default group-info requests; it carries
        // only chatId as the group ID.
        GroupIdBody groupIdBody = new GroupIdBody();
        groupIdBody.setGroupId(chatId);
        return groupIdBody;
    }

    private void getAllGroupNumber() {
        // Requests member pages one after another. Each response's pageNum becomes the next
        // request's page, and 0 ends the chain. Example: the first call sends 0 and gets 2, the
        // second sends 2 and gets 0, then it stops. The member list itself is only counted in the
        // log.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", chatId);
        params.put("pageNum", nextSearchSeq);
        long startTime = System.currentTimeMillis();
        MessageRequestUtil.getIntance().getGroupMemberList(params, new RequestCallBack(){

            @Override
            public void onSuccess(Object response) {
                long endTime = System.currentTimeMillis();

                Map<String, Object> repsonseMap = (Map<String, Object>) response;
                List<Map<String, Object>> body = (List<Map<String, Object>>) repsonseMap.get("KEY_MAP_BODY");
                nextSearchSeq = (Long) repsonseMap.get("pageNum");
                LogUtil.d(TAG, "all---查询当前团普通成员所用时间：" + (endTime - startTime) + "ms,数量：" + body.size());

                // The next page is requested only while the fragment still has an activity, so the
                // chain ends when the screen closes.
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


    @Override
    public void init() {
        //句子数限制为1000字
        mViewBinding.includeChat.etChatInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        mViewBinding.ctbChat.setShowBottomLine(true);
        mViewBinding.ctbChat.setRightIcon(R.drawable.ic_chat_setting);
        mViewBinding.ctbChat.showRightIcon(true);
        // 获得传递的数据
        if (bundle != null) {
            // For these two flags only the presence of the key matters; its value is never read.
            mIsFromLeisurelyList = bundle.containsKey("KEY_BUNDLE_LEISURELY_CHAT_LIST");
            isLeisurelyChatMsg = bundle.containsKey("KEY_BUNDLE_LEISURELY_CHAT_MSG_TYPE");
            if (bundle.containsKey("KEY_BUNDLE_CHAT_TYPE")) {
                type = bundle.getInt("KEY_BUNDLE_CHAT_TYPE");
            }
            if (bundle.containsKey("KEY_BUNDLE_CHAT_ID")) {
                chatId = bundle.getString("KEY_BUNDLE_CHAT_ID");
            }
            if (bundle.containsKey("KEY_BUNDLE_CHAT_TITLE")) {
                title = bundle.getString("KEY_BUNDLE_CHAT_TITLE");
            }
            if (bundle.containsKey("KEY_BUNDLE_CHAT_UNREAD_COUNT")) {
                unreadCount = bundle.getInt("KEY_BUNDLE_CHAT_UNREAD_COUNT");
                // The unread banner text is set only for group chats with more than 10 unread
                // messages; showing the banner is decided later in onGroupHistorySuccess.
                if (unreadCount > 10 && isGroup()) {
                    mViewBinding.tvReadMsg.setText(unreadCount + "条未读消息");
                }
            }
        }
        setTitleText();

        //关闭条目动画
        try {
            mViewBinding.rvChat.setItemAnimator(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Normal chats stack from the end so short histories sit at the bottom; the leisurely list
        // stacks from the top and scrolls smoothly for the timer.
        linearLayoutManager = new SmoothScrollLayoutManager(getContext());
        linearLayoutManager.setNeedSmoothScroll(mIsFromLeisurelyList);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setStackFromEnd(!mIsFromLeisurelyList);
        mViewBinding.rvChat.setLayoutManager(linearLayoutManager);
        // This local shadows the field of the same name and only sets up the horizontal emoji tab
        // row.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.includeChat.rvChatEmoji.setLayoutManager(linearLayoutManager);
        if (isNotActivityNull()) {
            // The bottom panel takes the keyboard's height, so swapping the keyboard for the emoji
            // or more panel keeps the input row at the same place.
            SoftKeyboardStateWatcher.setListener(getActivity(), new SoftKeyboardStateWatcher.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // 键盘显示,获取键盘高度
                    LogUtil.d(TAG, "keyBoardShow.height:" + height);
                    // 未点击子控件时，面板高度跟随键盘
                    if (!isChildLonkClick) {
                        // Skipped while a message menu is open, because isChildLonkClick is true
                        // then and the panel should not open behind the popup.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mViewBinding.includeChat.llChatPanel.getLayoutParams();
                        params.width = WindowManager.LayoutParams.MATCH_PARENT;
                        params.height = height;
                        mViewBinding.includeChat.llChatPanel.setLayoutParams(params);
                        showPanel(true);
                    }
                }

                @Override
                public void keyBoardHide(int i) {
                    // 键盘隐藏
                    LogUtil.d(TAG, "keyBoardHide.height:" + i);
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("keyBoardHide.height:");
                    stringBuffer.append(i);
                    stringBuffer.append(",");
                    stringBuffer.append("isRecord:");
                    stringBuffer.append(isRecord);
                    stringBuffer.append(",");
                    stringBuffer.append("isMore:");
                    stringBuffer.append(isMore);
                    stringBuffer.append(",");
                    stringBuffer.append("isFace:");
                    stringBuffer.append(isFace);
                    stringBuffer.append(",");
                    stringBuffer.append("isChildLonkClick:");
                    stringBuffer.append(isChildLonkClick);
                    LogUtil.d(TAG, stringBuffer.toString());
                    if (!isRecord && !isMore && !isFace && !isChildLonkClick) {
                        // 语音录音，更多,表情 都没有打开时，关闭面板
                        showPanel(false);
                    }
                }
            });
            // 非ai单聊且不是来自闲聊列表时才获取
            if (!isLeisurelyChatMsg && !mIsFromLeisurelyList) {
                getAllGroupNumber();
            }
        }
    }

    private void setTitleText() {
        // An empty or null title leaves the shown title as it is. The title "administrator" shows
        // a fixed official label and hides the settings icon.
        if (!TextUtils.isEmpty(title)) {
            boolean isAdministrator = title.equals("administrator");
            mViewBinding.ctbChat.setTitleText(isAdministrator ? "官方消息" : title);
            mViewBinding.ctbChat.showRightIcon(!isAdministrator);
        }
    }

    private void showPanel(boolean show) {
        // Showing the panel scrolls to the newest row; hiding it only clears input focus.
        if (show) {
            scrollToBottomPosition();
        } else {
            mViewBinding.includeChat.etChatInput.clearFocus();
        }
        mViewBinding.includeChat.llChatPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean isPanelShown() {
        return mViewBinding.includeChat.llChatPanel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void initData() {
        // Loads the sensitive-word data before any message can be sent.
        TeamCommonUtil.initSensitive();
        if (null == groupEvent) {
            groupEvent = new SignOutGroupEvent();
        }

        chatAdapter = new ChatAdapter();
        chatleisurelyAdapter = new ChatleisurelyAdapter();
        addAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.add_score_anim);

        // emojis数据展示
        emojiTabAdapter = new ChatEmojiTabAdapter();
        mViewBinding.includeChat.rvChatEmoji.setAdapter(emojiTabAdapter);
        mPresenter.initEmojiTabData();

        // The same argument bundle, now with spanCount 8, is passed to all four panel fragments.
        bundle.putInt("spanCount", 8);
        emojiFragment = EmojiFragment.newInstance(bundle);
        emoticonsFragment = ChatEmoticonsFragment.newInstance(bundle);
        voiceFragment = ChatVoiceFragment.newInstance(bundle);
        osVoiceFragment = ChatOsVoiceFragment.newInstance(bundle);

        fragments.clear();
        fragments.add(emojiFragment);
        fragments.add(emoticonsFragment);
        fragments.add(voiceFragment);
        fragments.add(osVoiceFragment);

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewBinding.includeChat.vpChatEmoji.setAdapter(adapter);
        mViewBinding.includeChat.vpChatEmoji.setCurrentItem(0, false);
        // Created once. Its bundle hides the red-envelope entry for the official chat, using the
        // title that init read from the arguments.
        if (moreFragment == null) {
            moreFragment = new ChatMoreFragment();
            Bundle bundle = new Bundle();
            //是否展示红包入口
            bundle.putBoolean("KEY_SHOW_RED_ENVELOPES_ENTER", !isOfficialMessageType());
            moreFragment.setArguments(bundle);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.rv_groups, moreFragment).commitAllowingStateLoss();

        if (null == reportPop) {
            reportPop = new PrivateChatReportPop(getContext());
        }
        emojiFragment.setItemListener((view, position, o) -> {
            String face = (String) o;
            if (!TextUtils.isEmpty(face)) {
                try {
                    // Example: with 998 characters typed, a face of 3 characters gives 1001 > 1000
                    // and is dropped. Otherwise it is inserted at the cursor as an expression span
                    // and the cursor moves past it.
                    int index = mViewBinding.includeChat.etChatInput.getSelectionStart();
                    if (inputText().length() + face.length() > 1000) return;
                    // 根据需要去插入表情符
                    mViewBinding.includeChat.etChatInput.getText().insert(index, span(face));
                    // 将光标设置到新增完表情的右侧
                    mViewBinding.includeChat.etChatInput.setSelection(index + face.length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        emojiFragment.setOnConfirmListener(() -> {
            // In @ mode the whole input is cleared before the delete key is simulated, so the
            // confirm action removes a mention as a whole.
            if (isChatAt) {
                clearInput();
            }
            KeyEvent deleteDownEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent deleteUpEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            mViewBinding.includeChat.etChatInput.onKeyDown(KeyEvent.KEYCODE_DEL, deleteDownEvent);
            mViewBinding.includeChat.etChatInput.onKeyUp(KeyEvent.KEYCODE_DEL, deleteUpEvent);
        });
        // 发送测试消息
        emojiFragment.setTestMessageListener((view, position, o) -> {
            // The chosen count goes in as pageSize; the ID fields follow the same one-of rule as
            // sendMessageParams. The result returns in onTestSendMessageSuccess.
            isTestSendMsg = true;
            Map<String, Object> stringObjectMap = new HashMap<>(4);
            stringObjectMap.put("pageSize", o);
            stringObjectMap.put("id", isGroup() ? "" : chatId);
            stringObjectMap.put("groupId", isGroup() ? chatId : "");
            stringObjectMap.put("priority", 0);
            mPresenter.sendTestMessage(stringObjectMap);
        });
        // 表情
        emoticonsFragment.setCallBack((view, position, o) -> {
            // Emoticons are sent as face messages with a type-1 ChatFaceBean. The voice callback
            // below uses type 2 and the OS voice callback type 3; initPopWindow reads these types
            // back to build the menu.
            ChatEmoticonsBean bean = (ChatEmoticonsBean) o;
            ChatFaceBean chatFaceBean = new ChatFaceBean();
            chatFaceBean.setType(1);
            chatFaceBean.setHeight(bean.getHeight());
            chatFaceBean.setWidth(bean.getWidth());
            chatFaceBean.setSize(bean.getSize());
            chatFaceBean.setUrl(bean.getUrl());
            chatFaceBean.setUserId(userId());
            V2TIMMessage message = ChatMessageBuilder.buildFaceMessage(position, new Gson().toJson(chatFaceBean));
            sendMessage(message);
        });
        // 语音
        voiceFragment.setCallBack((view, position, o) -> {
            ChatVoiceBody chatVoiceBody = (ChatVoiceBody) o;
            ChatFaceBean chatFaceBean = new ChatFaceBean();
            chatFaceBean.setType(2);
            chatFaceBean.setUrl(chatVoiceBody.getUrl());
            chatFaceBean.setDuration(chatVoiceBody.getDuration());
            chatFaceBean.setUserId(userId());
            V2TIMMessage message = ChatMessageBuilder.buildFaceMessage(position, new Gson().toJson(chatFaceBean));
            sendMessage(message);
        });
        // 声音
        osVoiceFragment.setCallBack((view, position, o) -> {
            OsVoiceBean os = (OsVoiceBean) o;
            ChatFaceBean chatFaceBean = new ChatFaceBean();
            chatFaceBean.setType(3);
            chatFaceBean.setOsVoiceKeyId(os.getOsVoiceKeyId());
            chatFaceBean.setMessage(os.getOsVoiceMessage());
            chatFaceBean.setVoiceName(os.getOsVoiceName());
            chatFaceBean.setDuration(os.getOsVoiceDuration());
            chatFaceBean.setUserId(userId());

            V2TIMMessage message = ChatMessageBuilder.buildFaceMessage(position, new Gson().toJson(chatFaceBean));
            sendMessage(message);
        });
    }

    private String userId() {
        // The cached numeric user ID as text; it is compared with SDK sender and member IDs across
        // this class.
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    private boolean isCurrentChatId(String chatId) {
        // Null never matches, even when chatId is also null.
        return chatId != null && TextUtils.equals(this.chatId, chatId);
    }

    /**
     * 成员列表中是否包含当前用户
     *
     * @param data
     */
    private boolean isGroupSelf(List<V2TIMGroupMemberInfo> data) {
        // Always false in the leisurely list and for a null or empty member list.
        if (mIsFromLeisurelyList || null == data || data.size() <= 0) return false;
        for (V2TIMGroupMemberInfo v2TIMGroupMemberInfo : data) {
            if (null != v2TIMGroupMemberInfo.getUserID()
                    && TextUtils.equals(v2TIMGroupMemberInfo.getUserID(), userId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 被移出群时提示
     */
    private void onMemberKickedToast() {
        ToastUtil.showShort("你已被移出该团");

    }

    /**
     * 通知聊天根页面关闭
     */
    private void intentChatRootActivityToClose() {
        if (isNotActivityNull()) {
            // Starts ChatRootActivity with the close key set in its bundle; nothing happens
            // without an activity.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY", "KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY");
            IntentUtils.getIntance().intent(getActivity(), ChatRootActivity.class, bundle);
        }
    }


    @Override
    public void initListener() {

        // Paired with the removals at the start of onDestroyView.
        V2TIMManager.getInstance().addGroupListener(mV2TIMGroupListener);
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener);

        //下拉刷新
        mViewBinding.srfChat.setEnableRefresh(true);
        //上拉加载更多
        mViewBinding.srfChat.setEnableLoadMore(false);

        // Touching the list or the root hides the keyboard and panel. Returning false lets the
        // list still scroll.
        mViewBinding.rvChat.setOnTouchListener((v, event) -> {
            isChildLonkClick = false;
            if (isPanelShown()) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(false);
            }
            return false;
        });

        mViewBinding.rlChat.setOnTouchListener((v, event) -> {
            isChildLonkClick = false;
            if (isPanelShown()) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(false);
            }
            return false;
        });

        mViewBinding.ctbChat.setBackListener(v -> {
            if (isNotActivityNull()) {
                getActivity().finish();
            }
        });

        mViewBinding.includeChat.etChatInput.setOnTouchListener((v, event) -> {
            // Touching the input switches back to keyboard mode and resets the face, record and
            // more toggles so their icons match.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isChildLonkClick = false;
                showSoftInput(mViewBinding.includeChat.etChatInput);
                setFaceChecked(false);
                setRecordChecked(false);
                showEmojiLayout(false);
                showFileLayout(false);
            }
            return false;
        });

        mViewBinding.tvReadMsg.setOnClickListener(v -> {
            // Jumps to the oldest loaded row, where the unread messages start, and hides the
            // banner.
            if (chatAdapter.getData().size() > 0) {
                mViewBinding.rvChat.scrollToPosition(0);
                showTvMsgNums(false);
            }
        });

        mViewBinding.rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int position = linearLayoutManager.findFirstVisibleItemPosition();
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        LogUtil.d(TAG, "addOnScrollListener.SCROLL_STATE_IDLE.position:" + position);
                        // The banner hides once the rows from the first visible one to the end
                        // cover all unread messages. Example: 40 rows, unreadCount 15, first
                        // visible index 25 gives 15 ≥ 15, so it hides.
                        if (unreadCount > 0 && chatAdapter.getData().size() - position >= unreadCount) {
                            showTvMsgNums(false);
                        }
                        break;
                }
            }
        });

        mViewBinding.includeChat.etChatInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // Length is recorded before the character is removed, for the deletion check in
                // onTextChanged. An already empty input swaps the send button back to the more
                // button.
                deleteTextLeng = inputText().length();
                if (TextUtils.isEmpty(inputText())) {
                    showBtnSend(false);
                    showtMore(true);
                }
            }
            return false;
        });


        mViewBinding.includeChat.etChatInput.addTextChangedListener(this);

        mViewBinding.includeChat.etChatInput.setOnEditorActionListener((v, actionId, event) -> false);

        //Title的右按钮
        mViewBinding.ctbChat.setRightOnClickListener(view -> {
            //私信发起的聊天或群聊进入设置，否则弹出举报弹窗
            if (isPrivateChat || isGroup()) {
                if (isKicked) {
                    onMemberKickedToast();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("friendUserId", chatId);
                bundle.putString("groupName", title);
                if (!isGroup()) {
                    LogUtil.d(TAG, "前往好友设置，friendId：" + chatId);
                    bundle.putInt("KEY_BUNDLE_CHAT_TYPE", 0);
                    if (isNotActivityNull()) {
                        IntentUtils.getIntance().intent(getActivity(), ChatSettingActivity.class, bundle);
                    }
                } else {
                    LogUtil.d(TAG, "前往团设置，groupId：" + chatId);
                    bundle.putInt("KEY_BUNDLE_CHAT_TYPE", 1);
                    if (isNotActivityNull()) {
                        IntentUtils.getIntance().intent(getActivity(), GroupSettingActivity.class, bundle);
                    }
                }
            } else {
                new XPopup.Builder(getContext())
                        .moveUpToKeyboard(false)
                        .isDestroyOnDismiss(false)
                        .asCustom(reportPop)
                        .show();
                if (reportPop != null) {
                    //弹窗回调时，去往举报界面

                    reportPop.setCallBack(() -> ARouter.getInstance().build("/teammyline/GroupInfoReportActivity").withString("reportId", chatId).withInt("reportType", 0).navigation());
                }
            }
        });
        //录音
        onRecordClick();
        //表情
        onEmojiClick();
        //功能
        onMoreClick();
        //录音条
        recordStart();
        //发送按钮
        mViewBinding.includeChat.btnChatSend.setOnClickListener(view -> {
            LogUtil.d(TAG, "发送消息移除@数据前--chatAtMap--数量：" + chatAtMap.size() + ",chatAtUserIds--数量：" + chatAtUserIds.size() + ",isChatAt:" + isChatAt);
            // Example: map {u1: "Ann", u2: "Bo"} with text "@Ann hi" keeps u1 and removes u2 from
            // chatAtUserIds, so only users still named in the text are mentioned.
            if (isChatAt && chatAtMap.size() > 0 && chatAtUserIds.size() > 0) {
                for (Map.Entry<String, String> entry : chatAtMap.entrySet()) {
                    LogUtil.d(TAG, "发送消息-inputText:" + inputText() + "---chatAtMap--key:" + entry.getKey() + ",value:" + entry.getValue());
                    if (inputText().indexOf("@" + entry.getValue()) >= 0) {
                        LogUtil.d(TAG, "-------inputText().indexOf(\"@\" + entry.getValue()) >= 0-------");
                        continue;
                    }
                    Iterator<String> iterator = chatAtUserIds.iterator();
                    while (iterator.hasNext()) {
                        if (TextUtils.equals(iterator.next(), entry.getKey())) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            LogUtil.d(TAG, "发送消息移除@数据后--chatAtMap--数量：" + chatAtMap.size() + ",chatAtUserIds--数量：" + chatAtUserIds.size());
            if (isQuote) {
                // A quote is sent as one custom message: the typed text is written into the quote
                // payload, then all quote state is cleared for the next message.
                if (textBean != null) {
                    //在回复和引用消息中，信息删减敏感词逻辑不做处理
                    textBean.setMessageTextElemText(inputText());
                    LogUtil.d(TAG, "发送引用消息：" + textBean.toString());
                    V2TIMMessage quoteMessage = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(textBean));
                    if (quoteMessage != null) {
                        sendMessage(quoteMessage);
                    }
                }
                mQuoteMessage = null;
                isQuote = false;
                textBean = null;

            } else {
                //屏蔽敏感词的功能,发送消息时候才执行修改
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("屏蔽前的文字：").append(inputText()).append("-----屏蔽后的文字：").append(TeamCommonUtil.shadowSensitive(inputText()));
                LogUtil.d(TAG, stringBuffer.toString());
                V2TIMMessage textMessage;
                // A mention message is built only while in @ mode with at least one remaining ID;
                // otherwise plain text.
                if (isChatAt && chatAtUserIds.size() > 0) {
                    textMessage = ChatMessageBuilder.buildTextAtMessage(chatAtUserIds, inputText());
                } else {
                    textMessage = ChatMessageBuilder.buildTextMessage(inputText());
                }
                if (textMessage != null) {
                    sendMessage(textMessage);
                }
            }

            // After any send the quote bar and @ state reset and the input clears. saveDraftMsg
            // then stores the empty input, which replaces the old draft.
            mViewBinding.includeChat.clChatQuote.setVisibility(View.GONE);
            isChatAt = false;
            chatAtUserIds.clear();
            chatAtMap.clear();
            //发送完成后清空输入框内容
            clearInput();
            saveDraftMsg();
        });
        if (moreFragment != null) {
            //功能弹窗
            moreFragment.setItemListener((view, position, t) -> {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                if (position == 0) {//图片、视频、长文
                    //隐藏文件布局
                    showFileLayout(false);
                    sendPictureOrVideoMsg((List) t, null, false);
                } else if (position == 1) {//红包
                    ARouter.getInstance()
                            .build("/teamchat/ui/RedEnvelopesSendActivity")
                            .withBoolean("KEY_BUNDLE_IS_GROUP_TYPE", isGroup())
                            .navigation();
                }
            });
        }
        //表情Tab监听器
        emojiTabAdapter.setItemListener((view, position, chatEmojiTabBean) -> {
            mViewBinding.includeChat.vpChatEmoji.setCurrentItem(position, false);
        });

        mViewBinding.includeChat.vpChatEmoji.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page changes mark only tab i as selected, so swiping and tab clicks keep the tab
                // row in step.
                for (int j = 0; j < emojiTabAdapter.getData().size(); j++) {
                    ChatEmojiTabBean chatEmojiTabBean = emojiTabAdapter.getData().get(j);
                    chatEmojiTabBean.setSelect(j == i);
                    emojiTabAdapter.notifyItemChanged(j, chatEmojiTabBean);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        chatAdapter.setOnRecyclerViewItemLongClick((anchorImg, anchorMessage, e, position, v2TIMMessage) -> {
            // After a chat-find error no menu opens and the user is asked to check the network.
            if (isChatFindError) {
                ToastUtil.showShort("请检查网络设置是否正常");
                return;
            }
            // 防止点击过快显示多个popWindow
            // 获取点击时时间
            long lastTime = lastClickViewArray.get(anchorImg.getId(), -1L);
            long currentTimeMillis = System.currentTimeMillis();
            // 作比较
            if (currentTimeMillis - lastTime > 800L) {
                // 重新记录按钮点击时间
                lastClickViewArray.put(anchorImg.getId(), currentTimeMillis);
                // Marks the menu as open so the keyboard callbacks leave the panel alone; the
                // popup's dismiss listener clears it.
                isChildLonkClick = true;
                mRawX = e.getRawX();
                mRawY = e.getRawY();
                adapterPosition = position;
                LogUtil.d(TAG, "e.getRawX()横坐标=" + mRawX + ", e.getRawY()纵坐标=" + mRawY);
                LogUtil.d(TAG, "position=" + position);
                initPopWindow(anchorImg, anchorMessage, v2TIMMessage, position);
            }
        });

        // Message listener registration; removed in onDestroyView.
        addAdvancedMsgListener();

        //点击事件--头像
        chatAdapter.setClickHeaderListener((view, position, o) -> {
            V2TIMMessage v2TIMMessage = (V2TIMMessage) o;
            if (v2TIMMessage != null) {
                //好友可以直接进好友详情，陌生人也可以进好友详情
                ARouter.getInstance()
                        .build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", v2TIMMessage.getSender())
                        .navigation();
            }
        });

        chatAdapter.setRedEnvelopesClickListener(new OnAdapterItemListener<Map>() {
            @Override
            public void onItemClickListener(View view, int position, Map map) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(false);
                // The presenter's result arrives in onRedEnvelopesGroupStateResult, which shows
                // the matching dialog.
                mPresenter.requestRedEnvelopesGroupState(map);
            }
        });

        //图片预览，大图
        chatAdapter.setPictureClickListener((view, position, o) -> {
            V2TIMMessage item = chatAdapter.getItem(position);
            String path = (String) o;
            Bundle bundle = new Bundle();
            bundle.putString("KEY_BUNDLE_PREVIEW_SINGLE_PATH", path);
            bundle.putSerializable("KEY_BUNDLE_PREVIEW_PIC_VIDEO_PATHS", (Serializable) pictures);
            bundle.putBoolean("notSelf", false);
            if (isNotActivityNull()) {
                boolean needReconstruction = false;//图片集合中是否包含该图片
                int previewPosition = 0;
                // pictures comes from onPicVideoUrlSuccess. Any entry whose path contains the
                // tapped path opens the gallery preview; previewPosition ends as the last entry
                // whose filter equals the message ID, else 0. Example: the tapped message is entry
                // 3 of 5, so the gallery opens at 3.
                if (pictures != null && pictures.size() > 0) {

                    for (int i = 0; i < pictures.size(); i++) {
                        PicVideoPathInfo p = pictures.get(i);
                        LogUtil.e(TAG, StringUtils.toBufferString(path, p.getPath()));
                        if (p.getPath() != null && p.getPath().contains(path)) {
                            needReconstruction = true;
                        }
                        LogUtil.e(TAG, "p---" + "filter=" + p.getFilter() + ",msgId=" + item.getMsgID());

                        if (item != null && TextUtils.equals(p.getFilter(), item.getMsgID())) {
                            previewPosition = i;
                        }
                    }
                }
                bundle.putInt("previewPosition", previewPosition);
                // Without a matching entry only the single tapped image is shown.
                if (needReconstruction) {
                    //按图片集合预览
                    IntentUtils.getIntance().intent(getActivity(), PreviewPictureActivity.class, bundle);
                } else {
                    //就单个图片预览
                    IntentUtils.getIntance().intent(getActivity(), PictureActivity.class, bundle);
                }
            }

        });

        //视频预览，直接调用播放器
        chatAdapter.setVideoClickListener((view, position, o) -> {
            String path = (String) o;
            Bundle bundle = new Bundle();
            bundle.putString("title", "");
            bundle.putString("url", path);
            if (isNotActivityNull()) {
                IntentUtils.getIntance().intent(getActivity(), VideoPreviewActivity.class, bundle);
            }
        });

        //加入群聊
        chatAdapter.setJoinClickListener((view, position, o) -> {
            AudionLocalTextBean audionLocalTextBean = (AudionLocalTextBean) o;
            // Joins the current user alone into the card's group; the result arrives in
            // onJoinMemberSuccess.
            if (audionLocalTextBean != null) {
                RecommendBody recommendBody = new RecommendBody();
                recommendBody.setGroupId(audionLocalTextBean.getGroupId());
                List<MemberInfo> memberInfos = new ArrayList<>();
                MemberInfo memberInfo = new MemberInfo();
                memberInfo.setMemberAccount(userId());
                memberInfos.add(memberInfo);
                recommendBody.setMemberList(memberInfos);
                mPresenter.requestJoinMember(recommendBody, audionLocalTextBean);
            }
        });

        //编辑某段消息
        chatAdapter.setEditClickListener((view, position, o) -> {
            AudionLocalTextBean audionLocalTextBean = (AudionLocalTextBean) o;
            if (audionLocalTextBean != null) {
                if (TextUtils.isEmpty(audionLocalTextBean.getMessageTextElemText())) return;
                if (TextUtils.isEmpty(audionLocalTextBean.getMessageTextElemText())) return;
                // The message text is appended to whatever is typed and the whole text is set
                // again as expression spans.
                try {
                    setEditInputText(new StringBuffer().append(inputText()).append(audionLocalTextBean.getMessageTextElemText()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //下拉刷新获取历史消息
        mViewBinding.srfChat.setOnRefreshListener(refreshLayout -> {
            // Groups reload through the presenter and one-to-one chats through getC2CHistory. The
            // spinner stops after 1500 ms even when no result has arrived.
            if (isGroup()) {
                mPresenter.requestGetGroupHistory(chatId);
            } else {
                getC2CHistory();
            }
            mViewBinding.srfChat.finishRefresh(1500);
        });

        chatAdapter.setChargeClickListener((view, position, o) -> {
            AudionLocalTextBean audionLocalTextBean = (AudionLocalTextBean) o;
            if (audionLocalTextBean != null && !TextUtils.isEmpty(audionLocalTextBean.getGroupId())) {

                joinGroupId = audionLocalTextBean.getGroupId();
                // Own invitations open the group directly. Other invitations first check
                // membership, and onQueryMemberStatusSuccess opens either group info or the join
                // page.
                if (TextUtils.equals(audionLocalTextBean.getSenderId(), userId())) {
                    LogUtil.d(TAG, "是自己发的邀请信息直接进入团详情-----------");
                    ARouter.getInstance().build("/teamgroup/GroupInfoActivity").withString("groupId", joinGroupId).navigation();
                } else {
                    LogUtil.d(TAG, "不是自己发的邀请信息需要判断用户是否在团里-----------");
                    mPresenter.getGroupMembersInfo(audionLocalTextBean.getGroupId(), true);
                }
            }
        });

    }

    private void setEditInputText(StringBuffer buffer) throws IOException {
        if (buffer == null) {
            return;
        }
        SpannableString span = SpanUtils.getExpressionSpan(getActivity(), buffer.toString());
        LogUtil.d("span------" + span + ",buffer=" + buffer);
        mViewBinding.includeChat.etChatInput.setText(span);
    }


    private void onRecordClick() {
        // Toggles voice mode. On, the record button replaces the text field and keyboard and panel
        // hide; off, the text field returns with the panel and keyboard.
        mViewBinding.includeChat.ivChatRecord.setOnClickListener(v -> {
            isChildLonkClick = false;
            showEmojiLayout(false);
            showFileLayout(false);
            setFaceChecked(false);
            isRecord = !isRecord;
            LogUtil.d("onRecordClick check is " + isRecord);
            setRecordChecked(isRecord);
            if (isRecord) {
                showPanel(false);
                showBtnRecord(true);
                hideSoftInput(mViewBinding.includeChat.etChatInput);
            } else {
                showBtnRecord(false);
                showPanel(true);
                showSoftInput(mViewBinding.includeChat.etChatInput);
            }
        });
    }

    private void onEmojiClick() {
        // Toggles the emoji panel. On, the keyboard hides and the panel shows the emoji pages;
        // off, the panel closes and the keyboard returns.
        mViewBinding.includeChat.ivChatFace.setOnClickListener(v -> {
            isChildLonkClick = false;
            setRecordChecked(false);
            showBtnRecord(false);
            showFileLayout(false);
            isFace = !isFace;
            setFaceChecked(isFace);
            LogUtil.d("onEmojiClick check is " + isFace);
            if (isFace) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(true);
                showEmojiLayout(true);
            } else {
                showPanel(false);
                showEmojiLayout(false);
                showSoftInput(mViewBinding.includeChat.etChatInput);
            }
        });
    }

    private void onMoreClick() {
        // Toggles the more panel. showFileLayout also writes isMore, so the keyboard callbacks see
        // the same state.
        mViewBinding.includeChat.ivChatMore.setOnClickListener(v -> {
            isChildLonkClick = false;
            showEmojiLayout(false);
            setRecordChecked(false);
            setFaceChecked(false);
            showBtnRecord(false);
            isMore = !isMore;
            if (isMore) {
                hideSoftInput(mViewBinding.includeChat.etChatInput);
                showPanel(true);
                showFileLayout(true);
            } else {
                showPanel(false);
                showSoftInput(mViewBinding.includeChat.etChatInput);
                showFileLayout(false);
            }
        });
    }

    private void showTvMsgNums(boolean is) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.tvReadMsg.getLayoutParams();
        // The banner sits 60 dp from the top in leisurely chat messages and 20 dp otherwise.
        if (isLeisurelyChatMsg) {
            params.topMargin = DensityUtils.dip2px(getContext(), 60);
        } else {
            params.topMargin = DensityUtils.dip2px(getContext(), 20);
        }
        mViewBinding.tvReadMsg.setLayoutParams(params);
        mViewBinding.tvReadMsg.setVisibility(is ? View.VISIBLE : View.GONE);
    }

    /**
     * 发送录音消息
     */
    private void recordStart() {
        mViewBinding.includeChat.btnChatInputRecord.setOnFinishedRecordListener((filePath, time) -> {
            // The recorder reports milliseconds and the message gets seconds. Example: 3000
            // becomes 3.
            V2TIMMessage result = ChatMessageBuilder.buildAudioMessage(filePath, time / 1000);
            sendMessage(result);
        });
    }

    /**
     * 校验是否允许发送
     */
    private void requestSendValid() {
        // The official chat never asks the server; other one-to-one chats send sender and receiver
        // IDs and the answer arrives in onSendValidSuccess.
        if (!title.equals("administrator")) {
            Map<String, String> params = new HashMap<>();
            params.put("acceptUserId", chatId);
            params.put("sendUserId", userId());
            LogUtil.d("校验私聊是否能发送的参数：" + params.toString());
            mPresenter.requestSendValid(params);
        }
    }

    /**
     * set send message params
     *
     * @param timMessage timMessage
     */
    private Map<String, Object> sendMessageParams(V2TIMMessage timMessage) {
        // Blend groups attach their cloud custom data as JSON; without onCloudCustom having run,
        // customDataInfo stays null and nothing is attached.
        if (StringUtils.isBlendGroup(chatId) && customDataInfo != null) {
            Gson gson = new Gson();
            String json = gson.toJson(customDataInfo);
            timMessage.setCloudCustomData(json);
        }
        // The row is added before the send request, so the message shows at once and its status is
        // updated later by refreshAdapterDatas.
        scrollToPositionWithOffset(timMessage);
        Map<String, Object> params = new HashMap<>();
        params.put("v2TIMMessage", timMessage);
        // Exactly one of id and groupId holds chatId, and the other is empty.
        params.put("id", isGroup() ? "" : chatId);
        params.put("groupId", isGroup() ? chatId : "");
        params.put("priority", 0);
        return params;
    }

    /**
     * add the message to the list and scroll to it
     *
     * @param timMessage timMessage
     */
    private void scrollToPositionWithOffset(V2TIMMessage timMessage) {
        // Shared by the send path and both local inserts, so every outgoing message becomes the
        // newest row and is scrolled into view.
        chatAdapter.addData(timMessage);
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    /**
     * 发送消息
     *
     * @param timMessage timMessage
     */
    private void sendMessage(V2TIMMessage timMessage) {
        if (timMessage == null) {
            return;
        }
        LogUtil.e(TAG, StringUtils.toBufferString(String.valueOf(isPrivateChatCanSendMsg), String.valueOf(isPrivateChat), String.valueOf(isGroup()), String.valueOf(privateChatNums)));
        // Blocked messages are kept on this device only: they get a red-point note and are
        // inserted locally for the group or the one-to-one chat.
        if (isPrivateChatCanSendMsg) {
            mPresenter.sendMessage(sendMessageParams(timMessage));
        } else {
            if (isGroup()) {
                timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                insertGroupMessageToLocalStorage(timMessage);
            } else {
                timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                insertC2CMessageToLocalStorage(timMessage);
            }
        }
    }

    /**
     * 插入到本地消息ui
     */
    private void insertC2CMessageToLocalStorage(V2TIMMessage timMessage) {
        LogUtil.d(TAG, "insertC2CMessageToLocalStorage-----------");
        scrollToPositionWithOffset(timMessage);
        mPresenter.insertC2CMessageToLocalStorage(timMessage, chatId, userId());
    }

    /**
     * 插入到本地消息ui
     */
    private void insertGroupMessageToLocalStorage(V2TIMMessage timMessage) {
        LogUtil.d(TAG, "insertGroupMessageToLocalStorage-----------");
        scrollToPositionWithOffset(timMessage);
        mPresenter.insertGroupMessageToLocalStorage(timMessage, chatId, userId());
    }

    /**
     * 发送视频图片类型消息
     *
     * @param selectList     selectList
     * @param message        message
     * @param sendMulPicture sendMulPicture
     */
    private void sendPictureOrVideoMsg(List<LocalMedia> selectList, V2TIMMessage message, boolean sendMulPicture) {
        List<Map<String, Object>> listBeans = new ArrayList<>();
        // Resend path: only failMsg is used and selectList is ignored.
        if (sendMulPicture) {
            if (message == null) {
                return;
            }
            // A one-to-one chat is kept local only when sending is blocked, it is not a friend
            // chat and 3 or more messages were already sent; a blocked chat with fewer goes to the
            // batch.
            if (!isPrivateChatCanSendMsg && !isPrivateChat && !isGroup() && privateChatNums >= 3) {
                message.setLocalCustomData(redPointCustomMessage(message));
                insertC2CMessageToLocalStorage(message);
            } else {
                if (isGroup() && !isPrivateChatCanSendMsg) {
                    message.setLocalCustomData(redPointCustomMessage(message));
                    insertGroupMessageToLocalStorage(message);
                } else {
                    listBeans.add(sendMessageParams(message));
                }
            }
        } else {
            if (selectList == null) {
                return;
            }
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String realVieoPicPath;
                boolean isImage;
                V2TIMMessage timMessage;
                // The compressed file is preferred; the original path is used when there is none.
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    realVieoPicPath = media.getCompressPath();
                } else {
                    realVieoPicPath = media.getRealPath();
                }
                // A duration of 0 or less means an image. Example: a photo with duration 0 becomes
                // an image message, a clip of 5000 a video.
                if (media.getDuration() <= 0) {
                    isImage = true;
                } else {
                    isImage = false;
                }
                if (isImage) {
                    timMessage = ChatMessageBuilder.buildImageMessage(Uri.fromFile(new File(realVieoPicPath)));
                    LogUtil.d(TAG, i + "文件类型是图片--" + timMessage.getMsgID() + ",timestamp=" + timMessage.getTimestamp() + ",statu=" + timMessage.getStatus() + ",seq=" + timMessage.getSeq());
                    //保存宽、高
                    CacheUtil.getInstance().insert("width", media.getWidth());
                    CacheUtil.getInstance().insert("height", media.getHeight());
                } else {
                    LogUtil.d(TAG, i + "文件类型是视频");
                    // The video's first frame is saved as the thumbnail. When no frame can be
                    // read, picPath stays empty and the video message is built without one.
                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                    String picPath = "";
                    retriever.setDataSource(realVieoPicPath);
                    Bitmap videoFrameAtTime = retriever.getFrameAtTime();
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (videoFrameAtTime != null) {
                        //保存图片
                        picPath = FileUtil.saveBitmap(videoFrameAtTime, media.getFileName());
                        LogUtil.d(TAG, i + "保存的视频图片路径：" + picPath);
                    }
                    timMessage = ChatMessageBuilder.buildVideoMessage(picPath, realVieoPicPath, (int) media.getDuration());
                }
                // Each message gets local custom data holding the current time before the blocking
                // rules below may extend it with a red-point note.
                long serverTime = System.currentTimeMillis();
                AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
                audionLocalTextBean.setTimeStamp(serverTime);
                timMessage.setLocalCustomData(new Gson().toJson(audionLocalTextBean));

                LogUtil.d(TAG, i + "文件路径为：" + realVieoPicPath);
                LogUtil.d(TAG, "-----serverTime：" + serverTime + ",index=" + i);
                LogUtil.d(TAG, i + "文件大小为：" + FileUtil.formatFileSize(media.getSize()));
                LogUtil.d(TAG, "已发送的消息数：" + privateChatNums);
                if (!isPrivateChatCanSendMsg && !isPrivateChat && !isGroup() && privateChatNums >= 3) {
                    timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                    insertC2CMessageToLocalStorage(timMessage);
                } else {
                    if (isGroup() && !isPrivateChatCanSendMsg) {
                        timMessage.setLocalCustomData(redPointCustomMessage(timMessage));
                        insertGroupMessageToLocalStorage(timMessage);
                    } else {
                        listBeans.add(sendMessageParams(timMessage));
                        LogUtil.d(TAG, "是否是图片：" + isImage + ",消息ID：" + timMessage.getMsgID());
                    }
                }
            }
        }
        // The whole batch is handed to the presenter in one call, and only when it holds
        // messages to send.
        if (!listBeans.isEmpty()) {
            mPresenter.sendPictureOrVideoMsg(listBeans);
        }
    }

    /**
     * 生成带红点提示的本地自定义数据
     *
     * @return 本地自定义数据 json
     */
    private String redPointCustomMessage(V2TIMMessage timMessage) {
        String msg = null;
        if (timMessage != null) {
            // Existing JSON local data is kept and extended; anything else starts from an empty
            // bean.
            msg = timMessage.getLocalCustomData();
        }
        AudionLocalTextBean audionLocalTextBean;
        if (msg != null && msg.startsWith("{")) {
            audionLocalTextBean = new Gson().fromJson(msg, AudionLocalTextBean.class);
        } else {
            audionLocalTextBean = new AudionLocalTextBean();
        }
        // Uses the IM server time, not the device clock. The pending note is set only for
        // one-to-one chats; groups get an empty note.
        audionLocalTextBean.setTimeStamp(V2TIMManager.getInstance().getServerTime());
        audionLocalTextBean.setPoint(true);
        audionLocalTextBean.setPointDesc(isGroup() ? "" : "你已发送了3条消息，请耐心等待回复～");
        return new Gson().toJson(audionLocalTextBean);
    }

    /**
     * 是否是群聊
     */
    private boolean isGroup() {
        // Any type other than V2TIM_GROUP is handled as a one-to-one chat.
        return type == V2TIMConversation.V2TIM_GROUP;
    }

    private void showInputView(boolean isShow) {
        mViewBinding.includeChat.llChatInputEdit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setRecordChecked(boolean isRecord) {
        // The keyboard icon shows while voice mode is on, so the same button switches back to
        // typing.
        this.isRecord = isRecord;
        mViewBinding.includeChat.ivChatRecord.setImageResource(isRecord ? R.drawable.message_chat_keyboard : R.drawable.message_chat_voice_icon);
    }

    private void setFaceChecked(boolean isFace) {
        this.isFace = isFace;
        mViewBinding.includeChat.ivChatFace.setImageResource(isFace ? R.drawable.message_chat_keyboard : R.drawable.message_chat_expression_icon);
    }

    private void showtMore(boolean isShow) {
        mViewBinding.includeChat.ivChatMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showBtnRecord(boolean isShow) {
        // The record button and the text field are never shown together.
        mViewBinding.includeChat.btnChatInputRecord.setVisibility(isShow ? View.VISIBLE : View.GONE);
        showInputView(!isShow);
    }

    private void showBtnSend(boolean isShow) {
        // The send button and the more button are never shown together.
        mViewBinding.includeChat.btnChatSend.setVisibility(isShow ? View.VISIBLE : View.GONE);
        showtMore(!isShow);
    }

    private void showEmojiLayout(boolean isShow) {
        mViewBinding.includeChat.llChatEmoji.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void showFileLayout(boolean isShow) {
        // Also writes isMore, so hiding the file layout from other toggles clears the more state.
        this.isMore = isShow;
        mViewBinding.includeChat.rvGroups.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取聊天记录参数
     *
     * @return 返回参数
     */
    private Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        // The same count is sent for every page of one-to-one history.
        params.put("id", chatId);
        params.put("counts", count);
        LogUtil.d("单聊历史记录参数：" + params.toString());
        return params;
    }

    /**
     * 单聊历史记录
     */
    private void getC2CHistory() {
        mPresenter.getC2CHistory(params());
    }

    /**
     * 标记已读的消息记录
     */
    private void getC2CMessageAsRead() {
        // Marking read needs a chat ID; with none the request is skipped.
        if (chatId == null || TextUtils.isEmpty(chatId)) {
            return;
        }
        mPresenter.getC2CMessageAsRead(chatId);
    }

    /**
     * 群聊标为已读
     */
    private void getGroupMessageAsRead() {
        if (chatId == null || TextUtils.isEmpty(chatId)) {
            return;
        }
        mPresenter.getGroupMessageAsRead(chatId);
    }

    /**
     * 滚动到最底部
     */
    private void scrollToBottomPosition() {
        // Jumps without animation to the last row.
        mViewBinding.rvChat.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    private void smoothScrollToPosition() {
        mViewBinding.rvChat.smoothScrollToPosition(chatAdapter.getData().size() - 1);
    }

    @Override
    public void beforeTextChanged(CharSequence content, int start, int count, int after) {
        // Snapshot used by onTextChanged and afterTextChanged to ignore changes that leave the
        // text as it was.
        mInputContent = content != null ? content.toString() : "";
        mBeforeTextChangedStart = start;
        mBeforeTextChangedAfter = after;
    }

    @Override
    public void onTextChanged(CharSequence content, int start, int before, int count) {
        // Ignored when the text did not change or equals the restored draft, so restoring a draft
        // containing "@" does not open the dialog.
        if (content != null && !TextUtils.equals(mInputContent, content.toString()) && !TextUtils.equals(mDraftText, content.toString())) {
            String str = "";
            // A single character typed before the end is checked alone; otherwise the whole text
            // is. Example: typing "@" into "ab" at index 1 gives "a@b" and checks "@"; typing "@"
            // at the end of "hi " checks "hi @". Both end with "@".
            if (content.length() != 0 && content.length() > start + 1 && count == 1) {
                str = content.toString().substring(start, start + 1);
            } else {
                str = content.toString();
            }
            String finalStr = str;
            boolean isEmpStr = TextUtils.isEmpty(str);
            if (content != null && !isEmpStr) {
                // Deletions give a shorter text than deleteTextLeng and never reach chatAt.
                if (content.length() >= deleteTextLeng) {
                    chatAt(finalStr);
                }
            }
            LogUtil.d(TAG, "onTextChanged--deleteTextLeng：" + deleteTextLeng + "--start：" + start + ",before=" + before + ",count=" + count + "，s.length()：" + content.length() + "，content：" + str + ",s===" + content);
        }
    }

    @Override
    public void afterTextChanged(Editable afterET) {
        try {
            // The restored draft is forgotten once the text gets shorter and no longer contains
            // it, so later text equal to it is handled normally.
            if (afterET != null && mInputContent.length() > afterET.toString().length() && mDraftText != null && !TextUtils.isEmpty(mDraftText) && !afterET.toString().contains(mDraftText)) {
                mDraftText = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (afterET != null && !TextUtils.equals(mInputContent, inputText())) {
                boolean isEmpStr = TextUtils.isEmpty(afterET.toString().trim());
                // The send button shows only for text that is not blank.
                showBtnSend(!isEmpStr);
                int start = mBeforeTextChangedStart;
                int after = mBeforeTextChangedAfter;
                try {
                    // Example: start 3 and after 4 put the cursor at 7. A position beyond the new
                    // text throws and is caught.
                    mViewBinding.includeChat.etChatInput.setSelection(start + after);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Clearing the text ends @ mode.
                if (isEmpStr) {
                    isChatAt = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setInputText(String str) {
        try {
            // Restored drafts go in as expression spans, so emoji codes show as images.
            mViewBinding.includeChat.etChatInput.setText(span(str));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * @功能描述 判断是否在群组中@别人
     */
    private void chatAt(String str) {
        // Only group chats with an attached activity open the member picker.
        boolean isEquals = str.endsWith("@") && isGroup() && getActivity() != null;
        LogUtil.d(TAG, "chatAt----isEquals:" + isEquals + ",str=" + str);
        if (isEquals) {
            chatAtIndex = mViewBinding.includeChat.etChatInput.getSelectionStart();
            isChatAt = true;
            hideSoftInput(mViewBinding.includeChat.etChatInput);
            if (atDialog == null) {
                // The dialog is created once with the chatId value at that moment and then reused.
                // Its callback is replaced on every show.
                atDialog = new ChatAtDialog(getActivity(), chatId);
            }
            atDialog.show();
            atDialog.setCallBack(new OnAdapterItemListener() {
                @Override
                public void onItemClickListener(View view, int position, Object list) {
                    GroupCustomBean bean = (GroupCustomBean) list;
                    mViewBinding.includeChat.etChatInput.setFocusableInTouchMode(true);
                    mViewBinding.includeChat.etChatInput.requestFocus();
                    mViewBinding.includeChat.etChatInput.setCursorVisible(true);
                    String content = bean.getUserName() + " ";
                    // Text ending with "@" gets the name and a space appended. Example: "hi @"
                    // becomes "hi @Ann " and the cursor moves to the end.
                    if (inputText().endsWith("@")) {
                        if (inputText().length() > 1) {
                            mViewBinding.includeChat.etChatInput.setText(inputText() + content);
                        } else {
                            mViewBinding.includeChat.etChatInput.setText("@" + content);
                        }
                        mViewBinding.includeChat.etChatInput.setSelection(inputText().length());
                    } else {
                        // When the "@" is no longer last, the name is inserted at the recorded
                        // index. Example: "a@b" with index 2 becomes "a@Ann b" and the cursor
                        // lands after the space.
                        StringBuffer newInput = new StringBuffer();
                        newInput.append(inputText());
                        newInput.insert(chatAtIndex, content);
                        mViewBinding.includeChat.etChatInput.setText(newInput.toString());
                        mViewBinding.includeChat.etChatInput.setSelection(chatAtIndex + content.length());
                    }
                    // The ID list gets each user only once, and the map keeps the latest name for
                    // the pruning done when sending.
                    if (!chatAtMap.containsKey(bean.getUserId())) {
                        chatAtUserIds.add(bean.getUserId());
                    }
                    //构建@集合
                    chatAtMap.put(bean.getUserId(), bean.getUserName());
                }
            });
        }

    }

    private String inputText() {
        // The raw text of the input, spans included as their text.
        return mViewBinding.includeChat.etChatInput.getText().toString();
    }

    private void clearInput() {
        mViewBinding.includeChat.etChatInput.setText("");
    }

    /**
     * 表情转换文字图片
     */
    private SpannableString span(String emoji) throws IOException {
        // Converts emoji codes into image spans; used by the emoji insert and the draft restore.
        return SpanUtils.getExpressionSpan(getContext(), emoji);
    }

    /**
     * 初始化 聊天操作数据
     */
    private void initPopWindow(View anchorImg, View anchorMessage, V2TIMMessage message, int position) {
        //消息时间
        long seconds = (System.currentTimeMillis() / 1000) - message.getTimestamp();

        //是否是合并消息
        boolean isMergeMessage = message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_MERGER;

        //是否发送成功
        boolean isSuccess = message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        //是否轻聊消息
        boolean isCloudCustom = isLeisurelyChatMsg;
        //消息操作项数据
        List<String> messageMenu = new ArrayList<>();

        //复制消息：文本消息及部分自定义消息可复制
        if (!isCloudCustom) {
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                messageMenu.add("复制");
            } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                if (message.getCustomElem().getData() != null) {
                    String cardMessageJsonStr = new String(message.getCustomElem().getData());
                    copyTextBean = new Gson().fromJson(cardMessageJsonStr, AudionLocalTextBean.class);
                    // Quote messages can be copied; red-envelope messages lose quote and withdraw
                    // through isCloudCustom.
                    int type = Integer.parseInt(copyTextBean.getType());
                    if (type == AudionLocalTextBean.TYPE_QUOTE) {
                        messageMenu.add("复制");
                    } else if (type == AudionLocalTextBean.TYPE_RED_ENVELOPES_GROUP || type == AudionLocalTextBean.TYPE_RED_ENVELOPES_PRIVATE) {
                        isCloudCustom = true;
                    }
                }
            }
        }

        //是否可以显示引用项
        if (!isCloudCustom && !isMergeMessage && !isLeisurelyChatMsg && !mIsFromLeisurelyList && isSuccess) {
            // Quoting needs a sent message that is not merged, red-envelope or leisurely content.
            messageMenu.add("引用");
        }
        //”删除，所有的消息项都有，都可以显示
        if (!isLeisurelyChatMsg && !mIsFromLeisurelyList)
            messageMenu.add("删除");

        //语音包处理
        boolean isVoicePackage = false;
        String voicePackageText = null;
        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
            //语音，“转文字”
            if (isSuccess) {
                // Voice messages need a successful send for transfer to text and, outside
                // leisurely chat, for saving as a voice package.
                messageMenu.add("转文字");
                //“添加语音包”
                if (!isLeisurelyChatMsg)
                    messageMenu.add("添加语音包");
            }
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
            //表情包发送成功才可以操作
            if (isSuccess) {
                V2TIMFaceElem faceElem = message.getFaceElem();
                if (faceElem != null && faceElem.getData() != null) {
                    String facePath = new String(faceElem.getData());
                    if (!TextUtils.isEmpty(facePath)) {
                        ChatFaceBean chatFaceBean = new Gson().fromJson(facePath, ChatFaceBean.class);
                        if (chatFaceBean != null) {
                            // Type 3 (OS voice) has its text looked up locally, type 2 (voice) is
                            // recognized on the server, and type 1 (emoticon) can be saved to the
                            // user's set.
                            isVoicePackage = chatFaceBean.getType() == 3;
                            if (isVoicePackage) {
                                voicePackageText = OsVoicePackageManager.getOsVoiceMessage(chatFaceBean.getOsVoiceKeyId());
                            }
                            if (chatFaceBean.getType() == 2 || isVoicePackage) {
                                messageMenu.add("转文字");
                                if (chatFaceBean.getType() == 2 && !isLeisurelyChatMsg) {
                                    messageMenu.add("添加语音包");
                                }

                            } else if (chatFaceBean.getType() == 1) {
                                //不是轻聊列表过来的聊天消息
                                if (!isLeisurelyChatMsg){
                                    messageMenu.add("添加表情包");
                                }
                            }
                        }

                    }
                }
            }
        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            //图片，“添加表情”
            if (isSuccess) {
                // Sent images can be saved as emoticons.
                messageMenu.add("添加表情包");
            }
        }

        // ==================== 消息撤回处理 ====================
        boolean adminWithdraw = false;
        if (!isCloudCustom && !isLeisurelyChatMsg) {
            if (isSuccess) {
                // 消息撤回的限时条件：时间小于2分钟（120秒）
                if (message.isSelf() && seconds < 2 * 60) {
                    messageMenu.add("撤回");
                } else {
                    //非自己的消息需要判断是否是群主或者管理员，才可以撤回
                    if (isGroup()) {
                        if (ownerMaps != null && ownerMaps.size() > 0) {
                            // Admin recall needs the current user to be in ownerMaps and the
                            // sender not to be, so owners and admins never get recall on each
                            // other's messages. Choosing recall then sets isAdminWithdraw, which changes how
                            // deleteMsg and the recall action behave.
                            if (!ownerMaps.containsKey(message.getSender()) && ownerMaps.containsKey(userId())) {
                                adminWithdraw = true;
                                messageMenu.add("撤回");
                            }
                        }
                    }
                }
            }
        }

        //初始PopupWindow
        if (mPopContentView == null) {
            // The content view is created once; the menu adapter and the window are new for every
            // press.
            mPopContentView = View.inflate(getContext(), R.layout.pop_chat, null);
        }
        RecyclerView recyclerView = mPopContentView.findViewById(R.id.rv_pop_chat);
        ImageView popTopImg = mPopContentView.findViewById(R.id.iv_msg_popup_top);
        ImageView popBottomImg = mPopContentView.findViewById(R.id.iv_msg_popup_bottom);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        ChatPopAdapter adapter = new ChatPopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(messageMenu);
        final boolean finalIsVoicePackage = isVoicePackage;
        final String finalVoicePackageText = voicePackageText;
        final boolean finalAdminWithdraw = adminWithdraw;
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int itemPosition) {
                String item = (String) adapter.getItem(itemPosition);

                // The switch matches the menu's literal labels, the same texts added above.
                switch (item) {
                    case "复制":
                        if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                            if (message.getTextElem() != null) {
                                V2TIMTextElem textElem = message.getTextElem();
                                if (!TextUtils.isEmpty(textElem.getText())) {
                                    FileUtil.copyFrom(textElem.getText());
                                }
                            }
                        } else if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            //自定义消息复制
                            if (copyTextBean != null) {
                                if (!TextUtils.isEmpty(copyTextBean.getMessageTextElemText())) {
                                    FileUtil.copyFrom(copyTextBean.getMessageTextElemText());
                                }
                            }
                        }
                        break;
                    case "引用":
                        quoteMessage(message);
                        break;
                    case "删除":
                        deleteMsg(position, message, false);
                        break;
                    case "撤回":
                        // Records the withdraw target for onSendMessageSuccess. An admin withdraw
                        // asks the server to recall first and onChatRecallSuccess then sends the
                        // revoke notice; an own withdraw sends the notice straight away.
                        isAdminWithdraw = finalAdminWithdraw;
                        isWithdraw = true;
                        deleteIndex = position;
                        deleteMessage = message;
                        //管理员撤回群成员的消息
                        if (isAdminWithdraw) {
                            ChatRecallBody body = new ChatRecallBody();
                            List<ChatRecallBody.MessageIdInfo> recallList = new ArrayList<>();
                            ChatRecallBody.MessageIdInfo info = new ChatRecallBody.MessageIdInfo();
                            info.setMsgSeq(String.valueOf(message.getSeq()));
                            info.setUserId(message.getSender());
                            recallList.add(info);
                            body.setMsgList(recallList);
                            body.setUserId(userId());
                            //判断目标群id是否为融合群（目标群为融合群才传此参数）
                            if (StringUtils.isBlendGroup(chatId) && customDataInfo != null) {
                                body.setSrcGroupId(customDataInfo.getUserGroupIdList());
                            }
                            //要处理的群聊id
                            body.setGroupId(chatId);
                            //消息撤回
                            mPresenter.requestChatRecall(body);
                        } else {
                            //发送撤回消息
                            sendMessage(ChatMessageBuilder.createRevokeMessage(message, false));
                        }
                        break;
                    case "添加表情包":
                        //添加表情包
                        addExpression(anchorImg, anchorMessage);
                        //请求新增表情包
                        mPresenter.requestNewlyIncreased(message);
                        break;
                    case "转文字":
                        voiceMessagePosition = position;
                        voiceMessage = message;
                        AudionLocalTextBean textBean;
                        //读取音频文件转为文字显示转文字进度条显示
                        if (!TextUtils.isEmpty(message.getLocalCustomData()) && message.getLocalCustomData().startsWith("{")) {
                            try {
                                textBean = new Gson().fromJson(message.getLocalCustomData(), AudionLocalTextBean.class);
                            } catch (Exception e) {
                                textBean = new AudionLocalTextBean();
                                e.printStackTrace();
                            }
                        } else {
                            textBean = new AudionLocalTextBean();
                        }
                        //往扩展字段填充转文字信息并记录,判断是否为语音包语音
                        textBean.setMsgID(message.getMsgID());

                        // Voice packages show their local text at once; other voices show a
                        // parsing state until onVoiceSuccess arrives.
                        if (finalIsVoicePackage) {
                            textBean.setShow(true);
                            textBean.setVoiceProgress(false);
                            textBean.setMessage(finalVoicePackageText);
                        } else {
                            textBean.setShow(false);
                            textBean.setVoiceProgress(true);
                            textBean.setMessage("正在解析中...");
                        }
                        //刷新指定数据
                        message.setLocalCustomData(new Gson().toJson(textBean));
                        chatAdapter.notifyItemChanged(position, message);
                        // When the row is the last one, the list scrolls after 200 ms so the added
                        // text below it stays visible.
                        if (adapterPosition == chatAdapter.getData().size() - 1) {
                            mViewBinding.rvChat.postDelayed(() -> scrollToBottomPosition(), 200);
                        }
                        if (!finalIsVoicePackage) {
                            //请求转文字
                            mPresenter.popTransferText(message);
                        }
                        break;
                    case "添加语音包":
                        // The target row is recorded so onVoiceAddError can reset it; success
                        // reloads the voice panel in onVoiceAddSuccess.
                        voiceMessagePosition = position;
                        voiceMessage = message;
                        addExpression(anchorImg, anchorMessage);
                        //添加语音包
                        mPresenter.requestVoiceAdd(message);
                        break;
                }
                // Every action closes the menu.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });

        //计算PopupWindow高宽
        final int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        mPopContentView.measure(width, height);
        int viewWidth = mPopContentView.getMeasuredWidth();
        int viewHeight = mPopContentView.getMeasuredHeight();
        //获取屏幕的宽度、高度
        final int screenWidth = DensityUtils.getScreenWidth(getActivity().getWindow().getDecorView().getContext());
        final int screenHeight = DensityUtils.getScreenHeight(getActivity().getWindow().getDecorView().getContext());

        mPopupWindow = new PopupWindow(mPopContentView, viewWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //在抬起的时候获得锚点，最终确定需要出现的位置
        int[] location = new int[2];
        anchorImg.getLocationInWindow(location);

        // 需要减去，弹出窗口的y
        float rawY = 0;
        final float rawX;
        int x = location[0];
        int y = location[1];
        float itemViewWidth = anchorImg.getWidth();
        //横坐标，根据PopupWindow的大小和点击的位置调整
        //判断在item的哪一边，需要注意的是，item左边和右边的判定，不能以手指点击的位置为基准
        if (mRawX <= screenWidth / 2) {
            // Both branches center the popup on the pressed view. Example: view at x 100, 200
            // wide, popup 300 wide gives 100 + 100 − 150 = 50.
            rawX = x + (itemViewWidth / 2) - (viewWidth / 2f);
        } else {
            rawX = x + (anchorImg.getWidth() / 2) - (viewWidth / 2);
        }

        //纵坐标
        if (mRawY < (screenHeight / 3)) {
            rawY = y + anchorImg.getHeight();
            //保证弹出则的小箭头正好在anchorImg上
            popTopImg.setVisibility(View.VISIBLE);
            popBottomImg.setVisibility(View.GONE);
            mPopupWindow.setAnimationStyle(R.style.pop_anim_left_top);
        } else {
            rawY = y - viewHeight;
            popTopImg.setVisibility(View.GONE);
            popBottomImg.setVisibility(View.VISIBLE);
            mPopupWindow.setAnimationStyle(R.style.pop_anim_left_bottom);
        }

        //计算偏移像素
        int pixelsOffset = 0;
        // The offset is how far the popup would cross a screen edge, and both arrows are shifted
        // by that amount. Example: rawX −30 gives −30; rawX 900 with width 300 on a 1080 screen
        // gives 120.
        if (rawX < 0 || viewWidth + rawX > screenWidth) {
            if (rawX < 0) {
                pixelsOffset = (int) rawX;
            } else {
                pixelsOffset = (int) (viewWidth + rawX - screenWidth);
            }
        }

        //设置小箭头的posX
        LinearLayout.LayoutParams bottomParams = (LinearLayout.LayoutParams) popBottomImg.getLayoutParams();
        bottomParams.leftMargin = pixelsOffset;
        popBottomImg.setLayoutParams(bottomParams);

        LinearLayout.LayoutParams topParams = (LinearLayout.LayoutParams) popTopImg.getLayoutParams();
        topParams.leftMargin = pixelsOffset;
        popTopImg.setLayoutParams(topParams);

        LogUtil.d(TAG, "最终坐标 rawX：" + rawX + ",rawY：" + rawY + "，viewWidth=" + viewWidth + ",screenWidth=" + screenWidth);

        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(),
                Gravity.NO_GRAVITY, (int) rawX, (int) rawY);

        mPopupWindow.setOnDismissListener(() -> {
            // Closing the menu lets the keyboard callbacks move the panel again.
            isChildLonkClick = false;
            anchorImg.setSelected(false);
        });
    }

    /**
     * 删除自己或者全部
     */
    private void deleteMsg(int position, V2TIMMessage message, boolean self) {
        //不是管理员和群主
        if (!isAdminWithdraw && chatAdapter != null) {
            chatAdapter.remove(position);
        }
        List<V2TIMMessage> deleteMsg = new ArrayList<>();
        deleteMsg.add(message);
        // Deletion goes through the presenter with the self flag, and the withdraw target is
        // cleared right away.
        mPresenter.deleteMessages(deleteMsg, self);
        deleteIndex = -1;
        deleteMessage = null;
    }


    /**
     * 引用
     *
     * @param item
     */
    private void quoteMessage(V2TIMMessage item) {
        if (item == null) {
            return;
        }
        mQuoteMessage = item;
        //1.设置引用区的数据
        //正文展示
        String bodyText = setQuoteMessageConfig(item);
        // The name is the friend remark, then the group name card, then the nickname. Example: no
        // remark, no card, nickname "Li" shows "Li：".
        String quoteName = TextUtils.isEmpty(item.getFriendRemark()) ? item.getNameCard() : item.getFriendRemark();
        if (TextUtils.isEmpty(item.getFriendRemark())) {
            quoteName = TextUtils.isEmpty(item.getNameCard()) ? item.getNickName() : item.getNameCard();
        }
        mViewBinding.includeChat.tvChatQuoteName.setText(quoteName + "：");
        // Text is shown as is; other bodies go through the expression span parser.
        if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            //文本消息直接显示，其他消息要处理一下表情
            mViewBinding.includeChat.tvChatQuoteType.setText(bodyText);
        } else {
            try {
                SpannableString spannableString = SpanUtils.getExpressionSpan(getContext(), bodyText);
                mViewBinding.includeChat.tvChatQuoteType.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mViewBinding.includeChat.clChatQuote.setVisibility(View.VISIBLE);
        mViewBinding.includeChat.ivChatQuoteClear.setOnClickListener(v -> {
            // Clearing the bar drops the quote, so the next send is plain text.
            mQuoteMessage = null;
            isQuote = false;
            mViewBinding.includeChat.clChatQuote.setVisibility(View.GONE);
        });
        if (!mIsFromLeisurelyList && null != chatAdapter && null != linearLayoutManager) {
            // Scrolling waits for the quote bar's layout, so the newest row stays above it.
            mViewBinding.includeChat.clChatQuote.post(new Runnable() {
                @Override
                public void run() {
                    scrollToBottomPosition();
                }
            });
        }
    }

    /**
     * 设置引用消息
     */
    private String setQuoteMessageConfig(V2TIMMessage item) {
        if (item == null) {
            return "";
        }
        // Marks quote mode, used by the send button and by onSendMessageSuccess and
        // onSendMessageFailure.
        isQuote = true;
        //2.读取数据
        LogUtil.d(TAG, "quoteMessage item.getElemType():" + item.getElemType());
        Map<String, Object> objectMap = ChatMessageBuilder.quoteMessageText(item);
        String bodyText = (String) objectMap.get("KEY_MAP_TEXT");

        // The payload gets the quote type, which initPopWindow later reads to offer copy.
        textBean = (AudionLocalTextBean) objectMap.get("KEY_MAP_BODY");
        if (null != textBean) {
            //引用标签
            textBean.setType(String.valueOf(AudionLocalTextBean.TYPE_QUOTE));
        }
        return bodyText;
    }

    /**
     * 发送表情动画
     *
     * @param view
     * @param ivChatMore
     */
    private void addExpression(View view, View ivChatMore) {
        int[] point = new int[2];
        //获取根布局的坐标
        mViewBinding.clChatRoot.getLocationInWindow(point);
        RoundedImageView imageView = new RoundedImageView(view.getContext());
        imageView.setImageDrawable(((ImageView) ivChatMore).getDrawable());
        imageView.setCornerRadius(6.0F);
        // The thumbnail is 90 px, or a third of the source side when that side is over 90.
        // Example: a 300 px wide image gives 100, an 80 px one stays 90.
        int width = 90, height = 90;
        if (ivChatMore.getWidth() > 90) {
            width = ivChatMore.getWidth() / 3;
        }
        if (ivChatMore.getHeight() > 90) {
            height = ivChatMore.getHeight() / 3;
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, height);
        mViewBinding.clChatRoot.addView(imageView,layoutParams);
        //开始坐标
        int[] startLocation = new int[2];
        view.getLocationInWindow(startLocation);
        //结束坐标
        int[] endLocation = new int[2];
        mViewBinding.includeChat.clChatFace.getLocationInWindow(endLocation);
        //计算两个坐标轴之间的差距
        float startX = startLocation[0] - point[0] + view.getWidth() / 2;
        float startY = startLocation[1] - point[1] + view.getHeight() / 2;
        float endX = endLocation[0] - point[0] + mViewBinding.includeChat.ivChatMore.getWidth() / 5;
        float endY = endLocation[1] - point[1];
        //按照贝塞尔曲线轨迹让动画进行偏移
        Path path = new Path();
        path.moveTo(startX, startY);
        // The control point sits halfway across at the start height, so the thumbnail arcs toward
        // the face button.
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, (mPathMeasure = new PathMeasure(path, false)).getLength());
        valueAnimator.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float values = (Float) animation.getAnimatedValue();
            mPathMeasure.getPosTan(values, mCurrentPosition, null);
            imageView.setTranslationX(mCurrentPosition[0]);
            imageView.setTranslationY(mCurrentPosition[1]);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The thumbnail is removed at the end and the add label plays its own animation,
                // hidden again when it ends.
                mViewBinding.clChatRoot.removeView(imageView);
                mViewBinding.tvAddAnim.setVisibility(View.VISIBLE);
                mViewBinding.tvAddAnim.startAnimation(addAnimation);
                addAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        mViewBinding.tvAddAnim.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * 判断是否是红包消息续发
     *
     * @param today
     * @param yesterday
     * @return
     */
    private boolean isRedEnvelopesContinue(V2TIMMessage today, V2TIMMessage yesterday) {
        boolean isContinue = false;
        // True when the first message is a red-envelope custom message listing more receivers than
        // the second. Example: 3 receivers against 2 gives true, so the retry callers stop
        // modifying.
        if (null != today && today.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
                && null != getAudionLocalTextBean(today)
                && TextUtils.equals(getAudionLocalTextBean(today).getType(),
                String.valueOf(8))) {
            int todayListSize = listSize(getAudionLocalTextBean(today).getHasReceiveUserIdList());
            int yesterdayListSize = listSize(getAudionLocalTextBean(yesterday).getHasReceiveUserIdList());
            if (todayListSize > yesterdayListSize) {
                isContinue = true;
            }
        }
        return isContinue;
    }

    /**
     * 刷新指定消息
     *
     * @param modifiedMsg
     */
    private void refreshModifiedMsg(V2TIMMessage modifiedMsg) {
        if (modifiedMsg != null) {
            // The presenter finds the row by message ID and reports back in
            // onRefreshAdapterDataSuccess.
            mPresenter.refreshAdapterDatas(chatAdapter.getData(), modifiedMsg);
        }
    }

    /**
     * 添加监听
     */
    private void addAdvancedMsgListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    @Override
    protected void onVisibleToUser() {
        super.onVisibleToUser();
        // Notifications for this chat are filtered while it is visible and allowed again in
        // onInVisibleToUser.
        NotificationUtil.setFilterNotifyForegroundId(chatId);
        if (isGroup()) {
            getGroupMessageOptReceive();
        } else {
            // One-to-one chats also redo the friend check each time the screen becomes visible.
            getC2CMessageRecevOpt();
            getGroupChain();
        }
    }

    private void getGroupChain() {
        // 2：双向好友检查；3：互为好友
        V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(chatId), 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                // The result is applied only while resumed. A mutual-friend result (3) allows
                // sending; anything else blocks it and asks the server through requestSendValid.
                if (isResumed() && v2TIMFriendCheckResults != null && !v2TIMFriendCheckResults.isEmpty()) {
                    V2TIMFriendCheckResult friendCheckResult = v2TIMFriendCheckResults.get(0);
                    if (friendCheckResult != null && friendCheckResult.getResultType() == 3) {
                        isPrivateChat = true;
                        isPrivateChatCanSendMsg = true;
                    } else {
                        isPrivateChat = false;
                        isPrivateChatCanSendMsg = false;
                        requestSendValid();
                    }
                    //官方消息始终可以发送
                    if (TextUtils.equals(title, "administrator")) {
                        isPrivateChat = true;
                        isPrivateChatCanSendMsg = true;
                    }
                }
                LogUtil.d(TAG, "getGroupChain 获取好友关系，是否是好友：" + isPrivateChat);
            }

            @Override
            public void onError(int code, String desc) {
                LogUtil.d(TAG, "getGroupChain 获取好友关系失败 code：" + code + ",error:" + desc);
            }
        });
    }

    private boolean isOfficialMessageType() {
        //是否是官方消息
        return TextUtils.equals(title, "administrator");
    }

    @Override
    protected void onInVisibleToUser() {
        super.onInVisibleToUser();
        NotificationUtil.setFilterNotifyForegroundId(null);
    }

    /**
     * 关闭刷新
     */
    private void finishRefresh() {
        mViewBinding.srfChat.finishRefresh();
    }

    /**
     * 获取图片Url
     *
     * @param msg
     */
    private void getChatMessagePicVideoUrl(V2TIMMessage msg) {
        List<V2TIMMessage> msgList = new ArrayList<>();
        msgList.add(msg);
        mPresenter.getChatMessagePicVideoUrl(msgList, false);
    }

    @Override
    public void onOssAccessFailure(BaseResponse error) {
        LogUtil.e(TAG, "Oss临时服务初始化失败");
    }

    @Override
    public void onC2CHistorySuccess(Object data) {
        // The first one-to-one page replaces all rows and the list moves to the newest.
        finishRefresh();
        List customChatMessageBeans = (List) data;
        chatAdapter.setNewData(customChatMessageBeans);
        scrollToBottomPosition();
    }

    @Override
    public void onC2CHistoryLoadMoreSuccess(Object data) {
        finishRefresh();
        List modelList = (List) data;
        // Older pages are added at the top.
        chatAdapter.addData(0, modelList);
    }

    @Override
    public void onC2CHistoryFailure(BaseResponse error) {
        if (error != null) {
            String mError = "-----onC2CHistoryFailure----error=" + error.getMsg() + ",errCode=" + error.getCode();
            LogUtil.d(mError);
        }
        finishRefresh();
    }

    @Override
    public void onGroupHistorySuccess(Object data) {
        finishRefresh();
        chatAdapter.setNewData((List) data);
        // The unread banner hides once at least unreadCount rows are loaded.
        if (chatAdapter.getData().size() >= unreadCount) {
            mViewBinding.tvReadMsg.setVisibility(View.GONE);
        }
        scrollToBottomPosition();

        // Runs after layout. When the first row is visible and all unread rows are loaded, the
        // banner hides; otherwise it shows for more than 10 unread.
        mViewBinding.rvChat.post(() -> {
            int position = linearLayoutManager.findFirstVisibleItemPosition();
            LogUtil.d(TAG, "当前屏幕可见的position:" + position);
            if (position == 0 && ((chatAdapter.getData().size() - position) >= unreadCount)) {
                showTvMsgNums(false);
            } else {
                LogUtil.d(TAG, "未读消息数：" + unreadCount);
                if (unreadCount > 10) {
                    showTvMsgNums(true);
                }
            }
        });
    }

    @Override
    public void onGetHistoryMessageListAll(List<V2TIMMessage> data) {
        chatAdapter.setNewData(data);
    }

    @Override
    public void onGroupHistoryLoadMoreSuccess(Object data) {
        finishRefresh();
        List modelList = (List) data;
        chatAdapter.addData(0, modelList);
        if (chatAdapter.getData().size() >= unreadCount) {
            mViewBinding.tvReadMsg.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLeisurelyChatSuccess(List<V2TIMMessage> data) {
        finishRefresh();
        chatAdapter.setNewData(data);
        scrollToBottomPosition();
        // Lists shorter than 40 show their size in the banner.
        if (data.size() < 40) {
            mViewBinding.tvReadMsg.setText(data.size() + "条未读消息");
            showTvMsgNums(true);
        }
    }

    @Override
    public void onLeisurelyChaMoreSuccess(List<V2TIMMessage> data) {
        chatAdapter.addData(0, data);
        LogUtil.d(TAG, "chatAdapter size:" + chatAdapter.getData().size());
        // Every extra page updates the banner with the total row count.
        if (chatAdapter.getData().size() > 0) {
            mViewBinding.tvReadMsg.setText(chatAdapter.getData().size() + "条未读消息");
            showTvMsgNums(true);
        }
    }

    @Override
    public void onQueryMemberStatusSuccess(boolean isInGroup) {
        // Members go to group info; others to the join page, with this chat's title as the
        // recommending friend's name.
        if (isInGroup) {
            ARouter.getInstance().build("/teamgroup/GroupInfoActivity")
                    .withString("groupId", joinGroupId).navigation();
        } else {
            ARouter.getInstance().build("/teamleisurely/ui/GroupAdditionActivity")
                    .withBoolean("KEY_BUNDLE_IS_FRIEND_RECOMM", true)
                    .withString("KEY_BUNLDE_FRIEND_NAME", title)
                    .withString("groupId", joinGroupId).navigation();
        }
    }


    @Override
    public void onRedEnvelopesGroupStateResult(boolean success, Object data) {
        // Branches on the state: already received by me, expired, all taken, or still open. Each
        // changes the message and, except for my own one-to-one envelope, shows a dialog.
        if (success) {
            Map<String, Object> map = (Map<String, Object>) data;
            V2TIMMessage v2TIMMessage = null;
            if (map.containsKey("KEY_MAP_V2TMESSAGE")) {
                v2TIMMessage = (V2TIMMessage) map.get("KEY_MAP_V2TMESSAGE");
            }
            // Only custom messages with a payload can be changed, so anything else stops here.
            if (v2TIMMessage == null || v2TIMMessage.getCustomElem() == null || v2TIMMessage.getCustomElem().getData() == null) {
                return;
            }
            if (map.containsKey("KEY_MAP_RED_ENVELPOSE_STATE_BEAN")) {
                RedEnvelposeStateBean stateBean = (RedEnvelposeStateBean) map.get("KEY_MAP_RED_ENVELPOSE_STATE_BEAN");
                if (stateBean.getReceiveState() == 1) {//自己已领取该红包
                    // Already received: the payload becomes over or received by the server's
                    // state, with its receiver list and me as modifier, then the detail page
                    // opens.
                    modifyV2TIMMessage(v2TIMMessage, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage message) {
                            AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                            if (stateBean.getRedEnvelopesState() == 1) {
                                localTextBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_OVER);
                            } else {
                                localTextBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_RECEIVED);
                            }
                            localTextBean.setHasReceiveUserIdList(stateBean.getUserIds());
                            localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                            return !isRedEnvelopesContinue(originMessage, cberMessage);
                        }
                    });
                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), v2TIMMessage.getSender(), isGroup());

                } else if (stateBean.getBeoverdueState() == 1) {//领取红包过期了 -原消息修改为过期状态,弹框显示过期
                    // Expired: the payload gets state 4 and the server's receiver list.
                    if (v2TIMMessage != null && v2TIMMessage.getCustomElem() != null && v2TIMMessage.getCustomElem().getData() != null) {
                        modifyV2TIMMessage(v2TIMMessage, new ModifyMessageCallback() {
                            @Override
                            public void setModifyMessageParams(V2TIMMessage message) {
                                AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                                localTextBean.setRedEnvelopesState(4);
                                localTextBean.setHasReceiveUserIdList(stateBean.getUserIds());
                                localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                                message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                            }

                            @Override
                            public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                                return !isRedEnvelopesContinue(originMessage, cberMessage);
                            }
                        });

                    }
                    // A dialog is shown unless this is my own one-to-one envelope, which opens the
                    // detail page below.
                    if (!isSelfSendC2cRedEnvelopes(stateBean)) {//单聊自己发的不处理
                        getAndShowNewChatRedEnvelopesDialog();
                        envelopesDialog.setTitle("\u8be5\u7ea2\u5305\u5df2\u8fc7\u671f");
                        envelopesDialog.setUserName(stateBean.getNickname());
                        envelopesDialog.setUserAvatar(TeamCommonUtil.getFullImageUrl(stateBean.getAvatar()));
                        envelopesDialog.showOpenView(false);
                        envelopesDialog.showLookDetailsView(false);
                    }
                } else if (stateBean.getRedEnvelopesState() == 1) {//红包已抢完 -修改原消息为已抢完状态,弹框显示已抢完状态
                    // All taken: the payload becomes over, and only the sender can open the
                    // details from the dialog.
                    modifyV2TIMMessage(v2TIMMessage, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage message) {
                            AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                            localTextBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_OVER);
                            localTextBean.setHasReceiveUserIdList(stateBean.getUserIds());
                            localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                            return !isRedEnvelopesContinue(originMessage, cberMessage);
                        }
                    });
                    if (!isSelfSendC2cRedEnvelopes(stateBean)) {//单聊自己发的不处理
                        getAndShowNewChatRedEnvelopesDialog();
                        envelopesDialog.setTitle("\u624b\u6162\u4e86\uff0c\u7ea2\u5305\u5df2\u6d3e\u5b8c");
                        envelopesDialog.setUserName(stateBean.getNickname());
                        envelopesDialog.setUserAvatar(TeamCommonUtil.getFullImageUrl(stateBean.getAvatar()));
                        envelopesDialog.showOpenView(false);
                        boolean isSelfSend = CacheUtil.getInstance().isSelf(v2TIMMessage.getSender());
                        envelopesDialog.showLookDetailsView(isSelfSend);
                        envelopesDialog.showBottomTipsView(!isSelfSend);
                        V2TIMMessage finalV2TIMMessage = v2TIMMessage;
                        envelopesDialog.setCallBack(new OnAdapterItemListener<String>() {
                            @Override
                            public void onItemClickListener(View view, int position, String action) {
                                if (TextUtils.equals(action, "open_detail")) {
                                    if (envelopesDialog != null) {
                                        envelopesDialog.dismiss();
                                    }
                                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                                }
                            }
                        });
                    }
                } else {//未领取、未过期、未抢完 -弹框可打开红包
                    // Still open: the dialog offers opening. Its action starts the open animation
                    // and calls requestReceiveRedEnvelopesGroup, answered in
                    // onReceiveRedEnvelopesGroupResult.
                    if (!isSelfSendC2cRedEnvelopes(stateBean)) {//单聊自己发的不处理
                        getAndShowNewChatRedEnvelopesDialog();
                        AudionLocalTextBean audionLocalTextBean = getAudionLocalTextBean(v2TIMMessage);
                        envelopesDialog.setTitle(audionLocalTextBean.getRedEnvelopesContent());
                        envelopesDialog.setUserName(stateBean.getNickname());
                        envelopesDialog.setUserAvatar(TeamCommonUtil.getFullImageUrl(stateBean.getAvatar()));
                        envelopesDialog.showLookDetailsView(CacheUtil.getInstance().isSelf(String.valueOf(stateBean.getSendUserId())));
                        envelopesDialog.showOpenView(true);
                        Map<String, Object> params = new HashMap<>();
                        params.put("redEnvelopesId", stateBean.getRedEnvelopesId());
                        params.put("KEY_MAP_AUDION_LOCAL_TEXT_BEAN", audionLocalTextBean);
                        params.put("KEY_MAP_V2TMESSAGE", v2TIMMessage);
                        V2TIMMessage finalV2TIMMessage = v2TIMMessage;
                        envelopesDialog.setCallBack(new OnAdapterItemListener<String>() {
                            @Override
                            public void onItemClickListener(View view, int position, String action) {
                                if (TextUtils.equals(action, "open_red_envelopes")) {
                                    envelopesDialog.showOpenView(false);
                                    envelopesDialog.showOpenAnimView(true);
                                    mPresenter.requestReceiveRedEnvelopesGroup(params);
                                } else if (TextUtils.equals(action, "open_detail")) {
                                    if (envelopesDialog != null) {
                                        envelopesDialog.dismiss();
                                    }
                                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                                }
                            }
                        });
                    }
                }
                // My own one-to-one envelope always opens the detail page after the branch above.
                if (isSelfSendC2cRedEnvelopes(stateBean)) {//单聊,自己发的红包直接进入详情页
                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(stateBean.getRedEnvelopesId(), v2TIMMessage.getSender(), isGroup());
                }
            }
        } else {
            ToastUtil.showError(data.toString());
        }
    }

    /**
     * 将消息Message转为AudionLocalTextBean
     *
     * @param message 消息
     */
    private AudionLocalTextBean getAudionLocalTextBean(V2TIMMessage message) {
        // Parses the custom element's bytes as JSON, so callers must pass a custom message with
        // data.
        V2TIMCustomElem customElem = message.getCustomElem();
        String data = new String(customElem.getData());
        return new Gson().fromJson(data, AudionLocalTextBean.class);
    }

    /**
     * 获取集合大小
     */
    private int listSize(List list) {
        // A null list counts as 0, so the receiver comparisons work on missing lists.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    /**
     * 单聊红包且是自己发的
     *
     * @param stateBean 红包状态
     */
    private boolean isSelfSendC2cRedEnvelopes(RedEnvelposeStateBean stateBean) {
        // Only one-to-one envelopes sent by the current user.
        return !isGroup() && CacheUtil.getInstance().isSelf(stateBean.getSendUserId());
    }

    /**
     * 创建并显示,聊天红包弹框
     */
    private void getAndShowNewChatRedEnvelopesDialog() {
        if (isNotActivityNull() && isAdded()) {
            // Each call makes and shows a new dialog; without an attached activity the previous
            // one stays in the field.
            envelopesDialog = new ChatRedEnvelopesDialog(getActivity());
            envelopesDialog.show();
        }
    }

    @Override
    public void onReceiveRedEnvelopesGroupResult(boolean success, Object data) {
        if (success) {
            Map<String, Object> map = (Map<String, Object>) data;
            // Both the payload and the message must be present to update anything.
            if (map == null || !map.containsKey("KEY_MAP_AUDION_LOCAL_TEXT_BEAN") || !map.containsKey("KEY_MAP_V2TMESSAGE")) {
                return;
            }
            RedEnvelopesReceiveBean redEnvelopesReceiveBean = (RedEnvelopesReceiveBean) map.get("KEY_MAP_RED_ENVELOPES_RECEIVE");
            if (redEnvelopesReceiveBean != null) {
                V2TIMMessage finalV2TIMMessage = (V2TIMMessage) map.get("KEY_MAP_V2TMESSAGE");
                AudionLocalTextBean localTextBean = (AudionLocalTextBean) map.get("KEY_MAP_AUDION_LOCAL_TEXT_BEAN");
                // A receive succeeds when the state is 1 and the amount parses to more than 0.
                // Example: "0.01" compares above 0, "0" does not.
                if (redEnvelopesReceiveBean.getReceiveState() == 1 &&
                        new BigDecimal(redEnvelopesReceiveBean.getRedEnvelopesAmount()).compareTo(new BigDecimal(0)) > 0) {
                    //领取红包成功,修改消息,播放提示音后跳转红包详情
                    modifyV2TIMMessage(finalV2TIMMessage, new ModifyMessageCallback() {
                        @Override
                        public void setModifyMessageParams(V2TIMMessage message) {
                            AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                            if (redEnvelopesReceiveBean.getState() == 1) {
                                localTextBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_OVER);
                            } else {
                                localTextBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_RECEIVED);
                            }
                            List<String> hasReceiveUserIdList = new ArrayList();
                            List<RedEnvelopesReceiveBean.ContentParamBean> contentParam = redEnvelopesReceiveBean.getContentParam();
                            // The new receiver list is rebuilt from the server's entries rather
                            // than added to the old one.
                            for (RedEnvelopesReceiveBean.ContentParamBean bean : contentParam) {
                                hasReceiveUserIdList.add(bean.getReceiveUserId());
                            }
                            LogUtil.d("modifyMessage----hasReceiveUserIdList---\u4fee\u6539\u524d---hasReceiveUserIdList=" + hasReceiveUserIdList);
                            localTextBean.setHasReceiveUserIdList(hasReceiveUserIdList);
                            localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                            LogUtil.d("modifyMessage----hasReceiveUserIdList---\u4fee\u6539\u540e---hasReceiveUserIdList=" + hasReceiveUserIdList + "," +
                                    "localBean=" + localTextBean);
                            message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                        }

                        @Override
                        public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                            return !isRedEnvelopesContinue(originMessage, cberMessage);
                        }
                    });
                    // The sound plays at once; after 1000 ms the dialog closes and the detail page
                    // opens.
                    playReceiveRedEnvelopesSound();
                    new Handler().postDelayed(() -> {
                        if (envelopesDialog != null) {
                            envelopesDialog.dismiss();
                        }
                        if (isNotActivityNull()) {
                            ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(localTextBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                        }
                    }, 1000);
                } else if (redEnvelopesReceiveBean.getBeoverdueState() == 1) {//领取过期了,修改消息,弹框显示过期
                    // The expired and all-taken updates below run only while a dialog is showing.
                    if (envelopesDialog != null && envelopesDialog.isShowing()) {
                        envelopesDialog.setTitle("\u8be5\u7ea2\u5305\u5df2\u8fc7\u671f");
                        envelopesDialog.showOpenView(false);
                        envelopesDialog.showLookDetailsView(false);
                        envelopesDialog.showOpenAnimView(false);
                        modifyV2TIMMessage(finalV2TIMMessage, new ModifyMessageCallback() {
                            @Override
                            public void setModifyMessageParams(V2TIMMessage message) {
                                AudionLocalTextBean localTextBean = getAudionLocalTextBean(message);
                                localTextBean.setRedEnvelopesState(4);
                                List<String> hasReceiveUserIdList = new ArrayList();
                                List<RedEnvelopesReceiveBean.ContentParamBean> contentParam = redEnvelopesReceiveBean.getContentParam();
                                for (RedEnvelopesReceiveBean.ContentParamBean bean : contentParam) {
                                    hasReceiveUserIdList.add(bean.getReceiveUserId());
                                }
                                localTextBean.setHasReceiveUserIdList(hasReceiveUserIdList);
                                localTextBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                                message.getCustomElem().setData(new Gson().toJson(localTextBean).getBytes());
                            }

                            @Override
                            public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                                return !isRedEnvelopesContinue(originMessage, cberMessage);
                            }
                        });
                    }
                } else if (redEnvelopesReceiveBean.getState() == 1 && redEnvelopesReceiveBean.getReceiveState() == 0) {//被人领完了,修改消息,弹框显示已领完-可跳转到领取详情页面
                    if (envelopesDialog != null && envelopesDialog.isShowing()) {
                        envelopesDialog.setTitle("\u624b\u6162\u4e86\uff0c\u7ea2\u5305\u5df2\u6d3e\u5b8c");
                        boolean isSelfSendGroup = CacheUtil.getInstance().isSelf(finalV2TIMMessage.getSender());
                        envelopesDialog.showLookDetailsView(isSelfSendGroup);
                        envelopesDialog.showBottomTipsView(!isSelfSendGroup);
                        envelopesDialog.showOpenAnimView(false);
                        envelopesDialog.setCallBack(new OnAdapterItemListener<String>() {
                            @Override
                            public void onItemClickListener(View view, int position, String action) {
                                if (TextUtils.equals(action, "open_detail")) {
                                    if (envelopesDialog != null) {
                                        envelopesDialog.dismiss();
                                    }
                                    ARouterJumpUtils.getInstance().jump2ReceiveDetailPage(localTextBean.getRedEnvelopesId(), finalV2TIMMessage.getSender(), isGroup());
                                }
                            }
                        });
                        modifyV2TIMMessage(finalV2TIMMessage, new ModifyMessageCallback() {
                            @Override
                            public void setModifyMessageParams(V2TIMMessage message) {
                                AudionLocalTextBean localBean = getAudionLocalTextBean(message);
                                LogUtil.d("modifyMessage-----\u7ea2\u5305\u62a2\u5b8c\u4e86\uff0c\u4fee\u6539\u53c2\u6570----redId" + localBean.getRedEnvelopesId() + ",userIdList===" + localBean.getHasReceiveUserIdList());
                                localBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_OVER);
                                List<String> hasReceiveUserIdList = new ArrayList();
                                List<RedEnvelopesReceiveBean.ContentParamBean> contentParam = redEnvelopesReceiveBean.getContentParam();
                                for (RedEnvelopesReceiveBean.ContentParamBean bean : contentParam) {
                                    hasReceiveUserIdList.add(bean.getReceiveUserId());
                                }
                                localBean.setHasReceiveUserIdList(hasReceiveUserIdList);
                                localBean.setModifyMessageUserId(CacheUtil.getInstance().getUserIdStr());
                                message.getCustomElem().setData(new Gson().toJson(localBean).getBytes());
                            }

                            @Override
                            public boolean needContinueModify(V2TIMMessage originMessage, V2TIMMessage cberMessage) {
                                return !isRedEnvelopesContinue(originMessage, cberMessage);
                            }
                        });
                    }
                }
            }
        } else {
            // Failures show the server's text or a network hint, and the dialog closes after 1000
            // ms.
            ToastUtil.showError(data != null ? data.toString() : "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
            new Handler().postDelayed(() -> {
                if (envelopesDialog != null) {
                    envelopesDialog.dismiss();
                }
            }, 1000);
        }
    }

    /**
     * 撤回消息成功回调
     */
    @Override
    public void onChatRecallSuccess() {
        // Sends the revoke notice with the admin flag; its success is handled in
        // onSendMessageSuccess, which removes the target.
        if (deleteMessage != null) {
            sendMessage(ChatMessageBuilder.createRevokeMessage(deleteMessage, isAdminWithdraw));
        }
    }

    /**
     * 播放收到红包的声音
     */
    private void playReceiveRedEnvelopesSound() {
        // Plays the bundled receive sound with a new player each time.
        MediaPlayerUtils mediaPlayerUtils = new MediaPlayerUtils();
        mediaPlayerUtils.setRawPlay(getActivity(), com.almevan.team_common.R.raw.red_envelopes_receive);
        mediaPlayerUtils.start();
    }

    /**
     * 修改消息,并使用TencentIM的SDK进行消息数据修改;返回8006时按回调判断是否用返回的消息再次修改
     *
     * @param originMessage    需要修改的消息
     * @param modifyCallBack   修改数据封装。传入message,方法内部做数据的修改
     */
    private void modifyV2TIMMessage(V2TIMMessage originMessage, ModifyMessageCallback modifyCallBack) {
        if (modifyCallBack != null) {
            // The callback writes the new values into the message before the SDK call.
            modifyCallBack.setModifyMessageParams(originMessage);
        }
        V2TIMManager.getMessageManager().modifyMessage(originMessage, (i, s, v2TIMMessage) -> {
            LogUtil.d("---modifyMessage---onComplete---i=" + i + ",s=" + s + ",msgId=" + v2TIMMessage.getMsgID() + "\n," +
                    "message=" + originMessage.getCustomElem() + "\n,v2Message=" + v2TIMMessage.getCustomElem());
            // On a conflict (8006) the retry uses the server's copy. When needContinueModify
            // agrees, the callback is applied again to that copy; otherwise a custom original's
            // payload is copied onto it. Other results end the chain, and the retries go on as
            // long as conflicts return.
            if (i == 8006) {//修改冲突,使用返回的消息再次修改
                LogUtil.e("---modifyMessage---onComplete---8006---i=" + i + ",s=" + s + ",msgId=" + v2TIMMessage.getMsgID() + "\n," +
                        "message=" + originMessage.getCustomElem() + "\n,v2Message=" + v2TIMMessage.getCustomElem());
                if (modifyCallBack != null && modifyCallBack.needContinueModify(originMessage, v2TIMMessage)) {//需要继续修改,对返回的消息重新设置参数后再次修改
                    modifyV2TIMMessage(v2TIMMessage, modifyCallBack);
                } else {//原消息为自定义消息时,将原消息的数据写入返回的消息后再次修改
                    if (originMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                        v2TIMMessage.getCustomElem().setData(originMessage.getCustomElem().getData());
                        modifyV2TIMMessage(v2TIMMessage, modifyCallBack);
                    }
                }
            }
        });
    }

    /**
     * 历史聊天--历史消息获取失败
     */
    @Override
    public void onGroupHistoryFailure(BaseResponse response) {
        finishRefresh();
    }


    @Override
    public void onSendMessageSuccess(Object msg) {
        // @ state is cleared for every successful send, and quote mode ends only when no quote
        // message remains.
        chatAtUserIds.clear();
        chatAtMap.clear();
        isChatAt = false;
        if (mQuoteMessage == null && isQuote) {
            isQuote = false;
        }
        // After a join, nothing else runs for sent messages.
        if (isAdminGroup) {
            return;
        }
        V2TIMMessage message = (V2TIMMessage) msg;
        //设置其他端查看图片、视频消息
        getChatMessagePicVideoUrl(message);
        LogUtil.d(TAG, "onSendMessageSuccess--发送成功消息状态：" + message.getStatus() + ",消息ID：" + message.getMsgID());
        // A normal send refreshes the row status. Non-friend one-to-one chats count sends up to 3
        // and ask the server each time. Example: 2 becomes 3 and asks; at 3 the count no longer
        // rises.
        if (deleteMessage == null) {
            LogUtil.d(TAG, "onSendMessageSuccess deleteMessage null");
            //刷新UI展示（消息状态）
            mPresenter.refreshAdapterDatas(chatAdapter.getData(), message);
            if (!isPrivateChat && !isGroup()) {
                if (privateChatNums < 3) {
                    privateChatNums += 1;
                    requestSendValid();
                }
            }
        } else if (deleteIndex != -1 && deleteMessage != null) {
            //管理员或者自己撤回
            LogUtil.d(TAG, "onSendMessageSuccess deleteMessage not  null");
            // A withdraw send removes the target. The admin path passes false as the self flag; an
            // own withdraw passes true.
            if (isAdminWithdraw) {
                isWithdraw = false;
            }
            deleteMsg(deleteIndex, deleteMessage, isWithdraw);

        }
        //如果被管理员撤回消息不滚动
        if (!isAdminWithdraw) {
            scrollToBottomPosition();
        }
    }

    @Override
    public void onTestSendMessageSuccess(Object msg) {
        V2TIMMessage message = (V2TIMMessage) msg;
        //刷新UI展示
        chatAdapter.addData(message);
        linearLayoutManager.scrollToPositionWithOffset(chatAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }

    @Override
    public void onSendMessageFailure(Object message) {
        if (mQuoteMessage == null && isQuote) {
            isQuote = false;
        }
        // The failed message's row is redrawn so its failure state shows.
        refreshModifiedMsg((V2TIMMessage) message);
    }

    @Override
    public void onRefreshAdapterDataSuccess(V2TIMMessage message, int pos) {
        if (message != null) {
            LogUtil.d(TAG, "onRefreshAdapterDataSuccess----notifyItemChanged---position=" + pos + ",msgId=" + message.getMsgID() + ",customEle=" + message.getCustomElem());
            //先判断传的index是否与当前适配器的index是否相同
            if (pos < chatAdapter.getData().size() && TextUtils.equals(message.getMsgID(), chatAdapter.getData().get(pos).getMsgID())) {
                //只有自定义消息才替换数据
                if (chatAdapter.getData().get(pos).getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM) {
                    chatAdapter.setData(pos, message);
                }
                chatAdapter.notifyItemChanged(pos, message);
            } else {
                //否则遍历所有item找到msgId相同的item进行更新
                for (int i = 0; i < chatAdapter.getData().size(); i++) {
                    if (TextUtils.equals(message.getMsgID(), chatAdapter.getData().get(i).getMsgID()) && chatAdapter.getData().get(i).getElemType() == V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM) {
                        chatAdapter.setData(i, message);
                        //更新UI
                        chatAdapter.notifyItemChanged(i, message);
                        break;
                    }
                }
            }
        } else {
            // A null message means the row at pos is removed.
            LogUtil.d(TAG, "onRefreshAdapterDataSuccess----remove");
            chatAdapter.remove(pos);
        }
    }

    @Override
    public void onRefreshAdapter() {
        chatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onJoinGroup(boolean isJoin) {
        // The reported value is stored directly into isKicked, which the settings click checks.
        isKicked = isJoin;
        LogUtil.d(TAG, "onJoinGroup--------------isJoin=" + isJoin);
    }

    @Override
    public void onDeleteMessagesSuccess() {
        LogUtil.d(TAG, "onDeleteMessagesSuccess--------------");
        // Clears the withdraw target and admin flag after deletion.
        isWithdraw = false;
        deleteIndex = -1;
        deleteMessage = null;
        isAdminWithdraw = false;
    }

    @Override
    public void onEmojiDataSuccess(Object info) {
        List bean = (List) info;
        emojiTabAdapter.setNewData(bean);
    }

    @Override
    public void onVoiceSuccess(Object info) {
        // The recognized text is stored in the message's local data and the row redraws after 1000
        // ms.
        if (voiceMessagePosition != -1 && voiceMessage != null) {
            AudionLocalTextBean clientLocal = (AudionLocalTextBean) info;
            voiceMessage.setLocalCustomData(new Gson().toJson(clientLocal));
            mViewBinding.rvChat.postDelayed(() -> {
                LogUtil.d(TAG, "识别成功-执行更新-------" + voiceMessage.getLocalCustomData());
                LogUtil.d(TAG, "onVoiceSuccess.getElemType--" + voiceMessage.getElemType());
                chatAdapter.notifyItemChanged(voiceMessagePosition, voiceMessage);
            }, 1000);
        }
    }

    @Override
    public void onVoiceCountenanceInsert(ChatVoiceBody bean) {
        if (voiceFragment != null) {
            voiceFragment.notifyItemChangedAdapter(bean);
        }
    }

    @Override
    public void onVoiceAddSuccess(Object info) {
        if (voiceFragment != null) {
            // The voice panel reloads only once it has loaded data before.
            if (voiceFragment.isLoadData()) {
                voiceFragment.loadData();
            }
        }
    }

    @Override
    public void onVoiceAddError(Object errorMsg) {
        ToastUtil.showShort(errorMsg.toString());
        // The row's local data is reset to hide text and progress, then redrawn after 1000 ms.
        if (voiceMessagePosition != -1 && voiceMessage != null) {
            AudionLocalTextBean clientLocal = new AudionLocalTextBean();
            clientLocal.setMsgID(voiceMessage.getMsgID());
            clientLocal.setShow(false);
            clientLocal.setVoiceProgress(false);
            voiceMessage.setLocalCustomData(new Gson().toJson(clientLocal));
            mViewBinding.rvChat.postDelayed(() -> {
                LogUtil.d(TAG, "失败执行更新-------" + voiceMessage.getLocalCustomData());
                LogUtil.d(TAG, "onVoiceSuccess.getElemType--" + voiceMessage.getElemType());
                chatAdapter.notifyItemChanged(voiceMessagePosition, voiceMessage);
            }, 1000);
        }
    }

    @Override
    public void onPicVideoUrlSuccess(Object info) {
        if (info != null) {
            // Replaced by every response, so previews use the latest list.
            pictures = (List<PicVideoPathInfo>) info;
            LogUtil.d(TAG, "图片集合：" + pictures);
        }
    }

    @Override
    public void onGetGroupOwnerAndAdminSuccess(Map<String, String> map) {
        // A non-empty owner map clears the chat-find error, allowing menus again; the map drives
        // the admin withdraw rule.
        if (map != null && map.size() > 0) {
            isChatFindError = false;
        }
        ownerMaps = map;
        if (map != null && map.size() > 0) {
            LogUtil.d(TAG, "onGetGroupOwnerAndAdminSuccess---map.size---" + ownerMaps.size());
            for (Map.Entry<String, String> entry : ownerMaps.entrySet()) {
                LogUtil.d(TAG, "onGetGroupOwnerAndAdminSuccess--" + "map_key:" + entry.getKey() + ",map_value:" + entry.getValue());
            }
        }
    }

    @Override
    public void onlookersGroupDialog(ChatOnlookersGroupBean groupBean) {
        // Name and avatar are required before the vote dialog shows.
        if (groupBean == null || TextUtils.isEmpty(groupBean.getGroupName()) || TextUtils.isEmpty(groupBean.getAvatar())) {
            LogUtil.d(TAG, "onBlendGroupDialog groupBean or  getGroupName or getAvatar is empty");
            return;
        }
        if (!isNotActivityNull()) {
            return;
        }
        DialogHelper helper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("是否继续？限时1小时")
                .setContent("")
                .setCancelTxt("取消")
                .setSubmitTxt("同意")
                .setOnlookerGroupName(groupBean.getGroupName())
                .setBlendGroupFaceUrl(groupBean.getAvatar())
                .setGravity(Gravity.CENTER)
                .setCancelColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#f2823a"))
                .setDismisTime(5000)
                .create();
        // Agree sends vote type 1 and cancel sends 0; the dialog closes itself after 5000 ms.
        OnlookerGroupVote vote = new OnlookerGroupVote();
        vote.setGroupId(groupBean.getGroupId());
        vote.setOnlookerRounds(groupBean.getOnlookerRounds());
        DialogUtils.getIntance().customDialog(helper, new DialogCallback() {
            @Override
            public void onSubmit() {
                vote.setVoteType(1);
                LogUtil.d(TAG, "围观投票提交：" + String.valueOf(vote));
                mPresenter.requestOnlookerVote(vote);
            }

            @Override
            public void onCancel() {
                vote.setVoteType(0);
                LogUtil.d(TAG, "围观投票反对：" + String.valueOf(vote));
                mPresenter.requestOnlookerVote(vote);
            }

            @Override
            public void onAbandon() {
                super.onAbandon();
            }
        }, (view, id, obj) -> {
            RoundedImageView riv_custom = view.findViewById(R.id.riv_custom);
            TextView tv_custom_label = view.findViewById(R.id.tv_custom_label);
            if (!TextUtils.isEmpty(helper.onlookerGroupName)) {
                tv_custom_label.setText(helper.onlookerGroupName);
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupFaceUrl)) {
                GrideUtils.getInstance().
                        loadImageAvatar(helper.onlookerGroupFaceUrl, riv_custom);
            }
        }, R.layout.dialog_custom_onlooker_layout);
    }

    @Override
    public void onBlendGroupDialog(GroupSettingBean bean) {
        if (!isNotActivityNull()) {
            return;
        }
        if (bean == null) {
            return;
        }
        String groupNameA = "";
        String groupNameB = "";
        if (bean.getAcceptGroupMemberInfo() != null) {
            groupNameA = bean.getAcceptGroupMemberInfo().getGroupName();
        }
        if (bean.getClaimerGroupMemberInfo() != null) {
            groupNameB = bean.getClaimerGroupMemberInfo().getGroupName();
        }
        // Both group names are required before the blend vote dialog shows.
        if (TextUtils.isEmpty(groupNameA) || TextUtils.isEmpty(groupNameB)) {
            LogUtil.d(TAG, "onBlendGroupDialog groupNameA or groupNameB is empty");
            return;
        }
        DialogHelper helper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("是否开启下轮交融？限时1小时")
                .setContent("")
                .setCancelTxt("取消")
                .setSubmitTxt("同意")
                .setGravity(Gravity.CENTER)
                .setOnlookerGroupName(groupNameA)
                .setBlendGroupName(groupNameB)
                .setCancelColor(Color.parseColor("#222222"))
                .setSubmitColor(Color.parseColor("#fc6061"))
                .setDismisTime(5000)
                .create();
        // The vote carries the blend group, its round and the member groups, with type 1 for agree
        // and 0 for cancel.
        BlendGroupVote vote = new BlendGroupVote();
        vote.setBlendGroupId(bean.getGroupId());
        vote.setBlendRounds(bean.getBlendRounds());
        vote.setGroupIds(bean.getUserGroupIdList());
        DialogUtils.getIntance().customDialog(helper, new DialogCallback() {
            @Override
            public void onSubmit() {
                vote.setVoteType(1);
                LogUtil.d(TAG, "交融投票提交：" + String.valueOf(vote));
                mPresenter.requestBlendVote(vote);
            }

            @Override
            public void onCancel() {
                vote.setVoteType(0);
                LogUtil.d(TAG, "交融投票反对：" + String.valueOf(vote));
                mPresenter.requestBlendVote(vote);
            }

            @Override
            public void onAbandon() {
                super.onAbandon();
                LogUtil.d(TAG, "交融投票放弃：" + String.valueOf(vote));
            }
        }, (view, id, obj) -> {
            RoundedImageView riv_blend_a = view.findViewById(R.id.riv_blend_a);
            TextView tv_blend_a = view.findViewById(R.id.tv_blend_a);
            RoundedImageView riv_blend_b = view.findViewById(R.id.riv_blend_b);
            TextView tv_blend_b = view.findViewById(R.id.tv_blend_b);
            if (!TextUtils.isEmpty(helper.onlookerGroupName)) {
                tv_blend_a.setText(helper.onlookerGroupName);
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupFaceUrl)) {
                GrideUtils.getInstance().
                        loadImageAvatar(helper.onlookerGroupFaceUrl, riv_blend_a);
            }
            if (!TextUtils.isEmpty(helper.blendGroupName)) {
                tv_blend_b.setText(helper.blendGroupName);
            }
            if (!TextUtils.isEmpty(helper.blendGroupFaceUrl)) {
                GrideUtils.getInstance().
                        loadImageAvatar(helper.blendGroupFaceUrl, riv_blend_b);
            }
        }, R.layout.dialog_custom_blend_layout);
    }

    @Override
    public void onChatFindError(BaseResponse bean) {
        // In leisurely modes the host handles the error.
        if (mIsFromLeisurelyList || isLeisurelyChatMsg) {
            //随便聊场景交给回调处理
            if (errorCallBack != null) {
                errorCallBack.onItemClickListener(null, bean.getCode(), bean.getMsg());
            }
            return;
        }
        //不在聊表中
        isChatFindError = true;
        ToastUtil.showError(bean.getMsg());
        if (isGroup()) {
            //获取群聊历史消息
            mPresenter.requestGetGroupHistory(chatId);
            return;
        }
        getC2CHistory();


    }

    /**
     * 群信息失效
     *
     * @param bean
     */
    @Override
    public void onChatFindGroupInfoError(BaseResponse bean) {
        // Leisurely modes hand this to the host.
        if (mIsFromLeisurelyList || isLeisurelyChatMsg) {
            //随便聊场景交给回调处理
            if (errorCallBack != null) {
                errorCallBack.onItemClickListener(null, bean.getCode(), bean.getMsg());
            }
            return;
        }
        // Shows the error, posts groupEvent and asks the host to close.
        ToastUtil.showError(bean.getMsg());
        //发送群聊天，群信息失效，关闭群聊天界面
        EventBusUtils.getIntance().eventSendMsg(groupEvent);
        //群信息失效
        finishParent(bean);
    }

    @Override
    public void onCloudCustom(CloudCustomDataInfo bean) {
        // Stored for sendMessageParams and the admin recall, and passed to both adapters.
        customDataInfo = bean;
        if (chatAdapter != null) {
            chatAdapter.setSelfCloudCustom(bean);
        }
        if (chatleisurelyAdapter != null) {
            chatleisurelyAdapter.setSelfCloudCustom(bean);
        }
    }


    @Override
    public void onAnalysisLeisurelyJson(List<ChatLeisureyBean> lefisurelyList) {
        // The timer exists before the null check, so onDestroyView always has one to cancel.
        mTimer = new Timer();
        if (lefisurelyList == null) {
            return;
        }
        //配置闲聊语句并添加动画
        chatleisurelyAdapter.setNewData(lefisurelyList);
        // After layout the list jumps to the top and, when the last visible index is valid, the
        // timer fires every 3000 ms after a first 3000 ms wait.
        mViewBinding.rvChat.post(() -> {
            lastCompletelyVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            mViewBinding.rvChat.scrollToPosition(0);
            LogUtil.d("lastposition===" + lastCompletelyVisibleItemPosition);
            if (lastCompletelyVisibleItemPosition < 0 || lastCompletelyVisibleItemPosition >= chatleisurelyAdapter.getData().size()) {
                return;
            }
            mTimer.schedule(new TimerTask() {
                public void run() {
                    Message msg = new Message();
                    Bundle args = new Bundle();
                    // Each tick sends the current last visible index, so the handler scrolls one
                    // row past it.
                    args.putInt("currentPosition", linearLayoutManager.findLastVisibleItemPosition());
                    msg.setData(args);
                    msg.what = 1;
                    handler.sendMessage(msg);
                }
            }, 3000, 3000);
        });

    }

    @Override
    public void onFindOnlookerSuccess(Object data) {
        FindBlendBean bean = (FindBlendBean) data;
        if (bean != null) {
            // Only a continue result gets its own text; every other result shows the ending text.
            if (bean.getVoteResult() == FindBlendBean.VOTE_RESULT_CONTINUE) {
                voteResultA = "被围观的团聊继续";
            } else if (bean.getVoteResult() == FindBlendBean.VOTE_RESULT_DISSOLUTION) {
                voteResultA = "被围观的团聊即将结束";
            } else {
                voteResultA = "被围观的团聊即将结束";
            }

            if (isNotActivityNull()) {
                MessageDialog
                        .show((AppCompatActivity) getActivity(),
                                "投票结果",
                                voteResultA,
                                "确定")
                        .setMessageTextInfo(new TextInfo().setGravity(Gravity.CENTER))
                        .setButtonPositiveTextInfo(new TextInfo().setFontColor(Color.parseColor("#F2823A")))
                        .setOnOkButtonClickListener((dialog, v) -> {
                            EventBusUtils.getIntance().eventSendMsg(groupEvent);
                            finishParent(new BaseResponse());
                            dialog.doDismiss();
                            return false;
                        });
            }
        }
    }

    @Override
    public void onFindBlendSuccess(Object data) {
        if (!isNotActivityNull()) {
            return;
        }
        Map<String, Object> mapData = (Map<String, Object>) data;
        GroupSettingBean settingBean = (GroupSettingBean) mapData.get("KEY_MAP_GROUP_SETTING");
        List<FindBlendBean> blendBeans = (List<FindBlendBean>) mapData.get("KEY_MAP_GROUP_BLEND_FIND");
        if (settingBean == null || blendBeans == null || blendBeans.size() == 0) {
            LogUtil.d(TAG, "onFindBlendSuccess settingBean or blendBeans is null");
            return;
        }
        String onlookerGroupName = "";  //围观群昵称
        String blendGroupName = ""; //交融群昵称
        String onlookerGroupFaceUrl = "";//围观群头像
        String blendGroupFaceUrl = ""; //交融群头像
        // Each result is matched to the onlooker or blend group by ID to pick up its name, avatar
        // and vote label.
        for (FindBlendBean bean : blendBeans) {
            if (settingBean.getAcceptGroupMemberInfo() != null) {
                //围观群
                GroupSettingBean.AcceptGroupMemberInfoBean onlookBean = settingBean.getAcceptGroupMemberInfo();
                if (bean.getGroupId().equals(onlookBean.getGroupId())) {
                    onlookerGroupName = onlookBean.getGroupName();
                    onlookerGroupFaceUrl = onlookBean.getAvatar();
                    onlookerGroupFaceUrl = TeamCommonUtil.getFullImageUrl(onlookerGroupFaceUrl);
                    if (bean.getVoteResult() == FindBlendBean.VOTE_RESULT_CONTINUE) {
                        voteResultA = "同意";
                    } else if (bean.getVoteResult() == FindBlendBean.VOTE_RESULT_DISSOLUTION) {
                        voteResultA = "不同意";
                    } else {
                        voteResultA = "未投票";
                    }
                }
            }

            if (settingBean.getClaimerGroupMemberInfo() != null) {
                //交融群
                GroupSettingBean.ClaimerGroupMemberInfoBean blendBean = settingBean.getClaimerGroupMemberInfo();
                if (bean.getGroupId().equals(blendBean.getGroupId())) {
                    blendGroupName = blendBean.getGroupName();
                    blendGroupFaceUrl = blendBean.getAvatar();
                    blendGroupFaceUrl = TeamCommonUtil.getFullImageUrl(blendGroupFaceUrl);
                    if (bean.getVoteResult() == FindBlendBean.VOTE_RESULT_CONTINUE) {
                        voteResultB = "同意";
                    } else if (bean.getVoteResult() == FindBlendBean.VOTE_RESULT_DISSOLUTION) {
                        voteResultB = "不同意";
                    } else {
                        voteResultB = "未投票";
                    }
                }
            }
        }
        // All four names and avatars are needed for the dialog.
        if (TextUtils.isEmpty(onlookerGroupFaceUrl)|| TextUtils.isEmpty(onlookerGroupName)||TextUtils.isEmpty(blendGroupFaceUrl)|| TextUtils.isEmpty(blendGroupName)) {
            LogUtil.d(TAG, "onFindBlendSuccess onlookerGroupName or onlookerGroupFaceUrl is empty");
            return;
        }

        DialogHelper helper = new DialogHelper.Builder((AppCompatActivity) getActivity())
                .setTitle("投票结果")
                .setContent("")
                .setSubmitTxt("确定")
                .setOnlookerGroupName(onlookerGroupName)
                .setOnlookerGroupFaceUrl(onlookerGroupFaceUrl)
                .setBlendGroupName(blendGroupName)
                .setBlendGroupFaceUrl(blendGroupFaceUrl)
                .setGravity(Gravity.CENTER)
                .setDismisTime(5000)
                .setSubmitColor(Color.parseColor("#f2823a"))
                .create();

        DialogUtils.getIntance().singleBtnDialog(R.layout.dialog_custom_blend_vote, helper, (view, position, itemData) -> {
            RoundedImageView rivVoteA = (RoundedImageView) view.findViewById(R.id.riv_vote_a);
            TextView tvVoteA = (TextView) view.findViewById(R.id.tv_vote_a);
            RoundedImageView rivVoteB = (RoundedImageView) view.findViewById(R.id.riv_vote_b);
            TextView tvVoteB = (TextView) view.findViewById(R.id.tv_vote_b);
            TextView tvVoteATxt = (TextView) view.findViewById(R.id.tv_vote_a_txt);
            TextView tvVoteBTxt = (TextView) view.findViewById(R.id.tv_vote_b_txt);
            TextView tvVoteTips = (TextView) view.findViewById(R.id.tv_vote_tips);
            tvVoteATxt.setText(voteResultA);
            tvVoteBTxt.setText(voteResultB);
            // Only two agree votes show "continue"; any other pair shows the ending tip.
            if (voteResultA.equals("同意") && voteResultB.equals("同意")){
                tvVoteTips.setText("继续交融");
                tvVoteTips.setTextColor(Color.parseColor("#F2823A"));
            } else {
                tvVoteTips.setText("交融即将结束");
                tvVoteTips.setTextColor(Color.parseColor("#A5A5A5"));
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupName)) {
                tvVoteA.setText(helper.onlookerGroupName);
            }
            if (!TextUtils.isEmpty(helper.onlookerGroupFaceUrl)) {
                GrideUtils.getInstance().loadImageAvatar(helper.onlookerGroupFaceUrl, rivVoteA);
            }
            if (!TextUtils.isEmpty(helper.blendGroupName)) {
                tvVoteB.setText(helper.blendGroupName);
            }
            if (!TextUtils.isEmpty(helper.blendGroupFaceUrl)) {
                GrideUtils.getInstance().loadImageAvatar(helper.blendGroupFaceUrl, rivVoteB);
            }

        }, () -> {
            // On dismiss the screen closes unless both groups agreed.
            if (!voteResultA.equals("同意") || !voteResultB.equals("同意")) {
                EventBusUtils.getIntance().eventSendMsg(groupEvent);
                finishParent(new BaseResponse());
            }
        });
    }

    @Override
    public void onSendValidSuccess(Object data) {
        //重新为私聊赋值
        if (data instanceof Boolean) {
            isPrivateChatCanSendMsg = (boolean) data;
        }
    }

    @Override
    public void onJoinMemberSuccess(AudionLocalTextBean bean) {
        //加入成功区分群/交融群加入
        isAdminGroup = true;
        ToastUtil.showSuccess("加入成功");
        AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
        audionLocalTextBean.setJoinGroup(isAdminGroup);
        audionLocalTextBean.setType(String.valueOf(2));

        //加入群信息通知
        String loginUserId = CacheUtil.getInstance().getUserName();
        StringBuffer stringBuffer = new StringBuffer();
        // Onlooker joins use the group name and join type 6; blend joins use "A&B" and join type
        // 7.
        if (bean.getMessageType() == AudionLocalTextBean.MESSAGE_TYPE_ONLOOKER_GROUP) {
            //围观群
            //群名称
            stringBuffer.append(bean.getGroupName());
            audionLocalTextBean.setMessageTextElemText("\"" + loginUserId + "\"" + "加入围观团群聊");
            audionLocalTextBean.setJoinType(6);
        } else if (bean.getMessageType() == AudionLocalTextBean.MESSAGE_TYPE_BLEND_GROUP) {
            //交融群
            stringBuffer.append(bean.getGroupAName());

            stringBuffer.append("&");
            stringBuffer.append(bean.getGroupBName());

            audionLocalTextBean.setMessageTextElemText("\"" + loginUserId + "\"" + "加入交融团群聊");
            audionLocalTextBean.setJoinType(7);
        }
        V2TIMMessage message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(audionLocalTextBean));
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("v2TIMMessage", message);
        hashMap.put("id", "");
        hashMap.put("groupId", bean.getGroupId());
        hashMap.put("priority", 0);
        mPresenter.sendMessage(hashMap);

        //跳转群聊并关闭页面
        ARouter.getInstance().
                build("/teamchat/ui/chatActivity").
                withString("KEY_BUNDLE_CHAT_ID", bean.getGroupId()).
                withInt("KEY_BUNDLE_CHAT_TYPE", V2TIMConversation.V2TIM_GROUP).
                withString("KEY_BUNDLE_CHAT_TITLE", stringBuffer.toString()).
                navigation();
        if (isNotActivityNull()) {
            getActivity().finish();
        }
    }

    @Override
    public void onNewlyIncreasedSuccess(Object data) {
        // Success hides the panel's red dot; failure shows it again.
        mViewBinding.includeChat.vPoint.setVisibility(View.GONE);
        if (emoticonsFragment != null) {
            emoticonsFragment.notifyItemChangedAdataper((ChatEmoticonsBean) data);
        }
    }

    @Override
    public void onNewlyIncreasedFailure(Object data) {
        ToastUtil.showShort("添加表情失败");
        mViewBinding.includeChat.vPoint.setVisibility(View.VISIBLE);
        if (emoticonsFragment != null) {
            emoticonsFragment.notifyItemChangedAdataper((ChatEmoticonsBean) data);
        }
    }

    @Override
    public void onPictureCountenanceInsert(ChatEmoticonsBean data) {
        //插图表情插入成功
        if (emoticonsFragment != null) {
            emoticonsFragment.notifyItemChangedAdataper(data);
        }
    }

    @Override
    public void onC2CMessageAsReadSuccess(Object data) {

    }

    @Override
    public void onC2CMessageAsReadFailure(BaseResponse baseResponse) {

    }

    @Override
    public void onGroupMessageAsReadSuccess(Object data) {

    }

    @Override
    public void onGroupMessageAsReadFailure(BaseResponse baseResponse) {
    }

    @Override
    public void onGetSelfC2CMessageSuccess(int msgCount) {
        // Sets the one-to-one send count used by the 3-message limit.
        privateChatNums = msgCount;
    }

    //主线程获取消息传递
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutGroupEnevt(SignOutGroupEvent signOutGroupEvent) {
        // Only type 3 deletes the group's local record and closes the screen.
        if (signOutGroupEvent.getType() == 3) {
            if (!TextUtils.isEmpty(signOutGroupEvent.getGroupId())) {
                LitepalUtils.getIntance().deleteGroupInfo(signOutGroupEvent.getGroupId(), userId());
            }
            finishParent(new BaseResponse());
        }
    }

    public void setFinshCallBack(OnAdapterItemListener finshCallBack) {
        this.finshCallBack = finshCallBack;
    }

    public void setErrorCallBack(OnAdapterItemListener errorCallBack) {
        this.errorCallBack = errorCallBack;
    }

    /**
     * 结束该界面
     */
    private void finishParent(BaseResponse response) {
        // Passes the response's code and message to the host.
        if (finshCallBack != null) {
            finshCallBack.onItemClickListener(null, response.getCode(), response.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRemarkChangeEvent(FriendRemarkChangeEvent remarkChangeEvent) {
        // Shows the new remark as title directly.
        if (remarkChangeEvent != null) {
            mViewBinding.ctbChat.setTitleText(remarkChangeEvent.getFriendRemark());
        }
    }

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected void refreshData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedEnvelopesSendEvent(RedEnvelopesSendEvent envelopesSendEvent) {
        // Leisurely modes never send red envelopes.
        if (mIsFromLeisurelyList || isLeisurelyChatMsg || envelopesSendEvent == null) {
            return;
        }
        AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
        audionLocalTextBean.setSenderId(CacheUtil.getInstance().getUserIdStr());
        audionLocalTextBean.setRedEnvelopesId(envelopesSendEvent.getRedEnvelopesId());
        audionLocalTextBean.setRedEnvelopesContent(envelopesSendEvent.getRedEnvelopesContent());
        audionLocalTextBean.setRedEnvelopesMoney(envelopesSendEvent.getRedEnvelopesMoney());
        audionLocalTextBean.setRedEnvelopesNumber(envelopesSendEvent.getRedEnvelopesNumber());
        audionLocalTextBean.setRedEnvelopesType(envelopesSendEvent.getRedEnvelopesType());
        // Builds a type "8" red-envelope payload marked not received, sent through sendMessage.
        audionLocalTextBean.setRedEnvelopesState(AudionLocalTextBean.RED_ENVELOPES_STATE_NOT_RECEIVED);
        audionLocalTextBean.setType(String.valueOf(8));
        LogUtil.d(TAG, envelopesSendEvent.toString());
        V2TIMMessage message = ChatMessageBuilder.buildCustomMessage(new Gson().toJson(audionLocalTextBean));
        if (null != message){
            sendMessage(message);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the draft each time the screen resumes.
        restoreDraft();
    }

    private void restoreDraft() {
        if (mIsFromLeisurelyList || isLeisurelyChatMsg) {
            return;
        }
        String draftText = getDraftText();
        // The restored text is stored in mDraftText first, so onTextChanged ignores it.
        if (draftText != null && !TextUtils.isEmpty(draftText)) {
            mDraftText = draftText;
            setInputText(draftText);
        }
        // The quote is read on a worker thread and applied on completion; quoteMessage returns on
        // null.
        AsyncThreadPoolUtils.getInstance().execAsyncTask(new AsyncThreadPoolUtils.AsyncThreadTask<V2TIMMessage>() {
            @Override
            public V2TIMMessage getTaskResult() {
                return getDraftQuote();
            }

            @Override
            public void onTaskComplete(V2TIMMessage result) {
                quoteMessage(result);
            }
        });
    }
}
