/*
 * Holds the generated binding of a loading row as a RecyclerView holder; the binding's root
 * becomes the item view, and getBinding returns the binding.
 */
package com.misania.emetwafar.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemLoadingBinding;

public class RvFooterViewHolder  extends RecyclerView.ViewHolder
{
    private final ItemLoadingBinding mBinding;

    public RvFooterViewHolder(ItemLoadingBinding binding)
    {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public ItemLoadingBinding getBinding()
    {
        return mBinding;
    }
}
