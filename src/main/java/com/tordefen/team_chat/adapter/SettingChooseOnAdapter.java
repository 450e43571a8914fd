/*
 * Shows SettingChooseBean items as avatars using the item_group_setting_choose_on layout; convert
 * loads an avatar image only when the item has a non-empty URL and sets nothing else on the row.
 */
package com.tordefen.team_chat.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.bean.SettingChooseBean;

/**
 * @ClassName SettingChooseOnAdapter
 * @Desc 选中适配器
 */
public class SettingChooseOnAdapter extends BaseQuickAdapter<SettingChooseBean, BaseViewHolder> {

    public SettingChooseOnAdapter() {
        super(R.layout.item_group_setting_choose_on);
    }

    /**
     * As in SettingChooseAdapter, each position is its own view type, so holders are not shared
     * between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder holder, SettingChooseBean item) {
        //头像
        if (!TextUtils.isEmpty(item.getUrl())) {
            RoundedImageView ivAvatar = holder.getView(R.id.riv_item_choose_on);
            GrideUtils.getInstance().loadImageAvatar(item.getUrl(), ivAvatar);
        }
    }
}
