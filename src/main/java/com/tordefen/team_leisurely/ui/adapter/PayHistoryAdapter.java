/*
 * Shows coin payment history rows from a list given to the constructor, inflating a view binding
 * per holder and writing title, time and a signed, coloured amount on bind.
 */
package com.tordefen.team_leisurely.ui.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.almevan.team_common.base.BaseBindingViewHolder;
import com.tordefen.team_leisurely.databinding.ItemPayHistoryBinding;
import com.tordefen.team_leisurely.ui.bean.PayHistoryDetail;

import java.util.List;

public class PayHistoryAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<ItemPayHistoryBinding>> {

    /**
     * Holds the caller's list by reference, so the caller's later changes appear once the adapter
     * is notified.
     */
    private List<PayHistoryDetail> list;

    public PayHistoryAdapter(List<PayHistoryDetail> list) {
        this.list = list;

    }

    @Override
    public BaseBindingViewHolder<ItemPayHistoryBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPayHistoryBinding binding = ItemPayHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder<ItemPayHistoryBinding> holder, int position) {
        PayHistoryDetail detail = list.get(position);
        // Joining with an empty string turns any value into text.
        holder.binding.tvTitle.setText(detail.getBusinessName()+"");
        holder.binding.tvTime.setText(detail.getCreateTime()+"");
        // An operationType of 1 counts as a top-up: an amount of 50 shows as "+50" in orange, and
        // any other type shows "-50" in dark grey.
        boolean isRecharge = detail.getOperationType() == 1;
        StringBuffer stringBuilder = new StringBuffer();
        stringBuilder.append(isRecharge ? "+" : "-").append(detail.getChangeAmount());
        holder.binding.tvCoinNum.setText(stringBuilder.toString());
        holder.binding.tvCoinNum.setTextColor(Color.parseColor(isRecharge ? "#FFF2823A" : "#222222"));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
