package com.tordefen.team_chat.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.base.BaseViewBindingFragment;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.util.ChatMessageBuilder;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.notification.NotificationUtil;
import com.almevan.team_common.widget.SmoothScrollLayoutManager;
import com.tordefen.team_chat.adapter.ChatAdapter;
import com.tordefen.team_chat.contract.ChatContract;
import com.tordefen.team_chat.databinding.FragmentChatBinding;
import com.tordefen.team_chat.presenter.ChatPresenter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 聊天
 */
public class ChatFragment extends BaseViewBindingFragment<ChatPresenter, FragmentChatBinding> implements
        ChatContract.IView, TextWatcher {
    private static final String TAG = ChatFragment.class.getName();
    private ChatAdapter chatAdapter;
    private boolean isQuote = false;
    private boolean isPrivateChat;
    private SmoothScrollLayoutManager linearLayoutManager;
    private V2TIMMessage mQuoteMessage;
    private AudionLocalTextBean textBean;
    private String id_2;
    private String title;
    private boolean mIsFromLeisurelyList;
    // 属性动画当前坐标
    private float[] mCurrentPosition = new float[2];
    private PathMeasure mPathMeasure;
    private Animation addAnimation;
    private String joinGroupId = "";
    private boolean isPrivateChatCanSendMsg = true;
    private int unreadCount = 0;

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
        // The display name prefers the friend remark, then the group name card, then the nickname.
        String all_3 = TextUtils.isEmpty(item.getFriendRemark()) ? item.getNameCard() : item.getFriendRemark();
        if (TextUtils.isEmpty(item.getFriendRemark())) {
            all_3 = TextUtils.isEmpty(item.getNameCard()) ? item.getNickName() : item.getNameCard();
        }
        mViewBinding.includeChat.tvChatQuoteName.setText(all_3 + "：");
        if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            //文本消息直接显示，其他消息要处理一下表情
            mViewBinding.includeChat.tvChatQuoteType.setText(bodyText);
        } else {
            // For non-text messages, expression codes are turned into image spans. If that throws,
            // the quote text keeps whatever it showed before.
            try {
                SpannableString spannableString = SpanUtils.getExpressionSpan(getContext(), bodyText);
                mViewBinding.includeChat.tvChatQuoteType.setText(spannableString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        mViewBinding.includeChat.clChatQuote.setVisibility(View.VISIBLE);
        // Clearing resets both the stored message and the flag, so the next send is a plain
        // message.
        mViewBinding.includeChat.ivChatQuoteClear.setOnClickListener(v -> {
            mQuoteMessage = null;
            isQuote = false;
            mViewBinding.includeChat.clChatQuote.setVisibility(View.GONE);
        });
        if (!mIsFromLeisurelyList && null != chatAdapter && null != linearLayoutManager) {
            // The scroll is posted so it runs after the quote bar's visibility change has been
            // handled.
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
        // Calling this marks the input as quoting, even though the caller sets the stored message
        // itself.
        isQuote = true;
        //2.读取数据
        LogUtil.d(TAG, "quoteMessage item.getElemType():" + item.getElemType());
        Map<String, Object> objectMap = ChatMessageBuilder.quoteMessageText(item);
        String bodyText = (String) objectMap.get("KEY_MAP_TEXT");

        textBean = (AudionLocalTextBean) objectMap.get("KEY_MAP_BODY");
        if (null != textBean) {
            //引用标签
            textBean.setType(String.valueOf(3));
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
        // The start point is the centre of the tapped view and the end point is the face panel's
        // top-left plus a fifth of the more button's width, all relative to the root layout's
        // window position, because the floating copy's translation is measured inside the root.
        // ivChatMore must be an ImageView, since its drawable is copied.
        int[] point = new int[2];
        //获取根布局的坐标
        mViewBinding.clChatRoot.getLocationInWindow(point);
        RoundedImageView imageView = new RoundedImageView(view.getContext());
        imageView.setImageDrawable(((ImageView) ivChatMore).getDrawable());
        imageView.setCornerRadius(6.0F);
        // The copy is 90x90 px unless the source is larger. For example, a 300 px wide source
        // gives 300 / 3 = 100 px, while 90 px or less keeps 90.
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
        int[] position = new int[2];
        view.getLocationInWindow(position);
        //结束坐标
        int[] position1 = new int[2];
        mViewBinding.includeChat.clChatFace.getLocationInWindow(position1);
        //计算两个坐标轴之间的差距
        float x1 = position[0] - point[0] + view.getWidth() / 2;
        float x2 = position[1] - point[1] + view.getHeight() / 2;
        float x3 = position1[0] - point[0] + mViewBinding.includeChat.ivChatMore.getWidth() / 5;
        float x4 = position1[1] - point[1];
        //按照贝塞尔曲线轨迹让动画进行偏移
        Path path = new Path();
        path.moveTo(x1, x2);
        // The quadratic curve's control point sits at the horizontal midpoint but keeps the start
        // height, so the copy travels sideways first and then bends towards the panel.
        path.quadTo((x1 + x3) / 2, x2, x3, x4);
        // The animated value is a distance along the path, from 0 to its full length. Each update
        // maps it to x/y through getPosTan, so a linear interpolator gives constant speed over the
        // 1000 ms.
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
                // The temporary copy is removed before the "+" label animation starts, so it never
                // outlives the flight.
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
        // This is true only for a custom message of type 8 whose received-user list grew compared
        // with the earlier message. For example, 3 receivers against 2 gives true, and 2 against 2
        // gives false.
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
        // While this chat is visible, notifications for this conversation id are filtered. The
        // filter is cleared again in onInVisibleToUser.
        NotificationUtil.setFilterNotifyForegroundId(id_2);
        if (isGroup()) {
            getGroupMessageOptReceive();
        } else {
            getC2CMessageRecevOpt();
            getGroupChain();
        }
    }

    private void getGroupChain() {
        // 2：双向好友检查；3：互为好友
        V2TIMManager.getFriendshipManager().checkFriend(Collections.singletonList(id_2), 2, new V2TIMValueCallback<List<V2TIMFriendCheckResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendCheckResult> v2TIMFriendCheckResults) {
                // Results arriving after the fragment is no longer resumed are ignored. A single
                // id is checked, so only the first result matters.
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
        finishRefresh();
        List customChatMessageBeans = (List) data;
        chatAdapter.setNewData(customChatMessageBeans);
        scrollToBottomPosition();
    }

    @Override
    public void onC2CHistoryLoadMoreSuccess(Object data) {
        finishRefresh();
        List modelList = (List) data;
        // Older history is inserted at index 0, so it appears above the messages already shown.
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
        // The unread tip is hidden once the loaded messages cover the unread count.
        if (chatAdapter.getData().size() >= unreadCount) {
            mViewBinding.tvReadMsg.setVisibility(View.GONE);
        }
        scrollToBottomPosition();

        // This is posted so the first visible position is read after the new data is laid out. For
        // example, with 12 messages loaded, 15 unread and position 0, 12 >= 15 fails, and because
        // 15 > 10 the count tip is shown.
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
        // The tip appears only when fewer than 40 messages came back. It shows that returned
        // count.
        if (data.size() < 40) {
            mViewBinding.tvReadMsg.setText(data.size() + "条未读消息");
            showTvMsgNums(true);
        }
    }

    @Override
    public void onLeisurelyChaMoreSuccess(List<V2TIMMessage> data) {
        chatAdapter.addData(0, data);
        LogUtil.d(TAG, "chatAdapter size:" + chatAdapter.getData().size());
        // Here the label shows the total loaded so far, not just this page.
        if (chatAdapter.getData().size() > 0) {
            mViewBinding.tvReadMsg.setText(chatAdapter.getData().size() + "条未读消息");
            showTvMsgNums(true);
        }
    }

    @Override
    public void onQueryMemberStatusSuccess(boolean isInGroup) {
        // Members open the group info page. Everyone else is sent to the join page with this
        // chat's title as the recommending friend's name.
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
}
