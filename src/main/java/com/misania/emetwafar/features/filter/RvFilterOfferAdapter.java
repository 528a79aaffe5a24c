/*
 * Grid adapter that shows each offer as a checkable item; any combination of offers may be
 * checked. Check state is stored by label in mCheckedOffers rather than in the views, so it
 * survives view recycling and rebinding. Every change is passed to the listener as a checked or
 * unchecked callback carrying the label and position.
 */
package com.misania.emetwafar.features.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemCheckBoxBinding;

import java.util.ArrayList;
import java.util.HashSet;

public class RvFilterOfferAdapter extends RecyclerView.Adapter<RvFilterOfferAdapter.RvFilterOfferHolder> {
    private final String TAG = RvFilterOfferAdapter.class.getSimpleName();
    private final Context mContext;
    private final ArrayList<String> mList;
    private final OnFilterOfferClickListener listener;
    /**
     * Keyed by the offer label, so two identical labels would share one check state.
     */
    private final HashSet<String> mCheckedOffers = new HashSet<>();

    public RvFilterOfferAdapter(Context context, ArrayList<String> mList, OnFilterOfferClickListener listener) {
        this.mContext = context;
        this.mList = mList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RvFilterOfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckBoxBinding binding = ItemCheckBoxBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RvFilterOfferHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvFilterOfferHolder holder, int position) {
        final String offer = mList.get(position);
        holder.getBinding().checkedTextViewItem.setText(offer);
        // The old listener is detached first because a recycled view may still carry the listener
        // of another offer. Without this, setChecked would fire that listener, changing the wrong
        // offer's state and sending a false callback.
        holder.getBinding().checkedTextViewItem.setOnCheckedChangeListener(null);
        // Restores the stored state for this label, and clears the check left over from the view's
        // previous offer.
        holder.getBinding().checkedTextViewItem.setChecked(mCheckedOffers.contains(offer));
        holder.getBinding().checkedTextViewItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The set is updated before the callback, so it already holds the new state if the
                // list is rebound.
                if (isChecked) {
                    mCheckedOffers.add(offer);
                } else {
                    mCheckedOffers.remove(offer);
                }
                if (listener != null) {
                    if (isChecked) {
                        listener.onOfferChecked(offer, position);
                    } else {
                        listener.onOfferUnChecked(offer, position);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty grid rather than failing.
        return mList != null ? mList.size() : 0;
    }

    static class RvFilterOfferHolder extends RecyclerView.ViewHolder {
        private final ItemCheckBoxBinding binding;

        RvFilterOfferHolder(ItemCheckBoxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCheckBoxBinding getBinding() {
            return binding;
        }
    }


    public interface OnFilterOfferClickListener {
        void onOfferChecked(String offer, int position);

        void onOfferUnChecked(String offer, int position);
    }
}
