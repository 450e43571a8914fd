/*
 * Shows the avatars of chosen members, loading each avatar URL and falling back to the layout's
 * original image when a member has none.
 */
package com.tordefen.team_book.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_book.R;

/**
 * 绘本群成员设置，已选择成员头像列表
 */
public class BookGroupMemberOnAdapter extends BaseQuickAdapter<GroupCustomBean, BaseViewHolder> {

    public BookGroupMemberOnAdapter() {
        super(R.layout.item_group_setting_choose_on);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Holders are built by the base class; only the tag is added here.
        BaseViewHolder holder = super.onCreateDefViewHolder(parent, viewType);
        RoundedImageView image = holder.getView(R.id.riv_item_choose_on);
        // The drawable the layout was inflated with is saved on the row at creation, before any
        // avatar load can replace it.
        holder.itemView.setTag(R.id.riv_item_choose_on, image.getDrawable());
        return holder;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCustomBean item) {
        // Rows without an avatar skip loading and show the layout's image.
        RoundedImageView image = helper.getView(R.id.riv_item_choose_on);
        if (!TextUtils.isEmpty(item.getUserAvatar())) {
            GrideUtils.getInstance().loadImageAvatar(
                    TeamCommonUtil.getFullImageUrl(item.getUserAvatar()), image);
        } else {
            // A recycled row may still hold an earlier member's loaded avatar, so the saved
            // original drawable is put back explicitly.
            image.setImageDrawable((Drawable) helper.itemView.getTag(R.id.riv_item_choose_on));
        }
    }

    // 使用基类的视图类型
    @Override
    public int getItemViewType(int position) {
        // The base adapter's types keep header, footer and empty views working.
        return super.getItemViewType(position);
    }
}
