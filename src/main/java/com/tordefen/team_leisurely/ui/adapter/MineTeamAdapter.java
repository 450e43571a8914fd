/*
 * Fills a team row with the group's face image, turned into a full URL, its name, and a bubble
 * shown when the item's flag is set.
 */
package com.tordefen.team_leisurely.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.MyTeamGroupVoBean;

/**
 * <pre>
 *     desc   : 我的团队adapter
 * </pre>
 */
public class MineTeamAdapter extends BaseQuickAdapter<MyTeamGroupVoBean, BaseViewHolder> {
    public MineTeamAdapter() {
        super(R.layout.item_mine_team);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTeamGroupVoBean item) {
        RoundedImageView ivAvatar = helper.getView(R.id.iv_team_avatar);
        // getV2TIMGroupInfo must be non-null; the face URL is made complete before loading.
        GrideUtils.getInstance().loadImageAvatarGroup(TeamCommonUtil.getFullImageUrl(item.getV2TIMGroupInfo().getFaceUrl()),ivAvatar);
        helper.setText(R.id.tv_innerGroup_name, item.getV2TIMGroupInfo().getGroupName());
        // With this adapter library, a hidden bubble still keeps its space in the layout.
        helper.setVisible(R.id.iv_team_bubble,item.isShowBubble());
    }
}
