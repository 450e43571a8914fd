/*
 * Binds groups into a list for BaseQuickAdapter, showing each group's avatar, name and a selected
 * or unselected check icon. A full bind loads the avatar and name, then applies the selection
 * look. A bind that carries any payload reapplies only the selection look, so toggling a group
 * does not reload its avatar image.
 */
package com.tordefen.team_main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.inner_group.GroupBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_main.R;

import java.util.List;

public class ForceAddGroupAdapter extends BaseQuickAdapter<GroupBean, BaseViewHolder> {
    public ForceAddGroupAdapter() {
        super(R.layout.item_force_add_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupBean item) {
        GrideUtils.getInstance().loadImageAvatarGroup(
                TeamCommonUtil.getFullImageUrl(item.getAvatar())
                , (ImageView) helper.getView(R.id.riv_force_group_avatar));
        helper.setText(R.id.tv_force_add_group_name, item.getGroupName());
        setChecked(helper, item);
    }

    private void setChecked(BaseViewHolder helper, GroupBean item) {
        // A selected group is drawn with a half-transparent avatar, the selected check icon and
        // #ababab-coloured name text. An unselected group gets full opacity, the unselect icon and
        // white text.
        helper.setAlpha(R.id.riv_force_group_avatar, item.isSelected() ? 0.5f : 1f);
        helper.setImageResource(R.id.iv_force_group_check,
                item.isSelected() ?
                        R.mipmap.ic_force_add_group_selected :
                        R.mipmap.ic_force_add_group_unselect);
        helper.setTextColor(R.id.tv_force_add_group_name,
                mContext.getResources().getColor(
                        item.isSelected() ?
                                R.color.color_ababab : R.color.color_comm_white));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Any non-empty payload list, whatever it contains, takes the partial path. A null or
        // empty list falls back to the full bind, which runs convert.
        if (payloads != null && !payloads.isEmpty()) {
            setChecked(holder, getItem(position));
        } else {
            onBindViewHolder(holder, position);
        }
    }
}
