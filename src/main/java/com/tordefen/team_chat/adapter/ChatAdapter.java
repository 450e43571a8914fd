/*
 * Binds each V2TIMMessage to one shared row layout in a RecyclerView chat list. convert first
 * hides the content block, the tip text and the timestamp, then turns on only what the message
 * needs: group tips, custom JSON payloads (text tips, withdrawals, charge, quotes, admin posts,
 * red envelopes) and plain IM messages each go to their own setup method. The side a message sits
 * on comes from isShowOnRight, which compares the message's cloud custom data with the self info
 * given through setSelfCloudCustom. Touch points are stored in one shared event field so
 * long-press callbacks can report them, and clicks go to listeners registered through the public
 * setters. Voice playback is tracked by the single mFlagPlayingRecordMsgId, which playAudio and
 * the playback-end callbacks update, and which rebinding reads to choose between the playing
 * animation and the default icon.
 */
package com.tordefen.team_chat.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMFaceElem;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupTipsElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.almevan.team_common.base.BaseResponse;
import com.almevan.team_common.bean.ChatFaceBean;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.interfaces.OnRecyclerViewItemLongClick;
import com.almevan.team_common.interfaces.RequestCallBack;
import com.almevan.team_common.util.AudioPlayer;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.OsVoicePackageManager;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.TimeUtils;
import com.almevan.team_common.util.ToastUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.almevan.team_common.util.http.MessageRequestUtil;
import com.almevan.team_common.util.http.RequestBodyGenerate;
import com.almevan.team_common.widget.ChatMessageView;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.model.ChatImpl;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every row inflates the same item_chat_inter_face layout, passed in the constructor, so each
 * holder carries all views for every message kind and convert picks what is visible per bind.
 */
public class ChatAdapter extends BaseQuickAdapter<V2TIMMessage, BaseViewHolder> {
    /**
     * Measured in seconds, because V2TIM timestamps are seconds: 5 * 60 = 300, compared against
     * the gap between two neighbouring message timestamps.
     */
    private final long FIVE_MINUTES = 5 * 60L;
    /**
     * Receives long presses from plain, quote and red envelope bubbles, together with the stored
     * touch event and the row's current layout position.
     */
    private OnRecyclerViewItemLongClick mOnRecyclerViewItemLongClick;
    private boolean isNotify;
    /**
     * Passed with the sender to ChatMessageView.setBlend for plain, charge and quote messages.
     */
    private boolean isBlend;
    private OnAdapterItemListener clickHeaderListener;
    private OnAdapterItemListener pictureClickListener;
    private OnAdapterItemListener redEnvelopesClickListener;
    private OnAdapterItemListener videoClickListener;
    private OnAdapterItemListener joinClickListener;
    private OnAdapterItemListener editClickListener;
    private OnAdapterItemListener chargeClickListener;
    /**
     * Copy of the most recent ACTION_DOWN on any bubble, shared by all rows; long-press handlers
     * send it so the menu can be placed at the finger. A copy is taken because the framework may
     * reuse the event object it delivers.
     */
    private MotionEvent event;
    /**
     * Besides being sent to each ChatMessageView, this hides charge messages: convert renders them
     * only when this is false.
     */
    private boolean mIsGroupChatType;
    private ChatMessageView.OnSendFailMsgClickCallback2 mOnSendFailMsgClickCallback2;
    /**
     * Cloud custom data of the current user, read by isShowOnRight on every bind; null makes
     * messages with a group type fall back to comparing against "2".
     */
    private CloudCustomDataInfo selfCloudCustomInfo;
    /**
     * Id of the message whose audio was last started, or null after it stops; rebinding uses it to
     * restore the playing animation on the right row.
     */
    private String mFlagPlayingRecordMsgId;
    /**
     * Same values as the literal -18 and 10 dp margins that the setup methods pass to dip2px.
     */
    public static final int MARGIN_VALUE_BIG = -18;
    public static final int MARGIN_VALUE_NORMAL = 10;
    /**
     * 缓存消息中表情符和普通文字的对应关系集合
     */
    private Map<String, SpannableString> mMsgEmojiTextCacheMap = new HashMap<>();

    /**
     * Called by BaseQuickAdapter for each bind, including rebinding of recycled holders, so every
     * view state it touches must be reset here or in the setup method it calls.
     */
    @Override
    protected void convert(BaseViewHolder helper, V2TIMMessage item) {
        //获取当前的消息
        LinearLayout llContent = helper.getView(R.id.ll_item_conent);
        TextView tvTips = helper.getView(R.id.tv_tips);
        TextView tvTime = helper.getView(R.id.tv_time);
        // Builds one debug line with the position, element type, id, both custom data strings and
        // status of the message being bound.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("当前下标：")
                .append(helper.getLayoutPosition())
                .append(",消息类型：")
                .append(item.getElemType())
                .append(",消息ID：")
                .append(item.getMsgID())
                .append(",localCustom：")
                .append(item.getLocalCustomData())
                .append(",cloudCustom：")
                .append(item.getCloudCustomData())
                .append(",消息发送状态：")
                .append(item.getStatus());
        LogUtil.d(TAG, stringBuffer.toString());
        // All three top-level views start hidden because holders are reused; without this a row
        // would keep the tip, time or bubble of the message it showed before.
        llContent.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        // Returning here leaves the row fully hidden, timestamp included, since the time logic
        // below has not run yet.
        if (item.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) {
            // 已删除的消息不显示
            return;
        }
        if (item.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            // 被撤回的消息不显示
            return;
        }
        // Group tips rows never show a timestamp and only fill tvTips.
        boolean isTipsMsg = item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS;
        // Runs before the type branch so every non-deleted, non-revoked row gets its time decided,
        // whether or not its content renders.
        handleMessageTimeVisibilityLogic(helper, item, isTipsMsg);
        if (isTipsMsg) {
            //群Tips提醒消息、撤回消息
            if (item.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
                StringBuffer withdraw = new StringBuffer();
                withdraw.append("\"").append(item.getNickName()).append("\"").append("撤回了一条消息");
                tvTips.setText(withdraw.toString());
                tvTips.setVisibility(View.VISIBLE);
            } else {
                V2TIMGroupTipsElem elem = item.getGroupTipsElem();
                // A tip is shown only when the member list has at least one entry; setTipsMessage
                // cuts the trailing comma off the joined names and needs one name to cut from.
                if (elem != null && elem.getMemberList() != null && elem.getMemberList().size() > 0) {
                    setTipsMessage(tvTips, elem);
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else {
            if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                //自定义类型消息
                tvTips.setVisibility(View.GONE);
                // Custom messages without data, or whose data does not parse into a bean, keep the
                // fully hidden row set above.
                if (item.getCustomElem().getData() != null) {
                    // The payload bytes are decoded with the platform default charset before
                    // ChatImpl parses them as JSON.
                    String json = new String(item.getCustomElem().getData());
                    AudionLocalTextBean bean = ChatImpl.parseCustomData(json);
                    if (bean != null) {
                        // The bean type is a numeric string; 2 is matched as a literal while the
                        // other cases use AudionLocalTextBean constants, and any value not listed
                        // falls to the unsupported-type tip.
                        switch (Integer.parseInt(bean.getType())) {
                            case 2:
                                //文本消息
                                if (!TextUtils.isEmpty(bean.getMessageTextElemText())) {
                                    StringBuffer stringBufferContent = new StringBuffer();
                                    // Join notices differ by viewer: the joining user gets a
                                    // welcome built from the join type, other members see the
                                    // stored text.
                                    if (bean.isJoinGroup()) {
                                        if (item.isSelf()) {
                                            //加入群聊
                                            if (bean.getJoinType() == 7) {
                                                stringBufferContent.append("欢迎加入");
                                                stringBufferContent.append("加入交融团群聊");
                                            } else if (bean.getJoinType() == 6) {
                                                stringBufferContent.append("欢迎加入");
                                                stringBufferContent.append("加入围观团群聊");
                                            }
                                        } else {
                                            stringBufferContent.append(bean.getMessageTextElemText());
                                        }
                                    } else {
                                        stringBufferContent.append(bean.getMessageTextElemText());
                                    }
                                    tvTips.setText(stringBufferContent.toString());
                                    tvTips.setVisibility(View.VISIBLE);
                                }
                                break;
                            case AudionLocalTextBean.TYPE_WITHDRAW:
                                //撤回消息
                                LogUtil.d(TAG, "撤回的时间：" + item.getTimestamp());
                                // Seconds since the message was sent; for example now = 1000 s and
                                // timestamp = 900 s gives 100, which passes the 120 s limit below.
                                long time = System.currentTimeMillis() / 1000 - item.getTimestamp();
                                StringBuffer revokeTips = new StringBuffer();
                                // Own withdrawals read with the first-person pronoun; others show
                                // the sender's nickname in quotes.
                                revokeTips.append(item.isSelf() ? "你" : "\"" + item.getNickName() + "\"");
                                revokeTips.append("撤回了一条消息");
                                // 自己两分钟内撤回的文本消息可重新编辑
                                if (time < 120 && item.isSelf()
                                        && !TextUtils.isEmpty(bean.getImportType())
                                        && bean.getImportType().equals(String.valueOf(V2TIMMessage.V2TIM_ELEM_TYPE_TEXT))
                                        && !bean.isAdminWithdraw()) {
                                    // Reached only for the current user's own text messages within
                                    // 120 s that were not withdrawn by an admin.
                                    revokeTips.append(" ");
                                    revokeTips.append("重新编辑");
                                    SpannableString spanText = new SpannableString(revokeTips.toString());
                                    // The color span covers the last four characters, the length
                                    // of the appended edit label; for the 13-character
                                    // own-withdraw string that is range 9 to 13, leaving the rest
                                    // in the default color.
                                    spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#4D73AC")),
                                            revokeTips.length() - 4, revokeTips.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    tvTips.setText(spanText);
                                    // Clicking the tip hands the bean and the row's position at
                                    // click time to the edit listener.
                                    tvTips.setOnClickListener(v -> {
                                        if (editClickListener != null) {
                                            editClickListener.onItemClickListener(v, helper.getLayoutPosition(), bean);
                                        }
                                    });
                                } else {
                                    tvTips.setText(revokeTips.toString());
                                }
                                tvTips.setVisibility(View.VISIBLE);
                                break;
                            case AudionLocalTextBean.TYPE_JOIN_GROUP_CHARGE:
                                // In group chats a charge message leaves the row hidden; elsewhere
                                // it renders as a bubble with the charge block.
                                if (!mIsGroupChatType) {
                                    setChatMessage(tvTips, llContent, helper, item, false, bean);
                                }
                                break;
                            case AudionLocalTextBean.TYPE_QUOTE:
                                setQuote(bean, helper, item, llContent);
                                break;
                            case AudionLocalTextBean.TYPE_JOIN_GROUP:
                                // The text is shown only when the bean's join user id equals the
                                // cached user id written as a string, so only the joining user
                                // sees this notice.
                                if (!TextUtils.isEmpty(bean.getMessageTextElemText())
                                        && TextUtils.equals(bean.getJoinUserId(),
                                        String.valueOf(CacheUtil.getInstance().getUserId()))) {
                                    tvTips.setText(bean.getMessageTextElemText());
                                    tvTips.setVisibility(View.VISIBLE);
                                }
                                break;
                            case AudionLocalTextBean.TYPE_OFFICIAL:
                                //管理员图片、视频、文本信息
                                llContent.setVisibility(View.VISIBLE);
                                setAdminMsg(helper, bean);
                                break;
                            case AudionLocalTextBean.TYPE_RED_ENVELOPES_GROUP:
                                //红包
                                LogUtil.d("红包---json=" + json);
                                tvTips.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                                // Red envelopes pass both bean and message, so the click map can
                                // carry both.
                                setRedEnvelopesMsg(helper, bean, item);
                                break;
                            default:
                                //显示提示信息
                                tvTips.setVisibility(View.VISIBLE);
                                tvTips.setText("当前版本不支持该消息类型");
                                break;
                        }
                    }
                }
            } else {
                // Every non-custom, non-tips element (text, image, sound, video, face and others)
                // goes through the normal bubble path with no bean.
                setChatMessage(tvTips, llContent, helper, item, true, null);
            }

        }
    }

    /**
     * 处理消息时间的显示隐藏逻辑
     *
     * @param viewHolder   BaseViewHolder
     * @param mMessage     实体消息
     * @param isTipsMessage 是否为提示消息
     */
    private void handleMessageTimeVisibilityLogic(BaseViewHolder viewHolder, V2TIMMessage mMessage, boolean isTipsMessage) {
        // Decides the timestamp by comparing this message only with the item directly before it in
        // the data list, whatever that item's status.
        TextView textView = viewHolder.getView(R.id.tv_time);
        long currentMessageTime = mMessage.getTimestamp();
        // Timestamps are seconds, so they are multiplied by 1000 for the millisecond Date
        // constructor.
        textView.setText(TimeUtils.getTimeStringAutoShort2(new Date(currentMessageTime * 1000), true));
        // The binding adapter position indexes the adapter's data, which getItem(position - 1)
        // needs to find the previous message.
        int position = viewHolder.getBindingAdapterPosition();
        if (position == 0) {
            // 第一条消息，非提示消息时显示时间
            textView.setVisibility(isTipsMessage ? View.GONE : View.VISIBLE);
        } else {
            // 获取上一个消息的时间
            long lastMessageTime = getItem(position - 1).getTimestamp();
            // 与上一条消息间隔超过五分钟且不是提示消息时才显示时间
            long timeDifference = currentMessageTime - lastMessageTime;
            // The gap must be strictly greater than 300 s: previous 1000 and current 1301 gives
            // 301 and shows the time, while a gap of exactly 300 hides it.
            if (timeDifference > FIVE_MINUTES && !isTipsMessage) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the receiver used by all long-press handlers; null makes them do nothing besides
     * consuming the press where they return true.
     */
    public void setOnRecyclerViewItemLongClick(OnRecyclerViewItemLongClick onRecyclerViewItemLongClick) {
        this.mOnRecyclerViewItemLongClick = onRecyclerViewItemLongClick;
    }

    /**
     * Admin posts always render on the left with the app icon as avatar and no remote avatar load;
     * the right avatar is hidden but keeps its space.
     */
    private void setAdminMsg(BaseViewHolder helper, AudionLocalTextBean bean) {
        ImageView ivAvatarRight = helper.getView(R.id.iv_user_icon_self);
        ImageView ivAvatarLeft = helper.getView(R.id.iv_user_icon_other);
        ivAvatarLeft.setImageResource(R.mipmap.app_icon);
        setRightAvatarView(ivAvatarRight, false);
        setLeftAvatarView(ivAvatarLeft, true);
        ChatMessageView chatMessageView = helper.getView(R.id.cmv_chat);
        // Every bubble shares the adapter's one emoji cache map, so parsed emoji text is reused
        // across rows until onDestroy clears it.
        chatMessageView.setMsgEmojiTextCacheMap(mMsgEmojiTextCacheMap);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatMessageView.getLayoutParams();
        // Left-side margins: -18 dp at the end and 10 dp at the start, the same values used for
        // received messages elsewhere.
        params.setMarginEnd(DensityUtils.dip2px(-18));
        params.setMarginStart(DensityUtils.dip2px(10));
        chatMessageView.setLayoutParams(params);
        chatMessageView.setIsGroupChatType(isGroupChatType());
        chatMessageView.setSelfSendMsg(false);
        chatMessageView.setShowOnRight(false);
        chatMessageView.setAdminMsg(bean);
        // Picture, video and join clicks are rewired on every bind so they report this row's
        // current position.
        onPictureListener(chatMessageView, helper);
        onVideoListener(chatMessageView, helper);
        onJoinListener(chatMessageView, helper);
        // Admin messages get no long-press menu, so a recycled row drops the handlers it kept
        // from a plain message; its picture or video would otherwise act on that message.
        chatMessageView.setViewItemLongClick(null);
        chatMessageView.setPictureLongListener(null);
    }

    private void setRedEnvelopesMsg(BaseViewHolder helper, AudionLocalTextBean bean, V2TIMMessage item) {
        // Side comes from the cloud custom data rule, not just from isSelf.
        boolean isMy = isShowOnRight(item);
        ImageView ivAvatarRight = helper.getView(R.id.iv_user_icon_self);
        ImageView ivAvatarLeft = helper.getView(R.id.iv_user_icon_other);
        // The app icon is set first as a placeholder; when the message is on the left the avatar
        // load below targets this same view.
        ivAvatarLeft.setImageResource(R.mipmap.app_icon);
        ChatMessageView chatMessageView = helper.getView(R.id.cmv_chat);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatMessageView.getLayoutParams();
        // Sent-side bubbles get -18 dp at the start and 10 dp at the end, received ones the
        // mirror, matching setChatMessage and setQuote.
        if (isMy) {
            params.setMarginStart(DensityUtils.dip2px(-18));
            params.setMarginEnd(DensityUtils.dip2px(10));
        } else {
            params.setMarginEnd(DensityUtils.dip2px(-18));
            params.setMarginStart(DensityUtils.dip2px(10));
        }
        chatMessageView.setLayoutParams(params);
        LogUtil.d(TAG, "setChatMessage.isShowOnRight:" + isMy);
        // The avatar is loaded only into the visible side's image view, from a full URL built from
        // the message's face URL.
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getFaceUrl()),
                isMy ? ivAvatarRight : ivAvatarLeft);
        setRightAvatarView(ivAvatarRight, isMy);
        setLeftAvatarView(ivAvatarLeft, !isMy);
        chatMessageView.setIsGroupChatType(isGroupChatType());
        chatMessageView.setSelfSendMsg(item.isSelf());
        chatMessageView.setShowOnRight(isMy);
        chatMessageView.setRedEnvelopesMsg(bean, item);
        // Both avatar views are rewired, since a recycled row may have had either side visible.
        onAvatarClickListener(helper, item, ivAvatarRight, ivAvatarLeft);
        // Wraps the click into a map with the message, the bean and the red envelope id; the
        // position passed on is the one the view reports, not the holder's layout position.
        chatMessageView.setRedEnvelopesClickListener(new OnAdapterItemListener<AudionLocalTextBean>() {
            @Override
            public void onItemClickListener(View view, int position, AudionLocalTextBean bean) {
                if (redEnvelopesClickListener != null) {
                    Map<String, Object> map = RequestBodyGenerate.getMap();
                    map.put("KEY_MAP_V2TMESSAGE", item);
                    map.put("KEY_MAP_AUDION_LOCAL_TEXT_BEAN", bean);
                    map.put("redEnvelopesId", bean.getRedEnvelopesId());
                    redEnvelopesClickListener.onItemClickListener(view, position, map);
                }
            }
        });
        // The ACTION_DOWN event is copied into the shared event field so the long-click handler can
        // pass the touch point along. Returning false lets the gesture continue, so the long-click
        // still fires.
        chatMessageView.getChatRedEnvelopesView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.event = MotionEvent.obtain(event);
            }
            return false;
        });
        // Returns false, so the long press is not marked consumed and the view may still treat the
        // release as a click.
        chatMessageView.getChatRedEnvelopesView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnRecyclerViewItemLongClick != null) {
                    mOnRecyclerViewItemLongClick.onItemLongClick(chatMessageView.getChatRedEnvelopesView(), chatMessageView.getChatRedEnvelopesView(), event, helper.getLayoutPosition(), item);
                }
                return false;
            }
        });
    }

    /**
     * 点击查看图片监听
     *
     * @param chatMessageView
     * @param helper
     */
    private void onPictureListener(ChatMessageView chatMessageView, BaseViewHolder helper) {
        // The listener reads helper.getLayoutPosition() when clicked rather than binding time, so
        // the reported index stays right after rows above are inserted or removed.
        chatMessageView.setPictureClickListener((view, position, object) -> {
            if (pictureClickListener != null) {
                pictureClickListener.onItemClickListener(view, helper.getLayoutPosition(), object);
            }
        });
    }

    /**
     * 视频监听
     *
     * @param chatMessageView
     * @param helper
     */
    private void onVideoListener(ChatMessageView chatMessageView, BaseViewHolder helper) {
        // Same pattern as the picture listener: the video listener gets the object from the view
        // and the current layout position.
        chatMessageView.setVideoClickListener((view, position, object) -> {
            if (videoClickListener != null) {
                videoClickListener.onItemClickListener(view, helper.getLayoutPosition(), object);
            }
        });
    }

    /**
     * 点击加入固本、围观
     *
     * @param chatMessageView
     * @param helper
     */
    private void onJoinListener(ChatMessageView chatMessageView, BaseViewHolder helper) {
        // Forwards join clicks from the bubble with the row's position at click time.
        chatMessageView.setJoinClickListener((view, position, object) -> {
            if (joinClickListener != null) {
                joinClickListener.onItemClickListener(view, helper.getLayoutPosition(), object);
            }
        });
    }

    /**
     * Shared by plain IM messages (isNormal true, bean null) and charge messages (isNormal false
     * with bean); the flag decides the charge block and whether playback and long-press handlers
     * are attached.
     */
    private void setChatMessage(TextView tvTips,
                                LinearLayout llContent,
                                BaseViewHolder helper,
                                V2TIMMessage item,
                                boolean isNormal, AudionLocalTextBean bean
    ) {
        LogUtil.d("语音----setChatMessage----msgId=" + item.getMsgID());
        // Normal bubbles replace the tip, so tvTips is hidden even if the caller made it visible.
        tvTips.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        ImageView ivAvatarRight = helper.getView(R.id.iv_user_icon_self);
        ImageView ivAvatarLeft = helper.getView(R.id.iv_user_icon_other);
        ChatMessageView chatMessageView = helper.getView(R.id.cmv_chat);
        chatMessageView.setMsgEmojiTextCacheMap(mMsgEmojiTextCacheMap);
        chatMessageView.setIsGroupChatType(isGroupChatType());
        // Set before setV2TIMMessage so the bubble knows the blend flag and the sender when it
        // renders the message.
        chatMessageView.setBlend(isBlend, item.getSender());
        boolean isMy = isShowOnRight(item);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatMessageView.getLayoutParams();
        if (isMy) {
            params.setMarginStart(DensityUtils.dip2px(-18));
            params.setMarginEnd(DensityUtils.dip2px(10));
        } else {
            params.setMarginEnd(DensityUtils.dip2px(-18));
            params.setMarginStart(DensityUtils.dip2px(10));
        }
        chatMessageView.setLayoutParams(params);
        LogUtil.d(TAG, "setChatMessage.isShowOnRight:" + isMy);
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getFaceUrl()),
                isMy ? ivAvatarRight : ivAvatarLeft);
        setRightAvatarView(ivAvatarRight, isMy);
        setLeftAvatarView(ivAvatarLeft, !isMy);
        chatMessageView.setSelfSendMsg(item.isSelf());
        chatMessageView.setShowOnRight(isMy);
        // A tap on a failed send's indicator goes to the outer callback with a remover that
        // deletes this row, located by its position when the remover runs.
        chatMessageView.setOnSendFailMsgClickCallback(new ChatMessageView.OnSendFailMsgClickCallback() {
            @Override
            public void onFailMsgClick(V2TIMMessage message) {
                if (mOnSendFailMsgClickCallback2 != null) {
                    LogUtil.d("failMsgClick---position===" + helper.getLayoutPosition());
                    mOnSendFailMsgClickCallback2.onFailMsgClick(message, false, () -> {
                        LogUtil.d("failMsgClick---position---remove===" + helper.getLayoutPosition());
                        // remove uses the layout position at that moment, so a row that has moved
                        // since binding is still the one removed.
                        remove(helper.getLayoutPosition());
                    });
                }
            }
        });

        // The message goes to the bubble only after side, margins and flags are set, since the
        // bubble is rendered from that state.
        chatMessageView.setV2TIMMessage(item, isNormal);
        LogUtil.d(TAG, "setChatMessage.AudionLocalTextBean is null " + (bean == null));
        // Only charge messages with a parsed bean get the charge block and its click listener.
        if (!isNormal && bean != null) {
            chatMessageView.setChargeMsg(bean, item);
            chatMessageView.setChargeClickListener((view, position, object) -> {
                if (chargeClickListener != null) {
                    chargeClickListener.onItemClickListener(view, helper.getLayoutPosition(), object);
                }
            });
        } else {
            // Hidden explicitly so a recycled row that showed a charge message does not keep the
            // block.
            chatMessageView.clCharge.setVisibility(View.GONE);
        }
        // Avatar clicks pass the bound message and the current layout position to the header
        // listener.
        onAvatarClickListener(helper, item, ivAvatarRight, ivAvatarLeft);
        // Playback and long-press handlers are attached only for plain IM messages. Custom type 5
        // messages get none, and drop the long-press handlers a recycled row kept from a plain
        // message. The playback callback stays: a clip still playing reports its end through it.
        if (isNormal) {
            setListener(chatMessageView, helper, item);
        } else {
            chatMessageView.setViewItemLongClick(null);
            chatMessageView.setPictureLongListener(null);
        }

    }

    private void onAvatarClickListener(BaseViewHolder helper,
                                       V2TIMMessage item,
                                       ImageView ivAvatarRight,
                                       ImageView ivAvatarLeft) {
        ivAvatarLeft.setOnClickListener(view -> {
            LogUtil.d(TAG, "ivAvatarLeft isSelef:" + item.isSelf() + ",userId:" + item.getUserID());
            if (clickHeaderListener != null) {
                clickHeaderListener.onItemClickListener(view, helper.getLayoutPosition(), item);
            }
        });
        ivAvatarRight.setOnClickListener(view -> {
            LogUtil.d(TAG, "ivAvatarRight isSelef:" + item.isSelf() + ",userId:" + item.getUserID());
            if (clickHeaderListener != null) {
                clickHeaderListener.onItemClickListener(view, helper.getLayoutPosition(), item);
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the avatar's space, so bubble margins line up the same on
     * both sides.
     */
    private void setRightAvatarView(ImageView ivAvatarLeft, boolean isMy) {
        ivAvatarLeft.setVisibility(isMy
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    /**
     * Shown only for messages placed on the left.
     */
    private void setLeftAvatarView(ImageView ivAvatarLeft, boolean isMy) {
        ivAvatarLeft.setVisibility(isMy
                ? View.VISIBLE
                : View.INVISIBLE);
    }

    /**
     * Attaches playback state, touch recording, long-press and picture handlers for plain messages
     * on every bind, replacing whatever the recycled row held.
     */
    private void setListener(
            ChatMessageView chatMessageView,
            BaseViewHolder helper,
            V2TIMMessage item) {
        // After a rebind the animation resumes only if this message is the recorded one and the
        // player still reports playing; otherwise the static icon is set.
        if (TextUtils.equals(mFlagPlayingRecordMsgId, item.getMsgID())
                && AudioPlayer.getInstance().isPlaying()) {
            chatMessageView.startPlayAnim();
        } else {
            chatMessageView.setDefaultImg();
        }
        // Both the text view and the parent record ACTION_DOWN, because a long press can start on
        // either and needs the touch point; returning false lets the long press still be detected.
        chatMessageView.tvMessage.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.event = MotionEvent.obtain(event);
            }
            return false;
        });
        chatMessageView.llParent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.event = MotionEvent.obtain(event);
            }
            return false;
        });
        // Returns true to consume the long press, so no click follows on release.
        chatMessageView.llParent.setOnLongClickListener(v -> {
            if (mOnRecyclerViewItemLongClick != null) {
                mOnRecyclerViewItemLongClick.onItemLongClick(v, chatMessageView.llParent,
                        this.event, helper.getLayoutPosition(), item);
            }
            return true;
        });
        chatMessageView.tvMessage.setOnLongClickListener(v -> {
            if (mOnRecyclerViewItemLongClick != null) {
                mOnRecyclerViewItemLongClick.onItemLongClick(v, chatMessageView.tvMessage,
                        this.event, helper.getLayoutPosition(), item);
            }
            return true;
        });
        // Long presses on auto-linked text would otherwise go to the link handler; this sends them
        // to the same message menu.
        chatMessageView.tvMessage.setAutoLinkOnLongClickListener((mode, text) -> {
            if (mOnRecyclerViewItemLongClick != null) {
                mOnRecyclerViewItemLongClick.onItemLongClick(chatMessageView.tvMessage, chatMessageView.tvMessage,
                        this.event, helper.getLayoutPosition(), item);
            }
        });
        // 图片及其音频 长按消息监听
        chatMessageView.setViewItemLongClick((view, trigViesw, event, position, object) -> {
            if (mOnRecyclerViewItemLongClick != null) {
                // The position and object the view reports are ignored; the current layout
                // position and the bound message are passed instead.
                mOnRecyclerViewItemLongClick.onItemLongClick(view, trigViesw, event, helper.getLayoutPosition(), item);
            }
        });
        // 图片长按消息监听
        chatMessageView.setPictureLongListener((view, trigViesw, event, position, object) -> {
            if (mOnRecyclerViewItemLongClick != null) {
                // Same as above: the position and object the view reports are replaced by the
                // row's current position and bound message.
                mOnRecyclerViewItemLongClick.onItemLongClick(view, trigViesw, event, helper.getLayoutPosition(), item);
            }
        });
        // 音频消息播放状态监听
        chatMessageView.setStartPlayAudioCallBack((view, status, object) -> {
            // Status 0 starts playback and status 1 reports the end, as the log text for each
            // branch states.
            if (status == 0) {
                LogUtil.d("语音---播放开始---chatMessageView=" + chatMessageView.hashCode());
                // A cached path for this message id skips any download or JSON parsing; the cached
                // value may be a downloaded path, a full URL or a voice-package key.
                if (CacheUtil.getInstance().containsKey(item.getMsgID())) {
                    // audioPath is an adapter field shared by all rows and holds whatever was
                    // resolved last.
                    audioPath = CacheUtil.getInstance().findKvString(item.getMsgID());
                } else {
                    //语音消息
                    if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND) {
                        // The request completes asynchronously. onSuccess stores the path under
                        // the message id, so later taps take the cache branch, and plays it.
                        MessageRequestUtil.getIntance().setSoundMessage(item, new RequestCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                BaseResponse response = (BaseResponse) data;
                                audioPath = response.getMsg();
                                CacheUtil.getInstance().insertMmkvData(item.getMsgID(), audioPath);
                                playAudio(chatMessageView, helper, audioPath, item.getMsgID());
                            }

                            @Override
                            public void onError(BaseResponse error) {
                                LogUtil.d(TAG, "setListener 下载语音失败 code:"
                                        + error.getCode() + ",error:" + error.getMsg());
                            }
                        });
                        // Returning here keeps playAudio from running with the old audioPath
                        // before the download finishes; onSuccess plays it instead.
                        return;
                    } else if (item.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_FACE) {
                        //系统聊天语音包类型
                        V2TIMFaceElem elem = item.getFaceElem();
                        // Face elements carry JSON whose type picks the source: 2 gives a URL and
                        // 3 gives a system voice-package key.
                        if (elem != null && elem.getData() != null) {
                            String json = new String(elem.getData());
                            if (!TextUtils.isEmpty(json)) {
                                // Parsed with a new Gson on each tap; only type 2 and type 3
                                // change audioPath.
                                ChatFaceBean chatFaceBean = new Gson().fromJson(json, ChatFaceBean.class);
                                if (chatFaceBean.getType() == 2) {
                                    //语音包类型语音地址
                                    audioPath = TeamCommonUtil.getFullImageUrl(chatFaceBean.getUrl());
                                    CacheUtil.getInstance().insertMmkvData(item.getMsgID(), audioPath);
                                } else if (chatFaceBean.getType() == 3) {
                                    //系统语音包文件
                                    if (TextUtils.isEmpty(OsVoicePackageManager.getOsVoiceMessage(chatFaceBean.getOsVoiceKeyId()))) {
                                        // A voice-package key with no local entry is not played;
                                        // the user gets an error toast and the path is not cached.
                                        ToastUtil.showError("暂不支持的消息类型，升级后尝试");
                                        return;
                                    }
                                    // The key itself is cached and passed to playback, not a URL.
                                    audioPath = chatFaceBean.getOsVoiceKeyId();
                                    CacheUtil.getInstance().insertMmkvData(item.getMsgID(), audioPath);
                                }
                            }
                        }
                    }
                }
                LogUtil.d(TAG, "setListener 点击播放的语音 MsgId：" + item.getMsgID());
                LogUtil.d(TAG, "setListener 下载缓存的语音 MsgId 地址:" + audioPath);
                //播放音频
                playAudio(chatMessageView, helper, audioPath, item.getMsgID());
            } else if (status == 1) {
                LogUtil.d("语音---播放结束---");
                if (chatMessageView != null) {
                    // Playback ended: the recorded row is found, the record is cleared, then that
                    // row is rebound, so setListener sees no playing id and shows the default
                    // icon.
                    int position = getPositionByMsgId(mFlagPlayingRecordMsgId);
                    mFlagPlayingRecordMsgId = null;
                    notifyItemChanged(position, item);
                    LogUtil.d("语音---播放结束---停止播放");
                }
            }
        });
        onPictureListener(chatMessageView, helper);
    }

    /**
     * Last resolved audio source, written by the start branch, download success and cache hits,
     * then passed to playAudio.
     */
    String audioPath = "";

    /**
     * Toggles playback with one recorded id. Nothing recorded and tap A: play A, record A. Tap A
     * while it plays: stop, clear the record. Tap B while A plays: refresh A's row, then play B
     * and record B.
     */
    private void playAudio(ChatMessageView chatMessageView, BaseViewHolder helper,
                           String audioPath,
                           String msgId) {
        // Read once up front, so both branches decide on the player state as it was before this
        // call.
        boolean mFlagPlayingAudio = AudioPlayer.getInstance().isPlaying();
        LogUtil.e(TAG, "语音的播放状态：" + mFlagPlayingAudio);
        // Tapping the recorded message while it is stopped (the record still set but not playing)
        // starts it again.
        if (TextUtils.equals(mFlagPlayingRecordMsgId, msgId)) {
            //点击的是当前记录的语音消息
            if (mFlagPlayingAudio) {
                //仍在播放则停止
                AudioPlayer.getInstance().stopPlay();
                // setPlayer(false) updates the bubble for the stop; the record is cleared so
                // rebinding shows the default icon.
                chatMessageView.setPlayer(false, audioPath);
                mFlagPlayingRecordMsgId = null;
            } else {
                //开始播放
                chatMessageView.setPlayer(true, audioPath);
                //更新播放的语音消息ID
                mFlagPlayingRecordMsgId = msgId;
            }
        } else {
            //先停止上一条语音
            if (mFlagPlayingAudio) {
                // The old row is refreshed using the old id, which must happen before
                // mFlagPlayingRecordMsgId is overwritten below.
                isNotify = true;
                notifyItemChanged(getPositionByMsgId(mFlagPlayingRecordMsgId));
            }
            //开始播放
            chatMessageView.setPlayer(true, audioPath);
            //更新播放的语音消息ID
            mFlagPlayingRecordMsgId = msgId;
        }
    }

    /**
     * 获取播放语音的消息对应的下标
     *
     * @param msgId 播放语音当前的消息的id
     * @return 当前播放语音的消息对应的下标
     */
    private int getPositionByMsgId(String msgId) {
        if (msgId == null) {
            return 0;
        }
        List<V2TIMMessage> messages = getData();
        for (int i = 0; i < messages.size(); i++) {
            if (TextUtils.equals(msgId, messages.get(i).getMsgID())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Refreshes the row of the recorded voice message so its icon matches the player state; with
     * no record it refreshes row 0.
     */
    public void notifyItem() {
        isNotify = true;
        notifyItemChanged(getPositionByMsgId(mFlagPlayingRecordMsgId));
    }

    /**
     * 设置提示信息
     *
     * @param tvTips
     * @param elem
     */
    private void setTipsMessage(TextView tvTips, V2TIMGroupTipsElem elem) {
        // Builds one tip string from the tips element; the member names form the target and the
        // operator, when present, the actor.
        StringBuffer stringBuffer = new StringBuffer();
        StringBuffer userId = new StringBuffer();
        // Nicknames are joined with a trailing comma each: members A and B give "A,B,".
        for (V2TIMGroupMemberInfo info : elem.getMemberList()) {
            userId.append(info.getNickName());
            userId.append(",");
        }
        // Used when the operator is missing or has an empty nickname; a present nickname is
        // wrapped in quotes instead.
        String sendNickName = "管理员";
        if (elem.getOpMember() != null && !TextUtils.isEmpty(elem.getOpMember().getNickName())) {
            V2TIMGroupMemberInfo info = elem.getOpMember();
            sendNickName = "\"" + info.getNickName() + "\"";
        }
        // Drops the last comma, turning "A,B," into "A,B"; convert only calls this with a
        // non-empty member list.
        String targetUserName = userId.substring(0, userId.length() - 1);
        // Tip types 1 to 7 each get their own sentence; any other type leaves the buffer empty and
        // tvTips gets empty text.
        switch (elem.getType()) {
            case 2:
                //邀请加入本团
                stringBuffer.append(sendNickName);
                stringBuffer.append(" 邀请 \"");
                stringBuffer.append(targetUserName);
                stringBuffer.append("\"");
                stringBuffer.append(" 加入本团");
                break;
            case 3:
                //退出本团
                stringBuffer.append("\"");
                stringBuffer.append(targetUserName);
                stringBuffer.append("\"");
                stringBuffer.append(" 退出本团");
                break;
            case 4:
                //踢出本团
                stringBuffer.append(sendNickName);
                stringBuffer.append(" 将");
                stringBuffer.append("\"");
                stringBuffer.append(targetUserName);
                stringBuffer.append("\"");
                stringBuffer.append(" 踢出本团");
                break;
            // Type 5 names the operator and the members made admins.
            case 5:
                stringBuffer.append(sendNickName);
                stringBuffer.append(" 将 \"");
                stringBuffer.append(targetUserName);
                stringBuffer.append("\"");
                stringBuffer.append(" 设置为管理员");
                break;
            // Type 6 names the operator and the members whose admin role was removed.
            case 6:
                stringBuffer.append(sendNickName);
                stringBuffer.append(" 取消 \"");
                stringBuffer.append(targetUserName);
                stringBuffer.append("\"");
                stringBuffer.append(" 管理员身份");
                break;
            // Type 7 names only the operator, because the change is to the group's own info.
            case 7:
                stringBuffer.append(sendNickName);
                stringBuffer.append("修改了团资料");
                break;
            case 1:
                //加入本团
                stringBuffer.append("欢迎 \"");
                stringBuffer.append(targetUserName);
                stringBuffer.append("\"");
                stringBuffer.append(" 加入本团");
                break;
            default:
                break;
        }
        tvTips.setText(stringBuffer.toString());
    }

    /**
     * 设置消息引用
     *
     * @param bean
     * @param item
     * @param contentView
     */
    private void setQuote(AudionLocalTextBean bean, BaseViewHolder helper, V2TIMMessage item,
                          LinearLayout contentView) {
        // Renders a message that quotes another: the body text comes from the bean, and the quoted
        // preview is chosen by the bean's import type.
        ChatMessageView chatMessageView = helper.getView(R.id.cmv_chat);
        chatMessageView.setMsgEmojiTextCacheMap(mMsgEmojiTextCacheMap);
        contentView.setVisibility(View.VISIBLE);
        ImageView ivAvatarRight = helper.getView(R.id.iv_user_icon_self);
        ImageView ivAvatarLeft = helper.getView(R.id.iv_user_icon_other);
        // Same side rule as other bubbles, so quotes line up with plain messages from the same
        // sender.
        boolean isMy = isShowOnRight(item);
        LogUtil.d(TAG, "setQuote.isMy:" + isMy);
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getFaceUrl()), isMy ? ivAvatarRight : ivAvatarLeft);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) chatMessageView.getLayoutParams();
        if (isMy) {
            params.setMarginStart(DensityUtils.dip2px(-18));
            params.setMarginEnd(DensityUtils.dip2px(10));
        } else {
            params.setMarginEnd(DensityUtils.dip2px(-18));
            params.setMarginStart(DensityUtils.dip2px(10));
        }
        chatMessageView.setLayoutParams(params);
        chatMessageView.setIsGroupChatType(isGroupChatType());
        chatMessageView.setBlend(isBlend, item.getSender());
        setRightAvatarView(ivAvatarRight, isMy);
        setLeftAvatarView(ivAvatarLeft, !isMy);
        chatMessageView.setSelfSendMsg(item.isSelf());
        chatMessageView.setShowOnRight(isMy);
        // Same failed-send handling as setChatMessage: the outer callback gets a remover for this
        // row's current position.
        chatMessageView.setOnSendFailMsgClickCallback(new ChatMessageView.OnSendFailMsgClickCallback() {
            @Override
            public void onFailMsgClick(V2TIMMessage message) {
                if (mOnSendFailMsgClickCallback2 != null) {
                    LogUtil.d("failMsgClick---position===" + helper.getLayoutPosition());
                    mOnSendFailMsgClickCallback2.onFailMsgClick(message, false, () -> {
                        LogUtil.d("failMsgClick---position---remove===" + helper.getLayoutPosition());
                        remove(helper.getLayoutPosition());
                    });
                }
            }
        });

        // Passed with isNormal false, so the bubble is not set up as a plain IM message; the text
        // and quote parts are filled in below.
        chatMessageView.setV2TIMMessage(item, false);
        onAvatarClickListener(helper, item, ivAvatarRight, ivAvatarLeft);
        /**
         * 设置图片点击监听器
         */
        onPictureListener(chatMessageView, helper);
        // setText can throw IOException; it is caught and printed, and the quote preview below is
        // still built.
        try {
            chatMessageView.setText(bean.getMessageTextElemText());
            // Touch recording and long press are set here for the quote's text, the same as for
            // plain messages.
            chatMessageView.tvMessage.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.event = MotionEvent.obtain(event);
                }
                return false;
            });
            chatMessageView.tvMessage.setOnLongClickListener(v -> {
                if (mOnRecyclerViewItemLongClick != null) {
                    mOnRecyclerViewItemLongClick.onItemLongClick(v,
                            chatMessageView.tvMessage, this.event, helper.getLayoutPosition(), item);
                }
                return true;
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The quoted message's element type, stored as a numeric string, picks which preview block
        // is shown.
        int messageType = Integer.parseInt(bean.getImportType());
        switch (messageType) {
            // Text and custom quotes share the text preview.
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                //文本消息引用
                LogUtil.d(TAG, "importType----引用文本");
                chatMessageView.showQuoteText();
                chatMessageView.setQuoteText(bean);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                //图片消息引用
                LogUtil.d(TAG, "importType----引用图片");
                // The boolean marks video: false here shows a still image, true in the video case
                // shows the first frame.
                chatMessageView.showQuotePicture(false);
                chatMessageView.setQuotePicture(bean, false);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                //语音消息引用
                LogUtil.d(TAG, "importType.----引用语音");
                chatMessageView.showQuoteRecord();
                chatMessageView.setQuoteRecord(bean);
                LogUtil.d("setQuote----语音---mFlagPlayingRecordMsgId=" + mFlagPlayingRecordMsgId
                        + ",item---msgId=" + item.getMsgID());
                // Restores the playing animation on rebind when this quoting message is the
                // recorded one and audio is still playing.
                if (TextUtils.equals(mFlagPlayingRecordMsgId, item.getMsgID())
                        && AudioPlayer.getInstance().isPlaying()) {
                    chatMessageView.startPlayAnim();
                    LogUtil.d("setQuote----语音---startPlayAnim");
                } else {
                    chatMessageView.setDefaultImg();
                    LogUtil.d("setQuote----语音---setDefaultImg");
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO:
                //视频引用，首帧图
                LogUtil.d(TAG, "importType.----引用视频");
                chatMessageView.showQuotePicture(true);
                chatMessageView.setQuotePicture(bean, true);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                //表情引用，图片或者语音
                LogUtil.d(TAG, "importType.-----引用表情");
                //1 图片类型表情，2 语音类型表情，3 系统语音包
                if (bean.getImportDetailType() == 1) {
                    // Face quotes branch on the detail type: 1 gives a picture preview, 2 and 3
                    // give a voice preview with the same animation restore.
                    chatMessageView.showQuotePicture(false);
                    chatMessageView.setQuotePicture(bean, false);
                } else if (bean.getImportDetailType() == 2) {
                    chatMessageView.showQuoteRecord();
                    chatMessageView.setQuoteRecord(bean);
                    LogUtil.d("setQuote----CHAT_FACE_VOICE---语音---mFlagPlayingRecordMsgId=" + mFlagPlayingRecordMsgId
                            + ",item---msgId=" + item.getMsgID());
                    if (TextUtils.equals(mFlagPlayingRecordMsgId, item.getMsgID())
                            && AudioPlayer.getInstance().isPlaying()) {
                        chatMessageView.startPlayAnim();
                        LogUtil.d("setQuote----CHAT_FACE_VOICE---语音---startPlayAnim");
                    } else {
                        chatMessageView.setDefaultImg();
                        LogUtil.d("setQuote----CHAT_FACE_VOICE---语音---setDefaultImg");
                    }
                } else if (bean.getImportDetailType() == 3) {
                    chatMessageView.showQuoteRecord();
                    chatMessageView.setQuoteRecord(bean);
                    LogUtil.d("setQuote----CHAT_FACE_VOICE---系统语音包---mFlagPlayingRecordMsgId=" + mFlagPlayingRecordMsgId
                            + ",item---msgId=" + item.getMsgID());
                    if (TextUtils.equals(mFlagPlayingRecordMsgId, item.getMsgID())
                            && AudioPlayer.getInstance().isPlaying()) {
                        chatMessageView.startPlayAnim();
                        LogUtil.d("setQuote----CHAT_FACE_VOICE---系统语音包---startPlayAnim");
                    } else {
                        chatMessageView.setDefaultImg();
                        LogUtil.d("setQuote----CHAT_FACE_VOICE---系统语音包---setDefaultImg");
                    }
                }
                break;
            default:
                break;
        }
        // The parent also records ACTION_DOWN so long presses on any part of the quote get a touch
        // point.
        chatMessageView.llParent.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                this.event = MotionEvent.obtain(event);
            }
            return false;
        });
        // Long press on the whole quote bubble reports ivPicture as the trigger view and consumes
        // the press.
        chatMessageView.llParent.setOnLongClickListener(v -> {
            if (mOnRecyclerViewItemLongClick != null) {
                mOnRecyclerViewItemLongClick.onItemLongClick(v, chatMessageView.ivPicture,
                        this.event, helper.getLayoutPosition(), item);
            }
            return true;
        });
        // 音频消息播放状态监听
        chatMessageView.setStartPlayAudioCallBack((view, status, object) -> {
            if (status == 0) {
                LogUtil.d("引用---语音---播放开始---");
                LogUtil.d(TAG, "setQuote---点击录音播放");

                // Only quoted sound and face messages give an audio URL; any other type plays with
                // an empty string.
                int importType = Integer.parseInt(bean.getImportType());
                String voiceUrl;
                switch (importType) {
                    case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                        voiceUrl = bean.getImportSoundUrl();
                        break;
                    case V2TIMMessage.V2TIM_ELEM_TYPE_FACE:
                        voiceUrl = bean.getImportSoundUrl();
                        break;
                    default:
                        voiceUrl = "";
                        break;
                }
                // Keyed by the quoting message's id, not the quoted one, so the record and the
                // animation match this row.
                playAudio(chatMessageView, helper, voiceUrl, item.getMsgID());
            } else if (status == 1) {
                LogUtil.d("引用---语音---播放结束---");
                if (chatMessageView != null) {
                    // Same end handling as setListener: find the recorded row, clear the record,
                    // rebind it.
                    int position = getPositionByMsgId(mFlagPlayingRecordMsgId);
                    mFlagPlayingRecordMsgId = null;
                    notifyItemChanged(position, item);
                    LogUtil.d("引用---语音---播放结束---停止播放");
                }
            }
        });
    }

    /**
     * Decides the right side. With no cloud data, or no group type in it, isSelf decides. A
     * message group type of "3" is always right. If the self type is "3", the message must be "2";
     * if the self type is another value, the two must match; with no self type, the message must
     * be "2". Example: self "3" and message "2" gives right.
     */
    private boolean isShowOnRight(V2TIMMessage item) {
        boolean isMy;
        if (!TextUtils.isEmpty(item.getCloudCustomData())) {
            // Parsed on every call, so each bind of a message with cloud data runs Gson again.
            CloudCustomDataInfo cloudCustomDataInfo = new Gson()
                    .fromJson(item.getCloudCustomData(), CloudCustomDataInfo.class);
            if (cloudCustomDataInfo == null
                    || TextUtils.isEmpty(cloudCustomDataInfo.getSrc_group_type())) {
                isMy = item.isSelf();
            } else {
                LogUtil.d(TAG, "isMy.getSrc_group_type:" + cloudCustomDataInfo
                        .getSrc_group_type() + ",selfCloudCustomInfo=" + selfCloudCustomInfo);
                if (cloudCustomDataInfo.getSrc_group_type().equals("3")) {
                    isMy = true;
                } else {
                    if (selfCloudCustomInfo != null && !TextUtils.isEmpty(selfCloudCustomInfo.getSrc_group_type())) {
                        if (TextUtils.equals(selfCloudCustomInfo.getSrc_group_type(), "3")) {
                            isMy = TextUtils.equals(cloudCustomDataInfo.getSrc_group_type(), "2");
                        } else {
                            isMy = TextUtils.equals(cloudCustomDataInfo
                                    .getSrc_group_type(), selfCloudCustomInfo.getSrc_group_type());
                        }
                    } else {
                        isMy = TextUtils.equals(cloudCustomDataInfo
                                .getSrc_group_type(), "2");
                    }
                }
            }
        } else {
            isMy = item.isSelf();
        }
        return isMy;
    }

    /**
     * Read at bind time, so rows already on screen change only after they are rebound.
     */
    public void setBlend(boolean blend) {
        isBlend = blend;
    }

    public void setClickHeaderListener(OnAdapterItemListener clickHeaderListener) {
        this.clickHeaderListener = clickHeaderListener;
    }

    public void setPictureClickListener(OnAdapterItemListener pictureClickListener) {
        this.pictureClickListener = pictureClickListener;
    }

    public void setRedEnvelopesClickListener(OnAdapterItemListener redEnvelopesClickListener) {
        this.redEnvelopesClickListener = redEnvelopesClickListener;
    }

    public void setVideoClickListener(OnAdapterItemListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setJoinClickListener(OnAdapterItemListener joinClickListener) {
        this.joinClickListener = joinClickListener;
    }

    public void setEditClickListener(OnAdapterItemListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    public void setChargeClickListener(OnAdapterItemListener chargeClickListener) {
        this.chargeClickListener = chargeClickListener;
    }

    /**
     * All rows share one layout resource; convert toggles its parts per message.
     */
    public ChatAdapter() {
        super(R.layout.item_chat_inter_face);
    }

    /**
     * Read at bind time by isGroupChatType and by the charge case in convert, so it should be set
     * before data is bound.
     */
    public void setIsGroupChatType(boolean isGroupChatType) {
        this.mIsGroupChatType = isGroupChatType;
    }

    /**
     * 判定是否为群聊
     *
     * @return
     */
    public boolean isGroupChatType() {
        return this.mIsGroupChatType;
    }

    /**
     * Receives failed-send taps from plain, charge and quote bubbles together with a callback that
     * removes the row.
     */
    public void setOnSendFailMsgClickCallback2(ChatMessageView.OnSendFailMsgClickCallback2 onSendFailMsgClickCallback2) {
        this.mOnSendFailMsgClickCallback2 = onSendFailMsgClickCallback2;
    }

    /**
     * isShowOnRight reads this on each bind, so rows already bound keep their side until rebound.
     */
    public void setSelfCloudCustom(CloudCustomDataInfo selfCloudCustomInfo) {
        this.selfCloudCustomInfo = selfCloudCustomInfo;
    }

    /**
     * 清理数据
     */
    public void onDestroy() {
        // Clears the emoji text map shared with every ChatMessageView that got it through
        // setMsgEmojiTextCacheMap; they hold this same map and see it emptied.
        if (mMsgEmojiTextCacheMap != null) {
            mMsgEmojiTextCacheMap.clear();
        }
    }
}
