/*
 * Binds each GroupAuditBean to an item_team_to_examine row: convert loads the avatar, fills the
 * name and the second text line, and registers clicks on the two buttons and the avatar so that
 * the adapter's item-child click listener receives them.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.GroupAuditBean;

public class TeamToExamineAdapter extends BaseQuickAdapter<GroupAuditBean, BaseViewHolder> {
    public TeamToExamineAdapter() {
        super(R.layout.item_team_to_examine);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupAuditBean item) {
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getAvatar()), (ImageView) helper.getView(R.id.iv_innerGroup_avatar));
        // Setting "" in the empty branch clears any text left over from a recycled row.
        if (!TextUtils.isEmpty(item.getUserName())) {
            helper.setText(R.id.tv_member_name, item.getUserName());
        } else {
            helper.setText(R.id.tv_member_name, "");
        }
        if (!TextUtils.isEmpty(item.getDescription())) {
            helper.setText(R.id.tv_member_type, item.getDescription());
        } else {
            // With no description, a greeting plus the name is shown; a null name gives the
            // greeting alone.
            helper.setText(R.id.tv_member_type, "大家好" + ",我是" + (item.getUserName() == null ? "" : item.getUserName()));
        }
        // Runs after the description branch, so a non-empty recommender name replaces that text;
        // for example, "A" shows "A推荐".
        if (!TextUtils.isEmpty(item.getRecommendUserName())) {
            helper.setText(R.id.tv_member_type, item.getRecommendUserName() + "推荐");
        }
        helper.addOnClickListener(R.id.btn_left);
        helper.addOnClickListener(R.id.btn_right);
        helper.addOnClickListener(R.id.iv_innerGroup_avatar);
    }
}
