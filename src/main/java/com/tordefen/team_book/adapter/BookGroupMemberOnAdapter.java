package com.tordefen.team_book.adapter;

import android.text.TextUtils;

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
    protected void convert(BaseViewHolder helper, GroupCustomBean item) {
        // Rows without an avatar skip loading and keep the layout's image.
        if (!TextUtils.isEmpty(item.getUserAvatar())) {
            RoundedImageView image = helper.getView(R.id.riv_item_choose_on);
            GrideUtils.getInstance().loadImageAvatar(
                    TeamCommonUtil.getFullImageUrl(item.getUserAvatar()), image);
        }
    }

    // 每个位置使用独立的视图类型
    @Override
    public int getItemViewType(int position) {
        // With one type per position, a holder is only reused at its own position, so an avatar
        // never appears in another row.
        return position;
    }
}
