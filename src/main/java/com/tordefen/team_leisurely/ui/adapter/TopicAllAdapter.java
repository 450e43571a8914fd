/*
 * Binds each TopicHeadBean to an item_topic_all row that shows only its content as a hashtag.
 */
package com.tordefen.team_leisurely.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tordefen.team_leisurely.R;
import com.tordefen.team_leisurely.ui.bean.TopicHeadBean;

public class TopicAllAdapter extends BaseQuickAdapter<TopicHeadBean, BaseViewHolder> {

    public TopicAllAdapter() {
        super(R.layout.item_topic_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicHeadBean item) {
        // For content "food" the text is "#food"; a null content shows "#null" because string
        // concatenation converts null.
        helper.setText(R.id.tv_topic_item, "#" + item.getContent());
    }
}
