/*
 * Renders the coupons for MyCouponsActivity: one row per CouponItem showing its code and expiry
 * date, plus a trailing footer row that shows a loading indicator while mLoading is set. The list
 * is the activity's own ArrayList, stored without copying, so the activity changes it and then
 * calls notifyDataSetChanged. Remove taps go to onRemoveCouponListener with the item and its
 * position; copy taps put the code on the clipboard.
 */
package com.misania.emetwafar.features.coupons;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.databinding.ItemMyCouponBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.CouponItem;

import java.util.ArrayList;

public class RvMyCouponsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "RvMyCouponsHolder";

    /**
     * getItemViewType returns TYPE_FOOTER or TYPE_ITEM, and returns TYPE_BLANK only when it
     * catches a NullPointerException.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;

    /**
     * Set through setLoading and read only when the footer is bound.
     */
    private boolean mLoading = false;
    private final Context mContext;
    private final ArrayList<CouponItem> mList;
    private final onRemoveCouponListener listListener;

    public RvMyCouponsAdapter(Context context, ArrayList<CouponItem> list,
                             onRemoveCouponListener listener) {
        this.mContext = context;
        this.mList = list;
        this.listListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An unknown view type falls through to the blank holder, the same as TYPE_BLANK.
        switch (viewType) {
            case TYPE_ITEM:
                ItemMyCouponBinding itemMyCouponBinding = ItemMyCouponBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false);
                return new RvMyCouponsHolder(itemMyCouponBinding);
            case TYPE_FOOTER:
                ItemLoadingBinding itemLoadingBinding = ItemLoadingBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false);
                return new RvFooterViewHolder(itemLoadingBinding);
            case TYPE_BLANK:
            default:
                ItemBlankBinding itemBlankBinding = ItemBlankBinding.inflate(LayoutInflater
                        .from(parent.getContext()), parent, false);
                return new RvBlankViewHolder(itemBlankBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so the footer rule in getItemViewType decides
        // which bind runs; blank rows bind nothing.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                RvMyCouponsHolder rvMyCouponsHolder = (RvMyCouponsHolder) holder;
                bindItemView(rvMyCouponsHolder, position);
                break;
            case TYPE_FOOTER:
                RvFooterViewHolder rvFooterViewHolder = (RvFooterViewHolder) holder;
                bindFooterView(rvFooterViewHolder);
                break;
            default:
                break;
        }
    }

    private void bindItemView(RvMyCouponsHolder holder, int position) {
        final CouponItem couponItem = mList.get(position);
        holder.getBinding().textViewItemMyCouponNo.setText(couponItem.getCouponCode());
        holder.getBinding().textViewItemMyCouponDate.setText(couponItem.getExpiryDate());
        holder.getBinding().buttonItemMyCouponRemove.setOnClickListener(view -> {
            if (listListener!=null) {
                // This is the position at bind time, which the activity passes to removeCoupon and
                // later uses as the index to remove.
                listListener.onCouponRemoveClicked(couponItem, position);
            }
        });
        /** Copy Coupon Code */
        holder.getBinding().buttonItemMyCouponCopy.setOnClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // The first argument is only the clip's label; the coupon code alone is copied as
            // plain text.
            ClipData clip = ClipData.newPlainText("e_metwafar_code", couponItem.getCouponCode());
            clipboard.setPrimaryClip(clip);
            Toast.makeText(mContext, "Coupon copied", Toast.LENGTH_SHORT).show();
        });
    }

    private void bindFooterView(RvFooterViewHolder holder) {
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
        // A non-empty list gets one extra row for the footer: 3 coupons give 4 rows, with items at
        // positions 0 to 2 and the footer at 3. An empty list gives 0 rows, so no footer shows
        // either.
        return !mList.isEmpty() ? mList.size() + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        try {
            // Only the last position is the footer; with 3 coupons, getItemCount() - 1 is 3.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            return TYPE_BLANK;
        }
        return TYPE_ITEM;
    }

    static class RvMyCouponsHolder extends RecyclerView.ViewHolder {

        private final ItemMyCouponBinding binding;

        RvMyCouponsHolder(ItemMyCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemMyCouponBinding getBinding() {
            return binding;
        }
    }

    /**
     * Rebinds every row, not just the footer. The activity calls this inside a post on the
     * RecyclerView.
     */
    public void setLoading(boolean isLoading) {
        this.mLoading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * Implemented by MyCouponsActivity, which receives the tapped item and its position.
     */
    public interface onRemoveCouponListener {
        void onCouponRemoveClicked(CouponItem couponItem, int position);
    }

}
