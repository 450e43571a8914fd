package com.tordefen.team_chat.ui;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.base.FragmentAdapter;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.OsVoiceBean;
import com.almevan.team_common.bean.message.ChatEmoticonsBean;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.http.body.ChatVoiceBody;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.statusbar.SoftKeyboardStateWatcher;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatEmojiTabAdapter;
import com.tordefen.team_chat.adapter.ChatleisurelyAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.widget.PrivateChatReportPop;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 聊天
public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding>
        implements ChatContract.IView, TextWatcher {
    private static final String TAG = ChatFragment.class.getName();
    private boolean isMore;//是否点击了更多
    private boolean isFace;//是否点击了表情
    private boolean isRecord;//是否点击了录音
    // 添加动画
    private Animation addAnimation;
    //是否点击了控件
    private boolean isChildLonkClick = false;

    private ChatAdapter chatAdapter;
    ChatleisurelyAdapter chatleisurelyAdapter;
    private SignOutGroupEvent groupEvent;
    private boolean isChatAt;
    private SmoothScrollLayoutManager linearLayoutManager;
    private PrivateChatReportPop reportPop;

    /**
     * 聊天类型
     */
    private int type;

    /**
     * 聊天对象id
     */
    private String id_2;

    /**
     * 聊天标题
     */
    private String title;

    /**
     * 表情列表
     */
    private ChatEmojiTabAdapter emojiTabAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private EmojiFragment emojiFragment;
    private ChatEmoticonsFragment emoticonsFragment;
    private ChatVoiceFragment voiceFragment;
    private ChatOsVoiceFragment osVoiceFragment;

    /**
     * 未读消息
     */
    private int unreadCount = 0;

    /**
     * 是否为测试消息
     */
    private boolean isTestSendMsg;
    private ChatMoreFragment moreFragment;
    /**
     * 是否为ai闲聊列表中会话
     */
    private boolean mIsFromLeisurelyList;
    /**
     * 是否为ai单聊
     */
    private boolean isLeisurelyChatMsg;

    @Override
    public void init() {
        //句子数限制为1000字
        mViewBinding.includeChat.etChatInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1000)});
        mViewBinding.ctbChat.setShowBottomLine(true);
        mViewBinding.ctbChat.setRightIcon(R.drawable.ic_chat_setting);
        mViewBinding.ctbChat.showRightIcon(true);
        // 获得传递的数据
        if (bundle != null) {
            // Only the presence of these keys counts; their values are never read.
            mIsFromLeisurelyList = bundle.containsKey("KEY_BUNDLE_LEISURELY_CHAT_LIST");
            isLeisurelyChatMsg = bundle.containsKey("KEY_BUNDLE_LEISURELY_CHAT_MSG_TYPE");
            if (bundle.containsKey("KEY_BUNDLE_CHAT_TYPE")) {
                type = bundle.getInt("KEY_BUNDLE_CHAT_TYPE");
            }
            if (bundle.containsKey("KEY_BUNDLE_CHAT_ID")) {
                id_2 = bundle.getString("KEY_BUNDLE_CHAT_ID");
            }
            if (bundle.containsKey("KEY_BUNDLE_CHAT_TITLE")) {
                title = bundle.getString("KEY_BUNDLE_CHAT_TITLE");
            }
            if (bundle.containsKey("KEY_BUNDLE_CHAT_UNREAD_COUNT")) {
                unreadCount = bundle.getInt("KEY_BUNDLE_CHAT_UNREAD_COUNT");
                // The banner appears only for group chats with more than 10 unread messages. For
                // example, 11 shows "11条未读消息" and 10 shows nothing.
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
        linearLayoutManager = new SmoothScrollLayoutManager(getContext());
        linearLayoutManager.setNeedSmoothScroll(mIsFromLeisurelyList);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Normal chats stack from the end so the newest messages sit at the bottom. The leisurely
        // list instead starts at the top and smooth-scrolls.
        linearLayoutManager.setStackFromEnd(!mIsFromLeisurelyList);
        mViewBinding.rvChat.setLayoutManager(linearLayoutManager);
        // This local shadows the field, so the field keeps the vertical chat layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mViewBinding.includeChat.rvChatEmoji.setLayoutManager(linearLayoutManager);
        if (isNotActivityNull()) {
            SoftKeyboardStateWatcher.setListener(getActivity(), new SoftKeyboardStateWatcher.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    // 键盘显示,获取键盘高度
                    LogUtil.d(TAG, "keyBoardShow.height:" + height);
                    // 未点击子控件时，面板高度跟随键盘
                    if (!isChildLonkClick) {
                        // The panel takes the keyboard's height, so switching from keyboard to a
                        // panel does not change the layout height.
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
                    // The panel stays open when the keyboard closes because record, more, face or
                    // a child view was chosen. Only a plain keyboard close hides it.
                    if (!isRecord && !isMore && !isFace && !isChildLonkClick) {
                        // 语音录音，更多,表情 都没有打开时，关闭面板
                        showPanel(false);
                    }
                }
            });
            // 非ai单聊且不是来自闲聊列表时才获取
            if (!isLeisurelyChatMsg && !mIsFromLeisurelyList) {
                // This runs only when an activity is attached, and it is skipped for AI chats.
                getAllGroupNumber();
            }
        }
    }

    private void setTitleText() {
        if (!TextUtils.isEmpty(title)) {
            // The "administrator" title is shown as "官方消息" and hides the settings icon enabled in
            // init. A null or empty title leaves the toolbar unchanged.
            boolean isAdministrator = title.equals("administrator");
            mViewBinding.ctbChat.setTitleText(isAdministrator ? "官方消息" : title);
            mViewBinding.ctbChat.showRightIcon(!isAdministrator);
        }
    }

    private void showPanel(boolean show) {
        if (show) {
            // The list is scrolled to the bottom before the panel appears. Hiding instead clears
            // focus from the input.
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
        TeamCommonUtil.initSensitive();
        // These objects are created once and reused when initData runs again.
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

        // This mutates the fragment's own arguments bundle, and all four panel fragments below
        // receive that same bundle. Each of them therefore sees spanCount 8 together with the chat
        // keys read in init.
        bundle.putInt("spanCount", 8);
        emojiFragment = EmojiFragment.newInstance(bundle);
        emoticonsFragment = ChatEmoticonsFragment.newInstance(bundle);
        voiceFragment = ChatVoiceFragment.newInstance(bundle);
        osVoiceFragment = ChatOsVoiceFragment.newInstance(bundle);

        // The list is cleared so a repeated initData does not append duplicate pages. The add
        // order fixes the pager positions: 0 emoji, 1 emoticons, 2 voice, 3 os voice.
        fragments.clear();
        fragments.add(emojiFragment);
        fragments.add(emoticonsFragment);
        fragments.add(voiceFragment);
        fragments.add(osVoiceFragment);

        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewBinding.includeChat.vpChatEmoji.setAdapter(adapter);
        mViewBinding.includeChat.vpChatEmoji.setCurrentItem(0, false);
        // Arguments are set only when the fragment is first created. A later change to the chat
        // type does not reach an existing instance.
        if (moreFragment == null) {
            moreFragment = new ChatMoreFragment();
            Bundle bundle = new Bundle();
            //是否展示红包入口
            bundle.putBoolean("KEY_SHOW_RED_ENVELOPES_ENTER", !isOfficialMessageType());
            moreFragment.setArguments(bundle);
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();
        // commitAllowingStateLoss does not throw after the state is saved, but the replace can
        // then be lost on restore.
        fragmentTransaction.replace(R.id.rv_groups, moreFragment).commitAllowingStateLoss();

        if (null == reportPop) {
            reportPop = new PrivateChatReportPop(getContext());
        }
        emojiFragment.setItemListener((view, position, o) -> {
            String face = (String) o;
            if (!TextUtils.isEmpty(face)) {
                try {
                    // This is -1 when the input has no selection. Inserting at -1 throws, and the
                    // catch below swallows it, so nothing is inserted.
                    int index = mViewBinding.includeChat.etChatInput.getSelectionStart();
                    // This mirrors the 1000-character LengthFilter set in init. For example, 998
                    // characters plus a 3-character face gives 1001, so the tap is ignored instead
                    // of being cut short.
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
            // While an @ mention is active the whole input is cleared first, and then the delete
            // still runs.
            if (isChatAt) {
                clearInput();
            }
            // A full backspace press is simulated, down then up, so the input removes the
            // character or span before the cursor just as the hardware key would.
            KeyEvent deleteKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent deleteKeyEvent2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            mViewBinding.includeChat.etChatInput.onKeyDown(KeyEvent.KEYCODE_DEL, deleteKeyEvent);
            mViewBinding.includeChat.etChatInput.onKeyUp(KeyEvent.KEYCODE_DEL, deleteKeyEvent2);
        });
        // 发送测试消息
        emojiFragment.setTestMessageListener((view, position, o) -> {
            isTestSendMsg = true;
            Map<String, Object> stringObjectMap = new HashMap<>(4);
            stringObjectMap.put("pageSize", o);
            // Group chats send the id as groupId with an empty id, and single chats do the
            // reverse. pageSize comes from the listener's value as is.
            stringObjectMap.put("id", isGroup() ? "" : id_2);
            stringObjectMap.put("groupId", isGroup() ? id_2 : "");
            stringObjectMap.put("priority", 0);
            mPresenter.sendTestMessage(stringObjectMap);
        });
        // 表情
        emoticonsFragment.setCallBack((view, position, o) -> {
            ChatEmoticonsBean bean = (ChatEmoticonsBean) o;
            ChatFaceBean chatFaceBean = new ChatFaceBean();
            // The type tells the payload kinds apart: 1 emoticon, 2 voice, 3 os voice. Only that
            // kind's fields are filled before the bean is serialized with Gson.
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
        return String.valueOf(CacheUtil.getInstance().getUserId());
    }

    private boolean isCurrentChatId(String chatId) {
        // A null chatId never matches, even though TextUtils.equals would treat two nulls as
        // equal.
        return chatId != null && TextUtils.equals(id_2, chatId);
    }

    /**
     * 成员列表中是否包含当前用户
     *
     * @param data
     */
    private boolean isGroupSelf(List<V2TIMGroupMemberInfo> data) {
        // This is always false for the leisurely list and for a null or empty list. Members with a
        // null user id are skipped.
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
            // Closing is requested by starting ChatRootActivity with this flag, which uses the key
            // itself as its value. Nothing happens when no activity is attached.
            Bundle bundle = new Bundle();
            bundle.putString("KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY", "KEY_BUNDLE_CLOSE_CHAT_ROOT_ACTIVITY");
            IntentUtils.getIntance().intent(getActivity(), ChatRootActivity.class, bundle);
        }
    }

}
