/*
 * Renders ranked hot-search topics and takes each row's rank, colour and flag from its absolute
 * adapter position, not from the bean.
 */
package com.tordefen.team_group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_group.R;
import com.tordefen.team_group.bean.GroupMixHotTopicBean;

/**
 * 热搜主题 adapter
 */
public class GroupMixHotTopicAdapter extends BaseQuickAdapter<GroupMixHotTopicBean, BaseViewHolder> {


    public GroupMixHotTopicAdapter() {
        super(R.layout.item_group_mix_hot_search_topic);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupMixHotTopicBean item) {
        // Positions 0, 1 and 2 (ranks 1 to 3) get color_ff6064, and position 3 onward gets
        // color_7e7e7e.
        helper.setTextColor(R.id.tv_mix_hot_search_topic_sort_no,
                mContext.getResources().getColor(
                        helper.getAbsoluteAdapterPosition() < 3 ? R.color.color_ff6064 : R.color.color_7e7e7e)
        );
        // The flag shows only on positions 0 and 1.
        helper.setVisible(R.id.tv_mix_hot_search_topic_flag, helper.getAbsoluteAdapterPosition() < 2);
        // Rank is the position plus one, so position 0 shows "1".
        helper.setText(R.id.tv_mix_hot_search_topic_sort_no, String.valueOf(helper.getAbsoluteAdapterPosition() + 1));
        helper.setText(R.id.tv_mix_hot_search_topic_content, "#" + item.getContent());
    }
}
