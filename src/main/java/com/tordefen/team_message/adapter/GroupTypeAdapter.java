/*
 * Binds group-type entries to rows whose label text colour and background follow each entry's
 * selected flag, and turns a tap on a label into a single choice. A tap rewrites the flags in the
 * adapter's data and redraws the list, so convert reapplies the styling. It also reports the
 * tapped position and entry to an optional listener.
 */
package com.tordefen.team_message.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.bean.GroupTypeBean;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.tordefen.team_message.R;

public class GroupTypeAdapter extends BaseQuickAdapter<GroupTypeBean, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public GroupTypeAdapter() {
        super(R.layout.item_group_type);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupTypeBean item) {
        /*类型名称*/
        if (!TextUtils.isEmpty(item.getName())) {
            holder.setText(R.id.tv_item_group_type_name, item.getName());
        } else {
            // Null or empty names still set the text, so a reused row never keeps an earlier
            // entry's label.
            holder.setText(R.id.tv_item_group_type_name, "");
        }
        int textColor = ContextCompat.getColor(mContext, item.isSelect() ? R.color.white : R.color.color_222222);
        holder.setTextColor(R.id.tv_item_group_type_name, textColor);
        int backgroundResource = item.isSelect() ?
                R.drawable.shape_group_type_checked : R.drawable.shape_group_type;
        holder.setBackgroundRes(R.id.tv_item_group_type_name, backgroundResource);
        holder.setOnClickListener(R.id.tv_item_group_type_name, view -> {
            for (int i = 0; i < mData.size(); i++) {
                // Only the tapped index ends up selected: tapping position 1 among three entries
                // leaves the flags false, true, false.
                mData.get(i).setSelect(i == holder.getLayoutPosition());
                notifyDataSetChanged();
                if (i == holder.getLayoutPosition()) {
                    // With no listener set, a tap only changes the selection.
                    if (itemListener != null) {
                        itemListener.onItemClickListener(view, holder.getLayoutPosition(), mData.get(i));
                    }
                }
            }
        });

    }

    /**
     * 设置条目监听
     *
     * @param itemListener
     */
    public void setItemListener(OnAdapterItemListener itemListener) {
        this.itemListener = itemListener;
    }

}
