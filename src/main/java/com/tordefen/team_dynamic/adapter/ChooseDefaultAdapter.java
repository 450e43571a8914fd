/*
 * Shows ChooseBean rows, each with a nickname, an avatar and a check box whose state comes from
 * item.isSelect(). select() only records the previous and current index and asks RecyclerView to
 * rebind those two rows. For a check box to change, the caller must update isSelect() on the beans
 * before calling it. getItemViewType gives each position its own type.
 */
package com.tordefen.team_dynamic.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.almevan.team_common.bean.message.ChooseBean;
import com.almevan.team_common.util.GrideUtils;
import com.tordefen.team_dynamic.R;

/**
 * @Description: 单选适配器
 */
public class ChooseDefaultAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {
    /**
     * Both start at -1, which means no row; select() moves the current index into lastSelIndex
     * before taking the new one.
     */
    private Integer lastSelIndex = -1, curSelIndex = -1;

    public ChooseDefaultAdapter() {
        super(R.layout.item_choose_default);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseBean item) {
        // Name and avatar are written only when non-empty, so an empty value leaves that view as
        // inflated or as last bound.
        if (!TextUtils.isEmpty(item.getNicName())) {
            helper.setText(R.id.tv_choose_name, item.getNicName());
        }
        if (!TextUtils.isEmpty(item.getFaceUrl())){
            RoundedImageView riv_choose_avatar = helper.getView(R.id.iv_choose_avatar);
            GrideUtils.getInstance().loadImageAvatar(item.getFaceUrl(), riv_choose_avatar);
        }

        CheckBox selectIv = helper.getView(R.id.iv_choose_friend);
        selectIv.setChecked(item.isSelect());
    }

    /**
     * Example: a first select(2) refreshes only row 2 because lastSelIndex is -1; a following
     * select(5) refreshes rows 2 and 5; select(-1) then refreshes row 5 alone and leaves no
     * current row.
     */
    public void select(int position) {
        lastSelIndex = new Integer(curSelIndex);
        curSelIndex = position;

        if (lastSelIndex != -1) {
            notifyItemChanged(lastSelIndex);
        }
        if (curSelIndex != -1) {
            notifyItemChanged(curSelIndex);
        }
    }

    /**
     * Returns early on an empty id, leaving both views untouched. Tags are tested in the order GO,
     * GR, GT, GA and the first substring found wins, so an id holding both GT and GO gets the GO
     * style. Any other id resets the border to zero width and transparent and hides the label,
     * which clears styling left on a reused view.
     */
    private void setLabelView(ChooseBean item, RoundedImageView riv_choose_avatar, TextView iv_choose_label) {
        if (TextUtils.isEmpty(item.getId())) {
            return;
        }
        if (item.getId().contains("GO")) {
            riv_choose_avatar.setBorderWidth(4.0F);
            riv_choose_avatar.setBorderColor(ContextCompat.getColor(riv_choose_avatar.getContext(), R.color.color_222222));
            iv_choose_label.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_black);
            iv_choose_label.setText("被围观中");
            iv_choose_label.setVisibility(View.VISIBLE);
        } else if (item.getId().contains("GR")) {
            riv_choose_avatar.setBorderWidth(4.0F);
            riv_choose_avatar.setBorderColor(ContextCompat.getColor(riv_choose_avatar.getContext(), R.color.color_222222));
            iv_choose_label.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_black);
            iv_choose_label.setText("快速交融");
            iv_choose_label.setVisibility(View.VISIBLE);
        } else if (item.getId().contains("GT")) {
            riv_choose_avatar.setBorderWidth(4.0F);
            riv_choose_avatar.setBorderColor(ContextCompat.getColor(riv_choose_avatar.getContext(), R.color.color_f2823a));
            iv_choose_label.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_orange);
            iv_choose_label.setText("话题交融");
            iv_choose_label.setVisibility(View.VISIBLE);
        } else if (item.getId().contains("GA")) {
            riv_choose_avatar.setBorderWidth(4.0F);
            riv_choose_avatar.setBorderColor(ContextCompat.getColor(riv_choose_avatar.getContext(), R.color.color_fc6061));
            iv_choose_label.setBackgroundResource(R.drawable.shape_converation_list_avatar_label_red);
            iv_choose_label.setText("约定交融");
            iv_choose_label.setVisibility(View.VISIBLE);
        } else {
            riv_choose_avatar.setBorderWidth(0.0F);
            riv_choose_avatar.setBorderColor(Color.TRANSPARENT);
            iv_choose_label.setVisibility(View.GONE);
        }
    }


    /**
     * Returning the position gives every row its own view type, so RecyclerView only reuses a
     * holder for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
