/*
 * Shows a grid or list of personal function entries, each with an animation and a name, and passes
 * taps on an entry to a listener that can be set.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.base.BaseBindingViewHolder;
import com.tordefen.team_leisurely.databinding.ItemPersonalBinding;
import com.tordefen.team_leisurely.ui.bean.PersonalItemBean;

import java.util.List;

public class PersonalAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<ItemPersonalBinding>> {

    /**
     * Holds the caller's list by reference; item count and content follow it directly.
     */
    private List<PersonalItemBean> list;

    private OnItemClickListener onItemClickListener;

    public PersonalAdapter(List<PersonalItemBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public BaseBindingViewHolder<ItemPersonalBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPersonalBinding binding = ItemPersonalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder<ItemPersonalBinding> holder, int position) {
        holder.binding.avItemBg.setAnimation(list.get(position).getPersonItemIcon());
        // The animation restarts every time a row is bound.
        holder.binding.avItemBg.playAnimation();
        holder.binding.tvFunctionName.setText(list.get(position).getPersonItemName());
        // The click reports the position captured when the row was bound.
        holder.binding.llFunction.setOnClickListener(v -> {
            // A missing listener makes taps do nothing rather than fail.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callback receiving the tapped view and its bound position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int postition);
    }
}
