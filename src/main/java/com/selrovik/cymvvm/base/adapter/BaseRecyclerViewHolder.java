/*
 * Holder that keeps its row's data binding so adapters can set variables on it; the item view is
 * the binding's root.
 */
package com.selrovik.cymvvm.base.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public V mBinding;

    public BaseRecyclerViewHolder(V binding){
        super(binding.getRoot());
        this.mBinding = binding;
    }

}
