/*
 * Binds CommentBean items into comment rows, using the landscape layout and landscape like icons
 * when the constructor flag is set. Each row shows the message with expression spans, the
 * commenter's avatar and nickname, a formatted time and a praise count. The host supplies the like
 * state through OnCommentAdapterConvertCallback, and tapping an avatar opens another user's detail
 * page through ARouter.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.CommentBean;

import java.io.IOException;
import java.text.ParseException;

public class TeamCommentAdapter extends BaseQuickAdapter<CommentBean, BaseViewHolder> {

    private OnCommentAdapterConvertCallback onCommentAdapterConvertCallback;

    private boolean mIsLand;  //是否是横屏状态

    public TeamCommentAdapter(boolean isLand) {
        // The layout is fixed at construction, so switching orientation needs a new adapter.
        super(isLand ? R.layout.item_team_comment_land : R.layout.item_team_comment);
        mIsLand = isLand;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        if (item != null) {
            try {
                // If building the expression span throws, the view keeps its previous text.
                helper.setText(R.id.tv_item_comment_content, SpanUtils.getExpressionSpan(mContext, item.getMessage()));
            } catch (IOException e) {
                e.printStackTrace();
            }
            RoundedImageView avatarImageView = helper.getView(R.id.iv_item_comment_user_avatar);
            // A missing user gives the loader a null avatar and shows an empty nickname.
            GrideUtils.getInstance().loadImageAvatar(item.getUserVo() != null ? item.getUserVo().getAvatar() : null, avatarImageView);
            helper.setText(R.id.tv_item_comment_user_nickName, item.getUserVo() != null ? item.getUserVo().getNickname() : "");
            try {
                // A create time that cannot be parsed is shown raw instead of formatted.
                helper.setText(R.id.tv_item_comment_time, DateFormatUtils.transFormatStr2CommentTimeStr(item.getCreateTime()));
            } catch (ParseException e) {
                helper.setText(R.id.tv_item_comment_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_item_comment_praise_num, String.valueOf(item.getPraiseAmount()));
            TextView textView = helper.getView(R.id.tv_item_comment_praise_num);
            // Without a callback the count's drawable is never set and stays as it was.
            if (onCommentAdapterConvertCallback != null) {
                // Picks one of four drawables by liked state and orientation and places it to the
                // right of the count.
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getResources().getDrawable(onCommentAdapterConvertCallback.isLiked(item) ? (mIsLand ? R.drawable.team_comm_like : R.drawable.team_comm_comment_like) : (mIsLand ? R.drawable.team_comm_comment_land_nolike : R.drawable.team_comm_comment_nolike)), null);
            }
            // Taps on the count reach the host through the adapter's item child click listener.
            helper.addOnClickListener(R.id.tv_item_comment_praise_num);
            helper.getView(R.id.iv_item_comment_user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Open the friend detail page unless the avatar is the current user's own
                    if (item.getUserVo() != null && item.getUserVo().getId() != CacheUtil.getInstance().getUserId()) {
                        ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", String.valueOf(item.getUserVo().getId())).navigation();
                    }
                }
            });
    }}

    public void setOnCommentAdapterConvertCallback(OnCommentAdapterConvertCallback onCommentAdapterConvertCallback) {
        this.onCommentAdapterConvertCallback = onCommentAdapterConvertCallback;
    }

    /**
     * Called once per bind to decide which like drawable a comment gets.
     */
    public interface OnCommentAdapterConvertCallback {
        boolean isLiked(CommentBean item);
    }

}
