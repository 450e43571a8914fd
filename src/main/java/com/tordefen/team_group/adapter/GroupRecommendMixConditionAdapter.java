/*
 * Renders a row of filter conditions and styles one of them as selected, with a bold font, darker
 * text and the selected background. The selection starts at 0. The caller changes it through
 * handleOnClick after a child click, which redraws the old and the new row.
 */
package com.tordefen.team_group.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_group.R;
import com.tordefen.team_group.bean.GroupRecommendMixConditionBean;

import java.util.List;

public class GroupRecommendMixConditionAdapter extends BaseQuickAdapter<GroupRecommendMixConditionBean, BaseViewHolder> {
    /**
     * Adapter position of the highlighted condition. The constructor sets it to 0, and only
     * handleOnClick changes it after that.
     */
    private int mSelectedPosition = -1;

    public GroupRecommendMixConditionAdapter(List<GroupRecommendMixConditionBean> list) {
        super(R.layout.item_group_recommend_mix_condition, list);
        if (mSelectedPosition < 0) {
            // 一开始默认选择第一个
            mSelectedPosition = 0;
        }
    }

    @Override
    public void setNewData(List<GroupRecommendMixConditionBean> data) {
        super.setNewData(data);
        // A new list keeps the current selection index, so the same position stays highlighted.
        // The guard acts only when the index is negative.
        if (mSelectedPosition < 0) {
            mSelectedPosition = 0;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupRecommendMixConditionBean item) {
        TextView textView = helper.getView(R.id.tv_recommend_mix_filter_condition);
        textView.setText(item.getCondition());
        // The index is compared with getAdapterPosition, so header rows count toward it.
        if (mSelectedPosition == helper.getAdapterPosition()) {
            helper.setBackgroundRes(R.id.tv_recommend_mix_filter_condition, R.drawable.shape_mix_condition_selected);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_505050));
        } else {
            helper.setBackgroundRes(R.id.tv_recommend_mix_filter_condition, R.drawable.shape_mix_condition_unselected);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_7e7e7e));
        }
        helper.addOnClickListener(R.id.tv_recommend_mix_filter_condition);
    }

    public void handleOnClick(int position) {
        // The old row is refreshed before the index changes, so it redraws as unselected. Clicking
        // the same position again just redraws that row.
        notifyItemChanged(mSelectedPosition);
        mSelectedPosition = position;
        notifyItemChanged(mSelectedPosition);
    }
}
