/*
 * Fills each group row with an avatar (an endpoint prefix joined to the item's avatar path), the
 * group name and intro, a category tag looked up in a cache, a join-state label picked by isJoin,
 * and an owner border and badge. convert stores the row's label container in the shared tvLabel
 * field before calling handleGroupTags, which clears it and adds tags through addGroupTag, so both
 * helpers rely on that assignment made earlier in the same convert call. select keeps the previous
 * and current selected positions and refreshes both rows; convert does not read them. Taps on
 * tv_join reach the adapter's child-click listener.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.util.DensityUtils;
import com.almevan.team_common.util.cache.CacheUtil;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.JoinedGroupBean;

/**
 * <pre>
 *     desc   : 加入好友的群组的adapter
 * </pre>
 */
public class JoinFriendsGroupAdapter extends BaseQuickAdapter<JoinedGroupBean, BaseViewHolder> {

    /**
     * Position selected before the latest select call; -1 means none.
     */
    private Integer lastSelIndex = -1;
    /**
     * Starts at -1 like lastSelIndex, so nothing is selected at first.
     */
    private Integer curSelIndex = lastSelIndex;
    /**
     * Label container of the row being bound, replaced on every convert call and used by the tag
     * helpers.
     */
    private LinearLayoutCompat tvLabel;

    public JoinFriendsGroupAdapter() {
        super(R.layout.item_join_friends_group);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinedGroupBean item) {
        RoundedImageView ivMemberAvatar = helper.getView(R.id.iv_member_avatar);
        boolean isOwner = false;
        if (item != null) {
            if (item.getAvatar() != null) {
                //加载图片
                Glide.with(mContext).load(System.getProperty("app.ossEndpoint", "https://oss.example/") + item.getAvatar()).optionalCircleCrop()
                        .error(mContext.getDrawable(R.drawable.avatar_default))
                        .placeholder(mContext.getDrawable(R.drawable.avatar_default))
                        .into(ivMemberAvatar);
            } else {
                // Clearing cancels any load still running for this recycled view, so an earlier
                // row's image cannot land on top of the default avatar.
                Glide.with(mContext).clear(ivMemberAvatar);
                ivMemberAvatar.setImageResource(R.drawable.avatar_default);
            }
            if (!TextUtils.isEmpty(item.getGroupName())) {
                helper.setText(R.id.tv_group_name, item.getGroupName());
            } else {
                // Empty text is set so a recycled row does not keep the previous group's text.
                helper.setText(R.id.tv_group_name, "");
            }
            if (!TextUtils.isEmpty(item.getIntro())) {
                helper.setText(R.id.tv_intro, item.getIntro());
            } else {
                helper.setText(R.id.tv_intro, "");
            }
            tvLabel = helper.getView(R.id.fl_label);
            helper.setGone(R.id.fl_label, true);
            // Tags are passed as null, so only the category tag from categoryId can appear in this
            // list.
            handleGroupTags(null, item.getCategoryId());
            // isJoin 0 shows tv_join with the apply text, 1 shows tv_wait as joined, 2 shows
            // tv_wait as awaiting verification; any other value leaves whatever visibility the
            // recycled view last had.
            if (item.getIsJoin() == 0) {
                helper.setGone(R.id.tv_join, true);
                helper.setText(R.id.tv_join, "申请");
                helper.setGone(R.id.tv_wait, false);
            } else if (item.getIsJoin() == 1) {
                helper.setGone(R.id.tv_join, false);
                helper.setGone(R.id.tv_wait, true);
                helper.setText(R.id.tv_wait, "已加入");
            } else if (item.getIsJoin() == 2) {
                helper.setGone(R.id.tv_join, false);
                helper.setGone(R.id.tv_wait, true);
                helper.setText(R.id.tv_wait, "等待验证");
            }
            // Exact, case-sensitive match, so only a role of "Owner" gets the orange border and
            // badge.
            isOwner = TextUtils.equals("Owner", item.getRole());
        }
        // Runs even when item is null, in which case isOwner stays false and the border is
        // transparent.
        ivMemberAvatar.setBorderColor(mContext.getResources().getColor
                (isOwner ? R.color.color_common_f2823a : R.color.transparent_000));
        helper.setVisible(R.id.tv_avatar_label, isOwner);
        // Registers tv_join with the adapter's child-click mechanism.
        helper.addOnClickListener(R.id.tv_join);
    }

    /**
     * 群标签
     */
    private void handleGroupTags(String groupTags, long groupLabel) {
        // Cleared first so tags from a recycled row do not pile up.
        tvLabel.removeAllViews();
        //群分类标签
        String groupCategoryById = CacheUtil.getInstance()
                .getGroupCategoryById(String.valueOf(groupLabel));
        // The category id is looked up as text, for example 5 becomes "5"; an empty result adds no
        // category tag.
        if (!TextUtils.isEmpty(groupCategoryById)) {
            addGroupTag(groupCategoryById);
        }
        if (!TextUtils.isEmpty(groupTags)) {
            // For example "a,b" adds two tags, "a" and "b", while "a" with no comma adds one.
            if (groupTags.contains(",")) {
                String[] split = groupTags.split(",");
                for (String s : split) {
                    addGroupTag(s);
                }
            } else {
                addGroupTag(groupTags);
            }
        }
    }

    /**
     * Builds one pill-shaped tag: single line, cut off with an ellipsis, 10sp text, 10dp side
     * padding and 24dp high.
     */
    private void addGroupTag(String groupTag) {
        TextView textView = new TextView(mContext);
        textView.setText(groupTag);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(10);
        textView.setGravity(Gravity.CENTER);
        //修改颜色
        textView.setTextColor(Color.parseColor("#222222"));
        textView
                .setBackgroundResource(R.drawable.shape_topic_search_bg);
        textView.setPadding(DensityUtils.dip2px(mContext, 10), 0,
                DensityUtils.dip2px(mContext, 10), 0);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, DensityUtils.dip2px(mContext, 24));
        // The 5dp right margin spaces neighbouring tags.
        layoutParams.rightMargin = DensityUtils.dip2px(5);
        textView.setLayoutParams(layoutParams);
        tvLabel.addView(textView, layoutParams);
    }

    public void select(int position) {
        // The old current index is copied before it is overwritten, so the previous row can be
        // refreshed.
        lastSelIndex = new Integer(curSelIndex);
        curSelIndex = position;

        // For example select(3) then select(5) refreshes rows 3 and 5; the first call only
        // refreshes the new row, because the previous value is -1.
        if (lastSelIndex != -1) {
            notifyItemChanged(lastSelIndex);
        }
        if (curSelIndex != -1) {
            notifyItemChanged(curSelIndex);
        }
    }
}
