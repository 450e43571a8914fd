/*
 * Lists group members as avatar-and-name cells, plus entries with no user id that act as plus or
 * minus buttons, with isPlus choosing the icon. convert picks the form for each item and registers
 * the avatar and button views for the adapter's child-click callback, so callers tell the two
 * apart by view id. getMemberSize counts only real members and skips the button entries.
 */
package com.tordefen.team_chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.GroupCustomBean;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_chat.R;

public class GroupMemberFullInfoAdapter extends BaseQuickAdapter<GroupCustomBean, BaseViewHolder> {

    public GroupMemberFullInfoAdapter() {
        super(R.layout.item_group_member_full_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupCustomBean item) {
        RoundedImageView mIvHeader = helper.getView(R.id.iv_header);
        ImageView mIvPlusOrMinus = helper.getView(R.id.iv_plus_or_minus);
        TextView mTvName = helper.getView(R.id.tv_name);
        // An empty avatar or name clears that view, so a recycled row keeps nothing of the last
        // member it showed.
        if (!TextUtils.isEmpty(item.getUserId())) {
            if (!TextUtils.isEmpty(item.getUserAvatar())) {
                //设置头像
                GrideUtils.getInstance().
                        loadImageAvatar(item.getUserAvatar(), mIvHeader);
            } else {
                // Clearing through Glide cancels any pending load for this view, so an earlier
                // member's avatar cannot arrive after the image is emptied.
                Glide.with(mContext).clear(mIvHeader);
                mIvHeader.setImageDrawable(null);
            }
            if (!TextUtils.isEmpty(item.getUserName())) {
                //设置姓名
                mTvName.setText(item.getUserName());
                mTvName.setVisibility(View.VISIBLE);
            } else {
                mTvName.setText("");
            }
            mIvPlusOrMinus.setVisibility(View.GONE);
            mIvHeader.setVisibility(View.VISIBLE);
        } else {
            //加减按钮
            mTvName.setVisibility(View.GONE);
            mIvHeader.setVisibility(View.GONE);
            helper.setVisible(R.id.tv_name, false);
            mIvPlusOrMinus.setImageResource(item.isPlus() ? R.drawable.ic_plus :
                    R.drawable.ic_minus);
            mIvPlusOrMinus.setVisibility(View.VISIBLE);
        }
        // Both ids are registered on every row, but a GONE view takes no taps, so the clicked id
        // shows whether a member or a button was hit.
        helper.addOnClickListener(R.id.iv_header, R.id.iv_plus_or_minus);
    }

    /**
     * 获取群成员的size
     *
     * @return
     */
    public int getMemberSize() {
        int memberSize = 0;
        // E.g. five members plus one plus entry and one minus entry give 5.
        for (GroupCustomBean memberBean : getData()) {
            if (!TextUtils.isEmpty(memberBean.getUserId())) {
                memberSize++;
            }
        }
        return memberSize;
    }
}
