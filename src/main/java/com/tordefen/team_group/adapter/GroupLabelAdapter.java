/*
 * Shows a list of label strings, one per row, with each string set as the text of the row's label
 * view.
 */
package com.tordefen.team_group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_group.R;

import java.util.List;

/**
 * @desc 团体标签适配器
 */
public class GroupLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GroupLabelAdapter(List data) {
        super(R.layout.item_group_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_group_label, item);
    }
}
