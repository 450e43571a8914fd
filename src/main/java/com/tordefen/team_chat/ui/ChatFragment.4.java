package com.tordefen.team_chat.ui;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.ChatEmojiTabBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.MemberInfo;
import com.almevan.team_common.bean.message.PicVideoPathInfo;
import com.almevan.team_common.clipImage.PreviewPictureActivity;
import com.almevan.team_common.http.body.RecommendBody;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.IntentUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.StringUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.adapter.ChatEmojiTabAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import com.tordefen.team_chat.widget.PrivateChatReportPop;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements ChatContract.IView, TextWatcher {

    private static final String TAG = ChatFragment.class.getName();
    private boolean isQuote;//记录是否为引用消息
    private ChatAdapter chatAdapter;//聊天适配器
    private PrivateChatReportPop reportPop;//举报弹窗

    private ChatMoreFragment moreFragment;//更多弹窗
    private ChatEmojiTabAdapter emojiTabAdapter;//表情Tab适配器
    private List<PicVideoPathInfo> pictures;//预览用的图片集合
    /**
     * Set true only by an accepted long press, and cleared by any touch on the list, the container
     * or the input.
     */
    private boolean isChildLonkClick;
    private boolean isPrivateChat;//是否是私信发起的聊天
    private boolean isChatFindError;//查看聊天历史消息错误，有可能是网络原因导致
    private boolean isChatAt;//当前消息是否为@消息
    private boolean isKicked;//是否被踢出
    private String id_2;
    private String title;
    private String joinGroupId = "";
    private SmoothScrollLayoutManager linearLayoutManager;
    private AudionLocalTextBean textBean;
    private int deleteTextLeng;

    // 这两个参数决定点击的位置根据这两个参数展示popWindow
    private float mRawX;
    private float mRawY;
    private int adapterPosition;
    private V2TIMMessage mQuoteMessage;
    private int unreadCount = 0;//记录该会话未读数，用户判断是否显示滚动到底部展示

    /**
     * Keyed by view id, holding the time of the last accepted long press.
     */
    private SparseArray<Long> lastClickViewArray = new SparseArray<>(); //点击过的view的集合
    private List<String> chatAtUserIds = new ArrayList<>();
    private Map<String, String> chatAtMap = new HashMap<>();

    @Override
    public void initListener() {

        V2TIMManager.getInstance().addGroupListener(mV2TIMGroupListener);
        V2TIMManager.getFriendshipManager().addFriendListener(friendshipListener);

        //下拉刷新
        mViewBinding.srfChat.setEnableRefresh(true);
        //上拉加载更多
        mViewBinding.srfChat.setEnableLoadMore(false);

        // Returning false lets the RecyclerView still scroll and deliver touches to its items. Any
        // touch also clears the long-press flag and collapses the panels.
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
            // The fragment may be detached, so finish() runs only while an activity is attached.
            if (isNotActivityNull()) {
                getActivity().finish();
            }
        });

        // Acts on ACTION_DOWN only and returns false, so the EditText still takes focus and places
        // the cursor.
        mViewBinding.includeChat.etChatInput.setOnTouchListener((v, event) -> {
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
            // Scrolls only when there are messages, so an empty list keeps the badge as it is.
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
                        // Hides the unread badge once the unread messages are in view. For
                        // example, with 50 items, 5 unread and first visible position 45, 50 - 45
                        // = 5 >= 5 hides it. Does nothing when unreadCount is 0.
                        if (unreadCount > 0 && chatAdapter.getData().size() - position >= unreadCount) {
                            showTvMsgNums(false);
                        }
                        break;
                }
            }
        });

        mViewBinding.includeChat.etChatInput.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // OnKeyListener runs before the EditText handles the key, so this is the length
                // before the delete is applied.
                deleteTextLeng = inputText().length();
                // An already empty input switches the send button back to the more button.
                if (TextUtils.isEmpty(inputText())) {
                    showBtnSend(false);
                    showtMore(true);
                }
            }
            return false;
        });


        mViewBinding.includeChat.etChatInput.addTextChangedListener(this);

        // Returning false keeps the default IME action handling.
        mViewBinding.includeChat.etChatInput.setOnEditorActionListener((v, actionId, event) -> false);

        //Title的右按钮
        mViewBinding.ctbChat.setRightOnClickListener(view -> {
            //私信发起的聊天或群聊进入设置，否则弹出举报弹窗
            if (isPrivateChat || isGroup()) {
                // A kicked member cannot open either settings page.
                if (isKicked) {
                    onMemberKickedToast();
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("friendUserId", id_2);
                bundle.putString("groupName", title);
                if (!isGroup()) {
                    LogUtil.d(TAG, "前往好友设置，friendId：" + id_2);
                    // Chat type 0 opens friend settings; 1 opens group settings.
                    bundle.putInt("KEY_BUNDLE_CHAT_TYPE", 0);
                    if (isNotActivityNull()) {
                        IntentUtils.getIntance().intent(getActivity(), ChatSettingActivity.class, bundle);
                    }
                } else {
                    LogUtil.d(TAG, "前往团设置，groupId：" + id_2);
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

                    reportPop.setCallBack(() -> ARouter.getInstance().build("/teammyline/GroupInfoReportActivity").withString("reportId", id_2).withInt("reportType", 0).navigation());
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
            // Before sending, drop each @ target whose "@name" no longer appears in the input, so
            // users whose mention was deleted are not notified. Only the first matching id is
            // removed for each map entry.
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
            // The quote state is reset even when textBean is null, so a half-set quote never
            // carries over to the next send.
            if (isQuote) {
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
                // The shadowed text is only written to the log here; the message below is built
                // from inputText().
                stringBuffer.append("屏蔽前的文字：").append(inputText()).append("-----屏蔽后的文字：").append(TeamCommonUtil.shadowSensitive(inputText()));
                LogUtil.d(TAG, stringBuffer.toString());
                V2TIMMessage textMessage;
                // An @ message is built only if at least one id survives the pruning above.
                // Deleting every mention falls back to a plain text message.
                if (isChatAt && chatAtUserIds.size() > 0) {
                    textMessage = ChatMessageBuilder.buildTextAtMessage(chatAtUserIds, inputText());
                } else {
                    textMessage = ChatMessageBuilder.buildTextMessage(inputText());
                }
                if (textMessage != null) {
                    sendMessage(textMessage);
                }
            }

            // The @ state is cleared after the send so the next message is not tagged with stale
            // ids. The draft is saved after clearInput() so it reflects the empty input.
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
                    // Position 0 hands the picked media list straight to the send path.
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
                // Keeps exactly one tab selected, the one matching the page, and refreshes each
                // row with a payload.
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

        chatAdapter.setOnRecyclerViewItemLongClick((view1, view2, e, position, v2TIMMessage) -> {
            // Long-press menus are blocked while history loading has failed.
            if (isChatFindError) {
                ToastUtil.showShort("请检查网络设置是否正常");
                return;
            }
            // 防止点击过快显示多个popWindow
            // 获取点击时时间
            long lastTime = lastClickViewArray.get(view1.getId(), -1L);
            long currentTimeMillis = System.currentTimeMillis();
            // 作比较
            if (currentTimeMillis - lastTime > 800L) {
                // 重新记录按钮点击时间
                lastClickViewArray.put(view1.getId(), currentTimeMillis);
                isChildLonkClick = true;
                mRawX = e.getRawX();
                mRawY = e.getRawY();
                adapterPosition = position;
                LogUtil.d(TAG, "e.getRawX()横坐标=" + mRawX + ", e.getRawY()纵坐标=" + mRawY);
                LogUtil.d(TAG, "position=" + position);
                initPopWindow(view1, view2, v2TIMMessage, position);
            }
        });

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
                // A preview is opened as a gallery only if some collected path contains the
                // clicked path; otherwise a single-picture page opens. previewPosition is the last
                // index whose filter equals the message id, or 0 when none matches.
                if (pictures != null && pictures.size() > 0) {

                    for (int i = 0; i < pictures.size(); i++) {
                        PicVideoPathInfo p = pictures.get(i);
                        LogUtil.e(TAG, StringUtils.toBufferString(path, p.getPath()));
                        if (p.getPath().contains(path)) {
                            needReconstruction = true;
                        }
                        LogUtil.e(TAG, "p---" + "filter=" + p.getFilter() + ",msgId=" + item.getMsgID());

                        if (item != null && TextUtils.equals(p.getFilter(), item.getMsgID())) {
                            previewPosition = i;
                        }
                    }
                }
                bundle.putInt("previewPosition", previewPosition);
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
                // Empty text is ignored. The text is appended to the current input rather than
                // replacing it.
                if (TextUtils.isEmpty(audionLocalTextBean.getMessageTextElemText())) return;
                if (TextUtils.isEmpty(audionLocalTextBean.getMessageTextElemText())) return;
                try {
                    setEditInputText(new StringBuffer().append(inputText()).append(audionLocalTextBean.getMessageTextElemText()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

        //下拉刷新获取历史消息
        mViewBinding.srfChat.setOnRefreshListener(refreshLayout -> {
            if (isGroup()) {
                mPresenter.requestGetGroupHistory(id_2);
            } else {
                getC2CHistory();
            }
            // The refresh indicator ends after 1500 ms whether or not the history request has
            // returned.
            mViewBinding.srfChat.finishRefresh(1500);
        });

        chatAdapter.setChargeClickListener((view, position, o) -> {
            AudionLocalTextBean audionLocalTextBean = (AudionLocalTextBean) o;
            if (audionLocalTextBean != null && !TextUtils.isEmpty(audionLocalTextBean.getGroupId())) {

                // Stored in the field before branching, so it is set for both the direct
                // navigation and the membership query.
                joinGroupId = audionLocalTextBean.getGroupId();
                // The sender's own invitation opens the group page directly; anyone else's goes
                // through a membership check first.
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

    /**
     * setText replaces the whole input and rebuilds emoji spans from the plain text, so callers
     * pass the existing text plus the addition. A null buffer leaves the input untouched.
     */
    private void setEditInputText(StringBuffer buffer) throws IOException {
        if (buffer == null) {
            return;
        }
        SpannableString span = SpanUtils.getExpressionSpan(getActivity(), buffer.toString());
        LogUtil.d("span------" + span + ",buffer=" + buffer);
        mViewBinding.includeChat.etChatInput.setText(span);
    }

}
