/*
 * Binds each friend entry to a row that shows the nickname and an avatar, loaded through the
 * shared image helper from the face URL as given. Each row registers its own root view id with the
 * library's child-click mechanism.
 */
package com.torrazo.team_myline.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.bean.FriendVoBean;
import com.almevan.team_common.util.GrideUtils;

public class FriendListAdapter extends BaseQuickAdapter<FriendVoBean, BaseViewHolder> {
    public FriendListAdapter() {
        super(R.layout.item_friendlist);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FriendVoBean friendVoBean) {
        baseViewHolder.setText(R.id.tv_name, friendVoBean.getNickName());
        GrideUtils.getInstance().loadImageAvatar(friendVoBean.getFaceUrl(), (ImageView) baseViewHolder.getView(R.id.eiv_avatar));
        baseViewHolder.addOnClickListener(baseViewHolder.itemView.getId());
    }
}
