/*
 * Grid adapter that shows each discount value as a button labelled like "10% Discount", with at
 * most one button highlighted. Before any tap, the button whose value matches the constructor's
 * selectedDiscount (ignoring case) is highlighted. After a tap, SELECTED_POSITION decides the
 * highlight, and the whole list is rebound so only the tapped button stays selected. Each tap is
 * also passed to the listener with its value and position.
 */
package com.misania.emetwafar.features.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemDiscountOfferBinding;

import java.util.ArrayList;

public class RvFilterDiscountAdapter extends RecyclerView.Adapter<RvFilterDiscountAdapter.RvFilterDiscountHolder> {
    private final String TAG = RvFilterDiscountAdapter.class.getSimpleName();
    private final Context mContext;
    private final ArrayList<String> mList;
    private final OnFilterDiscountClickListener listener;
    /**
     * -1 means no tap yet. That is the only state in which selectedDiscount decides which button
     * is highlighted.
     */
    private int SELECTED_POSITION = -1;
    private String selectedDiscount;

    public RvFilterDiscountAdapter(Context context, ArrayList<String> mList, String selectedDiscount, OnFilterDiscountClickListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.listener = listener;
        this.selectedDiscount = selectedDiscount;
    }

    @NonNull
    @Override
    public RvFilterDiscountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemDiscountOfferBinding binding = ItemDiscountOfferBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RvFilterDiscountHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvFilterDiscountHolder holder, int position) {
        final String discount = mList.get(position);
        holder.getBinding().buttonFilterDiscount.setText(discount);
        // The "% Discount" suffix is appended after the value, so "10" is shown as "10% Discount".
        holder.getBinding().buttonFilterDiscount.append("% Discount");

        // Before any click, highlight the discount passed in from the caller
        if (SELECTED_POSITION == -1 && !TextUtils.isEmpty(selectedDiscount) && selectedDiscount.equalsIgnoreCase(discount)) {
            holder.getBinding().buttonFilterDiscount.setSelected(true);
        } else {
            // After a tap, only the row at SELECTED_POSITION is selected. This branch also clears
            // a highlight left on a recycled view.
            holder.getBinding().buttonFilterDiscount.setSelected(SELECTED_POSITION == position);
        }

        holder.getBinding().buttonFilterDiscount.setOnClickListener(view -> {
            SELECTED_POSITION = position;
            // Rebinds every row so the previously selected button loses its highlight.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onDiscountSelected(discount, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid rather than failing.
        return mList != null ? mList.size() : 0;
    }

    static class RvFilterDiscountHolder extends RecyclerView.ViewHolder {
        private final ItemDiscountOfferBinding binding;

        RvFilterDiscountHolder(ItemDiscountOfferBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemDiscountOfferBinding getBinding() {
            return binding;
        }
    }


    public interface OnFilterDiscountClickListener {
        void onDiscountSelected(String discount, int position);
    }
}
