/*
 * Adapts a list of subscription history entries for a RecyclerView and adds one footer row after
 * the last entry. getItemViewType marks the last position as the footer and every other position
 * as an item. onCreateViewHolder inflates the matching holder, and onBindViewHolder sends each row
 * to bindItemView or bindFooterView. The list belongs to the caller, who fills it and notifies the
 * adapter; the adapter only reads it. setLoading switches the footer between a progress spinner
 * and an empty, hidden state.
 */
package com.misania.emetwafar.features.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.databinding.ItemSubscriptionHistoryBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.SubscriptionHistoryItem;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.util.ArrayList;

public class RvSubscriptionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;

    private final String TAG = RvSubscriptionHistoryAdapter.class.getSimpleName();
    /**
     * Held by reference, so the caller's later clear and addAll calls show up here once it
     * notifies the adapter.
     */
    private final ArrayList<SubscriptionHistoryItem> mList;
    private final Context mContext;
    /**
     * Drives the footer: true shows the loading text and spinner, false hides both.
     */
    private boolean mLoading = false;

    public RvSubscriptionHistoryAdapter(Context mContext, ArrayList<SubscriptionHistoryItem> subscriptionHistoryItemArrayList) {
        this.mContext = mContext;
        this.mList = subscriptionHistoryItemArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                ItemSubscriptionHistoryBinding binding = ItemSubscriptionHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RvSubscriptionHistoryAdapter.RvSubscriptionHistoryHolder viewHolder = new RvSubscriptionHistoryHolder(binding);
                return viewHolder;

            case TYPE_FOOTER:
                ItemLoadingBinding footerBinding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                RvFooterViewHolder footerholder = new RvFooterViewHolder(footerBinding);
                return footerholder;

            // TYPE_BLANK has no body, so it and any unknown type reach the blank holder built
            // after the switch.
            case TYPE_BLANK:
        }
        ItemBlankBinding binding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        RvBlankViewHolder viewHolder = new RvBlankViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the casts below match the holder that
        // onCreateViewHolder built for that same type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                bindItemView((RvSubscriptionHistoryHolder) holder, position);
                break;
            case TYPE_FOOTER:
                // Falls through into the TYPE_BLANK case, which only breaks, so nothing else runs
                // for the footer.
                bindFooterView((RvFooterViewHolder) holder);

            case TYPE_BLANK:
                break;
            default:
                break;
        }
    }

    private void bindItemView(RvSubscriptionHistoryHolder holder, int position) {
        try {
            // Only positions 0 to size - 1 reach here; position size is the footer and never comes
            // through this method.
            SubscriptionHistoryItem history = mList.get(position);

            // Status decides the active or expired look below. A null status throws on the first
            // equalsIgnoreCase and an empty one throws in substring; either way the catch prints
            // the trace and the rest of this row is left unbound.
            String status = history.getStatus();

            // The colors and label compare "active" ignoring case. The balance-days visibility and
            // status icon below do the same.
            holder.getBinding().cardViewItemSubscriptionHistory.setCardBackgroundColor(status.equalsIgnoreCase("active") ?
                    mContext.getResources().getColor(R.color.whiteColor) :
                    mContext.getResources().getColor(R.color.expiredBg));

            holder.getBinding().viewItemSubscriptionHistoryDivider.setBackgroundColor(status.equalsIgnoreCase("active") ?
                    mContext.getResources().getColor(R.color.dimWhite) :
                    mContext.getResources().getColor(R.color.whiteColor50));

            holder.getBinding().titleItemSubscriptionExpireDate.setText(status.equalsIgnoreCase("active") ? "Expiry Date" : "Expired Date");

            // Upper-cases the first letter and lower-cases the rest, e.g. "EXPIRED" becomes
            // "Expired".
            String capitalized = status.substring(0, 1).toUpperCase() + status.substring(1).toLowerCase();

            holder.getBinding().textViewItemSubscriptionTitle.setText(history.getPlanName());
            holder.getBinding().textViewItemSubscriptionStatus.setText(capitalized);
            holder.getBinding().textViewItemSubscriptionPlanPeriod.setText("For " + history.getPlanPeriod() + " Days");
            holder.getBinding().textViewItemSubscriptionStartDate.setText(history.getStartDate());
            holder.getBinding().textViewItemSubscriptionBalanceDays.setText(history.getBalanceDays() + " Days");
            holder.getBinding().textViewItemSubscriptionExpireDate.setText(history.getExpiryDate());
            holder.getBinding().textViewItemSubscriptionPlanCharge.setText(UtilsFunctions.convertPriceText(history.getPlanCharge()));
            holder.getBinding().textViewItemSubscriptionVat.setText(UtilsFunctions.convertPriceText(history.getVat()));
            // A null percentage falls back to 15%, e.g. "5" gives "VAT (5%)" and null gives "VAT
            // (15%)".
            String vatPercent = history.getVatPercent() != null ? history.getVatPercent() +"%" : "15%";
            holder.getBinding().tvVatPercent.setText(String.format("VAT (%s)", vatPercent));
            holder.getBinding().textViewItemSubscriptionGrandTotal.setText(UtilsFunctions.convertPriceText(history.getGrandTotal()));


            // The balance-days row is removed from layout (GONE) for any status other than active.
            holder.getBinding().viewItemSubscriptionBalanceDays.setVisibility(status.equalsIgnoreCase("active") ? View.VISIBLE : View.GONE);

            if (status.equalsIgnoreCase("active")) {
                holder.getBinding().textViewItemSubscriptionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_tick, 0, 0, 0);
            } else {
                holder.getBinding().textViewItemSubscriptionStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plan_inactive, 0, 0, 0);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindFooterView(RvFooterViewHolder holder) {
        // The footer row is always present; this only toggles what it shows.
        if (mLoading) {
            holder.getBinding().loadText.setText(R.string.loading);
            holder.getBinding().loadText.setVisibility(View.VISIBLE);
            holder.getBinding().loadProgress.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().loadText.setText("");
            holder.getBinding().loadText.setVisibility(View.GONE);
            holder.getBinding().loadProgress.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // One more than the list size to make room for the footer. An empty list therefore still
        // gives one row, the footer, and a null list gives 0.
        return mList != null ? mList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int itemsCount;
        try {
            itemsCount = getItemCount();
        } catch (NullPointerException ne) {
            ne.printStackTrace();
            return TYPE_BLANK;
        }
        // The last index is the footer, e.g. with 3 items positions 0-2 are items and 3 is the
        // footer.
        if (position == itemsCount - 1) {
            return TYPE_FOOTER;
        } else return TYPE_ITEM;
    }


    public void setLoading(boolean loading) {
        mLoading = loading;
        // Rebinds all visible rows so the footer picks up the new flag; the list itself is
        // unchanged.
        notifyDataSetChanged();
    }

    /**
     * Item holder that keeps the generated view binding, so bindItemView can reach the row's views
     * directly.
     */
    static class RvSubscriptionHistoryHolder extends RecyclerView.ViewHolder {
        private final ItemSubscriptionHistoryBinding binding;

        RvSubscriptionHistoryHolder(@NonNull ItemSubscriptionHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemSubscriptionHistoryBinding getBinding() {
            return binding;
        }
    }


}
