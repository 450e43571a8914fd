/*
 * Binds ContactsTeamBean rows showing the title, nickname, avatar, praise count and a private-chat
 * button. The chat button is hidden on the row belonging to the cached current user. Clicks on the
 * avatar and on the chat button are routed to the host as child clicks. select records the chosen
 * position and asks the list to redraw the old row and the new row.
 */
package com.tordefen.team_contacts.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_contacts.R;
import com.tordefen.team_contacts.bean.ContactsTeamBean;

public class ContactsItemAdapter extends BaseQuickAdapter<ContactsTeamBean, BaseViewHolder> {
    private Integer curSelIndex = -1; // 当前选中位置;
    private Integer lastSelIndex = -1; // 上一次选中位置;

    public ContactsItemAdapter() {
        super(R.layout.item_contacts_team);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ContactsTeamBean contactsTeamBean) {
        // A null bean leaves the row's views as they were, but the click listeners below are still
        // registered.
        if (contactsTeamBean != null) {
            // 标题
            if (!TextUtils.isEmpty(contactsTeamBean.getTitle())) {
                baseViewHolder.setText(R.id.tv_title, contactsTeamBean.getTitle());
            } else {
                baseViewHolder.setText(R.id.tv_title, "");
            }
            // 用户名
            if (!TextUtils.isEmpty(contactsTeamBean.getNickname())) {
                baseViewHolder.setText(R.id.tv_name, contactsTeamBean.getNickname());
            } else {
                baseViewHolder.setText(R.id.tv_name, "");
            }
            // 头像
            if (contactsTeamBean.getAvatar() != null) {
                RoundedImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
                GrideUtils.getInstance().loadImageAvatar(
                        TeamCommonUtil.getFullImageUrl(contactsTeamBean.getAvatar()), ivAvatar);
            } else {
                Glide.with(mContext).clear((RoundedImageView) baseViewHolder.getView(R.id.iv_avatar));
                baseViewHolder.setImageResource(R.id.iv_avatar, R.drawable.avatar_default);
            }
            // 如果是自己，此时不能私聊
            baseViewHolder.setGone(R.id.tv_chat, !contactsTeamBean.getUserId().equals(String.valueOf(CacheUtil.getInstance().getUserId())));
            // 点赞数
            baseViewHolder.setText(R.id.tv_praise, TeamCommonUtil.number2String(contactsTeamBean.getPraiseAmount()) + " 点赞");
        }
        baseViewHolder.addOnClickListener(R.id.iv_avatar, R.id.tv_chat);
    }

    public void select(int currentSelIndex) {
        // The old selection is copied before curSelIndex is overwritten, so both rows can be
        // redrawn. For example, select(3) and then select(5) sets last to 3 and cur to 5, and
        // rebinds rows 3 and 5.
        this.lastSelIndex = new Integer(this.curSelIndex.intValue());
        this.curSelIndex = currentSelIndex;
        // -1 means no selection, so that side is skipped; select(-1) clears the selection and
        // redraws only the previously chosen row.
        if (this.lastSelIndex.intValue() != -1) {
            notifyItemChanged(this.lastSelIndex.intValue());
        }
        if (this.curSelIndex.intValue() != -1) {
            notifyItemChanged(this.curSelIndex.intValue());
        }
    }
}
