/*
 * Fills the chat's extra-actions panel: each cell shows an icon and a name, and a tap reports its
 * position and bean to the listener set by setItemListener.
 */
package com.tordefen.team_chat.adapter;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.ChatMoreBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.tordefen.team_chat.R;

public class ChatMoreAdapter extends BaseQuickAdapter<ChatMoreBean, BaseViewHolder> {
    private OnAdapterItemListener itemListener;

    public ChatMoreAdapter() {
        super(R.layout.item_chat_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatMoreBean item) {
        helper.setImageResource(R.id.iv_item_more, item.getIcon());
        // An empty name leaves the text view unchanged instead of clearing it.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_item_more, item.getName());
        }
        // itemListener is read at tap time, so it may be set after the cells are bound.
        helper.setOnClickListener(R.id.ll_item_more, (View v) -> {
            if (itemListener != null) {
                itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
