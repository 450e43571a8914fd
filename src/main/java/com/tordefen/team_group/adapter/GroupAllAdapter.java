/*
 * Binds each GroupBean to a list row by showing its group name and loading its avatar URL with
 * Glide as a circle crop.
 */
package com.tordefen.team_group.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.tordefen.team_group.R;

/**
 * @desc 团体所有团体适配器
 */
public class GroupAllAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public GroupAllAdapter() {
        super(R.layout.item_group_all);

    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        // One default avatar drawable serves as both the loading placeholder and the error image,
        // so a failed or missing URL still shows an avatar.
        Glide.with(mContext).load(item.getAvatar())
                .optionalCircleCrop()
                .error(mContext.getDrawable(R.drawable.avatar_default))
                .placeholder(mContext.getDrawable(R.drawable.avatar_default))
                .into((ImageView) helper.getView(R.id.iv_innerGroup_avatar));
        helper.setText(R.id.tv_innerGroup_name, item.getGroupName());
    }
}
