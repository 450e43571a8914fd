/*
 * Binds a list of first-level book comments, each with its own nested list of replies. convert
 * fills the comment text with expression spans, the author role label, avatar, nickname, time and
 * praise count. It then builds a new TeamSecondCommentBookAdapter for the replies on every bind,
 * configured from the item's reply lists and the adapter-wide showDeleteComment flag. Clicks on
 * the first-level praise, expand, reply and delete views go through the base adapter's child-click
 * mechanism. Reply-row clicks go to OnCommentSecondLevelCallback with both the parent position and
 * the reply index, and OnCommentAdapterConvertCallback picks the liked icon.
 */
package com.tordefen.team_book.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.SpanUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_book.R;
import com.tordefen.team_book.bean.CommentBookBean;

import java.io.IOException;
import java.text.ParseException;

public class TeamCommentBookAdapter extends BaseQuickAdapter<CommentBookBean, BaseViewHolder> {

    /**
     * Set by setShowDeleteBtn and read on each later bind, both for this row's delete view and for
     * every reply adapter created here.
     */
    private boolean showDeleteComment;
    private OnCommentAdapterConvertCallback onCommentAdapterConvertCallback;
    private OnCommentSecondLevelCallback onCommentSecondLevelCallback;

    public TeamCommentBookAdapter() {
        super(R.layout.item_team_book_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBookBean item) {
        if (item != null) {
            // An IOException from building the span is only printed, and the rest of the row is
            // still bound.
            try {
                // 处理一级评论
                CharSequence span =
                        SpanUtils.getExpressionSpan(mContext, item.getContent());
                helper.setText(R.id.tv_item_comment_book_content, span);
                // 设置作者角色
                helper.setVisible(R.id.tv_item_comment_book_role_name,
                        (null != item.getRoleState() &&
                                (TextUtils.equals(item.getRoleState(), "0") ||
                                        TextUtils.equals(item.getRoleState(), "1"))));
                if (null != item.getRoleState()) {
                    helper.setText(R.id.tv_item_comment_book_role_name,
                            TextUtils.equals(item.getRoleState(), "0") ? "作者" :
                                    TextUtils.equals(item.getRoleState(), "1") ? "联合编辑" : "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            // 设置一级评论相关数据
            RoundedImageView roundedImageView = helper.getView(R.id.iv_item_comment_book_user_avatar);
            GrideUtils.getInstance().loadImageAvatar(TeamCommonUtil.
                    getFullImageUrl(item.getAvatar()), roundedImageView);
            helper.setText(R.id.tv_item_comment_book_user_nickName, null == item ? "" : item.getNickname());
            try {
                helper.setText(R.id.tv_item_comment_book_time , DateFormatUtils.transFormatStr2CommentTimeStr(item.getCreateTime()));
            } catch (ParseException e) {
                // When createTime cannot be parsed, the raw string is shown instead of the
                // formatted time.
                helper.setText(R.id.tv_item_comment_book_time,item.getCreateTime());
            }
            helper.setText(R.id.tv_item_comment_book_praise_num, String.valueOf(item.getPraiseAmount())) ;
            TextView tvPraise = helper.getView(R.id.tv_item_comment_book_praise_num);
            // Without the callback, the praise view keeps whatever icon it already has.
            if(null != onCommentAdapterConvertCallback){
                tvPraise.setCompoundDrawablesWithIntrinsicBounds(null, mContext.getResources().getDrawable(onCommentAdapterConvertCallback.isLiked(item) ? R.drawable.ic_book_comment_liked : R.drawable.ic_book_comment_not_like), null, null);
            }
            // The praise click is handled by the adapter's OnItemChildClickListener, not here.
            helper.addOnClickListener(R.id.tv_item_comment_book_praise_num);
            helper.getView(R.id.iv_item_comment_book_user_avatar).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar does nothing; another user's opens the friend detail
                    // route with their id passed as a string.
                    if (item.getUserId() != CacheUtil.getInstance().getUserId()) {
                        ARouter.getInstance().build("/teamleisurely/ui/OtherFriendDetailActivity")
                                .withString("KEY_FRIEND_ID", String.valueOf(item.getUserId()))
                                .navigation();
                    }
                }
            });
            // 处理二级评论
            RecyclerView rvMySecondComment = helper.getView(R.id.rv_book_second_comment);
            // Vertical scrolling is turned off so the nested reply list never scrolls on its own
            // and moves with the outer list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            rvMySecondComment.setLayoutManager(layoutManager);
            //创建二级回复列表适配器
            TeamSecondCommentBookAdapter teamSecondCommentBookAdapter =
                    new TeamSecondCommentBookAdapter(item.getAllSecondCommentList());
            teamSecondCommentBookAdapter.setShowDeleteComment(showDeleteComment);
            // Example: with the limit flag set and 5 replies, only the first view is capped; with
            // 3 or fewer replies there is no cap.
            teamSecondCommentBookAdapter.setLimitFirstExpandSize(item.isSecondLimitShowThree() && item.getAllSecondCommentList().size() > 3 );
            // Zero when the item has no inserted replies.
            teamSecondCommentBookAdapter.setInsertDataSize(null != item.getSecondCommentInsertList() ? item.getSecondCommentInsertList().size() : 0);
            // Example: 2 replies loaded out of an amount of 5 gives true; none loaded, or all 5
            // loaded, gives false.
            teamSecondCommentBookAdapter.setExpandMore(null != item.getSecondCommentList() && !item.getSecondCommentList().isEmpty()
                    && item.getSecondCommentList().size() < item.getSecondCommentAmount());
            rvMySecondComment.setAdapter(teamSecondCommentBookAdapter);
            // Example: an amount of 5 with nothing loaded shows the collapsed "expand 5 replies"
            // text; keepShowFirstLevelExpandView keeps it visible even after replies load.
            boolean showExpand = item.getSecondCommentAmount() > 0
                    && (null == item.getSecondCommentList() || item.getSecondCommentList().isEmpty() || item.isKeepShowFirstLevelExpandView());
            if(showExpand){
                helper.setText(R.id.tv_expand_second_comment , String.format("展开%d条回复" , item.getSecondCommentAmount()));
            }else{
                // Reply-row clicks are forwarded only while the collapsed expand view is hidden;
                // otherwise this new reply adapter gets no child click listener.
                teamSecondCommentBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                        // i indexes the reply adapter's own data, not the outer list.
                        CommentBookBean commentBookMultiSecond = teamSecondCommentBookAdapter.getData().get(i);
                        if(view.getId() == R.id.tv_item_comment_book_praise_num) {
                            if (null != onCommentSecondLevelCallback) {
                                onCommentSecondLevelCallback.onSecondPraiseClick(teamSecondCommentBookAdapter, commentBookMultiSecond, helper.getLayoutPosition(), i);
                            }
                        } else if (view.getId() == R.id.tv_expand_second_comment) {
                            if (null != onCommentSecondLevelCallback) {
                                onCommentSecondLevelCallback.onSecondExpandAllClick(teamSecondCommentBookAdapter, commentBookMultiSecond, helper.getLayoutPosition(), i);
                            }
                        } else if (view.getId() == R.id.tv_item_comment_book_reply) {
                            if (null != onCommentSecondLevelCallback) {
                                onCommentSecondLevelCallback.onSecondReplyClick(teamSecondCommentBookAdapter, commentBookMultiSecond, helper.getLayoutPosition(), i);
                            }
                        } else if (view.getId() == R.id.tv_item_comment_book_reply_delete) {
                            if (null != onCommentSecondLevelCallback) {
                                onCommentSecondLevelCallback.onSecondReplyDeleteClick(teamSecondCommentBookAdapter, commentBookMultiSecond, helper.getLayoutPosition(), i);
                            }
                        }
                    }
                });
            }
            // setGone shows the view when showExpand is true and hides it otherwise, so the expand
            // text and its divider appear together.
            helper.setGone(R.id.tv_expand_second_comment , showExpand);
            helper.setGone(R.id.view_second_comment_expand_line , showExpand);

            boolean isShowDelete =  showDeleteComment;
            // The delete view's click is registered only when it is shown.
            helper.setGone(R.id.tv_item_comment_book_reply_delete, isShowDelete);
            helper.addOnClickListener(R.id.tv_expand_second_comment);
            helper.addOnClickListener(R.id.tv_item_comment_book_reply);
            if(isShowDelete){
                helper.addOnClickListener(R.id.tv_item_comment_book_reply_delete);
            }
        }
    }

    public void setOnCommentAdapterConvertCallback(OnCommentAdapterConvertCallback onCommentAdapterConvertCallback){
        this.onCommentAdapterConvertCallback = onCommentAdapterConvertCallback;
    }
    public void setOnCommentSecondLevelCallback(OnCommentSecondLevelCallback onCommentSecondLevelCallback){
        this.onCommentSecondLevelCallback = onCommentSecondLevelCallback;
    }

    public void setShowDeleteBtn(boolean showDelete){
        this.showDeleteComment = showDelete;
    }

    /**
     * Decides per comment whether the liked or the not-liked icon is drawn on the praise count.
     */
    public interface OnCommentAdapterConvertCallback{
        boolean isLiked(CommentBookBean bean);
    }

    /**
     * Each method receives the reply adapter, the reply bean, the parent's layout position and the
     * reply's index, so the host can update the reply and refresh that nested adapter directly.
     */
    public interface OnCommentSecondLevelCallback{
        void onSecondPraiseClick(TeamSecondCommentBookAdapter secondCommentBookAdapter, CommentBookBean bean, int position, int itemViewPos);
        void onSecondExpandAllClick(TeamSecondCommentBookAdapter secondCommentBookAdapter,CommentBookBean bean, int position, int itemViewPos);
        void onSecondReplyClick(TeamSecondCommentBookAdapter secondCommentBookAdapter,CommentBookBean bean, int position, int itemViewPos);
        void onSecondReplyDeleteClick(TeamSecondCommentBookAdapter secondCommentBookAdapter,CommentBookBean bean, int position, int itemViewPos);
    }

}
