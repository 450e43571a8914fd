/*
 * Shows plain strings as the rows of the chat pop-up menu.
 */
package com.tordefen.team_chat.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_chat.R;

public class ChatPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatPopAdapter() {
        super(R.layout.item_chat_pop);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_chat_pop, item);
        // Registers the text view for child clicks, so taps reach whoever sets the adapter's
        // OnItemChildClickListener rather than a listener held here.
        helper.addOnClickListener(R.id.tv_item_chat_pop);
    }
}
