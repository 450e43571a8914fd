package com.tordefen.team_message.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.almevan.team_common.async_thread_pool.AsyncThreadPoolUtils;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatGroupInfo;
import com.almevan.team_common.bean.sql.MessageConverstion;
import com.almevan.team_common.eventbus.DeleteFriendConversationEvent;
import com.almevan.team_common.eventbus.FriendRemarkChangeEvent;
import com.almevan.team_common.eventbus.IMLoginEvent;
import com.almevan.team_common.eventbus.NewFriendEvent;
import com.almevan.team_common.eventbus.OnUserAvatarUpdateEvent;
import com.almevan.team_common.eventbus.RefreshConversationListEvent;
import com.almevan.team_common.eventbus.SignOutGroupEvent;
import com.almevan.team_common.eventbus.TotalUnreadMsgCountEvent;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.EventBusUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.PreferencesUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.db.LitepalUtils;
import com.almevan.team_common.widget.MessageNavPop;
import com.tordefen.team_message.R;
import com.tordefen.team_message.adapter.ConversationListAdapter;
import com.tordefen.team_message.contract.MessageContract;
import com.tordefen.team_message.databinding.FragmentMessageBinding;
import com.tordefen.team_message.presenter.MessagePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseViewBindingFragment<MessagePresenter, FragmentMessageBinding> implements MessageContract.IMessageView {
    private static final String TAG = MessageFragment.class.getName();
    private long pageNum = 0;
    private int pageSize = 100;
    /**
     * user id
     */
    private long userId;
    private String userSigs;
    private ConversationListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean mNeedScrollToTop;
    /**
     * 要被删除的item下标
     */
    private int deletePosition = -1;
    private String groupId;
    private boolean isLeisurelyQuit;// 是否是闲游过来的
    /**
     * 保存回调后的会话id和会话的映射
     */
    private Map<String, V2TIMConversation> messageIdMap = new HashMap<>();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.getIntance().unregister(this);
        removeGroupDismissListener();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initPresenter() {
        EventBusUtils.getIntance().register(this);
        PreferencesUtil.init(getContext());
        userSigs = (String) PreferencesUtil.getInstance().getData("user_sig", "");
        userId = CacheUtil.getInstance().getUserId();
        LogUtil.d(TAG, "userId:" + userId);
        mPresenter = new MessagePresenter(this);
        mPresenter.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveNewFriendEvent(NewFriendEvent event) {
        LogUtil.e(TAG, "onReceiveNewFriendEvent");
        if (event != null && event.isSelfCurrentLoginUser()) {
            mViewBinding.ctbMessage.setRightDotMargin(0, DensityUtils.dip2px(5),
                    DensityUtils.dip2px(5), 0);
            mViewBinding.ctbMessage.setShowRightDot(event.isHasNewFriend());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserAvatarUpdateEvent(OnUserAvatarUpdateEvent event) {
        LogUtil.e(TAG, "onUserAvatarUpdateEvent");
        if (!TextUtils.isEmpty(CacheUtil.getInstance().getUserAvatar())) {
            mViewBinding.ctbMessage.setBackPath(event.getUserAvatarUrl());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendRemarkChangeEvent(FriendRemarkChangeEvent event) {
        LogUtil.e(TAG, "onFriendRemarkChangeEvent");
        if (event != null) {
            refreshConversationList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshConversationListEvent(RefreshConversationListEvent event) {
        LogUtil.e(TAG, "onRefreshConversationListEvent");
        if (event != null) {
            refreshConversationList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteConversationItemEvent(DeleteFriendConversationEvent event) {
        if (event != null) {
            if (adapter != null && adapter.getData() != null && !adapter.getData().isEmpty()) {
                for (MessageConverstion item : adapter.getData()) {
                    if (item != null && TextUtils.equals(item.getConversUserId(), event.getFriendUserId())) {
                        mPresenter.deleteConversation(item.getConversationId());
                        break;
                    }
                }
            }
        }
    }

    private void refreshConversationList() {
        pageNum = 0;
        requestGetConversation();
    }

    @Override
    protected boolean needLazyLoad() {
        return false;
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadData() {
        requestGetConversation();

    }

    /**
     * 初始化界面
     */
    @Override
    public void init() {
        layoutManager = new LinearLayoutManager(getContext());
        //设置排列方向
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mViewBinding.rvMessage.setLayoutManager(layoutManager);
        mViewBinding.rvMessage.setItemAnimator(null);
        mViewBinding.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        if (!TextUtils.isEmpty(CacheUtil.getInstance().getUserAvatar())) {
            mViewBinding.ctbMessage.setBackPath(CacheUtil.getInstance().getUserAvatar());
        }
        adapter = new ConversationListAdapter();
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
                deleteItem.setText("删除");
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(DensityUtils.dip2px(100));
                deleteItem.setTextSize(14);
                deleteItem.setTextColor(getResources().getColor(R.color.color_comm_white));
                deleteItem.setBackgroundColor(getResources().getColor(R.color.red_c2c));
                rightMenu.addMenuItem(deleteItem);
            }
        };
        mViewBinding.rvMessage.setSwipeMenuCreator(swipeMenuCreator);
        mViewBinding.rvMessage.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                menuBridge.closeMenu();
                int direction = menuBridge.getDirection();
                menuBridge.getPosition();
                LogUtil.d(TAG, "侧滑点击----direction=" + direction + ",position=" + position);
                deletePosition = position;
                MessageConverstion messageConverstion = adapter.getData().get(position);
                mPresenter.deleteConversation(messageConverstion.getConversationId());
            }
        });
        mViewBinding.rvMessage.setAdapter(adapter);
    }

    /**
     * 添加监听
     */
    private void addGroupDismissListener() {
        removeGroupDismissListener();
        V2TIMManager.getInstance().addGroupListener(mV2TIMGroupListener);
    }

    private void removeGroupDismissListener() {
        V2TIMManager.getInstance().removeGroupListener(mV2TIMGroupListener);
    }

    /**
     * 初始化监听
     */
    @Override
    public void initListener() {
        adapter.setItemListener((childView, pos, item) -> {
            MessageConverstion converstion = (MessageConverstion) item;
            groupId = converstion.getGroupId();
            if (childView.getId() == R.id.cl_item_conversation_list) {
                LogUtil.d(TAG, "KEY_BUNDLE_CHAT_TITLE:" + converstion.getShowName());
                ARouter.getInstance().build("/teamchat/ui/chatActivity")
                        .withString("KEY_BUNDLE_CHAT_ID", converstion.getType() == (V2TIMConversation.V2TIM_C2C) ?
                                converstion.getConversUserId() : converstion.getGroupId())
                        .withInt("KEY_BUNDLE_CHAT_TYPE", converstion.getType())
                        .withInt("KEY_BUNDLE_CHAT_UNREAD_COUNT", adapter.getUnreadCount())
                        .withString("KEY_BUNDLE_CHAT_TITLE", converstion.getShowName())
                        .navigation();
            }
        });
        mViewBinding.ctbMessage.setRightOnClickListener(view -> {
            clickMessageNav();
        });
        mViewBinding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshConversationList();
        });
        mViewBinding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            requestAddConversation();
            refreshLayout.finishLoadMore();
        });
        mViewBinding.ctbMessage.setBackListener(view -> {

        });
        requestAddConversation();
        addGroupDismissListener();
    }

    /**
     * 点击弹出框
     */
    private void clickMessageNav() {
        MessageNavPop MessageNavPop = new MessageNavPop(getContext())
                .setShowFriendAndGroupDot(mViewBinding.ctbMessage.isShowRightDot());
        XPopup.Builder builder = new XPopup.Builder(getContext())
                .isDestroyOnDismiss(true)
                .atView(mViewBinding.vMessage)
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(true);
        builder.asCustom(MessageNavPop).show();
        MessageNavPop.setItemListener((view, position, item) -> {
            switch (position) {
                case 0:
                    mPresenter.requestRestrictCreateGroup();
                    break;
                case 1:
                    ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity").navigation();
                    break;
                case 2:
                    ARouter.getInstance().build("/teammyline/friendsGroup/FriendAndGroupActivity").navigation();
                    break;
            }
        });
    }

    /**
     * 添加会话监听
     */
    private void requestAddConversation() {
        V2TIMManager.getConversationManager().removeConversationListener(mV2TIMConversationListener);
        V2TIMManager.getConversationManager().addConversationListener(mV2TIMConversationListener);
    }

    /**
     * 分装会话列表
     * 添加---数据进行转化
     *
     * @param list 数量
     * @param type 1:会话添加监听,2:会话修改监听
     */
    private void conversationsEncapsulation(List<V2TIMConversation> list, int type) {
        mPresenter.conversationsEncapsulation(list, type);
    }

    /**
     * 获取会话列表
     */
    private void requestGetConversation() {
        LogUtil.e(TAG, "requestGetConversation");
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.requestGetConversation(
                map, adapter == null || adapter.getData().size() == 0);
    }

    //-----------解析数据,设置---------------

    /**
     * 设置本地会话数据
     * -----------添加---------
     *
     * @param list
     */
    @Override
    public void onSetConversation(List<MessageConverstion> list) {
        finishRefresh();
        LogUtil.d("message---onSetConversation----conversationListSize=" + (list == null ? 0 : list.size()));
        if (list != null) {
            adapter.setNewData(list);
            setErrorLayout(list.isEmpty());
            mViewBinding.rvMessage.scrollToPosition(0);
        } else {
            setErrorLayout(true);
        }
    }

    /**
     * 回显添加新的会话
     *
     * @param converstion
     */
    @Override
    public void onAddConversation(MessageConverstion converstion) {
        //判断是否有旧的未读消息
        boolean hasOldMsg = false;
        for (MessageConverstion item : adapter.getData()) {
            if (TextUtils.equals(item.getConversationId(), converstion.getConversationId())) {
                hasOldMsg = true;
                break;
            }
        }
        //添加到Adapter
        if (adapter != null) {
            if (!hasOldMsg) {
                adapter.addData(0, converstion);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        if (mNeedScrollToTop) {
            try {
                mViewBinding.rvMessage.scrollToPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 0会话是否需要遍历匹配刷新
     *
     * @param converstion
     */
    @Override
    public void onNeedErgodicAdapterData(MessageConverstion converstion) {
        mPresenter.ergodicAdapterData(adapter.getData(), converstion);
    }

    /**
     * 2遍历匹配刷新数据回调
     *
     * @param map
     */
    @Override
    public void onRefreshAdapterData(Map<String, Object> map) {
        int indexCurrent = (int) map.get("KEY_MAP_INDEX");
        MessageConverstion messageConverstion = (MessageConverstion) map.get("KEY_MAP_BODY");
        if (adapter.getData().size() > indexCurrent) {
            MessageConverstion oldConversation = adapter.getItem(indexCurrent);
            oldConversation.setMessageConverstion(messageConverstion);
            adapter.notifyItemChanged(indexCurrent, oldConversation);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新adapter
     */
    @Override
    public void onRefreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onIsLoadMore(long pageIndex, boolean isLoadMore) {

    }

    /**
     * 获取所有的未读消息数
     */
    @Override
    public void onDataAdapterSetComplete() {
        execTotalUnreadMsgCountTask();
    }

    /**
     * 获取所有未读消息总数
     */
    private void execTotalUnreadMsgCountTask() {
        if (adapter != null) {
            List<MessageConverstion> data = adapter.getData();
            List<MessageConverstion> messageList = new ArrayList<>(data);
            if (!messageList.isEmpty()) {
                AsyncThreadPoolUtils.getInstance().execAsyncTask(true, new AsyncThreadPoolUtils
                        .AsyncThreadTask<Integer>() {
                    @Override
                    public Integer getTaskResult() {
                        return getTotalMsg(messageList);
                    }

                    @Override
                    public void onTaskComplete(Integer taskResult) {
                        LogUtil.d("totalMsgCount----onTaskComplete---taskResult=" + taskResult);
                        EventBusUtils.getIntance().eventSendMsg(new TotalUnreadMsgCountEvent(taskResult));
                    }
                });
            } else {
                LogUtil.d("totalMsgCount----getTotalUnreadMsgCount---taskResult=00000");
                EventBusUtils.getIntance().eventSendMsg(new TotalUnreadMsgCountEvent(0));
            }
        }
    }

    /**
     * 获取未读消息
     * @param messageList
     * @return
     */
    private Integer getTotalMsg(List<MessageConverstion> messageList) {
        int totalMsgCount = 0;
        try {
            List<MessageConverstion> copy = new ArrayList<>(messageList);
            for (MessageConverstion item : copy) {
                if (item != null && item.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_MESSAGE) {
                    totalMsgCount += item.getUnreadCount();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.d("totalMsgCount----getTotalMsg---result=" + totalMsgCount);
        return totalMsgCount;
    }

    /**
     * 请求失败
     *
     * @param errorResponse
     */
    @Override
    public void onConversationError(BaseResponse errorResponse) {
        LogUtil.d("message---onSetConversation----error=" + errorResponse);
        if (errorResponse != null) {
            LogUtil.d("message---onSetConversation----error=msg=" + errorResponse.getMsg() + ",code=" + errorResponse.getCode());
        }
        finishRefresh();
        finishLoadMore();
        setErrorLayout(true);
    }

    @Override
    public void onDeleteConversationSuccess(String groupId) {
        deleteSqlGroup(groupId);
        if (isLeisurelyQuit) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                MessageConverstion converstion = adapter.getData().get(i);
                LogUtil.d(TAG, "onDeleteConversationSuccess--会话id:" + converstion.getConversationId()
                        + ",deletegroupId:" + groupId + ",groupId:" + converstion.getGroupId());
                if (TextUtils.equals(converstion.getConversationId(), groupId)) {
                    LogUtil.d(TAG, "onDeleteConversationSuccess--会话移除成功---conversation=" + converstion);
                    adapter.remove(i);
                    break;
                }
            }
            setErrorLayout(adapter.getData().isEmpty());
        } else {
            removeAdapterItem(groupId);
        }
        execTotalUnreadMsgCountTask();
    }

    @Override
    public void onRestrictCreateGroup() {
        startActivity(new Intent(getActivity(), CreateGroupActivity.class));
    }

    private void finishRefresh() {
        mViewBinding.refreshLayout.finishRefresh();
    }

    private void finishLoadMore() {
        mViewBinding.refreshLayout.finishLoadMore();
    }

    /**
     * 错误信息处理
     *
     * @param isShow
     */
    private void setErrorLayout(boolean isShow) {
        mViewBinding.rvMessage.setVisibility(isShow ? View.GONE : View.VISIBLE);
        mViewBinding.evMessage.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow){
            mViewBinding.evMessage.setSubmitListener(view -> {
                ARouter.getInstance().build("/teammyline/friendsGroup/FindGroupAndFriendActivity").navigation();
            });
        }
    }

    @Override
    public FragmentMessageBinding inflateViewWithViewBinding(LayoutInflater inflater, ViewGroup container, boolean isAttachToRoot) {
        return FragmentMessageBinding.inflate(getLayoutInflater());
    }


    private void removeAdapterItem(String id) {
        if (deletePosition != -1 && adapter.getData().size() > deletePosition) {
            if (messageIdMap.containsKey(adapter.getData().get(deletePosition).getConversationId())) {
                messageIdMap.remove(adapter.getData().get(deletePosition).getConversationId());
            }
            adapter.remove(deletePosition);
        } else {
            for (int i = 0; i < adapter.getData().size(); i++) {
                MessageConverstion converstion = adapter.getData().get(i);
                LogUtil.d(TAG, "onDeleteConversationSuccess--会话id:" + converstion.getConversationId()
                        + ",groupId:" + converstion.getGroupId());
                if (TextUtils.equals(converstion.getConversationId(), id)) {
                    LogUtil.d(TAG, "onDeleteConversationSuccess--会话移除成功---conversation=" + converstion);
                    adapter.remove(i);
                    break;
                }
            }
        }
        setErrorLayout(adapter.getData().isEmpty());
    }

    private void deleteSqlGroup(String groupId) {
        if (!TextUtils.isEmpty(groupId)) {
            LitepalUtils.getIntance().deleteGroupInfo(groupId, String.valueOf(userId));
        }
    }

    /**
     * 监听群聊移除列表的通知
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSignOutGroupEvent(SignOutGroupEvent event) {
        if (event.getType() != ChatGroupInfo.GROUP_CREATER_ONLOOKER && event.getType() != ChatGroupInfo.GROUP_TYPE_BLEND) {
            isLeisurelyQuit = event.getType() == ChatGroupInfo.GROUP_TYPE_LEISURELY_QUIT;
            if (!TextUtils.isEmpty(event.getGroupId())) {
                groupId = event.getGroupId();
            }
            LogUtil.d(TAG, "收到移除会话列表元素的通知,是否是闲游过来：" + event.getType());
            mPresenter.deleteConversation(String.format("group_%s", groupId));
        } else {
            if (!TextUtils.isEmpty(event.getGroupId())) {
                groupId = event.getGroupId();
                mPresenter.deleteConversation(String.format("group_%s", groupId));
            } else {
                requestGetConversation();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultCallbackEvent(IMLoginEvent event) {
        LogUtil.d("messageFragment---team---service---登陆结果===" + event);
        if (event != null && event.isLoginSuccess()) {
            LogUtil.d(TAG, "onLoginResultCallbackEvent is LoginSuccess");
            requestGetConversation();
        }
    }

    /**
     * 群和用户信息监听
     */
    private V2TIMGroupListener mV2TIMGroupListener = new V2TIMGroupListener() {
        @Override
        public void onQuitFromGroup(String groupID) {
            super.onQuitFromGroup(groupID);
            if (groupID != null) {
                LogUtil.i("messageFragment---onQuitFromGroup---退出团聊,groupId=" + groupID);
            }
            mPresenter.deleteConversation(String.format("group_%s", groupID));
        }

        @Override
        public void onReceiveRESTCustomData(String groupID, byte[] customData) {
            super.onReceiveRESTCustomData(groupID, customData);
            if (customData != null && customData.length > 0) {
                LogUtil.e("onReceiveRESTCustomData---收到系统消息通知----groupId:" + groupID + "，" +
                        new String(customData));
                AudionLocalTextBean audionLocalTextBean = new AudionLocalTextBean();
                audionLocalTextBean.setType(String.valueOf(2));
                audionLocalTextBean.setMessageTextElemText(new String(customData));
                audionLocalTextBean.setSystemMessageText(new String(customData));
                V2TIMMessage customMessage = ChatMessageBuilder
                        .buildCustomMessage(new Gson().toJson(audionLocalTextBean));
                mPresenter.insertGroupMessageToLocalStorage(customMessage, groupID, String.valueOf(userId));
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            if (opUser != null) {
                LogUtil.i("messageFragment---该团已解散,操作人id=" + opUser.getUserID() + ""
                        + ", 操作人昵称：" + opUser.getNickName());
            }
            mPresenter.deleteConversation(String.format("group_%s", groupID));
        }

        @Override
        public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupRecycled(groupID, opUser);
            if (opUser != null) {
                LogUtil.i("messageFragment---该团已被收回,操作人id=" + opUser.getUserID() + ""
                        + ", 操作人昵称：" + opUser.getNickName());
            }
            mPresenter.deleteConversation(String.format("group_%s", groupID));
        }
    };


    /**
     * 会话变化监听
     */
    private V2TIMConversationListener mV2TIMConversationListener =
            new V2TIMConversationListener() {
                @Override
                public void onNewConversation(List<V2TIMConversation> conversationList) {
                    super.onNewConversation(conversationList);
                    if (layoutManager != null) {
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            mNeedScrollToTop = true;
                        } else {
                            mNeedScrollToTop = false;
                        }
                    }
                    LogUtil.e(TAG, "会话新增的回调:" + conversationList.size());
                    if (conversationList.size() > 0) {
                        for (V2TIMConversation item : conversationList) {
                            if (item != null && item.getLastMessage() != null &&
                                    3 != item.getLastMessage().getStatus()) {
                                conversationsEncapsulation(conversationList, 1);
                                setErrorLayout(false);
                            }
                        }
                    }
                }


                @Override
                public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
                    super.onTotalUnreadMessageCountChanged(totalUnreadCount);
                    execTotalUnreadMsgCountTask();
                }

                @Override
                public void onConversationChanged(List<V2TIMConversation> conversationList) {
                    super.onConversationChanged(conversationList);
                    LogUtil.d("message---conversation----onConversationChanged----有新消息通知1111---MessageFragment");
                    if (conversationList.size() > 0) {
                        for (V2TIMConversation item : conversationList) {
                            if (item.getLastMessage() != null && !TextUtils.isEmpty(item.getLastMessage().getMsgID())) {
                                StringBuffer buffer = new StringBuffer();
                                buffer.append("会话ID:").append(item.getConversationID())
                                        .append(",会话类型：").append(item.getGroupType())
                                        .append(",会话未读数量：").append(item.getUnreadCount())
                                        .append(",会话名：").append(item.getShowName());
                                LogUtil.d(TAG, buffer.toString());
                                V2TIMMessage v2TIMMessage = item.getLastMessage();
                                LogUtil.d(TAG, "会话更新的回调:" + v2TIMMessage.toString());

                                if (messageIdMap.containsKey(item.getConversationID())
                                        && (!messageIdMap.containsKey(item.getConversationID())
                                        || messageIdMap.get(item.getConversationID()) == null
                                        || (TextUtils.equals(messageIdMap.get(item.getConversationID()).getLastMessage().getMsgID(),
                                        v2TIMMessage.getMsgID()) &&
                                        messageIdMap.get(item.getConversationID()).getDraftTimestamp() ==
                                                item.getDraftTimestamp()))) {
                                    //这里只更新未读数量
                                    execTotalUnreadMsgCountTask();
                                } else {
                                    mPresenter.conversationsEncapsulation(conversationList, 2);
                                }
                                messageIdMap.put(item.getConversationID(), item);
                            }
                        }
                    }
                }

            };


}
