/*
 * Shows cancellation reason strings as checkable rows with single selection. Tapping a row stores
 * its position, redraws every row so that only this one appears checked, and tells the listener if
 * one is set. Callers can also read the choice through getSelectedSelection, which is -1 until a
 * row is tapped.
 */
package com.misania.emetwafar.features.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemCheckBoxBinding;

import java.util.ArrayList;

public class RvCancelReasonAdapter extends RecyclerView.Adapter<RvCancelReasonAdapter.RvCancelReasonHolder> {

    private final String TAG = "RvCancelReasonAdapter";

    private final ArrayList<String> mList;

    public RvCancelReasonAdapter(ArrayList<String> mList) {
        this.mList = mList;
    }

    /**
     * -1 means that no row is selected.
     */
    private int SELECTED_POSITION = -1;

    @NonNull
    @Override
    public RvCancelReasonHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemCheckBoxBinding itemBinding = ItemCheckBoxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new RvCancelReasonHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RvCancelReasonHolder holder, int position) {
        String offer = mList.get(position);

        holder.getBinding().checkedTextViewItem.setText(offer);
        // Each bind sets the check state from the stored position, so a recycled row never keeps
        // an old check.
        holder.getBinding().checkedTextViewItem.setChecked(SELECTED_POSITION == position);



        holder.getBinding().checkedTextViewItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // position is the value captured at bind time. notifyDataSetChanged rebinds all
                // rows, which unchecks the previous choice and refreshes each click listener's
                // position.
                SELECTED_POSITION = position;
                notifyDataSetChanged();
                if(listener != null){
                    listener.onReasonSelected(offer, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public int getSelectedSelection() {
        return SELECTED_POSITION;
    }

    static class RvCancelReasonHolder extends RecyclerView.ViewHolder {

        private final ItemCheckBoxBinding binding;

        RvCancelReasonHolder(ItemCheckBoxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCheckBoxBinding getBinding() {
            return binding;
        }
    }

    /**
     * Notified on each tap with the reason text and its position; when null, taps only update the
     * selection.
     */
    private OnReasonClickListener listener;

    public interface OnReasonClickListener {
        void onReasonSelected(String reason, int position);
    }
}
