/*
 * Binds products into grid cells and adds one trailing footer cell that shows a loading message
 * and spinner while the fragment fetches more pages. The adapter keeps the fragment's own list,
 * not a copy, so the fragment's notify calls drive it. The item count is the list size plus one,
 * with the last position as the footer. Product cells format price, stock and seller into styled
 * spans and pass taps and wish toggles, with the bound position, to the OnProductClickListener.
 */
package com.misania.emetwafar.features.productview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.databinding.ItemProductBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.listener.OnProductClickListener;
import com.misania.emetwafar.model.Product;

import java.util.ArrayList;

public class RvProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final String TAG = RvProductAdapter.class.getSimpleName();
    private final Context mContext;
    private final ArrayList<Product> mList;
    /**
     * View type ids; TYPE_BLANK is returned only when the type lookup throws.
     */
    private static final int TYPE_ITEM = 1;
    /**
     * The footer shows its text and spinner only while this is true; the fragment sets it through
     * setLoading.
     */
    private boolean mLoading = false;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;
    private final OnProductClickListener listener;

    public RvProductAdapter(Context context, ArrayList<Product> productList, OnProductClickListener listener) {
        this.mContext = context;
        this.mList = productList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than item or footer, including TYPE_BLANK, gets an empty blank row.
        switch (viewType) {
            case TYPE_ITEM:
                ItemProductBinding mItemProductBinding = ItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvProductHolder(mItemProductBinding);
            case TYPE_FOOTER:
                ItemLoadingBinding mItemLoadingBinding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvFooterViewHolder(mItemLoadingBinding);
            default:
                ItemBlankBinding mItemBlankBinding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvBlankViewHolder(mItemBlankBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Blank holders fall through the switch and are left unbound.
        switch (getItemViewType(position)){
            case TYPE_ITEM:
                bindItemView((RvProductHolder)holder,position);break;
            case TYPE_FOOTER:
                bindFooterView((RvFooterViewHolder)holder);break;
        }

    }

    private void bindItemView(RvProductHolder holder, int position){
        try {
            Product product = mList.get(position);
            Glide.with(mContext)
                    .load(product.getImageUrl())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.ic_upload_placeholder)
                            .error(R.drawable.ic_upload_placeholder))
                    .into(holder.getBinding().imageViewItemProductImageView);

            holder.getBinding().textViewItemProductName.setText(product.getProductName());
            holder.getBinding().textViewItemProductCategory.setText(product.getCategoryName());
            holder.getBinding().textViewItemProductCode.setText("Code : "+product.getProductCode());
            // Stock is shown only for a positive quantity, e.g. 5 gives "In Stock : 5"; otherwise
            // the text is cleared so a recycled cell shows no old value.
            if (product.getAvailableQuantity() > 0) {
                holder.getBinding().textViewItemProductStock.setText(convertSellerIdrText("In Stock : ", product.getAvailableQuantity().toString()));
            } else {
                holder.getBinding().textViewItemProductStock.setText("");
            }
            holder.getBinding().textViewItemProductSellerId.setText(convertSellerIdrText("Seller ID :", product.getSupplier()));

            // An offer counts only when the offer price is non-empty and not the string "0". The
            // main line then shows the offer price, and the second line strikes out the regular
            // price and adds the discount: price "120" and discount "20" give "120 SAR 20% Offer"
            // with "120 SAR" crossed out.
            if (!TextUtils.isEmpty(product.getOfferPrice()) && !product.getOfferPrice().equalsIgnoreCase("0")) {
                holder.getBinding().textViewItemProductAmount.setText(convertPriceText(product.getOfferPrice()));
                holder.getBinding().textViewItemProductOffer.setText(convertOfferText(product.getProductPrice(), product.getDiscount()));
                holder.getBinding().textViewItemProductOffer.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().textViewItemProductAmount.setText(convertPriceText(product.getProductPrice()));
                holder.getBinding().textViewItemProductOffer.setVisibility(View.GONE);
            }
            holder.getBinding().textViewItemProductLocation.setText(product.getCountry());
            // The heart's selected state comes from isWishlist being 1, so any rebind overrides a
            // flip done on tap.
            holder.getBinding().imageButtonItemProductWish.setSelected(product.getIsWishlist() == 1);
            // The out-of-stock label is changed only when the flag is non-null.
            if (product.getIsOutOfStock()!= null){
                if (product.getIsOutOfStock()==1){
                    holder.getBinding().textViewProductOutOfStock.setVisibility(View.VISIBLE);
                }else {
                    holder.getBinding().textViewProductOutOfStock.setVisibility(View.GONE);
                }
            }

            holder.getBinding().imageButtonItemProductWish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the heart before any request completes; the fragment's later rebind
                    // sets it back from product data if the toggle fails. position is captured at
                    // bind time, so it is the row index as of this bind.
                    holder.getBinding().imageButtonItemProductWish.setSelected(!holder.getBinding().imageButtonItemProductWish.isSelected());
                    if (listener != null) {
                        listener.onAddToWishClicked(product,position);
                    }
                }
            });

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onProductClicked(product, position);
                    }
                }
            });

        }catch (Exception e){e.fillInStackTrace();}
    }

    /**
     * Builds "Price : <price> SAR", with the price red and bold and "SAR" bold, finding each span
     * by counting back from the current end. Example: "150" makes "Price : 150" of length 11,
     * price span 8 to 11; appending " SAR" gives length 15, bold span 12 to 15.
     */
    private SpannableStringBuilder convertPriceText(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder("Price :");
        try {
            ForegroundColorSpan priceColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.redColor));
            builder.append(" ");
            builder.append(price);
            builder.setSpan(priceColor, builder.length() - price.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - price.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
            builder.append("SAR");
            // The 3 is the length of "SAR", just appended.
            builder.setSpan(new StyleSpan(Typeface.BOLD), builder.length() - 3, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return builder;
    }

    /**
     * Returns "<amount> SAR" crossed out, followed by "<offer>% Offer" in green; the strikethrough
     * span and font are set before the offer text is appended, so they cover only the amount part.
     */
    private SpannableStringBuilder convertOfferText(String amount, String offer) {
        String DISPLAY_TEXT = amount + " SAR";
        SpannableStringBuilder builder = new SpannableStringBuilder(DISPLAY_TEXT);
        try {
            String offerText = offer + "% Offer";
            Typeface semiBold = Typeface.create(ResourcesCompat.getFont(mContext, R.font.poppins_semi_bold), Typeface.BOLD);
            ForegroundColorSpan greenColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.greenColor));

            builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(semiBold, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(" ");
            builder.append(offerText);
            builder.setSpan(greenColor, builder.length() - offerText.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return builder;
    }

    /**
     * Appends a space and data after the label and attaches a black colour span and the font to
     * the data part only, located by counting back from the end. Example: label "Seller ID :" with
     * "S12" puts both on the last 3 characters.
     */
    private SpannableStringBuilder convertSellerIdrText(String label, String data) throws NullPointerException {
        SpannableStringBuilder builder = new SpannableStringBuilder(label);
        try {
            Typeface semiBold = Typeface.create(ResourcesCompat.getFont(mContext, R.font.poppins_semi_bold), Typeface.BOLD);
            ForegroundColorSpan accentColor = new ForegroundColorSpan(mContext.getResources().getColor(android.R.color.black));
            builder.append(" ");
            builder.append(data);
            builder.setSpan(accentColor, builder.length() - data.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(semiBold, builder.length() - data.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return builder;
    }

    /**
     * A recycled footer is bound both ways so it never keeps an old loading state.
     */
    private void bindFooterView(RvFooterViewHolder holder) {
        if (mLoading) {
            holder.getBinding().loadText.setText(R.string.loading);
            holder.getBinding().loadText.setVisibility(View.VISIBLE);
            holder.getBinding().loadProgress.setVisibility(View.VISIBLE);
        }else{
            holder.getBinding().loadText.setText("");
            holder.getBinding().loadText.setVisibility(View.GONE);
            holder.getBinding().loadProgress.setVisibility(View.GONE);
        }
    }

    /**
     * The whole dataset is notified, so every visible row rebinds, the footer included.
     */
    public void setLoading(boolean mIsLoading){
        this.mLoading = mIsLoading;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The footer is added only when there are products, so an empty list shows no rows at all.
        return !mList.isEmpty() ? mList.size()+1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        try {
            // The last position is the footer: 14 products give a count of 15, and position 14 is
            // the footer.
            if (position == getItemCount() - 1){
                return TYPE_FOOTER;
            }else {
                return TYPE_ITEM;
            }
        }catch (NullPointerException  e){
            e.printStackTrace();
            return TYPE_BLANK;
        }
    }

    /**
     * Keeps the inflated product binding so bindItemView reaches the cell's views without lookups.
     */
    static class RvProductHolder extends RecyclerView.ViewHolder {

        private final ItemProductBinding binding;

        RvProductHolder(ItemProductBinding mBinding) {
            super(mBinding.getRoot());
            this.binding = mBinding;
        }

        public ItemProductBinding getBinding() {
            return binding;
        }
    }
}
