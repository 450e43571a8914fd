package com.tordefen.team_message.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.bean.sql.MessageConverstion;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.almevan.team_common.util.SpanUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tordefen.team_message.R;

import java.io.IOException;

public class ConversationListAdapter extends BaseQuickAdapter<MessageConverstion, BaseViewHolder> {
    private OnAdapterItemListener mItemListener;
    private int readCount = 0;

    public ConversationListAdapter() {
        super(R.layout.item_conversationlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageConverstion item) {
        // A show name of exactly "administrator" switches the row to the official-message title,
        // the label and the app icon.
        boolean isAdmin = "administrator".equals(item.getShowName());

        TextView tvLabel = helper.getView(R.id.tv_label);
        //name
        TextView tvName = helper.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(item.getShowName())) {
            LogUtil.d(TAG, item.toString());
            tvName.setText(isAdmin ? "官方消息" : item.getShowName());
            tvName.setVisibility(View.VISIBLE);
        } else {
            tvName.setVisibility(View.GONE);
        }

        tvLabel.setVisibility(isAdmin ? View.VISIBLE : View.GONE);

        //unreadCount
        final TextView tvMessageNum = helper.getView(R.id.tv_message_num);
        boolean hasUnread = item.getUnreadCount() > 0;
        // INVISIBLE rather than GONE keeps the badge's space in the layout when the count is zero.
        tvMessageNum.setVisibility(hasUnread ? View.VISIBLE : View.INVISIBLE);
        if (hasUnread) {
            tvMessageNum.setText(String.valueOf(item.getUnreadCount()));
        }
        //免打扰
        tvMessageNum.setBackgroundResource(item.getRecvOpt() == V2TIMMessage.V2TIM_RECEIVE_MESSAGE ? R.drawable.sp_red_oval : R.drawable.sp_white_oval);

        //头像
        final RoundedImageView ivAvatar = helper.getView(R.id.riv_avatar);
        if (isAdmin) {
            ivAvatar.setImageResource(R.mipmap.app_icon);
        } else {
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), ivAvatar);
        }
        TextView tvAvatarLabel = helper.getView(R.id.tv_avatar_label);
        // Reset the border and label first: setLabelView returns early on an empty group ID and
        // relies on this cleared state.
        ivAvatar.setBorderWidth(0.0F);
        ivAvatar.setBorderColor(Color.TRANSPARENT);
        tvAvatarLabel.setVisibility(View.GONE);

        if (item != null) {
            setLabelView(item, ivAvatar, tvAvatarLabel);
        }

        //时间
        TextView tvTime = helper.getView(R.id.tv_time);
        if (!TextUtils.isEmpty(item.getTime())) {
            tvTime.setText(item.getTime());
        } else {
            tvTime.setText("");

        }

        //最后一条消息
        TextView tvChatAt = helper.getView(R.id.tv_chat_at);
        if (!TextUtils.isEmpty(item.getMessageText())) {
            // If the expression span cannot be built, the previous content text stays in place.
            try {
                SpannableString span = SpanUtils.getExpressionSpan(BaseApplication.getInstance().getContext(), item.getMessageText());
                helper.setText(R.id.tv_last_content, span);
            } catch (IOException e) {
                e.printStackTrace();
            }

            //@消息
            if (!TextUtils.isEmpty(item.getChatAtText())) {
                tvChatAt.setText(item.getChatAtText());
                tvChatAt.setVisibility(View.VISIBLE);
            } else {
                tvChatAt.setVisibility(View.GONE);
            }
        } else {
            helper.setText(R.id.tv_last_content, "");
        }

        ConstraintLayout rootView = helper.getView(R.id.cl_item_conversation_list);
        rootView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Record the unread count before zeroing it on the bean; swapping these two lines
                // would always store 0.
                setUnreadCount(item.getUnreadCount());
                tvMessageNum.setVisibility(View.INVISIBLE);
                item.setUnreadCount(0);
                tvChatAt.setVisibility(View.GONE);
                if (null != mItemListener) {
                    mItemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    /**
     * Group-ID substrings are tested in the order GO, GR, GT, GA, and the first match wins. Any
     * other non-empty ID keeps the 4.0 border width but with color 0, which is fully transparent.
     */
    private void setLabelView(MessageConverstion item, RoundedImageView ivAvatar, TextView tvAvatarLabel) {
        if (TextUtils.isEmpty(item.getGroupId())) {
            return;
        }
        if (item.getGroupId().contains("GO")) {
            ivAvatar.setBorderWidth(4.0F);
            ivAvatar.setBorderColor(ContextCompat.getColor(ivAvatar.getContext(), R.color.color_222222));
            tvAvatarLabel.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_black);
            tvAvatarLabel.setText("被围观中");
            tvAvatarLabel.setVisibility(View.VISIBLE);
        } else if (item.getGroupId().contains("GR")) {
            ivAvatar.setBorderWidth(4.0F);
            ivAvatar.setBorderColor(ContextCompat.getColor(ivAvatar.getContext(), R.color.color_222222));
            tvAvatarLabel.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_black);
            tvAvatarLabel.setText("快速交融");
            tvAvatarLabel.setVisibility(View.VISIBLE);
        } else if (item.getGroupId().contains("GT")) {
            ivAvatar.setBorderWidth(4.0F);
            ivAvatar.setBorderColor(ContextCompat.getColor(ivAvatar.getContext(), R.color.color_f2823a));
            tvAvatarLabel.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_orange);
            tvAvatarLabel.setText("话题交融");
            tvAvatarLabel.setVisibility(View.VISIBLE);
        } else if (item.getGroupId().contains("GA")) {
            ivAvatar.setBorderWidth(4.0F);
            ivAvatar.setBorderColor(ContextCompat.getColor(ivAvatar.getContext(), R.color.color_fc6061));
            tvAvatarLabel.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_red);
            tvAvatarLabel.setText("约定交融");
            tvAvatarLabel.setVisibility(View.VISIBLE);
        } else {
            ivAvatar.setBorderWidth(4.0F);
            ivAvatar.setBorderColor(Color.TRANSPARENT);
            tvAvatarLabel.setVisibility(View.GONE);
        }
    }

    public void setItemListener(OnAdapterItemListener listener) {
        this.mItemListener = listener;
    }

    /**
     * Returns the count captured on the most recent row click, not a total across conversations.
     */
    public int getUnreadCount() {
        return readCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.readCount = unreadCount;
    }

    /**
     * Every position is its own view type, so row holders are never recycled into other positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
