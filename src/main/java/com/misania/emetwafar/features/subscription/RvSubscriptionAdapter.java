/*
 * Feeds a RecyclerView of subscription plans laid out as one header row followed by one card per
 * list entry. Adapter position 0 is the header and a position p above 0 shows mList.get(p - 1), so
 * getItemCount is the list size plus one. Cards alternate between two tile colours and two bullet
 * colours by position, and the header's back button shows only when isUpdate is set. Both the back
 * button and each card's try button report to the OnSubscriptionClickListener.
 */
package com.misania.emetwafar.features.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.databinding.ItemSubscriptionBinding;
import com.misania.emetwafar.databinding.ItemSubscriptionHeaderBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.Subscription;
import com.misania.emetwafar.utils.LogUtils;

import java.util.ArrayList;

public class RvSubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "RvSubscriptionAdapter";
    /**
     * Kept by reference from the caller, so later changes to it show only after a notify call; a
     * null list makes the adapter empty.
     */
    private final ArrayList<Subscription> mList;
    /**
     * Decides whether bindFooterView shows the loading text and spinner; setLoading redraws every
     * row.
     */
    private boolean mLoading = false;

    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_BLANK = 4;
    /**
     * Cards cycle through the first two entries of the tile_colors array.
     */
    private static final int NUM_OF_TILE_COLORS = 2;

    private final Context mContext;
    private final OnSubscriptionClickListener listener;
    /**
     * When true the header shows its back button.
     */
    private boolean isUpdate;

    int[] colorArray;

    public RvSubscriptionAdapter(Context context, ArrayList<Subscription> list, OnSubscriptionClickListener listener, boolean isUpdate) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
        this.isUpdate = isUpdate;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setLoading(boolean isLoading) {
        this.mLoading = isLoading;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Reloaded each time a holder is created; since binding needs a created holder, the array
        // is always set before bindItemView reads it.
        colorArray = mContext.getResources().getIntArray(R.array.tile_colors);
        switch (viewType) {
            case TYPE_HEADER:
                ItemSubscriptionHeaderBinding headerBinding = ItemSubscriptionHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvHeaderHolder(headerBinding);
                break;
            case TYPE_ITEM:
                ItemSubscriptionBinding itemBinding = ItemSubscriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvSubscriptionHolder(itemBinding);
                break;
            case TYPE_FOOTER:
                ItemLoadingBinding footerBinding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvFooterViewHolder(footerBinding);
                break;
            case TYPE_BLANK:
                // Any unknown view type falls through to the blank row.
                default:
                ItemBlankBinding blankBinding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvBlankViewHolder(blankBinding);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Blank rows match no case and stay as inflated.
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                bindHeaderView((RvHeaderHolder) viewHolder);
                break;
            case TYPE_ITEM:
                bindItemView((RvSubscriptionHolder) viewHolder, position);
                break;
            case TYPE_FOOTER:
                bindFooterView((RvFooterViewHolder) viewHolder);
        }
    }


    // This is the method we will use to bind our data to our header views.

    private void bindHeaderView(RvHeaderHolder headerHolder) {
        headerHolder.getBinding().imageButtonSubscriptionHeaderBack.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        headerHolder.getBinding().imageButtonSubscriptionHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClickBack();
                }
            }
        });
    }

    /**
     * Example: position 1 shows mList.get(0) with colorArray[1] and green bullets; position 2
     * shows mList.get(1) with colorArray[0] and black bullets. Any exception, such as from a null
     * plan name, is logged and leaves the card partly bound.
     */
    private void bindItemView(RvSubscriptionHolder viewHolder, int position) {
        try {
            int i = position % NUM_OF_TILE_COLORS;
            viewHolder.getBinding().cardViewSubscription.setCardBackgroundColor(colorArray[i]);
            Subscription subscription = mList.get(position - 1);
            // Each space becomes a line break, so a plan name "Gold Plan" shows on two lines.
            viewHolder.getBinding().textViewSubscriptionTitle.setText(subscription.getPlanName().replace(" ", "\n"));
            viewHolder.getBinding().textViewSubscriptionAmount.setText(subscription.getCharge() + " SAR");
            viewHolder.getBinding().textViewSubscriptionDays.setText("For " + subscription.getPlanPeriod() + " days");
            // Cleared first because holders are recycled; a plan without features would otherwise
            // keep the previous card's text.
            viewHolder.getBinding().textViewSubscriptionDesc.setText("");
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            if ((subscription.getFeatures() != null && !subscription.getFeatures().isEmpty())) {
                for (Subscription.SubscriptionFeature feature : subscription.getFeatures()) {
                    // The bullet colour follows the same parity as the tile colour, green for odd
                    // positions and black for even ones.
                    ssb.append(getBullet(i == 1 ? R.color.subscription_green : R.color.subscription_black));
                    ssb.append("  ");
                    ssb.append(feature.getFeature());
                    ssb.append("\n");
                }
                // Drops the newline added after the last feature; the features list is non-empty
                // here, so the builder has at least one character.
                viewHolder.getBinding().textViewSubscriptionDesc.setText(ssb.delete(ssb.length() - 1, ssb.length()));
            }
            viewHolder.getBinding().buttonSubscriptionTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Reports the index into the list, not the adapter position, by
                        // subtracting the header row.
                        listener.onClickTryPlan(subscription, position - 1);
                    }
                }
            });
        }catch (Exception e){
            LogUtils.printLog(TAG," Exception :   "+e.getMessage());
        }
    }

    /**
     * Returns a single filled-circle character coloured from the given colour resource; if
     * colouring throws, the plain character is returned.
     */
    private SpannableStringBuilder getBullet(int color) {
        int activatedEnd;
        SpannableStringBuilder ssb = new SpannableStringBuilder("\u25CF");
        try {
            activatedEnd = ssb.length();
            ssb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)), 0, activatedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ssb;
    }

    private void bindFooterView(RvFooterViewHolder rvFooterViewHolder) {
        // Both branches set text and visibility so a recycled footer never keeps the other state.
        if (mLoading) {
            rvFooterViewHolder.getBinding().loadText.setText(R.string.loading);
            rvFooterViewHolder.getBinding().loadText.setVisibility(View.VISIBLE);
            rvFooterViewHolder.getBinding().loadProgress.setVisibility(View.VISIBLE);
        } else {
            rvFooterViewHolder.getBinding().loadText.setText("");
            rvFooterViewHolder.getBinding().loadText.setVisibility(View.GONE);
            rvFooterViewHolder.getBinding().loadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header; a null list gives no rows at all, not even the header.
        return (mList != null) ? (mList.size()+1)  : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header; a position equal to getItemCount() maps to the footer, and
        // every other position to an item card.
        if (position == 0) {
            return TYPE_HEADER;
        }
        try {
            if (position == getItemCount()) {
                return TYPE_FOOTER;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return TYPE_BLANK;
        }
        return TYPE_ITEM;
    }

    // This is the header view holder.

    static class RvHeaderHolder extends RecyclerView.ViewHolder {
        private final ItemSubscriptionHeaderBinding binding;

        RvHeaderHolder(ItemSubscriptionHeaderBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public ItemSubscriptionHeaderBinding getBinding() {
            return binding;
        }
    }

    // This is the item view holder.

    static class RvSubscriptionHolder extends RecyclerView.ViewHolder {
        private final ItemSubscriptionBinding binding;

        RvSubscriptionHolder(ItemSubscriptionBinding viewBinding) {
            super(viewBinding.getRoot());
            this.binding = viewBinding;
        }

        public ItemSubscriptionBinding getBinding() {
            return binding;
        }
    }

    /**
     * Implemented by the screen that hosts the list; each call is null-checked, so a null listener
     * makes both buttons do nothing.
     */
    public interface OnSubscriptionClickListener {
        void onClickTryPlan(Subscription subscription, int position);
        void onClickBack();
    }

}
