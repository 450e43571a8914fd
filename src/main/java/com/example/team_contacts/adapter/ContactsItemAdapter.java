/*
 * Binds each team contact into a list row: title and nickname text with an empty-string fallback,
 * a circle-cropped avatar loaded by Glide from a fixed host prefix plus the avatar path, a chat
 * view whose visibility depends on whether the row belongs to the cached current user, and a
 * praise count with a text suffix. Clicks on the avatar and chat views are registered for the
 * adapter's child-click callback. select() moves the selection and rebinds both the old and the
 * new row.
 */
package com.example.team_contacts.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.team_contacts.R;
import com.example.team_contacts.bean.ContactsTeamBean;
import com.almevan.team_common.util.cache.CacheUtil;

public class ContactsItemAdapter extends BaseQuickAdapter<ContactsTeamBean, BaseViewHolder> {

    /**
     * Both indices start at -1, which means no row is selected; select() copies cur into last
     * before overwriting it.
     */
    private Integer lastSelIndex = -1;
    private Integer curSelIndex = -1;

    public ContactsItemAdapter() {
        super(R.layout.item_contacts_team);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContactsTeamBean item) {
        if (null != item) {
            if (!TextUtils.isEmpty(item.getTitle())) {
                helper.setText(R.id.tv_title, item.getTitle());
            } else {
                helper.setText(R.id.tv_title, "");
            }
            if (!TextUtils.isEmpty(item.getNickname())) {
                helper.setText(R.id.tv_name, item.getNickname());
            } else {
                helper.setText(R.id.tv_name, "");
            }
            if (item.getAvatar() != null) {
                Glide.with(mContext)
                        .load("https://oss.cdn.example/" + item.getAvatar())
                        .optionalCircleCrop()
                        .error(mContext.getDrawable(R.drawable.avatar_default))
                        .placeholder(mContext.getDrawable(R.drawable.avatar_default))
                        .into((ImageView) helper.getView(R.id.iv_avatar));
            } else {
                // Clearing first cancels any request still pending for this recycled view, so an
                // earlier avatar cannot land on top of the default image set next.
                Glide.with(mContext).clear((ImageView) helper.getView(R.id.iv_avatar));
                helper.setImageResource(R.id.iv_avatar, R.drawable.avatar_default);
            }

            // The chat view's visibility follows whether item.getUserId() differs from the cached
            // user id compared as text, and setGone for tv_chat takes that result. getUserId()
            // must be non-null, or equals throws.
            boolean isChat = !item.getUserId().equals(String.valueOf(CacheUtil.getInstance().getUserId()));
            helper.setGone(R.id.tv_chat, isChat);
            helper.setText(R.id.tv_praise, item.getPraiseAmount() + "点赞");
        }
        // This runs even for a null item, so the row's avatar and chat views stay registered for
        // child clicks.
        helper.addOnClickListener(R.id.iv_avatar, R.id.tv_chat);
    }

    /**
     * Example: after select(1), calling select(3) leaves last=1 and cur=3 and rebinds rows 1 and
     * 3. A first call rebinds only its own row because last is -1, and passing -1 rebinds just the
     * old row.
     */
    public void select(int position) {
        lastSelIndex = new Integer (curSelIndex);

        //从position获取当前选中的item
        curSelIndex = position;

        if (lastSelIndex != -1) {
            notifyItemChanged(lastSelIndex);
        }
        if (curSelIndex != -1) {
            notifyItemChanged(curSelIndex);
        }
    }
}
