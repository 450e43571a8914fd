/*
 * Binds a row of filter-condition chips with exactly one selected, and the first one selected by
 * default. The selected chip gets the selected background and the others get the unselected one. A
 * tap is reported through the child click listener; the host then calls handleOnClick to move the
 * highlight.
 */
package com.tordefen.team_leisurely.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.GroupBlendingTitleBean;

import java.util.List;

public class GroupBlendingTitleAdapter extends BaseQuickAdapter<GroupBlendingTitleBean, BaseViewHolder> {
    private int mSelectedPosition = -1;

    public GroupBlendingTitleAdapter(List<GroupBlendingTitleBean> data) {
        super(R.layout.item_group_blending_title, data);
        // The field starts at -1, so a new adapter always begins with item 0 selected.
        if (mSelectedPosition < 0) {
            mSelectedPosition = 0;
        }
    }

    @Override
    public void setNewData(List<GroupBlendingTitleBean> data) {
        super.setNewData(data);
        // The previous index is kept when the data is replaced; it is reset only if it is
        // negative.
        if (mSelectedPosition < 0) {
            mSelectedPosition = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBlendingTitleBean item) {
        helper.setText(R.id.tv_recommend_mix_filter_condition, item.getCondition());
        if (mSelectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_recommend_mix_filter_condition, R.drawable.shape_group_title_select);
        } else {
            helper.setBackgroundRes(R.id.tv_recommend_mix_filter_condition, R.drawable.shape_group_title_unselect);
        }
        helper.addOnClickListener(R.id.tv_recommend_mix_filter_condition);
    }

    public void handleOnClick(int position) {
        // The old chip is redrawn before the index changes and the new one after. For example,
        // moving from 0 to 2 redraws rows 0 and 2, and tapping the chip that is already selected
        // redraws it twice.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = position;
        notifyItemChanged(mSelectedPosition);
    }
}
