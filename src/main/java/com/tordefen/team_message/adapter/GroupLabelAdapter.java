/*
 * Binds editable group labels, each row with its name, an icon and a delete text that starts
 * hidden. Tapping the icon while the delete text is hidden notifies the listener and switches to
 * the delete state; tapping it again reverts without notifying. Tapping the delete text notifies
 * the listener too, with the same position and label, so the listener can tell the two taps apart
 * only by the view passed in.
 */
package com.tordefen.team_message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.almevan.team_common.interfaces.OnAdapterItemListener;
import com.tordefen.team_message.R;

public class GroupLabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnAdapterItemListener itemListener;

    public GroupLabelAdapter() {
        super(R.layout.item_group_lable);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // Every bind resets the row to the default icon with the delete text hidden, so a recycled
        // holder never keeps another row's delete state.
        helper.setImageResource(R.id.ivDel, R.drawable.group_lable_default);
        TextView textView = helper.getView(R.id.tvLabelDel);
        textView.setVisibility(View.GONE);

        helper.setText(R.id.tvLabelName, TextUtils.isEmpty(item) ? "" : item);

        helper.setOnClickListener(R.id.ivDel, v -> {
            if (textView.getVisibility() == View.VISIBLE) {
                helper.setImageResource(R.id.ivDel, R.drawable.group_lable_default);
                textView.setVisibility(View.GONE);
            } else {
                if (null != itemListener) {
                    itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
                }

                helper.setImageResource(R.id.ivDel, R.drawable.group_lable_del);
                textView.setVisibility(View.VISIBLE);
            }
        });

        textView.setOnClickListener(v -> {
            if (null != itemListener) {
                itemListener.onItemClickListener(v, helper.getLayoutPosition(), item);
            }
        });
    }

    public void setItemListener(OnAdapterItemListener listener) {
        this.itemListener = listener;
    }
}
