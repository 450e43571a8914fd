/*
 * Renders each chat message row, choosing in convert among a centered tip line, a quoted-message
 * bubble, a red-envelope bubble and a normal bubble by the item's element type and, for custom
 * elements, by the numeric type in its local text bean. The bubble paths push adapter-wide
 * settings (blend, leisurely-chat and group-chat flags) and one shared emoji text cache into the
 * row's ChatMessageView before handing it the item. A bubble's side comes from item.isSelf(),
 * except for red envelopes, which use isShowOnRight and the caller-set self CloudCustomDataInfo.
 * The setters only store values and do not refresh rows, so they must run before binding or be
 * followed by a notify call; onDestroy empties the shared cache.
 */
package com.tordefen.team_chat.adapter;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.AudionLocalTextBean;
import com.almevan.team_common.bean.message.ChatLeisureyBean;
import com.almevan.team_common.bean.message.CloudCustomDataInfo;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.widget.ChatMessageView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tordefen.team_chat.R;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ChatleisurelyAdapter extends BaseQuickAdapter<ChatLeisureyBean, BaseViewHolder> {

    private boolean isBlend;
    private boolean isLeisurelyChatMsg;
    private boolean mIsGroupChatType;
    /**
     * One map for the whole adapter, handed to every bound ChatMessageView so cached emoji text is
     * shared across rows; it lives until onDestroy clears it.
     */
    private Map<String, SpannableString> mMsgEmojiTextCacheMap = new HashMap<>();//记录消息表情替换内容的缓存
    /**
     * The current user's custom data; only isShowOnRight reads it, so it affects the placement of
     * red-envelope rows alone.
     */
    private CloudCustomDataInfo selfCloudCustomInfo;

    public ChatleisurelyAdapter() {
        super(R.layout.item_chat_inter_face);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatLeisureyBean item) {
        LogUtil.d(TAG, "ChatleisurelyAdapter---" +
                "当前下标：" + holder.getLayoutPosition() +
                ",消息类型：" + item.getElemType() +
                ",cloudCustom：" + item.getCustomDataInfo());
        LinearLayout llConent = holder.getView(R.id.ll_item_conent);
        TextView tvTips = holder.getView(R.id.tv_tips);
        // Both views start hidden on every bind, so a recycled row carries nothing over; each
        // branch turns on only what it shows, and a custom element with no local text bean leaves
        // the row empty.
        llConent.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);
        // Element types are compared as raw numbers: 9 and 6 go to the tip line, 2 to custom
        // handling, and every other value to a normal bubble.
        if (item.getElemType() == 9
                || item.getElemType() == 6) {
            //群事件消息或撤回消息
            llConent.setVisibility(View.GONE);
            if (item.getElemType() == 6) {
                //撤回消息
                StringBuffer contentsText = new StringBuffer();
                contentsText.append("\"");
                contentsText.append(item.getNickName());
                contentsText.append("\"");
                contentsText.append("撤回了一条消息");
                // The nick name is wrapped in double quotes and the notice follows with no space,
                // whereas the custom withdraw case below inserts a space.
                tvTips.setText(contentsText.toString());
                tvTips.setVisibility(View.VISIBLE);
            } else {
                //群事件
                LogUtil.d(TAG, "V2TIM_ELEM_TYPE_GROUP_TIPS");
                // The tip shows only when the user name is present. An empty operator name uses
                // the fallback operator label in setTipsMessage.
                if (!TextUtils.isEmpty(item.getTipsUserName())) {
                    //设置群提示消息
                    setTipsMessage(tvTips, item);
                    tvTips.setVisibility(View.VISIBLE);
                } else {
                    tvTips.setVisibility(View.GONE);
                }
            }
        } else if (item.getElemType() == 2) {
            //自定义消息
            llConent.setVisibility(View.GONE);
            if (item.getLocalTextBean() != null) {
                AudionLocalTextBean audioLocalTextBean = item.getLocalTextBean();
                LogUtil.d(TAG, "自定义消息：" + audioLocalTextBean.toString());
                // getType must hold a decimal integer; anything else makes parseInt throw
                // NumberFormatException out of convert.
                int messageType = Integer.parseInt(audioLocalTextBean.getType());
                switch (messageType) {
                    case AudionLocalTextBean.TYPE_QUOTE://引用聊天消息
                        setQuote(audioLocalTextBean, holder, item, llConent);
                        break;
                    case AudionLocalTextBean.TYPE_WITHDRAW://撤回消息
                        StringBuffer contentsText = new StringBuffer();
                        contentsText.append("\"" + item.getNickName() + "\"").append(" 撤回了一条消息");
                        tvTips.setText(contentsText.toString());
                        tvTips.setVisibility(View.VISIBLE);
                        break;
                    case AudionLocalTextBean.TYPE_RED_ENVELOPES_GROUP://红包消息
                        tvTips.setVisibility(View.GONE);
                        llConent.setVisibility(View.VISIBLE);
                        setRedEnvelopesMsg(holder, audioLocalTextBean, item);
                        break;
                    // The tip is shown only for non-empty text; empty text and the default case
                    // leave the row blank.
                    case 2://文本提示消息
                        if (!TextUtils.isEmpty(audioLocalTextBean.getMessageTextElemText())) {
                            tvTips.setText(audioLocalTextBean.getMessageTextElemText());
                            tvTips.setVisibility(View.VISIBLE);
                        }
                        break;
                    default://其他类型提示
                        break;
                }
            }
        } else {
            //正常消息
            setChatMessage(tvTips, llConent, holder, item, true);
        }
    }

    /**
     * Only stored; rows already bound keep their placement until they are rebound.
     */
    public void setSelfCloudCustom(CloudCustomDataInfo customDataInfo) {
        selfCloudCustomInfo = customDataInfo;
    }

    /**
     * 设置红包消息
     *
     * @param jMsgContent
     */
    private void setRedEnvelopesMsg(BaseViewHolder holder, AudionLocalTextBean jMsgContent,
                                    final ChatLeisureyBean item) {
        // Unlike the other bubble paths, the side comes from isShowOnRight rather than from
        // item.isSelf().
        boolean isMy = isShowOnRight(item);
        ImageView avatarViewR = holder.getView(R.id.iv_user_icon_self);
        ImageView avatarViewL = holder.getView(R.id.iv_user_icon_other);
        // The left avatar first gets the app icon; the load below replaces it only when the bubble
        // is on the left, so a right-side row keeps the app icon on its hidden left view.
        avatarViewL.setImageResource(R.mipmap.app_icon);
        ChatMessageView chatView = holder.getView(R.id.cmv_chat);
        LinearLayout.LayoutParams paramsText = (LinearLayout.LayoutParams) chatView.getLayoutParams();
        // Right-side rows get a -18dp start margin and a 10dp end margin, and left-side rows get
        // the reverse; both margins are set each time, so a recycled row never keeps the other
        // side's values.
        if (isMy) {
            paramsText.setMarginStart(DensityUtils.dip2px(-18.0F));
            paramsText.setMarginEnd(DensityUtils.dip2px(10.0F));
        } else {
            paramsText.setMarginEnd(DensityUtils.dip2px(-18.0F));
            paramsText.setMarginStart(DensityUtils.dip2px(10.0F));
        }
        chatView.setLayoutParams(paramsText);
        LogUtil.d(TAG, "setChatMessage.isShowOnRight:" + isMy);
        GrideUtils.getInstance().
                loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getUserHeaderUrl()),
                        isMy ? avatarViewR : avatarViewL);
        setRightAvatarView(avatarViewR, isMy);
        setLeftAvatarView(avatarViewL, !isMy);
        chatView.setIsGroupChatType(isGroupChatType());
        chatView.setSelfSendMsg(item.isSelf());
        chatView.setShowOnRight(isMy);
        chatView.setRedEnvelopesMsg(jMsgContent, item);
    }

    /**
     * 是否显示在右侧
     *
     * @param item
     * @return
     */
    private boolean isShowOnRight(ChatLeisureyBean item) {
        // Without custom data, or with an empty src_group_type, the sender flag decides. A type of
        // "3" always goes right. Otherwise, if the current user's type is "3", only "2" goes
        // right; if it is another non-empty value, the item goes right when the two types match;
        // with no self type, only "2" goes right. E.g. with self "1", an item of "1" goes right
        // and one of "2" goes left.
        boolean isMy = false;
        if (item.getCustomDataInfo() != null) {
            CloudCustomDataInfo isMyCustomInfo = item.getCustomDataInfo();
            if (isMyCustomInfo != null && !TextUtils.isEmpty(isMyCustomInfo.getSrc_group_type())) {
                LogUtil.d(TAG, "isMy.getSrc_group_type:" + isMyCustomInfo.getSrc_group_type());
                if (isMyCustomInfo.getSrc_group_type().equals("3")) {
                    isMy = true;
                } else {
                    if (selfCloudCustomInfo != null && !TextUtils.isEmpty(selfCloudCustomInfo.getSrc_group_type())) {
                        //当前用户的自定义消息
                        if (TextUtils.equals(selfCloudCustomInfo.getSrc_group_type(), "3")) {
                            isMy = TextUtils.equals(isMyCustomInfo.getSrc_group_type(), "2");
                        } else {
                            isMy = TextUtils.equals(isMyCustomInfo.getSrc_group_type(), selfCloudCustomInfo.getSrc_group_type());
                        }
                    } else {
                        isMy = TextUtils.equals(isMyCustomInfo.getSrc_group_type(), "2");
                    }
                }
            } else {
                isMy = item.isSelf();
            }
        } else {
            isMy = item.isSelf();
        }
        return isMy;
    }

    /**
     * 设置聊天消息
     *
     * @param tvTips
     * @param llConent
     * @param holder
     * @param item
     * @param isNomar  true:正常消息 false：引用消息
     */
    private void setChatMessage(TextView tvTips, LinearLayout llConent, BaseViewHolder holder, final ChatLeisureyBean item, boolean isNomar) {
        tvTips.setVisibility(View.GONE);
        llConent.setVisibility(View.VISIBLE);
        ImageView avatarViewR = holder.getView(R.id.iv_user_icon_self);
        ImageView avatarViewL = holder.getView(R.id.iv_user_icon_other);
        ChatMessageView chatView = holder.getView(R.id.cmv_chat);
        chatView.setMsgEmojiTextCacheMap(mMsgEmojiTextCacheMap);
        chatView.setIsGroupChatType(isGroupChatType());
        // The avatar image is loaded only into the side that will be visible, chosen by
        // item.isSelf().
        GrideUtils.getInstance().loadImageAvatar(
                TeamCommonUtil.getFullImageUrl(item.getUserHeaderUrl()),
                item.isSelf() ? avatarViewR : avatarViewL);
        setRightAvatarView(avatarViewR, item.isSelf());
        setLeftAvatarView(avatarViewL, !item.isSelf());
        chatView.setSelfSendMsg(item.isSelf());
        chatView.setShowOnRight(item.isSelf());
        chatView.setBlend(isBlend, item.getUserId());
        chatView.setLeisurelyChatMsg(isLeisurelyChatMsg);
        chatView.setV2TIMMessage(item, isNomar);
    }

    /**
     * 我的图标状态
     *
     * @param avatarView
     * @param isMy
     */
    private void setRightAvatarView(ImageView avatarView, boolean isMy) {
        // INVISIBLE still takes up layout space, so the hidden avatar keeps its width beside the
        // bubble.
        avatarView.setVisibility(isMy ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * TA的图标状态
     *
     * @param avatarView
     * @param isTa
     */
    private void setLeftAvatarView(ImageView avatarView, boolean isTa) {
        avatarView.setVisibility(isTa ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 设置群通知
     *
     * @param tvTips
     * @param item
     */
    private void setTipsMessage(TextView tvTips, ChatLeisureyBean item) {
        StringBuffer contentsText = new StringBuffer();
        String tipsUserName = "";
        if (!TextUtils.isEmpty(item.getTipsUserName())) {
            tipsUserName = item.getTipsUserName();
        }
        String nickniName = "团长或管理员";
        if (!TextUtils.isEmpty(item.getTipsOpmember())) {
            nickniName = item.getTipsOpmember();
        }
        // E.g. type 4 with an empty operator and user name A gives the fallback label, then the
        // kick wording around "A". A tips type outside 1 to 6 sets empty text, which the caller
        // still shows.
        switch (item.getTipsType()) {
            case 1:
                //加群
                contentsText.append("欢迎 \"");
                contentsText.append(tipsUserName);
                contentsText.append("\"");
                contentsText.append(" 加入本团");
                break;
            case 2:
                //邀请入会
                contentsText.append(nickniName);
                contentsText.append(" 邀请 \"");
                contentsText.append(tipsUserName);
                contentsText.append("\"");
                contentsText.append(" 加入本团");
                break;
            case 3:
                //退出
                contentsText.append("\"");
                contentsText.append(tipsUserName);
                contentsText.append("\"");
                contentsText.append(" 退出本团");
                break;
            case 4:
                //踢出群
                contentsText.append(nickniName);
                contentsText.append(" 将\"");
                contentsText.append(tipsUserName);
                contentsText.append("\"");
                contentsText.append(" 踢出本团");
                break;
            case 5:
                //设置管理员
                contentsText.append(nickniName);
                contentsText.append(" 将 \"");
                contentsText.append(tipsUserName);
                contentsText.append("\"");
                contentsText.append(" 设置为管理员");
                break;
            case 6:
                //取消管理员
                contentsText.append(nickniName);
                contentsText.append(" 取消 \"");
                contentsText.append(tipsUserName);
                contentsText.append("\"");
                contentsText.append(" 管理员身份");
                break;
            default:
                break;
        }
        tvTips.setText(contentsText.toString());
    }

    /**
     * 设置引用内容
     */
    private void setQuote(final AudionLocalTextBean audioLocalTextBean, BaseViewHolder holder, final ChatLeisureyBean item, LinearLayout llConent) {
        llConent.setVisibility(View.VISIBLE);
        ImageView avatarViewR = holder.getView(R.id.iv_user_icon_self);
        ImageView avatarViewL = holder.getView(R.id.iv_user_icon_other);
        LogUtil.d(TAG, "setQuote.isMy:" + item.isSelf());
        GrideUtils.getInstance().loadImageAvatar(
                TeamCommonUtil.getFullImageUrl(item.getUserHeaderUrl()),
                item.isSelf() ? avatarViewR : avatarViewL);
        ChatMessageView chatView = holder.getView(R.id.cmv_chat);
        chatView.setMsgEmojiTextCacheMap(mMsgEmojiTextCacheMap);
        chatView.setIsGroupChatType(isGroupChatType());
        setRightAvatarView(avatarViewR, item.isSelf());
        setLeftAvatarView(avatarViewL, !item.isSelf());
        chatView.setSelfSendMsg(item.isSelf());
        chatView.setShowOnRight(item.isSelf());
        chatView.setBlend(isBlend, item.getUserId());
        chatView.setLeisurelyChatMsg(isLeisurelyChatMsg);
        // false marks the item as a quote; the text and the quote preview set below follow this
        // bind.
        chatView.setV2TIMMessage(item, false);
        try {
            // An IOException from setText is only printed, and binding goes on to the preview with
            // whatever text the view holds.
            chatView.setText(audioLocalTextBean.getMessageTextElemText());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getImportType must parse as an integer or NumberFormatException escapes convert; an
        // import type with no case leaves the quote preview as the bubble bind left it.
        switch (Integer.parseInt(audioLocalTextBean.getImportType())) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT://文本消息
                LogUtil.d(TAG, "importType.V2TIM_ELEM_TYPE_TEXT");
                chatView.showQuoteText();
                chatView.setQuoteText(audioLocalTextBean);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE://表情消息（表情包）
                LogUtil.d(TAG, "importType.V2TIM_ELEM_TYPE_FACE");
                // Detail type 1 shows a still picture, 2 and 3 both use the record preview, and
                // any other detail type sets no preview.
                if (audioLocalTextBean.getImportDetailType() == 1) {
                    chatView.showQuotePicture(false);
                    chatView.setQuotePicture(audioLocalTextBean, false);
                } else if (audioLocalTextBean.getImportDetailType() == 2) {
                    chatView.showQuoteRecord();
                    chatView.setQuoteRecord(audioLocalTextBean);
                } else if (audioLocalTextBean.getImportDetailType() == 3) {
                    chatView.showQuoteRecord();
                    chatView.setQuoteRecord(audioLocalTextBean);
                }
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE://图片消息
                LogUtil.d(TAG, "importType.V2TIM_ELEM_TYPE_IMAGE");
                chatView.showQuotePicture(false);
                chatView.setQuotePicture(audioLocalTextBean, false);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO://视频消息
                LogUtil.d(TAG, "importType.V2TIM_ELEM_TYPE_IMAGE");
                // true selects the video form of the picture preview, in both the show call and
                // the data call.
                chatView.showQuotePicture(true);
                chatView.setQuotePicture(audioLocalTextBean, true);
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND://音频消息
                LogUtil.d(TAG, "importType.V2TIM_ELEM_TYPE_SOUND");
                chatView.showQuoteRecord();
                chatView.setQuoteRecord(audioLocalTextBean);
                break;
        }
    }

    /**
     * Like the other setters here, this only changes the field; call notifyDataSetChanged to
     * restyle rows already on screen.
     */
    public void setBlend(boolean blend) {
        isBlend = blend;
    }

    public void setLeisurelyChatMsg(boolean leisurelyChatMsg) {
        isLeisurelyChatMsg = leisurelyChatMsg;
    }

    public void setIsGroupChatType(boolean isGroupChatType) {
        this.mIsGroupChatType = isGroupChatType;
    }

    public boolean isGroupChatType() {
        return mIsGroupChatType;
    }

    public void onDestroy() {
        // Clears the entries instead of dropping the map, so views still holding it see an empty
        // cache.
        if (null != mMsgEmojiTextCacheMap) {
            mMsgEmojiTextCacheMap.clear();
        }
    }
}
