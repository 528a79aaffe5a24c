/*
 * Shows a product's technical specifications in a RecyclerView as one heading row followed by one
 * row per ProductSpec. getItemCount adds one slot for the heading, and getItemViewType maps
 * position 0 to the title type and every later position to the spec type. onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder fills it, reading spec rows at position
 * minus one. The list is kept by the reference passed in, so changes to it show only after the
 * adapter is notified.
 */
package com.misania.emetwafar.features.productview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemProductSpecBinding;
import com.misania.emetwafar.databinding.ItemTitleBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvTitleHolder;
import com.misania.emetwafar.model.ProductSpec;

import java.util.List;

public class RvProductSpecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ProductSpec> specList;
    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; any code not matched there
     * falls through to the blank row.
     */
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_ITEM = 2;


    public RvProductSpecAdapter(List<ProductSpec> specList) {
        this.specList = specList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_ITEM:
                ItemProductSpecBinding productSpecBinding = ItemProductSpecBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvProductSpecHolder(productSpecBinding);
                break;
            case TYPE_TITLE:
                ItemTitleBinding titleBinding = ItemTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvTitleHolder(titleBinding);
                break;
            // Unknown view types also land here, so onCreateViewHolder always returns a non-null
            // holder.
            case TYPE_BLANK:
            default:
                ItemBlankBinding blankBinding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvBlankViewHolder(blankBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BLANK:
                break;
            case TYPE_ITEM:
                // A cast or index failure is printed and swallowed, and the row keeps whatever
                // text its views already held.
                try {
                    RvProductSpecHolder productSpecHolder = (RvProductSpecHolder) holder;
                    // Position 0 is the title row, so items are shifted by one
                    ProductSpec currentItem = specList.get(position - 1);
                    productSpecHolder.getBinding().textViewItemProductSpecTitle.setText(currentItem.getTechnicalSpecName());
                    productSpecHolder.getBinding().textViewItemProductSpecDesc.setText(currentItem.getTechnicalSpecValue());

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TYPE_TITLE:
                RvTitleHolder rvTitleHolder = (RvTitleHolder) holder;
                // The heading is a fixed literal rather than a string resource, and the same text
                // is set on every bind.
                rvTitleHolder.getBinding().textViewItemTitle.setText("PRODUCT SPECIFICATION");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the heading: 3 specs give 4 rows, and positions 1 to 3 read specList
        // indices 0 to 2. A null list gives 0, so not even the heading is shown.
        return specList != null ? specList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewIdType;
        if (position == 0) {
            viewIdType = TYPE_TITLE;
        } else {
            viewIdType = TYPE_ITEM;
        }
        return viewIdType;
    }

    /**
     * Holder for spec rows, exposing its binding so onBindViewHolder can set the name and value
     * text views.
     */
    public class RvProductSpecHolder extends RecyclerView.ViewHolder {
        private final ItemProductSpecBinding binding;

        public RvProductSpecHolder(ItemProductSpecBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public ItemProductSpecBinding getBinding() {
            return binding;
        }
    }
}
