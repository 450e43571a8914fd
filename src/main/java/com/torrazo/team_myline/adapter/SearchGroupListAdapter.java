/*
 * Lists groups by avatar, expanded to a full URL, and group name; the data list is passed in at
 * construction and no clicks are set up here.
 */
package com.torrazo.team_myline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.List;

public class SearchGroupListAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {

    public SearchGroupListAdapter(List<GroupBean> data) {
        // The given list becomes the adapter's data.
        super(R.layout.item_group_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        RoundedImageView imageView = helper.getView(R.id.eiv_avatar);
        GrideUtils.getInstance()
                .loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getAvatar()), imageView);
        helper.setText(R.id.tv_group_name, item.getGroupName());
    }

}
