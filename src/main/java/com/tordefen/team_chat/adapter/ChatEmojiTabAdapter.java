/*
 * Renders the emoji category tabs, drawing a background highlight behind the selected tab's icon.
 * Clicking a tab makes it the only selected entry in the data list and redraws the list. It then
 * tells the listener set by setItemListener which position and tab were chosen.
 */
package com.tordefen.team_chat.adapter;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.ChatEmojiTabBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.tordefen.team_chat.R;

public class ChatEmojiTabAdapter extends BaseQuickAdapter<ChatEmojiTabBean, BaseViewHolder> {
    private OnAdapterItemListener itemListener;

    public ChatEmojiTabAdapter() {
        super(R.layout.item_chat_emoji_tab);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChatEmojiTabBean item) {
        helper.setVisible(R.id.v_item_tab_bg, item.isSelect());
        helper.setImageResource(R.id.iv_item_tab, item.getIcon());
        ConstraintLayout layout = helper.getView(R.id.cl_item_emoji_tab);
        layout.setOnClickListener(v -> {
            // Selection is stored in the beans themselves: the loop sets the clicked position to
            // selected and clears every other one.
            for (int i = 0; i < mData.size(); i++) {
                mData.get(i).setSelect(i == helper.getLayoutPosition());
                notifyDataSetChanged();
            }
            if (itemListener != null) {
                itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
