/*
 * Renders wish-list products in a RecyclerView, with one loading footer row after the items. The
 * list is held by reference, so the owner changes it and then calls a notify method. An empty list
 * yields zero rows and no footer. Each item row loads its image with Glide, builds styled label
 * text through the convert helpers, and wires two callbacks: a tap on the row reports the item,
 * and the more button opens a popup whose single Remove entry reports a removal request.
 * setLoading toggles the footer's spinner and text and rebinds every row.
 */
package com.misania.emetwafar.features.wish;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.databinding.ItemWishlistBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.WishItem;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.util.ArrayList;
import java.util.List;

public class RvWishListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = RvWishListAdapter.class.getSimpleName();
    /**
     * Shared with the caller, not copied; positions 0 to size-1 map to items and position size is
     * the footer.
     */
    private final ArrayList<WishItem> mList;
    private final Context mContext;
    /**
     * May be null; both click paths check it before calling.
     */
    private final onRemoveWishListListener listListener;
    /**
     * Popup width in dp, turned into pixels by UtilsFunctions.getPixels when the popup is built.
     */
    private static final int POPUP_WIDTH = 120;
    /**
     * Read by bindFooterView; change it only through setLoading so the footer is rebound.
     */
    private boolean mLoading = false;
    /**
     * View type codes returned by getItemViewType; TYPE_BLANK is the fallback and gets an empty
     * holder that onBindViewHolder leaves unbound.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;

    public RvWishListAdapter(Context mContext, ArrayList<WishItem> mList, onRemoveWishListListener listListener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listListener = listListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Maps each view type to its binding; any code other than item or footer, including
        // TYPE_BLANK, gets a blank holder.
        switch (viewType) {
            case TYPE_ITEM: {
                ItemWishlistBinding binding = ItemWishlistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvWishListHolder(binding);
                break;
            }
            case TYPE_FOOTER:
                ItemLoadingBinding binding1 = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvFooterViewHolder(binding1);
                break;
            default: {
                ItemBlankBinding binding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new RvBlankViewHolder(binding);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position rather than read from the holder; the blank
        // type has no case here and is left as inflated.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
                bindItemView((RvWishListHolder) holder, position);
                break;
            case TYPE_FOOTER:
                bindFooterView((RvFooterViewHolder) holder);
                break;
        }
    }

    private void bindItemView(RvWishListHolder holder, int position) {
        // Only item positions reach here, because getItemViewType sends the last position to the
        // footer, so position is below mList.size().
        WishItem wishItem = mList.get(position);
        // Load product image
        Glide.with(mContext)
                .load(wishItem.getImageUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_upload_placeholder)
                        .error(R.drawable.ic_upload_placeholder))
                .into(holder.getBinding().imageViewItemProductImageView);

        // Bind Product Name
        holder.getBinding().textViewItemProductName.setText(wishItem.getProductName());

        // Bind Product Category
        holder.getBinding().textViewItemProductCategory.setText(wishItem.getCategoryName());

        // Bind Product Code:
        holder.getBinding().textViewItemProductCode.setText(convertCodeText(wishItem.getProductCode()));

        // Bind Product Seller:
        holder.getBinding().textViewItemProductSellerId.setText(convertSellerIdrText(wishItem.getSupplier()));

        // Bind Product Seller Country:
        holder.getBinding().textViewItemProductLocation.setText(wishItem.getCountry());

        // Bind product price with offer
        if (!TextUtils.isEmpty(wishItem.getOfferPrice()) && !wishItem.getOfferPrice().equalsIgnoreCase("0")) {
            // An offer applies only when offerPrice is non-empty and not the literal "0"; then the
            // amount line shows the offer price and a second line shows the struck-through list
            // price with the discount. Example: offerPrice "80", productPrice "100", discount "20"
            // gives "Price: 80 SAR" and "100 SAR 20% Offer".
            holder.getBinding().textViewItemProductAmount.setText(convertPriceText(wishItem.getOfferPrice()));
            holder.getBinding().textViewItemProductOffer.setText(convertOfferText(wishItem.getProductPrice(), wishItem.getDiscount()));
            holder.getBinding().textViewItemProductOffer.setVisibility(View.VISIBLE);
        } else {
            // Otherwise the list price is shown and the offer line is hidden; setting GONE here
            // matters because a recycled holder may still show a previous row's offer.
            holder.getBinding().textViewItemProductAmount.setText(convertPriceText(wishItem.getProductPrice()));
            holder.getBinding().textViewItemProductOffer.setVisibility(View.GONE);
        }

        // Show product menu
        holder.getBinding().imageButtonItemProductMore.setOnClickListener(v -> {
            // The item and position passed on are the ones captured when this row was bound.
            PopupWindow popup = createPopupWindow(holder.itemView.getContext(), wishItem, position);
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            v.getRight();
            UtilsFunctions.dpToPx(POPUP_WIDTH);
            int y = location[1];
            // With END|TOP gravity the x value 70 is an offset inward from the window's right
            // edge, and y is the button's top on screen, so the popup opens level with the button.
            popup.showAtLocation(v, Gravity.END | Gravity.TOP, 70, y);
        });

        // onProduct Item Clicked
        holder.itemView.setOnClickListener(v -> {
            if (listListener != null) {
                // Reports the tap with the bound position; the listener decides what opening an
                // item means.
                listListener.onWishListClicked(wishItem, position);
            }
        });

    }

    /**
     * Builds "Code : <code>" with only the code in bold black. Spans start at length minus code
     * length, so for "AB12" the text is "Code : AB12" (11 chars) and both spans cover 7 to 11. Any
     * exception, such as a null code, is swallowed and the text built so far is returned.
     */
    private SpannableStringBuilder convertCodeText(String productCode) {
        String currency = "Code :";
        SpannableStringBuilder returnText = new SpannableStringBuilder(currency);
        try {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources()
                    .getColor(android.R.color.black));
            returnText.append(" ").append(productCode);
            returnText.setSpan(foregroundColorSpan, returnText.length() - productCode.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            returnText.setSpan(boldSpan, returnText.length() - productCode.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return returnText;
    }

    /**
     * Builds "Price: <price> SAR" with the price in bold red and the currency in bold. Example
     * "250": the price spans cover 7 to 10, then " SAR" is appended and length minus 3 selects
     * "SAR" at 11 to 14.
     */
    private SpannableStringBuilder convertPriceText(String price) {
        String currency = "Price:";
        SpannableStringBuilder returnText = new SpannableStringBuilder(currency);
        try {
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources()
                    .getColor(R.color.redColor));
            returnText.append(" ").append(price);
            returnText.setSpan(foregroundColorSpan, returnText.length() - price.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            returnText.setSpan(boldSpan, returnText.length() - price.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            returnText.append(" ").append("SAR");
            returnText.setSpan(new StyleSpan(Typeface.BOLD), returnText.length() - 3, returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return returnText;
    }

    /**
     * Builds "<price> SAR <discount>% Offer". The price part is struck through before the offer
     * text is appended, and SPAN_EXCLUSIVE_EXCLUSIVE keeps that span from growing, so only "100
     * SAR" (0 to 7) is struck for price "100" and "20% Offer" (8 to 17) is green for offer "20".
     */
    private SpannableStringBuilder convertOfferText(String price, String offer) {
        String currency = price + " SAR";
        SpannableStringBuilder returnText = new SpannableStringBuilder(currency);
        try {
            String offerPercentage = offer + "% Offer";
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(mContext, R.font.poppins_semi_bold), Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources()
                    .getColor(R.color.greenColor));
            returnText.setSpan(new StrikethroughSpan(), 0, returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            returnText.setSpan(typeface, 0, returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            returnText.append(" ").append(offerPercentage);
            returnText.setSpan(foregroundColorSpan, returnText.length() - offerPercentage.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return returnText;
    }

    /**
     * Builds "Seller ID : <id>" with the id in black, using the same tail-span arithmetic as
     * convertCodeText; a null id is caught inside and the label with a trailing space is returned.
     */
    private SpannableStringBuilder convertSellerIdrText(String sellerId) throws NullPointerException {
        String text = "Seller ID :";
        SpannableStringBuilder returnText = new SpannableStringBuilder(text);
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(mContext, R.font.poppins_semi_bold), Typeface.BOLD);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources()
                    .getColor(android.R.color.black));
            returnText.setSpan(typeface, 0, returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            returnText.append(" ").append(sellerId);
            returnText.setSpan(foregroundColorSpan, returnText.length() - sellerId.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            returnText.setSpan(typeface, returnText.length() - sellerId.length(), returnText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return returnText;
    }

    /**
     * Called on every footer bind; both branches set text and both visibilities so a recycled
     * footer never keeps an old state.
     */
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
        // Returns 0 for an empty list so no footer shows; otherwise one extra row for the footer,
        // e.g. 3 items give 4 rows with the footer at position 3.
        int size = 0;
        if (!mList.isEmpty()) {
            size = mList.size() + 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int pos) {
        try {
            // The last position is the footer whatever mLoading is; the footer just collapses its
            // views when not loading.
            if (pos == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return TYPE_ITEM;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return TYPE_BLANK;
    }

    public void setLoading(boolean loading) {
        // notifyDataSetChanged rebinds every row, not just the footer, which is why callers inside
        // scroll callbacks post this call.
        mLoading = loading;
        notifyDataSetChanged();
    }

    /**
     * Builds a fresh popup per click with a one-entry ListView menu. The click handler matches the
     * clicked text against "Remove", so renaming the menu entry without the check would stop
     * removal; the popup is dismissed whatever was clicked.
     */
    private PopupWindow createPopupWindow(Context context, WishItem wishItem, int position) {
        PopupWindow popup = new PopupWindow(context);
        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.curved_white_rect));
        popup.setAnimationStyle(R.style.popup_window_animation_phone);
        ListView listView = new ListView(context);
        popup.setElevation(10);
        List<String> menu = new ArrayList<>();
        menu.add("Remove");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.item_menu, menu);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, index, id) -> {
            TextView selectedItem = (TextView) view;
            if (selectedItem.getText().toString().equalsIgnoreCase("Remove")) {
                if (listListener != null) {
                    listListener.onRemovedWishList(wishItem, position);
                }
            }
            popup.dismiss();
        });
        popup.setFocusable(true);
        popup.setWidth(UtilsFunctions.getPixels(POPUP_WIDTH, context));
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setContentView(listView);
        return popup;
    }

    /**
     * Implemented by the host; both methods get the item and the adapter position it had at bind
     * time.
     */
    public interface onRemoveWishListListener {
        void onWishListClicked(WishItem wishItem, int position);

        void onRemovedWishList(WishItem wishItem, int position);
    }

    /**
     * Keeps the row binding so bindItemView can reach the views without lookups.
     */
    static class RvWishListHolder extends RecyclerView.ViewHolder {
        private final ItemWishlistBinding binding;

        RvWishListHolder(ItemWishlistBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemWishlistBinding getBinding() {
            return binding;
        }
    }
}
