/*
 * Lists user search results with avatar, nickname and intro, plus either a status label or an add
 * button. Only the add button is a child click target, and getItemCount() can cap the rows in the
 * same way as the friend request list.
 */
package com.torrazo.team_myline.adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.LoginBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;

public class SearchFriendListAdapter extends BaseQuickAdapter<LoginBean, BaseViewHolder> {

    private int mLimitSize;

    public SearchFriendListAdapter() {
        super(R.layout.item_search_friendlist);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, LoginBean item) {
        ImageView imageView = helper.getView(R.id.eiv_item_search_friend_avatar);
        GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getAvatar()), imageView);
        helper.setText(R.id.tv_item_search_friend_nickname, item.getNickname());
        helper.setText(R.id.tv_item_search_friend_remark, item.getIntro());
        // A friend or a pending request shows the label and hides the add button; the add button
        // appears only when neither flag is set. When both flags are true the label reads "已通过",
        // because isFriend() decides the text.
        helper.setVisible(R.id.tv_item_search_friend_state, item.isFriend()
                || item.isShowWaitVerify());
        helper.setVisible(R.id.tv_item_search_friend_add, !item.isFriend() && !item.isShowWaitVerify());
        helper.setText(R.id.tv_item_search_friend_state, item.isFriend() ? "已通过" : "等待验证");
        helper.addOnClickListener(R.id.tv_item_search_friend_add);
    }

    @Override
    public int getItemCount() {
        int counts = super.getItemCount();
        // A limit of 0 or less turns the cap off; with a limit of 5, twelve results show 5 rows.
        if (mLimitSize > 0 && counts > mLimitSize) {
            return mLimitSize;
        }
        return counts;
    }

    public void setLimitSize(int limitSize) {
        this.mLimitSize = limitSize;
        notifyDataSetChanged();
    }

}
