/*
 * Binds group members into the @-mention list, showing a name line, an optional group card line
 * and an avatar for each member. When a keyword has been set through setSearchKeyWord, convert
 * passes both name fields through searchSelectIndexToString, which colours each occurrence of the
 * keyword green; without a keyword only the user name is shown. A tap on a row passes its position
 * and member to the listener set by setOnAdapterItemListener. setSearchKeyWord does not refresh
 * the list, so rows already bound keep their old highlighting until they are rebound.
 */
package com.tordefen.team_chat.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.base.BaseApplication;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.LogUtil;
import com.tordefen.team_chat.R;

public class ChatAtMemberAdapter extends BaseQuickAdapter<GroupCustomBean, BaseViewHolder> {
    private OnAdapterItemListener onAdapterItemListener;
    private String searchKeyWord;
    private static final String TAG = ChatAtMemberAdapter.class.getName();

    public ChatAtMemberAdapter() {
        super(R.layout.item_chat_at);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GroupCustomBean item) {
        if (!TextUtils.isEmpty(item.getUserName())) {
            TextView tvName = helper.getView(R.id.tv_chat_at_user_name);
            TextView tvGroupName = helper.getView(R.id.tv_chat_at_nick_name);
            // With a keyword, the name line prefers the highlighted group nickname and falls back
            // to the plain user name.
            if (!TextUtils.isEmpty(searchKeyWord)) {
                LogUtil.d(TAG, "搜索出来的:" + item.getGroupNameCard() + ",团内昵称:" + item.getGroupNickName());
                if (!TextUtils.isEmpty(item.getGroupNickName())) {
                    SpannableString string = searchSelectIndexToString(item.getGroupNickName(), false);
                    tvName.setTextColor(Color.parseColor("#222222"));
                    if (!TextUtils.isEmpty(string)) {
                        tvName.setText(string);
                    } else {
                        tvName.setText(item.getUserName());
                    }
                } else {
                    tvName.setText(item.getUserName());
                }
                // The second line shows the highlighted group card with a prefix, and it is hidden
                // when the card is empty.
                if (!TextUtils.isEmpty(item.getGroupNameCard())) {
                    SpannableString string = searchSelectIndexToString(item.getGroupNameCard(), true);
                    tvGroupName.setTextColor(Color.parseColor("#4d000000"));
                    if (!TextUtils.isEmpty(string)) {
                        tvGroupName.setText(string);
                        tvGroupName.setVisibility(View.VISIBLE);
                    } else {
                        tvGroupName.setText("");
                        tvGroupName.setVisibility(View.GONE);
                    }
                } else {
                    tvGroupName.setText("");
                    tvGroupName.setVisibility(View.GONE);
                }
            } else {
                // Without a keyword, the second line is hidden and the name line shows the plain
                // user name.
                tvGroupName.setVisibility(View.GONE);
                tvName.setText(item.getUserName());
            }
        }
        if (!TextUtils.isEmpty(item.getUserAvatar())) {
            RoundedImageView riv = helper.getView(R.id.iv_chat_at_user_avatar);
            GrideUtils.getInstance().loadImage(BaseApplication.getInstance().getContext(),
                    item.getUserAvatar(),
                    riv);
        } else {
            // Clearing the drawable keeps a recycled holder from showing the previous member's
            // avatar.
            RoundedImageView riv = helper.getView(R.id.iv_chat_at_user_avatar);
            riv.setImageDrawable(null);
        }
        ConstraintLayout constraintLayout = helper.getView(R.id.cl_chat_at);
        constraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdapterItemListener != null) {
                    // getLayoutPosition is read at click time, so the reported position matches
                    // the row's current place in the list.
                    onAdapterItemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }
            }
        });
    }

    public void setOnAdapterItemListener(OnAdapterItemListener onAdapterItemListener) {
        this.onAdapterItemListener = onAdapterItemListener;
    }

    public void setSearchKeyWord(String searchKeyWord) {
        this.searchKeyWord = searchKeyWord;
    }

    /**
     * Builds the display text, with the five-character prefix added when isNickName is true, and
     * colours each match of searchKeyWord found in result. Matches are searched in result, so with
     * the prefix each index is shifted by 5 before the span is set. Example without the prefix:
     * result "abcab" with keyword "ab" gives spans [0,2) and [3,5). With the prefix, result "ab"
     * gives the span [5,7) in "团内昵称:ab". When there is no match, the text comes back with no span.
     */
    private SpannableString searchSelectIndexToString(String result, boolean isNickName) {
        int keyWordIndex = result.indexOf(searchKeyWord);
        StringBuffer buffer = new StringBuffer();
        if (isNickName) {
            buffer.append("团内昵称:");
        }
        buffer.append(result);
        SpannableString string = new SpannableString(buffer);
        while (keyWordIndex >= 0) {
            if (isNickName && keyWordIndex >= 0) {
                keyWordIndex += 5;
            }
            string.setSpan(new ForegroundColorSpan(Color.parseColor("#07C160")), keyWordIndex, keyWordIndex + searchKeyWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            String word = searchKeyWord;
            // continue searching in the original text, without the prefix offset
            keyWordIndex = result.indexOf(word, keyWordIndex - (isNickName ? 5 : 0) + 1);
            if (keyWordIndex == -1) break;
        }
        return string;
    }
}
