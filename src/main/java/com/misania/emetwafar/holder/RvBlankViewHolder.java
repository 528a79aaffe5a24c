/*
 * Wraps the generated binding of a blank list row as a RecyclerView holder, handing its root view
 * to the base class and keeping the binding.
 */
package com.misania.emetwafar.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemBlankBinding;

public class RvBlankViewHolder  extends RecyclerView.ViewHolder
{
    private final ItemBlankBinding mBinding;

    public RvBlankViewHolder(ItemBlankBinding binding)
    {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public ItemBlankBinding getBinding()
    {
        return mBinding;
    }
}
