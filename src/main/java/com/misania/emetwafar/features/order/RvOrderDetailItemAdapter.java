/*
 * Binds the cart items of one order to detail rows. Each row shows name, quantity and price, plus
 * a comma-joined location line when the item has a delivery address. Tapping a row starts
 * ProductDetailActivity for that item's product through the Context given to the constructor. The
 * holder looks up its text views once when it is built, and onBindViewHolder writes to them.
 */
package com.misania.emetwafar.features.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemOrderDetailprductBinding;
import com.misania.emetwafar.features.productview.ProductDetailActivity;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.util.List;

public class RvOrderDetailItemAdapter extends RecyclerView.Adapter<RvOrderDetailItemAdapter.RvOrderItemHolder> {
    private final List<CartItem> products;
    private final Context context;

    RvOrderDetailItemAdapter(List<CartItem> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @Override
    public RvOrderItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderDetailprductBinding binding = ItemOrderDetailprductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RvOrderItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RvOrderItemHolder holder, int position) {
        // Exceptions are printed, and the row is left partly bound.
        try {
            final CartItem item = products.get(position);
            holder.tvName.setText(item.getProductName());
            holder.tvQuantity.setText(item.getQuantity() + " QTY");
            holder.tvPrice.setText(UtilsFunctions.convertPriceText(item.getProductPrice()));

            if (item.getDeliveryAddress() != null) {
                // Parts are joined with commas and null or empty ones are skipped: address1 "12
                // Main St", an empty address2, city "Pune" and state "MH" give "12 Main
                // St,Pune,MH".
                StringBuilder sb = new StringBuilder();
                if (item.getDeliveryAddress().getAddress1()!=null && !TextUtils.isEmpty(item.getDeliveryAddress().getAddress1())) {
                    sb.append(item.getDeliveryAddress().getAddress1());
                    sb.append(",");
                }
                if (item.getDeliveryAddress().getAddress2()!=null && !TextUtils.isEmpty(item.getDeliveryAddress().getAddress2())) {
                    sb.append(item.getDeliveryAddress().getAddress2());
                    sb.append(",");
                }
                if (item.getDeliveryAddress().getCity()!=null && !TextUtils.isEmpty(item.getDeliveryAddress().getCity()) ) {
                    sb.append(item.getDeliveryAddress().getCity());
                }
                if (item.getDeliveryAddress().getState()!=null && !TextUtils.isEmpty(item.getDeliveryAddress().getState())) {
                    sb.append(",");
                    sb.append(item.getDeliveryAddress().getState());
                }

                holder.tvLocation.setText(sb.toString().trim());
                holder.tvLocation.setVisibility(View.VISIBLE);
            }else {
                // Hidden when there is no address, so a recycled row does not show the previous
                // item's location.
                holder.tvLocation.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras carry the product id and the row position under the keys
                    // product_id_tag and position_tag; the position is the one captured at bind
                    // time.
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("product_id_tag", item.getProductId());
                    intent.putExtra("position_tag", position);
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return products != null ? products.size() : 0;
    }


    /**
     * Name, quantity and price views are found by id on the root view, while the location view
     * comes straight from the binding; all four point into the same inflated layout.
     */
    static class RvOrderItemHolder extends RecyclerView.ViewHolder {
        private final ItemOrderDetailprductBinding binding;
        TextView tvName, tvQuantity, tvPrice, tvLocation;

        RvOrderItemHolder(ItemOrderDetailprductBinding itemOrderProductBinding) {
            super(itemOrderProductBinding.getRoot());
            this.binding = itemOrderProductBinding;
            tvName = itemOrderProductBinding.getRoot().findViewById(R.id.textView_itemMyOrderProduct_name);
            tvQuantity = itemOrderProductBinding.getRoot().findViewById(R.id.textView_itemMyOrderProduct_quantity);
            tvPrice = itemOrderProductBinding.getRoot().findViewById(R.id.textView_itemMyOrderProduct_price);
            tvLocation = binding.textViewItemOrderDetailLocation;
        }

        public ItemOrderDetailprductBinding getBinding() {
            return binding;
        }
    }


}
