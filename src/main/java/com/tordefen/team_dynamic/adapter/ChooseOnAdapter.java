/*
 * Shows ChooseBean items as avatar-only rows, loading each face URL into a rounded image and
 * skipping the load when the URL is empty.
 */
package com.tordefen.team_dynamic.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_dynamic.R;

public class ChooseOnAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {


    public ChooseOnAdapter() {
        super(R.layout.item_choose_on);
    }


    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        if (!TextUtils.isEmpty(item.getFaceUrl())){
            RoundedImageView riv_choose_avatar = helper.getView(R.id.riv_item_choose_on);
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), riv_choose_avatar);
        }
    }


    /**
     * Each position gets its own view type, so a holder is only reused for the same row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
