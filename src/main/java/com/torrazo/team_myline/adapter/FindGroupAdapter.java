/*
 * Shows group search results as rows with avatar, name, intro, category name and join state.
 * setTypeBeanList fills a map from category id to name, and convert reads that map when it binds
 * each row. Categories can therefore arrive after the results and still show once the list is
 * redrawn. Clicks on the join button go through the list library's child-click listener, so the
 * host can react per row.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.bean.SearchGroupBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindGroupAdapter extends BaseQuickAdapter<SearchGroupBean, FindGroupAdapter.ViewHolder> {
    private Context context;
    private Map<String, String> mGroupCategoryMap;

    public FindGroupAdapter(Context context) {
        super(R.layout.item_find_group);
        mGroupCategoryMap = new HashMap<>();
        this.context = context;
    }

    /**
     * Entries are added on top of earlier ones rather than replacing the map, and a repeated id
     * keeps the last name. A null list still triggers a redraw.
     */
    public void setTypeBeanList(List<GroupTypeBean> groupCategoryList) {
        if (groupCategoryList != null) {
            for (int i = 0, size = groupCategoryList.size(); i < size; i++) {
                GroupTypeBean groupType = groupCategoryList.get(i);
                mGroupCategoryMap.put(groupType.getId(), groupType.getName());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, SearchGroupBean bean) {
        holder.tvGroupName.setText(bean.getGroupName());
        holder.tvIntro.setText(bean.getIntro());
        // Category ids are looked up as strings, so keys from GroupTypeBean.getId must equal
        // String.valueOf of the numeric category id; for example, 3 matches the key "3".
        holder.tvType.setText(mGroupCategoryMap.get(String.valueOf(bean.getCategoryId())));
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(bean.getAvatar()),
                holder.avatar);
        // When isJoin is 0, the join button shows and the state label is hidden. Any other value
        // makes the button INVISIBLE, which keeps its space, and shows the label. The label reads
        // 等待验证 (awaiting verification) for 2 and 已加入 (joined) otherwise.
        if (bean.isJoin() == 0) {
            // 未加入
            holder.tvJoin.setVisibility(View.VISIBLE);
            holder.setVisible(R.id.tv_join_state, false);
        } else {
            holder.tvJoin.setVisibility(View.INVISIBLE);
            holder.setVisible(R.id.tv_join_state, true);
            holder.setText(R.id.tv_join_state, bean.isJoin() == 2 ? "等待验证" : "已加入");
        }
        holder.addOnClickListener(R.id.tv_join);
    }

    public class ViewHolder extends BaseViewHolder {
        private RoundedImageView avatar;
        private TextView tvGroupName;
        private TextView tvType;
        private TextView tvIntro;
        private TextView tvJoin;

        public ViewHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.avatar);
            tvGroupName = view.findViewById(R.id.tv_group_name);
            tvType = view.findViewById(R.id.tv_type);
            tvJoin = view.findViewById(R.id.tv_join);
            tvIntro = view.findViewById(R.id.tv_intro);
        }
    }
}
