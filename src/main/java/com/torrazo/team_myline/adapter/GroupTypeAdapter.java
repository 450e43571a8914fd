/*
 * Lists group categories as check boxes with single selection. The selected flag lives on each
 * GroupTypeBean in the list passed in, and binding reads it to set both the checked state and the
 * text color. A tap clears every flag, sets the tapped one, redraws the whole list and then
 * reports the position to the optional OnClick listener.
 */
package com.torrazo.team_myline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.torrazo.team_myline.R;
import com.almevan.team_common.bean.GroupTypeBean;

import java.util.ArrayList;

public class GroupTypeAdapter extends RecyclerView.Adapter<GroupTypeAdapter.ViewHolder> {
    OnClick onClick;
    private Context context;
    private ArrayList<GroupTypeBean> list;

    public GroupTypeAdapter(Context context, ArrayList<GroupTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public GroupTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_type, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupTypeAdapter.ViewHolder holder, final int position) {
        holder.cbName.setText(list.get(position).getName());
        boolean isSelect = list.get(position).isSelect();
        holder.cbName.setChecked(isSelect);
        // Selected items use white text and others black222. Both colors are set on every bind
        // because rows are recycled.
        if (isSelect) {
            holder.cbName.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.cbName.setTextColor(context.getResources().getColor(R.color.black222));
        }
        // The CheckBox toggles itself on a tap, but the full redraw below resets every box from
        // the model, so tapping the already selected item leaves it checked. For example, if A is
        // selected and B at position 1 is tapped, A is cleared, B is set, and onClick receives 1.
        holder.cbName.setOnClickListener(v -> {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelect()) {
                    list.get(i).setSelect(false);
                }
            }
            list.get(position).setSelect(true);
            notifyDataSetChanged();
            if (onClick != null) {
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cbName;
        public ViewHolder(View itemView) {
            super(itemView);
            cbName = itemView.findViewById(R.id.cb_name);
        }
    }
}
