/*
 * Shows each chosen friend as a large avatar, loading the image only when the item has a face URL.
 */
package com.almevan.team_common.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.GrideUtils;

public class ChooseFriendOnAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public ChooseFriendOnAdapter() {
        super(R.layout.item_friend_big);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        if (!TextUtils.isEmpty(item.getFaceUrl())) {
            RoundedImageView rivAvatar = helper.getView(R.id.iv_item_friend_avatar);
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), rivAvatar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means a view is reused only for its own position, so
        // an item with an empty URL cannot show another item's avatar.
        return position;
    }
}
