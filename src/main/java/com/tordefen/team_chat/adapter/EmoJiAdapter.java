/*
 * Shows one emoji image per string key by looking the key up in EmoJiUtils.getEmoJiMap(0) and
 * setting the matching drawable resource.
 */
package com.tordefen.team_chat.adapter;

import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.util.EmoJiUtils;
import com.tordefen.team_chat.R;

/**
 * 表情列表显示adapter
 */
public class EmoJiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public EmoJiAdapter() {
        super(R.layout.item_row_emoji);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        Integer integer;
        // A key with no entry sets no image, so the cell keeps whatever image it held before.
        if (null != (integer = EmoJiUtils.getEmoJiMap(0).get(item))) {
            Drawable drawable;
            drawable = mContext.getResources().getDrawable(integer);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2, drawable.getIntrinsicHeight() / 2);
            helper.setImageResource(R.id.iv_emoji, integer);
        }
    }
}
