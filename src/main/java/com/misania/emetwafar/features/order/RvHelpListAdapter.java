/*
 * Shows help topic strings as cards with single selection. The tapped card's position is stored
 * and all rows are redrawn, so the selected row appears checked on a black card while the others
 * are white. The choice is read back through getSelectedSelection, which is -1 until a card is
 * tapped; no callback is fired.
 */
package com.misania.emetwafar.features.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemHelpBinding;

import java.util.ArrayList;

public class RvHelpListAdapter extends RecyclerView.Adapter<RvHelpListAdapter.RvHelpListHolder> {

    private final String TAG = "RvHelpListAdapter";
    private final ArrayList<String> mList;
    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind of that holder, and
     * used in onBindViewHolder to resolve card colors.
     */
    private Context context;

    /**
     * -1 means that no card is selected.
     */
    private int SELECTED_POSITION = -1;

    public RvHelpListAdapter(ArrayList<String> mList) {
        this.mList = mList;
    }

    @NonNull
    @Override
    public RvHelpListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemHelpBinding itemBinding = ItemHelpBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        context = parent.getContext();

        return new RvHelpListHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(RvHelpListHolder holder, int position) {
        String offer = mList.get(position);

        holder.getBinding().checkBoxHelpItem.setText(offer);

        // Checked and selected state are both driven by the stored position, so a recycled row
        // never keeps an old selection.
        holder.getBinding().checkBoxHelpItem.setChecked(SELECTED_POSITION == position);
        holder.getBinding().checkBoxHelpItem.setSelected(SELECTED_POSITION == position);

        // The selected card is black and every other card is white, chosen on each bind from the
        // stored position.
        holder.getBinding().cardViewHelpItem.setCardBackgroundColor(SELECTED_POSITION == position ? context.getResources().getColor(R.color.blackColor) :
                context.getResources().getColor(R.color.whiteColor));

        // Tapping anywhere on the card selects the row; the full redraw then clears the previous
        // choice.
        holder.getBinding().cardViewHelpItem.setOnClickListener((view) -> {
            SELECTED_POSITION = position;
            notifyDataSetChanged();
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

    static class RvHelpListHolder extends RecyclerView.ViewHolder {

        private final ItemHelpBinding binding;

        RvHelpListHolder(ItemHelpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemHelpBinding getBinding() {
            return binding;
        }
    }
}
