/*
 * Renders recharge options as items with an image and an amount label, and highlights the one
 * whose layout position equals selectIndex. setSelectIndex rebinds every item, so the old
 * highlight is cleared and the new one drawn.
 */
package com.almevan.team_common.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.R;
import com.almevan.team_common.bean.ChargeGroupCoinBean;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;

import java.util.List;

/**
 * 聊天充值适配器
 */
public class ChargeGroupIconAdapter extends BaseQuickAdapter<ChargeGroupCoinBean.ContentParam, BaseViewHolder> {
    /**
     * Layout position of the highlighted item; a value that matches no position leaves every item
     * unselected.
     */
    private int selectIndex;

    public ChargeGroupIconAdapter(List<ChargeGroupCoinBean.ContentParam> data, int selectIndex) {
        super(R.layout.item_charge_to_other, data);
        this.selectIndex = selectIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChargeGroupCoinBean.ContentParam item) {
        GrideUtils.getInstance().loadImage(mContext, TeamCommonUtil.getFullImageUrl(item.getImgurl()), (ImageView) helper.getView(R.id.iv_item_charge_group_coin_icon));
        // %d needs getAmount to return an integer type; a value of 100 prints as 100 followed by
        // the fixed unit suffix.
        helper.setText(R.id.tv_item_charge_group_coin_amount, String.format("%d\u56e2\u5e01", item.getAmount()));
        if (selectIndex == helper.getLayoutPosition()) {
            helper.setBackgroundRes(R.id.fl_charge_group_coin_layout, R.drawable.shape_charge_item_selected_bg);
        } else {
            helper.setBackgroundRes(R.id.fl_charge_group_coin_layout, R.drawable.shape_charge_item_unselected_bg);
        }
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        // A full refresh is needed so the previously highlighted item is rebound with the
        // unselected background too.
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }
}
