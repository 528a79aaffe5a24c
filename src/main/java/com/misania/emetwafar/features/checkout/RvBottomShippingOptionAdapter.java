/*
 * Lists shipping options as single-choice radio rows, tracking the selected option id from the
 * default given. Binding fills the name, the description and an optional type label, and checks
 * the row whose id matches, ignoring case. Tapping a different option selects it, refreshes all
 * rows and notifies the listener. For the "Buyer pickup" service, that happens only after the user
 * confirms an info dialog naming the pickup location. Tapping the option that is already selected
 * does nothing.
 */
package com.misania.emetwafar.features.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.databinding.ItemCheckoutSavedShippingOptionBinding;
import com.misania.emetwafar.responsemodel.ShippingOptionResponse;
import com.misania.emetwafar.utils.SweetAlertHelper;

import java.util.ArrayList;

public class RvBottomShippingOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "RvBottomShippingAdapter";
    private final Context mContext;
    private final ArrayList<ShippingOptionResponse.DataDTO.ShippingoptionsDTO> mList;
    /**
     * Id of the checked option; null or empty means none is checked.
     */
    private String SELECTED_SHIPPING_OPTION_ID;
    private final onShippingOptionListener listener;

    public RvBottomShippingOptionAdapter(Context mContext, String defaultShippingOption, ArrayList<ShippingOptionResponse.DataDTO.ShippingoptionsDTO> mList, onShippingOptionListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.SELECTED_SHIPPING_OPTION_ID = defaultShippingOption;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCheckoutSavedShippingOptionBinding binding = ItemCheckoutSavedShippingOptionBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false);
        return new RvBottomShippingOptionHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemView((RvBottomShippingOptionAdapter.RvBottomShippingOptionHolder) holder, position);
    }

    private void bindItemView(RvBottomShippingOptionHolder holder, int position) {
        try {
            ShippingOptionResponse.DataDTO.ShippingoptionsDTO item = mList.get(position);
            holder.getBinding().textViewItemCheckoutShippingServiceName.setText(item.getShippingService());
            holder.getBinding().textViewItemCheckoutShippingServiceDesc.setText(item.getShippingServiceDesc());
            // The type label is hidden when empty so it leaves no blank gap; its text is set
            // either way.
            if (TextUtils.isEmpty(item.getShippingServiceType())) {
                holder.getBinding().textViewItemCheckoutShippingServiceType.setVisibility(View.GONE);
            } else {
                holder.getBinding().textViewItemCheckoutShippingServiceType.setVisibility(View.VISIBLE);
            }
            holder.getBinding().textViewItemCheckoutShippingServiceType.setText(item.getShippingServiceType());

            // Both branches set the state because recycled holders would otherwise keep another
            // row's checkmark.
            if (!TextUtils.isEmpty(SELECTED_SHIPPING_OPTION_ID) && SELECTED_SHIPPING_OPTION_ID.equalsIgnoreCase(item.getId())) {
                holder.getBinding().radiobuttonItemCheckoutShippingOption.setChecked(true);
            } else {
                holder.getBinding().radiobuttonItemCheckoutShippingOption.setChecked(false);
            }

            holder.itemView.setOnClickListener(view -> {
                // TextUtils.equals is null-safe and case-sensitive, so a tap on the current
                // selection is ignored, while a tap when nothing is selected always goes on.
                if (!TextUtils.equals(SELECTED_SHIPPING_OPTION_ID, item.getId())) {
                    // Only an exact, case-sensitive service name match takes the confirmation
                    // path.
                    if (item.getShippingService().equals("Buyer pickup")) {
                        // Uses "Abu dhabi" when the pickup location is null or empty; a location
                        // such as "Marina Mall" is inserted into the message instead.
                        String pickUp = item.getPickupLocation() != null && !item.getPickupLocation().isEmpty() ? item.getPickupLocation() : "Abu dhabi";
                        String message = String.format("Before proceeding, please be aware that if you choose 'Buyer Pickup' as the shipping option, you'll need to collect the product from %s. Upon completion of the payment, the full Seller information and address will be made available.", pickUp);
                        // The selection changes only inside this confirm callback, so while the
                        // dialog is open, or if it closes another way, the previous option stays
                        // selected.
                        SweetAlertHelper.showAlertDialogWithCancel(mContext, 3, "Info!", message, "Ok", "Cancel", sweetalert -> {
                            SELECTED_SHIPPING_OPTION_ID = item.getId();
                            notifyDataSetChanged();
                            if (listener != null) {
                                listener.onShippingOptionSelected(item, position);
                            }
                            // The dialog is closed only after the selection is stored and the
                            // listener has run.
                            sweetalert.dismissWithAnimation();
                        }, null);
                    } else {
                        // Other services are selected at once, without a dialog.
                        SELECTED_SHIPPING_OPTION_ID = item.getId();
                        notifyDataSetChanged();
                        if (listener != null) {
                            listener.onShippingOptionSelected(item, position);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // A failure while binding is logged but not rethrown, so the row is left partly
            // filled.
            Log.e(TAG, "Failed to bind shipping option at position " + position, e);
        }
    }

    private void itemSelectResult(ShippingOptionResponse.DataDTO item) {

    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mList != null ? mList.size() : 0;
    }

    static class RvBottomShippingOptionHolder extends RecyclerView.ViewHolder {
        private final ItemCheckoutSavedShippingOptionBinding binding;

        RvBottomShippingOptionHolder(ItemCheckoutSavedShippingOptionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCheckoutSavedShippingOptionBinding getBinding() {
            return binding;
        }
    }

    /**
     * Called after the new id is stored and all rows are refreshed; for buyer pickup, only after
     * confirmation.
     */
    public interface onShippingOptionListener {
        void onShippingOptionSelected(ShippingOptionResponse.DataDTO.ShippingoptionsDTO result, int position);
    }
}
