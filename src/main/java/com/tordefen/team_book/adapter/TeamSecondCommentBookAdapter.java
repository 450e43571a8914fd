/*
 * Binds reply comments of a book comment thread into the rows of a BaseQuickAdapter list. Each row
 * shows the content with expression spans, an author or co-editor tag, the avatar, nickname, a
 * relative time, and the like count with its icon, and it routes taps on child views to the
 * adapter's item-child click listener. getItemCount can cap the number of rows, and convert reads
 * that same count to put the expand button on the last row shown. For this reason, the limit,
 * inserted-count and expand flags should be set before the list is refreshed.
 */
package com.tordefen.team_book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.interfaces.NoDoubleClickListener;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.CommentBookBean;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

public class TeamSecondCommentBookAdapter extends BaseQuickAdapter<CommentBookBean, BaseViewHolder> {
    /**
     * This callback is optional. When it is set, it decides the liked icon instead of the item's
     * praise flag.
     */
    private OnCommentAdapterConvertCallback onCommentAdapterConvertCallback;
    /**
     * When this is true, getItemCount can cap the rows at insertDataSize plus three, and the last
     * counted row shows the expand button.
     */
    private boolean limitFirstExpandSize;
    private boolean expandMore;
    /**
     * This is the number of rows added on top of the three-row cap, and only getItemCount reads
     * it.
     */
    private int insertDataSize;
    /**
     * The flag applies to every row alike, and no check is made per item.
     */
    private boolean showDeleteComment;

    public TeamSecondCommentBookAdapter(List<CommentBookBean> datas) {
        super(R.layout.item_team_book_second_comment, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBookBean item) {
        if (item != null) {
            try {
                // The role tag is set inside the same try, so an IOException from building the
                // span leaves both the content and the tag unchanged for this row.
                helper.setText(R.id.tv_item_comment_book_content, SpanUtils.getExpressionSpan(mContext, item.getContent()));
                // The tag is visible only for role state "0" (author) or "1" (co-editor), and a
                // null or any other value hides it.
                helper.setVisible(R.id.tv_item_comment_book_role_name, item.getRoleState() != null &&
                        (TextUtils.equals(item.getRoleState(), "0") || TextUtils.equals(item.getRoleState(), "1")));
                if (item.getRoleState() != null) {
                    helper.setText(R.id.tv_item_comment_book_role_name, TextUtils.equals(item.getRoleState(), "0") ?
                            "作者" : TextUtils.equals(item.getRoleState(), "1") ? "联合编辑" : "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            RoundedImageView commentBookRoleImg = helper.getView(R.id.iv_item_comment_book_user_avatar);
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.getFullImageUrl(item.getAvatar()), commentBookRoleImg);
            helper.setText(R.id.tv_item_comment_book_user_nickName, item != null ? item.getNickname() : "");
            try {
                // If the time string cannot be parsed, the raw createTime is shown instead.
                helper.setText(R.id.tv_item_comment_book_time, DateFormatUtils.transFormatStr2CommentTimeStr(item.getCreateTime()));
            } catch (ParseException e) {
                helper.setText(R.id.tv_item_comment_book_time, item.getCreateTime());
            }
            helper.setText(R.id.tv_item_comment_book_praise_num, String.valueOf(item.getPraiseAmount()));
            TextView praiseNumTv = helper.getView(R.id.tv_item_comment_book_praise_num);

            // The callback takes priority over getPraiseFlag, and without it only a flag of 1
            // counts as liked.
            if (onCommentAdapterConvertCallback != null) {
                praiseNumTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(
                        onCommentAdapterConvertCallback.isLiked(item) ? R.drawable.ic_book_comment_liked : R.drawable.ic_book_comment_not_like), null, null);
            } else {
                praiseNumTv.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(
                        item.getPraiseFlag() == 1 ? R.drawable.ic_book_comment_liked : R.drawable.ic_book_comment_not_like), null, null);
            }

            helper.getView(R.id.iv_item_comment_book_user_avatar).setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onNoDoubleClick(View v) {
                    // Tapping your own avatar does nothing. Any other user opens the friend detail
                    // route, with the id passed as a string.
                    if (item.getUserId() != CacheUtil.getInstance().getUserId()) {
                        ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", String.valueOf(item.getUserId()))
                                .navigation();
                    }
                }
            });
            //可展开时在最后一条显示展开按钮
            boolean isLastGone = (isExpandMore() || limitFirstExpandSize) && helper.getLayoutPosition() == getItemCount() - 1;
            // setGone shows the view when it is passed true, so a true isLastGone makes the expand
            // button and its divider visible on the final counted row only. For example, with 10
            // replies, insertDataSize 2 and the cap on, the count is 5 and the button goes on
            // position 4.
            helper.setGone(R.id.tv_expand_second_comment, isLastGone);
            helper.setGone(R.id.view_second_comment_expand_line, isLastGone);

            //是否显示删除按钮
            boolean isShowDelete = showDeleteComment;

            // The delete button is visible only while showDeleteComment is true.
            helper.setGone(R.id.tv_item_comment_book_reply_delete, isShowDelete);
            //各条目中的button点击事件
            helper.addOnClickListener(R.id.tv_item_comment_book_praise_num);//点赞
            helper.addOnClickListener(R.id.tv_item_comment_book_reply);//回复评论
            // Delete clicks are registered only while the delete button is shown.
            if (isShowDelete) {
                helper.addOnClickListener(R.id.tv_item_comment_book_reply_delete);//删除评论
            }
            //是否展开评论
            helper.addOnClickListener(R.id.tv_expand_second_comment);
        }
    }

    public boolean isExpandMore() {
        return expandMore;
    }

    /**
     * Only convert reads this value, so a change shows up once the rows are bound again.
     */
    public void setExpandMore(boolean expandMore) {
        this.expandMore = expandMore;
    }

    @Override
    public int getItemCount() {
        // The cap applies only when more than three rows remain beyond insertDataSize. With 10
        // rows and insert 2 the count is 5, while with 5 rows and insert 2 three remain, which is
        // not over 3, so the full count from super is used.
        if (limitFirstExpandSize && (getData().size() - insertDataSize > 3)) {
            return insertDataSize + 3;
        }
        return super.getItemCount();
    }

    public void setShowDeleteComment(boolean showDeleteComment) {
        this.showDeleteComment = showDeleteComment;
    }

    public int getInsertDataSize() {
        return insertDataSize;
    }

    public void setInsertDataSize(int insertDataSize) {
        this.insertDataSize = insertDataSize;
    }

    public void setLimitFirstExpandSize(boolean limitFirstExpandSize) {
        this.limitFirstExpandSize = limitFirstExpandSize;
    }

    public interface OnCommentAdapterConvertCallback {
        /**
         * The parameter receives the comment bean itself, not a position.
         */
        boolean isLiked(CommentBookBean position);
    }

}
