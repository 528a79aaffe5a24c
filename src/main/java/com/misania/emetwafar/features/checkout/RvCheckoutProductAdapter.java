/*
 * Shows the checkout list: one row per cart item, then a single coupon row at index mList.size(),
 * and no rows at all when the cart is empty. Each product row shows the image, name, category,
 * price, quantity, delivery address, shipping choice, inspection fee and stock flag. Its address
 * and shipping button taps go to OnCheckoutProductClickListener with the item and its position.
 * The coupon row draws one of three states held in couponViewType and couponViewText. The host
 * reports the outcome of an apply or remove through changeCouponViewType, which stores the new
 * state and redraws only that row.
 */
package com.misania.emetwafar.features.checkout;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemCheckoutCouponBinding;
import com.misania.emetwafar.databinding.ItemCheckoutProductBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.model.SavedAddress;
import com.misania.emetwafar.model.ShippingModel;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.misania.emetwafar.utils.UtilsVariable;

import java.util.ArrayList;

public class RvCheckoutProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final OnCheckoutProductClickListener listener;
    /**
     * The caller's list is kept by reference, so changes the caller makes to it are what the
     * adapter shows once it is notified.
     */
    private final ArrayList<CartItem> mList;
    private static final int TYPE_BLANK = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_COUPON = 3;
    private final String TAG=RvCheckoutProductAdapter.class.getSimpleName();
    /**
     * Coupon row state, starting as APPLY with empty text. For FAILED the text is shown as the
     * message; for SUCCUSS it is the discount value passed to convertDiscount.
     */
    private UtilsVariable.CouponViewType couponViewType= UtilsVariable.CouponViewType.APPLY;
    private String couponViewText="";

    public RvCheckoutProductAdapter(Context mContext, ArrayList<CartItem> mList,OnCheckoutProductClickListener listener) {
        this.mContext = mContext;
        this.mList = mList;
        this.listener=listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater= LayoutInflater.from(parent.getContext());
        // Any view type other than the three listed falls through to a blank row holder.
        switch (viewType){
            case  TYPE_ITEM:
                ItemCheckoutProductBinding binding=ItemCheckoutProductBinding.inflate(inflater,parent,false);
                return new RvCheckoutProductHolder(binding);
            case  TYPE_FOOTER:
                ItemLoadingBinding loadingBinding=ItemLoadingBinding.inflate(inflater,parent,false);
                return new RvFooterViewHolder(loadingBinding);
            case  TYPE_COUPON:
                ItemCheckoutCouponBinding couponBinding=ItemCheckoutCouponBinding.inflate(inflater,parent,false);
                return new RvCheckoutCouponHolder(couponBinding);

        }
        ItemBlankBinding blankBinding=ItemBlankBinding.inflate(inflater,parent,false);
        return new RvBlankViewHolder(blankBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so each cast below matches the holder that
        // onCreateViewHolder built for that type.
        switch (getItemViewType(position)){
            case  TYPE_ITEM:{
                RvCheckoutProductHolder productHolder=(RvCheckoutProductHolder)holder;
                bindItemView(productHolder,position);
                break;
            }
            case  TYPE_FOOTER:{
                RvFooterViewHolder footerViewHolder=(RvFooterViewHolder)holder;
                bindFooterView(footerViewHolder);
                break;
            }
            case  TYPE_COUPON:{
                RvCheckoutCouponHolder couponViewHolder=(RvCheckoutCouponHolder)holder;
                bindCouponView(couponViewHolder,position);
                break;
            }
            case  TYPE_BLANK:{
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row after the last product is the coupon row.
        return position == mList.size() ? TYPE_COUPON : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, otherwise the products and the coupon row.
        if(!mList.isEmpty()){
            return mList.size() + 1;
        }
        return 0;
    }

    public interface OnCheckoutProductClickListener{
        void onChangeAddressClicked(CartItem item,int position);
        void onChangeDeliveryOptionClicked(CartItem item,int position);
        void onApplyCouponClicked(String code,int position);
        void onRemoveCouponClicked(int position);
    }

    private void bindFooterView(RvFooterViewHolder holder) {

    }

    private void bindItemView(RvCheckoutProductHolder holder, int position) {
        CartItem item=mList.get(position);
        Glide.with(mContext)
                .load(item.getImageUrl())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.ic_upload_placeholder)
                        .error(R.drawable.ic_upload_placeholder))
                .into(holder.getBinding().imageViewItemCheckoutCartImageView);
        holder.getBinding().textViewItemCheckoutCartName.setText(item.getProductName());
        holder.getBinding().textViewItemCheckoutCartDesc.setText(item.getCategoryName());
        // The offer price is shown unless it is empty or exactly "0". For example, an offer of "0"
        // with a price of "500" shows the converted "500".
        if(!TextUtils.isEmpty(item.getOfferPrice()) && !item.getOfferPrice().equalsIgnoreCase("0")){
            holder.getBinding().textViewItemCheckoutCartAmount.setText(UtilsFunctions.convertPriceText(item.getOfferPrice()));
        }
        else{
            holder.getBinding().textViewItemCheckoutCartAmount.setText(UtilsFunctions.convertPriceText(item.getProductPrice()));
        }
        holder.getBinding().textViewItemCheckoutCartQuantity.setText("Quantity : "+item.getQuantity());
        SavedAddress address=item.getDeliveryAddress();
        // Parts are joined in the order name, address1, city, state, and each non-empty part after
        // the first is prefixed with ", ". For example, "Sam", "12 Road" and "Pune" give "Sam, 12
        // Road, Pune".
        StringBuilder addressBuilder=new StringBuilder();
        // A non-null address shows its joined parts along with the change-address label. Otherwise
        // the text is cleared and hidden, and the button reads "Add Address" instead.
        if(item.getDeliveryAddress()!=null){
            if(address.getName()!=null && !TextUtils.isEmpty(address.getName())){
                addressBuilder.append(address.getName());
            }
            if(address.getAddress1()!=null && !TextUtils.isEmpty(address.getAddress1())){
                if(addressBuilder.length()>0) addressBuilder.append(", ");
                addressBuilder.append(address.getAddress1());
            }
            if(address.getCity()!=null && !TextUtils.isEmpty(address.getCity())){
                if(addressBuilder.length()>0) addressBuilder.append(", ");
                addressBuilder.append(address.getCity());
            }
            if(address.getState()!=null && !TextUtils.isEmpty(address.getState())){
                if(addressBuilder.length()>0) addressBuilder.append(", ");
                addressBuilder.append(address.getState());
            }
            holder.getBinding().textViewItemCheckoutCartDeliveryAddress.setText(addressBuilder.toString().trim());
            holder.getBinding().buttonItemCheckoutCartChangeAddress.setText(mContext.getText(R.string.change_address));
            holder.getBinding().textViewItemCheckoutCartDeliveryAddress.setVisibility(View.VISIBLE);
            holder.getBinding().labelItemCheckoutCartDeliveryAddress.setVisibility(View.VISIBLE);
        }
        else{
            holder.getBinding().textViewItemCheckoutCartDeliveryAddress.setVisibility(View.GONE);
            holder.getBinding().labelItemCheckoutCartDeliveryAddress.setVisibility(View.GONE);
            holder.getBinding().textViewItemCheckoutCartDeliveryAddress.setText("");
            holder.getBinding().buttonItemCheckoutCartChangeAddress.setText("Add Address");

        }
        ShippingModel shippingModel=item.getShippingModel();
        // An empty shipping option id means no shipping has been chosen yet, so the shipping block
        // is hidden and the button offers to add shipping.
        if(!item.getShippingModel().getShippingOptId().isEmpty()){
            holder.getBinding().viewItemCheckoutCartShipping.setVisibility(View.VISIBLE);
            holder.getBinding().buttonItemCheckoutCartChangePickup.setText(mContext.getText(R.string.change_pickup));
            StringBuilder shipTypeBuilder=new StringBuilder();
            // Service and service type are joined with "-", so "Courier" and "Express" give
            // "Courier-Express". An empty type leaves just the service.
            shipTypeBuilder.append(shippingModel.getShippingService());
            if(!shippingModel.getShippingServiceType().isEmpty()){
                shipTypeBuilder.append("-");
                shipTypeBuilder.append(shippingModel.getShippingServiceType());
            }
            holder.getBinding().textViewItemCheckoutCartShippingType.setText(shipTypeBuilder);
            // A non-empty cost other than the exact string "0" counts as paid delivery and shows
            // the cost and service charge. "0" or empty shows the pickup location instead. The
            // test compares text, so "0.00" counts as a cost.
            if(!shippingModel.getShippingCost().isEmpty() && !shippingModel.getShippingCost().equals("0")){
                holder.getBinding().viewItemCheckoutCartPickup.setVisibility(View.GONE);
                holder.getBinding().textViewItemCheckoutCartShippingCost.setVisibility(View.VISIBLE);
                holder.getBinding().textViewItemCheckoutCartServiceCharge.setVisibility(View.VISIBLE);
                holder.getBinding().textViewItemCheckoutCartShippingCost.setText(String.format("Shipping Cost : %s", shippingModel.getShippingCost()));
                holder.getBinding().textViewItemCheckoutCartServiceCharge.setText(String.format("Service Charge : %s", item.getServiceCharge()));
            }
            else{
                holder.getBinding().viewItemCheckoutCartPickup.setVisibility(View.VISIBLE);
                holder.getBinding().textViewItemCheckoutCartShippingCost.setVisibility(View.GONE);
                holder.getBinding().textViewItemCheckoutCartServiceCharge.setVisibility(View.GONE);
                holder.getBinding().textViewItemCheckoutCartPickupLocation.setText(shippingModel.getPickupLocation());
            }
        }
        else{
            holder.getBinding().buttonItemCheckoutCartChangePickup.setText(mContext.getText(R.string.add_shipping));
            holder.getBinding().viewItemCheckoutCartShipping.setVisibility(View.GONE);
        }
        // Only "0" and "1" change the inspection fee visibility; any other value leaves whatever
        // visibility the recycled row last had. The fee text is set in every case.
        if("0".equals(shippingModel.getVerifyRequest())){
            holder.getBinding().textViewItemCheckoutCartVerifyCost.setVisibility(View.GONE);
        }
        else if("1".equals(shippingModel.getVerifyRequest())){
            holder.getBinding().textViewItemCheckoutCartVerifyCost.setVisibility(View.VISIBLE);
        }
        holder.getBinding().textViewItemCheckoutCartVerifyCost.setText(String.format("Physical Inspection fees : %s",item.getVerifyCost()));
        // A null out-of-stock flag leaves the badge visibility as it was. A value of 1 shows the
        // badge and any other value hides it.
        if(item.getIsOutOfStock()!=null){
            if(item.getIsOutOfStock()==1){
                holder.getBinding().textViewItemCheckoutCartOutOfStock.setVisibility(View.VISIBLE);
            }
            else{
                holder.getBinding().textViewItemCheckoutCartOutOfStock.setVisibility(View.GONE);
            }
        }
        // The listeners capture the item and position from this bind, so they report the row as it
        // was when last bound.
        holder.getBinding().buttonItemCheckoutCartChangeAddress.setOnClickListener(view -> {
            if(listener!=null){
                listener.onChangeAddressClicked(item,position);
            }
        });
        holder.getBinding().buttonItemCheckoutCartChangePickup.setOnClickListener(view -> {
            if(listener!=null){
                listener.onChangeDeliveryOptionClicked(item,position);
            }
        });
    }
    /**
     * Lays out the coupon row for the current couponViewType. The apply button is wired in every
     * state, although its input area is visible only in APPLY.
     */
    private void bindCouponView(RvCheckoutCouponHolder holder, int position) {
        switch (couponViewType){
            case APPLY:{
                holder.getBinding().viewApplyCouponResult.setVisibility(View.INVISIBLE);
                holder.getBinding().viewApplyCouponApply.setVisibility(View.VISIBLE);
                // Clearing the field means that returning to APPLY discards any code typed
                // earlier.
                holder.getBinding().editTextItemCheckoutApplyCode.setText("");
                holder.getBinding().cardViewCheckoutCoupon.setCardBackgroundColor(mContext.getResources().getColor(R.color.blackColor));
                break;
            }
            case FAILED:{
                holder.getBinding().viewApplyCouponResult.setVisibility(View.VISIBLE);
                holder.getBinding().viewApplyCouponApply.setVisibility(View.INVISIBLE);
                holder.getBinding().cardViewCheckoutCoupon.setCardBackgroundColor(mContext.getResources().getColor(R.color.redColor));
                holder.getBinding().imageViewApplyCouponResult.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_expired));
                holder.getBinding().textViewApplyCouponResult.setText(couponViewText);
                // The close button only swaps the views back through onResultHide. couponViewType
                // stays FAILED and the listener is not told, so a later rebind of this row shows
                // the failure again.
                holder.getBinding().imageButtonApplyCouponClose.setOnClickListener(view -> holder.onResultHide());
                break;
            }
            case SUCCUSS:{
                holder.getBinding().viewApplyCouponResult.setVisibility(View.VISIBLE);
                holder.getBinding().viewApplyCouponApply.setVisibility(View.INVISIBLE);
                holder.getBinding().cardViewCheckoutCoupon.setCardBackgroundColor(mContext.getResources().getColor(R.color.greenColor));
                holder.getBinding().imageViewApplyCouponResult.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_white_tick));
                holder.getBinding().textViewApplyCouponResult.setText(convertDiscount(couponViewText));
                // In the success state, closing is a request to remove the coupon. It goes to the
                // listener with the coupon row's position rather than changing the views here.
                holder.getBinding().imageButtonApplyCouponClose.setOnClickListener(view -> {
                    if(listener!=null){
                        listener.onRemoveCouponClicked(position);
                    }
                });
                break;
            }
        }
        holder.getBinding().buttonItemCheckoutApply.setOnClickListener(view -> {
            // The input is trimmed first, so a code made only of spaces counts as empty and shows
            // a toast instead of reaching the listener.
            String selectedCoupon=holder.getBinding().editTextItemCheckoutApplyCode.getText().toString().trim();
            if(TextUtils.isEmpty(selectedCoupon)){
                Toast.makeText(mContext, "Please enter valid coupon code", Toast.LENGTH_SHORT).show();
            }
            else{
                if(listener!=null){
                    listener.onApplyCouponClicked(selectedCoupon,position);
                }
            }

        });

    }
    /**
     * Builds "Received a <discount>% discount" with the percentage in bold; for example "15" gives
     * "Received a 15% discount" with "15%" bold. If anything in the try block throws, the text
     * built so far is returned, which may be just "Received a ".
     */
    private SpannableStringBuilder convertDiscount(String discount) {
        String fullText=discount+"%";
        SpannableStringBuilder builder=new SpannableStringBuilder("Received a ");
        try{
            int currentFlags= Typeface.BOLD;
            Typeface boldTypeface = Typeface.create(ResourcesCompat.getFont(mContext, R.font.poppins_semi_bold), currentFlags);
            StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);
            builder.append(fullText);
            // Bold the discount value, which starts after "Received a "
            builder.setSpan(boldStyleSpan, 11, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span is exclusive at both ends, so text appended after it stays in the normal
            // style.
            builder.append(" discount");
        }catch(Exception e){
            e.fillInStackTrace();
        }
        return builder;

    }
    /**
     * The host calls this with the result of an apply or remove. Index mList.size() is the coupon
     * row, so only that row is rebound. Call it while mList holds its final size, or a different
     * row is refreshed.
     */
    public void changeCouponViewType(UtilsVariable.CouponViewType viewType,String result){
        this.couponViewType=viewType;
        this.couponViewText=result;
        notifyItemChanged(mList.size());
    }
    /**
     * Wraps the product row binding so that bindItemView can reach its views.
     */
    static class RvCheckoutProductHolder extends RecyclerView.ViewHolder {
        private final ItemCheckoutProductBinding binding;
        RvCheckoutProductHolder(@NonNull ItemCheckoutProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        public ItemCheckoutProductBinding getBinding() {
            return binding;
        }
    }
    /**
     * Wraps the coupon row binding. onResultHide lets a click inside the row switch back to the
     * input view without going through the adapter.
     */
    static class RvCheckoutCouponHolder extends RecyclerView.ViewHolder {
        private final ItemCheckoutCouponBinding binding;

        RvCheckoutCouponHolder(@NonNull ItemCheckoutCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemCheckoutCouponBinding getBinding() {
            return binding;
        }
        /**
         * Restores the look of the APPLY state except for the text field, which keeps whatever was
         * typed.
         */
        public void onResultHide(){
            binding.viewApplyCouponApply.setVisibility(View.VISIBLE);
            binding.viewApplyCouponResult.setVisibility(View.INVISIBLE);
            binding.cardViewCheckoutCoupon.setCardBackgroundColor(itemView.getResources().getColor(R.color.blackColor));
        }
    }
}
