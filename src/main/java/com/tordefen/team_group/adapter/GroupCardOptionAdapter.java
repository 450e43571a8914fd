/*
 * Binds a list of GroupCardOptionBean into card rows by passing each option's description text and
 * animation path to the row's TeamGroupCardItemView.
 */
package com.tordefen.team_group.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.widget.TeamGroupCardItemView;
import com.tordefen.team_group.R;
import com.tordefen.team_group.bean.GroupCardOptionBean;

import java.util.List;

public class GroupCardOptionAdapter extends BaseQuickAdapter<GroupCardOptionBean, BaseViewHolder> {
    public GroupCardOptionAdapter(List<GroupCardOptionBean> data) {
        super(R.layout.item_group_card_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCardOptionBean item) {
        TeamGroupCardItemView cardItemView = helper.getView(R.id.teamGroupCardView);
        // If the row layout has no view with this id, the row is left unbound instead of failing
        // with a null pointer.
        if (cardItemView != null) {
            cardItemView.setItemText(item.getOptionDesc());
            cardItemView.setAnimPath(item.getOptionAnimPath());
        }
    }
}
