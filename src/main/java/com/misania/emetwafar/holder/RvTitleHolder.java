/*
 * Keeps the generated binding of a title row as a RecyclerView holder, passing its root view to
 * the base class and exposing the binding.
 */
package com.misania.emetwafar.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemTitleBinding;

public class RvTitleHolder extends RecyclerView.ViewHolder
{
    private final ItemTitleBinding mBinding;

    public RvTitleHolder(ItemTitleBinding binding)
    {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public ItemTitleBinding getBinding()
    {
        return mBinding;
    }
}
