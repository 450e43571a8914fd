/*
 * Binds ChooseBean rows that show only an avatar, loaded when the face URL is non-empty; a row
 * with no URL keeps whatever image its view already holds.
 */
package com.tordefen.team_message.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_message.R;

public class ChooseOnAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public ChooseOnAdapter() {
        super(R.layout.item_choose_on);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        if (!TextUtils.isEmpty(item.getFaceUrl())) {
            RoundedImageView view = helper.getView(R.id.riv_item_choose_on);
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(),view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Gives every position its own view type, so RecyclerView reuses a holder only for the
        // same position.
        return position;
    }
}
