/*
 * Lists incoming friend requests with avatar, nickname and remark. Agree and refuse taps go
 * through the base adapter's child click listener, and getItemCount() can cap the number of rows
 * shown.
 */
package com.torrazo.team_myline.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torrazo.team_myline.R;
import com.torrazo.team_myline.bean.NewFriendVoBean;
import com.almevan.team_common.util.GrideUtils;

public class NewFriendListAdapter extends BaseQuickAdapter<NewFriendVoBean, BaseViewHolder> {

    private int mLimitSize;

    public NewFriendListAdapter() {
        super(R.layout.item_newsfriendlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewFriendVoBean item) {
        ImageView imageView = helper.getView(R.id.eiv_avatar);
        GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), imageView);
        helper.setText(R.id.tv_nickname, item.getNickName());
        helper.setText(R.id.tv_remark, item.getRemark());
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.iv_refuse);

    }

    @Override
    public int getItemCount() {
        int counts = super.getItemCount();
        // A limit of 0 or less means no cap; with a limit of 3, ten requests show 3 rows and two
        // requests show 2.
        if (mLimitSize > 0 && counts > mLimitSize) {
            return mLimitSize;
        }
        return counts;
    }

    public void setLimitSize(int limitSize) {
        this.mLimitSize = limitSize;
        // Redraws the whole list so the new cap takes effect.
        notifyDataSetChanged();
    }

}
