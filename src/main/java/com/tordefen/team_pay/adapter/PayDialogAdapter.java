/*
 * Shows recharge packages as a selectable grid, one cell per BalancePackage, with its coin count
 * and its price. The adapter keeps one selected index, and that index decides each cell's
 * background. Clicks go to the registered listener along with the cell's position, and the caller
 * decides whether to move the selection through setThisPosition.
 */
package com.tordefen.team_pay.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevan.team_pay.R;
import com.normevan.team_pay.databinding.ItemTuanCoinBinding;
import com.almevan.team_common.base.BaseBindingViewHolder;
import com.almevan.team_common.bean.BalancePackage;
import com.almevan.team_common.util.DensityUtils;

import java.util.List;

public class PayDialogAdapter extends RecyclerView.Adapter<BaseBindingViewHolder<ItemTuanCoinBinding>> {
    /**
     * 当前点击的位置
     **/
    private int thisPosition = 0;

    public int getThisPosition() {
        return thisPosition;
    }

    public void setThisPosition(int thisPosition) {
        this.thisPosition = thisPosition;
        // A full refresh is needed because two cells change background, the old selection and the
        // new one. Notifying only the new cell would leave the old one highlighted.
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference, so edits the owner makes to it appear here once the owner
     * notifies the adapter.
     */
    private final List<BalancePackage> list;
    private OnItemClickListener listener;

    public PayDialogAdapter(List<BalancePackage> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BaseBindingViewHolder<ItemTuanCoinBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseBindingViewHolder<>(
                ItemTuanCoinBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ItemTuanCoinBinding> holder, int position) {
        BalancePackage balancePackage = list.get(position);
        Context context = holder.binding.getRoot().getContext();
        SpannableString spannableString;
        int coins = balancePackage.getCoins();
        double price = balancePackage.getPrice();
        String s = Integer.toString(coins);
        // The label is a format string filled with the coin count. The first s.length() characters
        // get 20dp text and the rest 14dp, which assumes the formatted text begins with the
        // digits. For 60 coins, s is "60", so characters 0 to 2 are large.
        String string = String.format(holder.binding.getRoot().getContext().getString(R.string.num_tuan_coin), coins);
        spannableString = new SpannableString(string);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(holder.binding.getRoot().getContext(), 20)), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dip2px(holder.binding.getRoot().getContext(), 14)), s.length(), string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.binding.tvCoinNum.setText(spannableString);
        // The price is printed with two decimals after a yuan sign, so a price of 6.0 shows as
        // ￥6.00.
        String money = String.format("￥%1$.2f", price);
        holder.binding.tvMoney.setText(money);
        int screenWidth = DensityUtils.getScreenWidth(context);
        int dip2px = DensityUtils.dip2px(context, 58);
        // Three cells share the screen width minus 58dp. On a 1080px screen where 58dp converts to
        // 174px, each cell is (1080 - 174) / 3 = 302px wide.
        holder.binding.container.getLayoutParams().width = (screenWidth - dip2px) / 3;
        if (position == getThisPosition()) {
            holder.binding.container.setBackgroundResource(R.drawable.shape_coin_num_selected);
        } else {
            holder.binding.container.setBackgroundResource(R.drawable.shape_coin_num_unselected);
        }
        // A listener must already be registered when a cell is tapped. The position reported is
        // the one captured when the cell was bound.
        holder.binding.getRoot().setOnClickListener(v -> listener.onItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }
}
