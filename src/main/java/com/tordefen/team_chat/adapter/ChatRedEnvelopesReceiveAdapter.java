/*
 * Lists the people who received a red envelope, binding each record's avatar, nickname, time and
 * amount into one row.
 */
package com.tordefen.team_chat.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.DateFormatUtils;
import com.almevan.team_common.util.GrideUtils;
import com.almevan.team_common.util.TeamCommonUtil;
import com.tordefen.team_chat.R;
import com.tordefen.team_chat.bean.RedEnvelopesReceiveBean;

import java.util.List;

/**
 * 领取红包记录Adapter
 */

public class ChatRedEnvelopesReceiveAdapter extends BaseQuickAdapter<RedEnvelopesReceiveBean.ContentParamBean, BaseViewHolder> {

    /**
     * The records passed here are the rows shown at first.
     */
    public ChatRedEnvelopesReceiveAdapter(List<RedEnvelopesReceiveBean.ContentParamBean> data) {
        super(R.layout.item_red_envelopes_receive, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedEnvelopesReceiveBean.ContentParamBean item) {
        // Null records are skipped, so nothing in the row is rebound for them.
        if (item != null) {
            // The avatar comes from the full URL that TeamCommonUtil builds from the record's
            // avatar path.
            GrideUtils.getInstance().loadImageAvatar(
                    TeamCommonUtil.getFullImageUrl(item.getAvatar()),
                    (ImageView) helper.getView(R.id.riv_item_receive_avatar));
            helper.setText(R.id.tv_item_receive_user_name, item.getNickname());
            // The record's update time is what fills the receive-time field, formatted by
            // DateFormatUtils.
            helper.setText(R.id.tv_item_receive_time, DateFormatUtils.transFormatMDHMS(item.getUpdateTime()));
            // The amount is put in front of the 团币 unit; for example, a receive money of "5.00" is
            // shown as "5.00团币".
            helper.setText(R.id.tv_item_receive_money, String.format("%s团币", item.getReceiveMoney()));
        }
    }
}
