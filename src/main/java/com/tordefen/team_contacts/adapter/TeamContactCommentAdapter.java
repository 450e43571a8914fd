/*
 * Binds CommentContactBean comments in either a landscape or a portrait layout, chosen once in the
 * constructor. Each row shows expression-rendered text, the avatar, nickname, time and praise
 * count, with a like icon chosen by the liked state and the orientation. Praise taps go to the
 * host as child clicks, while avatar taps open the commenter's friend detail screen through
 * ARouter directly.
 */
package com.tordefen.team_contacts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.R;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_contacts.bean.CommentContactBean;

import java.io.IOException;

public class TeamContactCommentAdapter extends BaseQuickAdapter<CommentContactBean, BaseViewHolder> {
    /**
     * Fixed at construction, and used both for the layout choice and for the like icon set, so the
     * two always match.
     */
    private boolean mIsLand;

    public TeamContactCommentAdapter(boolean isLand) {
        super(isLand ? R.layout.item_team_comment_land : R.layout.item_team_comment);
        this.mIsLand = isLand;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommentContactBean commentContactBean) {
        if (commentContactBean == null) {
            return;
        }
        // If parsing the expression span throws, the failure is logged and the content view
        // shows the plain comment text instead.
        try {
            baseViewHolder.setText(R.id.tv_item_comment_content, SpanUtils.getExpressionSpan(mContext, commentContactBean.getCommentContent()));
        } catch (IOException e) {
            e.printStackTrace();
            baseViewHolder.setText(R.id.tv_item_comment_content, commentContactBean.getCommentContent());
        }
        RoundedImageView ivLogo = baseViewHolder.getView(R.id.iv_item_comment_user_avatar);
        GrideUtils.getInstance()
                .loadImageAvatar(TeamCommonUtil.getFullImageUrl(commentContactBean.getAvatar()), ivLogo);
        baseViewHolder.setText(R.id.tv_item_comment_user_nickName, commentContactBean.getNickname());
        baseViewHolder.setText(R.id.tv_item_comment_time, commentContactBean.getCreateTime());
        // The raw count is shown with String.valueOf, unlike the formatted count in the contacts
        // list.
        baseViewHolder.setText(R.id.tv_item_comment_praise_num,
                String.valueOf(commentContactBean.getPraiseAmount()));
        TextView tvruleDes = baseViewHolder.getView(R.id.tv_item_comment_praise_num);
        // The drawable is picked by two flags. For example, a liked comment in portrait uses
        // team_comm_comment_like, and an unliked one in landscape uses
        // team_comm_comment_land_nolike. It is placed at the right of the count text.
        tvruleDes.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext
                .getResources()
                .getDrawable(commentContactBean.isPraiseLiked() ?
                        mIsLand ? R.drawable.team_comm_like : R.drawable.team_comm_comment_like :
                        mIsLand ? R.drawable.team_comm_comment_land_nolike : R.drawable.team_comm_comment_nolike),
                null);
        baseViewHolder.addOnClickListener(R.id.tv_item_comment_praise_num);
        ImageView ivAvatar = baseViewHolder.getView(R.id.iv_item_comment_user_avatar);
        // Each bind replaces the listener on the recycled view, so a tap always opens the user of
        // the comment currently shown. The id is passed as a string under KEY_FRIEND_ID.
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                        .withString("KEY_FRIEND_ID", String.valueOf(commentContactBean.getUserId()))
                        .navigation();
            }
        });

    }
}
