/*
 * Lists saved addresses as radio-button rows for a single choice. The adapter keeps the chosen
 * address id as mutable state, starting from the default passed in, and each bind checks the row
 * whose address id matches it, ignoring case. A row tap stores that row's id, rebinds every row so
 * only the new one stays checked, then reports the address and its position to the listener. Each
 * row's text joins the non-empty address parts in a fixed order.
 */
package com.misania.emetwafar.features.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemCheckoutsavedAddressBinding;
import com.misania.emetwafar.model.SavedAddress;

import java.util.ArrayList;

public class RvBottomAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = RvBottomAddressAdapter.class.getSimpleName();
    private final Context mContext;
    private final ArrayList<SavedAddress> mList;
    /**
     * Id of the checked row; null or empty means no row is checked.
     */
    private String SELECTED_ADDRESS_ID;
    private final OnAddressSelectListener listener;

    /**
     * The list is kept as given rather than copied, so later changes to it appear after a notify
     * call.
     */
    public RvBottomAddressAdapter(Context mContext, String defaultAddress, ArrayList<SavedAddress> mList, OnAddressSelectListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.SELECTED_ADDRESS_ID = defaultAddress;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckoutsavedAddressBinding binding = ItemCheckoutsavedAddressBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new RvBottomAddressHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates RvBottomAddressHolder.
        bindItemView((RvBottomAddressAdapter.RvBottomAddressHolder) holder, position);
    }

    private void bindItemView(RvBottomAddressHolder holder, int position) {
        try {
            SavedAddress item = mList.get(position);
            holder.getBinding().textViewItemCheckoutSavedAddressName.setText(item.getName());
            StringBuilder stringBuilder = new StringBuilder();
            // Null or empty parts are skipped. Example: address1 "12 Main St", city "Dubai",
            // country "UAE" gives "12 Main St\nDubai,UAE"; the country joins the previous line
            // after a comma with no space. If address1 is empty, the text starts with a newline.
            if (item.getAddress1() != null && !TextUtils.isEmpty(item.getAddress1())) {
                stringBuilder.append(item.getAddress1());
            }
            if (item.getAddress2() != null && !TextUtils.isEmpty(item.getAddress2())) {
                stringBuilder.append("\n");
                stringBuilder.append(item.getAddress2());
            }
            if (item.getCity() != null && !TextUtils.isEmpty(item.getCity())) {
                stringBuilder.append("\n");
                stringBuilder.append(item.getCity());
            }
            if (item.getZipcode() != null && !TextUtils.isEmpty(item.getZipcode())) {
                stringBuilder.append("\n").append("Zip Code ").append(item.getZipcode());
            }
            if (item.getState() != null && !TextUtils.isEmpty(item.getState())) {
                stringBuilder.append("\n");
                stringBuilder.append(item.getState());
            }
            if (item.getCountry() != null && !TextUtils.isEmpty(item.getCountry())) {
                stringBuilder.append(",");
                stringBuilder.append(item.getCountry());
            }
            if (item.getMobile() != null && !TextUtils.isEmpty(item.getMobile())) {
                stringBuilder.append("\n");
                stringBuilder.append(item.getMobile());
            }

            holder.getBinding().textViewItemCheckoutSavedAddressAddress.setText(stringBuilder);

            // Both branches set the state because recycled holders would otherwise keep the
            // previous row's checkmark.
            if (!TextUtils.isEmpty(SELECTED_ADDRESS_ID) && SELECTED_ADDRESS_ID.equalsIgnoreCase(item.getAddressId())) {
                holder.getBinding().radiobuttonItemCheckoutSavedAddress.setChecked(true);
            } else {
                holder.getBinding().radiobuttonItemCheckoutSavedAddress.setChecked(false);
            }

            // The listener captures this bind's item and position; each notifyDataSetChanged
            // rebinds all rows and sets new listeners.
            holder.itemView.setOnClickListener(view -> {
                SELECTED_ADDRESS_ID = item.getAddressId();
                // A full refresh is what unchecks the previously chosen row, since radio state
                // comes only from the bind.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onAddressSelected(item, position);
                }
            });
        } catch (Exception e) {
            // fillInStackTrace neither logs nor rethrows, so a row that fails while binding is
            // left partly filled with no trace.
            e.fillInStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mList != null ? mList.size() : 0;
    }

    static class RvBottomAddressHolder extends RecyclerView.ViewHolder {
        private final ItemCheckoutsavedAddressBinding binding;

        RvBottomAddressHolder(ItemCheckoutsavedAddressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCheckoutsavedAddressBinding getBinding() {
            return binding;
        }
    }

    /**
     * Called after the selection has been stored and the list refreshed.
     */
    public interface OnAddressSelectListener {
        void onAddressSelected(SavedAddress result, int position);
    }
}
