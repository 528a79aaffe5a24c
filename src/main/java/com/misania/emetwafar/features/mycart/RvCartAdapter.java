/*
 * Lists cart items in a RecyclerView, followed by one loading footer row. getItemCount adds a row
 * past the list when it is non-empty, and getItemViewType marks that last position as the footer;
 * onCreateViewHolder and onBindViewHolder then dispatch on that type. Item rows show the image,
 * name, category, quantity, price or offer, and availability flags. Row, quantity and remove taps
 * are forwarded to OnCartClickListener together with the current adapter position. setLoading
 * switches the footer between its progress display and an empty state, then rebinds all rows.
 */
package com.misania.emetwafar.features.mycart;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemCartBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.util.ArrayList;

public class RvCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = "RvCartAdapter";
    private final Context mContext;
    /**
     * Held by reference, so the caller's changes to the list show up after a notify call.
     */
    private final ArrayList<CartItem> mList;
    private final OnCartClickListener listener;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;
    /**
     * Read only by bindFooterView; changed through setLoading.
     */
    private boolean mLoading = false;

    public RvCartAdapter(Context context, ArrayList<CartItem> addressList, OnCartClickListener listener) {
        this.mContext = context;
        this.mList = addressList;
        this.listener = listener;
    }

    /**
     * Any view type other than item or footer gets an empty blank holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                final ItemCartBinding binding = ItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvCartHolder(binding);
            case TYPE_FOOTER:
                final ItemLoadingBinding loadingBinding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvFooterViewHolder(loadingBinding);
            default:
                final ItemBlankBinding blankBinding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvBlankViewHolder(blankBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Blank rows need no binding, so only item and footer types are handled.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                bindItemView((RvCartHolder) holder, position);
                break;
            case TYPE_FOOTER:
                bindFooterView((RvFooterViewHolder) holder);
                break;
        }
    }

    /**
     * Fills one cart row from mList at the given position and attaches click handlers that capture
     * this CartItem.
     */
    private void bindItemView(RvCartHolder holder, int position) {
        CartItem cartItem = mList.get(position);
        Glide.with(mContext)
                .load(cartItem.getImageUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_upload_placeholder)
                        .error(R.drawable.ic_upload_placeholder))
                .into(holder.getBinding().imageViewItemCartImageView);
        holder.getBinding().textViewItemCartName.setText(cartItem.getProductName());
        holder.getBinding().textViewItemCartCategory.setText(cartItem.getCategoryName());
        holder.getBinding().buttonItemCartQuantity.setText(convertQuantityText(cartItem.getQuantity()));
        // An empty or "0" offer price shows the plain product price and hides the offer labels.
        // For example, offer "400" with discount "20" and price "500" shows 400 as the amount,
        // "20% OFF", and 500 struck through.
        if(TextUtils.isEmpty(cartItem.getOfferPrice()) || cartItem.getOfferPrice().equalsIgnoreCase("0")) {
            holder.getBinding().textViewItemCartAmount.setText(UtilsFunctions.convertPriceText(cartItem.getProductPrice()));
            holder.getBinding().textViewItemCartOffer.setVisibility(View.GONE);
            holder.getBinding().textViewItemCartWoPrice.setVisibility(View.GONE);
        } else {
            holder.getBinding().textViewItemCartAmount.setText(UtilsFunctions.convertPriceText(cartItem.getOfferPrice()));
            holder.getBinding().textViewItemCartOffer.setVisibility(View.VISIBLE);
            holder.getBinding().textViewItemCartWoPrice.setVisibility(View.VISIBLE);
            holder.getBinding().textViewItemCartOffer.setText(cartItem.getDiscount() + "% OFF");
            holder.getBinding().textViewItemCartWoPrice.setText(convertOfferText(cartItem.getProductPrice()));
        }
        // When the flag is null these views are left untouched, so a recycled holder keeps the
        // visibility from its previous row. A value of 0 shows the not-available label, 1 shows
        // the quantity button, and any other value hides both.
        if(cartItem.getIsAvailable() != null) {
            holder.getBinding().textViewItemCartNotAvailable.setVisibility(cartItem.getIsAvailable() == 0 ? View.VISIBLE : View.GONE);
            holder.getBinding().buttonItemCartQuantity.setVisibility(cartItem.getIsAvailable() == 1 ? View.VISIBLE : View.GONE);
        }
        if(cartItem.getIsOutOfStock() != null) {
            Log.d("test5", "product: " + cartItem.getProductName() + " : " +cartItem.getIsOutOfStock());
            holder.getBinding().textViewItemCartOutOfStock.setVisibility(cartItem.getIsOutOfStock() == 1 ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than bind time, so it follows any later
                // moves; taps while the row has no position, such as during removal, are ignored.
                if(listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    // The position passed on is the current adapter position.
                    listener.onCartClicked(cartItem, holder.getAdapterPosition());
                }
            }
        });
        holder.getBinding().buttonItemCartQuantity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onQuantityClicked(cartItem, holder.getAdapterPosition());
                }
            }
        });
        holder.getBinding().buttonItemCartRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onRemoveClicked(cartItem, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Produces "Quantity : " followed by the quantity, with only the quantity characters colored
     * and bold. For "3", the text is 12 characters and the spans cover index 11 to 12. Any
     * exception leaves the text built so far without throwing.
     */
    private SpannableStringBuilder convertQuantityText(String quantity) {
        String text = "Quantity :";
        SpannableStringBuilder finalText = new SpannableStringBuilder(text);
        try {
            final ForegroundColorSpan fcsBlue = new ForegroundColorSpan(mContext.getResources().getColor(R.color.primaryText));
            finalText.append(" ");
            finalText.append(quantity);
            finalText.setSpan(fcsBlue, finalText.length() - quantity.length(), finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            finalText.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), finalText.length() - quantity.length(), finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return finalText;
    }

    /**
     * Returns the text with a strikethrough across its whole length, used for the original price
     * beside an offer.
     */
    private SpannableStringBuilder convertOfferText(String offerText) {
        SpannableStringBuilder finalText = new SpannableStringBuilder(offerText);
        try {
            final ForegroundColorSpan fcsGreen = new ForegroundColorSpan(mContext.getResources().getColor(android.R.color.holo_green_dark));
            finalText.setSpan(new StrikethroughSpan(), 0, finalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return finalText;
    }

    /**
     * Shows the loading text and spinner while mLoading is set; otherwise it clears and hides
     * both.
     */
    private void bindFooterView(final RvFooterViewHolder holder) {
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

    /**
     * Four cart items give five rows, with the footer at position 4; an empty cart gives zero
     * rows, so no footer appears.
     */
    @Override
    public int getItemCount() {
        if (!mList.isEmpty()) {
            return mList.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        try {
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return TYPE_BLANK;
    }

    /**
     * Rebinds every row, so the footer is redrawn with the new state.
     */
    public void setLoading(boolean isLoading) {
        mLoading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * Holds the inflated item binding so bindItemView can reach the row's views.
     */
    static class RvCartHolder extends RecyclerView.ViewHolder {
        private final ItemCartBinding binding;

        RvCartHolder(ItemCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCartBinding getBinding() {
            return binding;
        }
    }

    /**
     * Receives taps from item rows with the bound CartItem and its current adapter position.
     */
    public interface OnCartClickListener {
        void onRemoveClicked(CartItem cartItem, int position);

        void onCartClicked(CartItem cartItem, int position);

        void onQuantityClicked(CartItem cartItem, int position);
    }
}
