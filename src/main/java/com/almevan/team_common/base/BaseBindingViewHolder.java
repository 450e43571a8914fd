/*
 * RecyclerView holder that keeps a view binding and uses its root as the item view, so adapters
 * reach row views through binding.
 */
package com.almevan.team_common.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public class BaseBindingViewHolder<T extends ViewBinding> extends RecyclerView.ViewHolder {
    public T binding;
    public BaseBindingViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
