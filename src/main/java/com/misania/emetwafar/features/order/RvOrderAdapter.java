/*
 * Shows a list of orders in a RecyclerView, with one extra loading footer row after the last
 * order. Each order row shows its number, date, total and status, a status tick icon and an
 * optional cancel button. It also holds a nested list of the order's first cart items, drawn by
 * the inner RvOrderItemAdapter. Button taps go to the OnOrderClickListener given to the
 * constructor, along with the order and its position. Callers toggle the footer's loading look
 * with setLoading.
 */
package com.misania.emetwafar.features.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.databinding.ItemBlankBinding;
import com.misania.emetwafar.databinding.ItemLoadingBinding;
import com.misania.emetwafar.databinding.ItemOrderBinding;
import com.misania.emetwafar.databinding.ItemOrderProductBinding;
import com.misania.emetwafar.holder.RvBlankViewHolder;
import com.misania.emetwafar.holder.RvFooterViewHolder;
import com.misania.emetwafar.model.CartItem;
import com.misania.emetwafar.model.Order;
import com.misania.emetwafar.utils.UtilsFunctions;

import java.util.ArrayList;
import java.util.List;

public class RvOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final String TAG = "RvOrderAdapter";
    private final Context mContext;
    /**
     * Kept as the same reference the caller passed, so the caller's changes show after the next
     * notify call; null makes the adapter report no rows at all.
     */
    private final ArrayList<Order> mList;
    private final OnOrderClickListener listener;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_BLANK = 3;
    /**
     * Read only in bindFooterView; it starts false, so the footer stays hidden until
     * setLoading(true) is called.
     */
    private boolean mLoading = false;
    /**
     * When true every order row shows its bottom view; it is set once at construction.
     */
    private boolean IS_BOTTOM_VIEW ;

    public RvOrderAdapter(Context context, ArrayList<Order> list, OnOrderClickListener listener, boolean isBtmView) {
        this.mContext = context;
        this.mList = list;
        this.listener = listener;
        this.IS_BOTTOM_VIEW = isBtmView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only TYPE_ITEM, TYPE_FOOTER or TYPE_BLANK, so the default
        // branch, though written before TYPE_ITEM, handles TYPE_BLANK with an empty placeholder
        // row.
        switch (viewType) {
            case TYPE_FOOTER:
                ItemLoadingBinding itemLoadingBinding = ItemLoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvFooterViewHolder(itemLoadingBinding);
            default:
                ItemBlankBinding itemBlankBinding = ItemBlankBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvBlankViewHolder(itemBlankBinding);
            case TYPE_ITEM:
                ItemOrderBinding itemOrderBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RvMyOrderHolder(itemOrderBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Blank rows match neither case, so nothing is bound to them.
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                bindItemView((RvMyOrderHolder) holder, position);
                break;
            case TYPE_FOOTER:
                bindFooterView((RvFooterViewHolder) holder);
                break;
        }
    }

    private void bindItemView(final RvMyOrderHolder holder, final int position) {
        // Any exception while binding is swallowed, and the row keeps whatever values were already
        // set before the failure.
        try {
            holder.getBinding().viewItemMyOrderBottom.setVisibility(IS_BOTTOM_VIEW ? View.VISIBLE : View.GONE);
            final Order order = mList.get(position);
            holder.getBinding().textViewItemMyOrderOrderNo.setText("Order #" + order.getOrderNo());
            holder.getBinding().textViewItemMyOrderOrderDate.setText(order.getOrderDate());
            holder.getBinding().textViewItemMyOrderGrandTotal.setText(UtilsFunctions.convertPriceText(order.getOrderTotal()));
            holder.getBinding().textViewItemMyOrderStatus.setText(order.getOrderStatus());
            // The constant is on the left so a null status compares false instead of throwing;
            // delivered and confirmed orders get the green tick, every other status the gray one.
            if ("DELIVERED".equalsIgnoreCase(order.getOrderStatus()) || "CONFIRMED".equalsIgnoreCase(order.getOrderStatus())) {
                holder.getBinding().textViewItemMyOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_tick, 0, 0, 0);
            } else {
                holder.getBinding().textViewItemMyOrderStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_gray_tick, 0, 0, 0);
            }
            // Cancel is offered only when all three hold: status CONFIRMED, shipping NOT SHIPPED
            // (both case-insensitive) and getIsShowCancel equal to 1; the else branch must hide
            // the button because a recycled row may have shown it for an earlier order.
            if ("CONFIRMED".equalsIgnoreCase(order.getOrderStatus())
                    && "NOT SHIPPED".equalsIgnoreCase(order.getShippingStatus())
                    && order.getIsShowCancel() == 1) {
                holder.getBinding().buttonItemMyOrderCancel.setVisibility(View.VISIBLE);
            } else {
                holder.getBinding().buttonItemMyOrderCancel.setVisibility(View.GONE);
            }

            //set listener
            holder.getBinding().buttonItemMyOrderViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order and position are captured when the row is bound; with a null
                    // listener the tap does nothing.
                    if (listener != null) listener.onClickViewAll(order, position);
                }
            });
            holder.getBinding().buttonItemMyOrderCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) listener.onClickOrderCancel(order, position);
                }
            });

            // show at most the first two products of the order
            int items = 2;
            // An order with five cart items yields items 0 and 1; with one item the loop adds item
            // 0 and breaks at i = 1; with none the list stays empty.
            List<CartItem> listRv = new ArrayList<>();
            for (int i = 0; i < items; i++) {
                if (order.getCartItems().size() > i) {
                    listRv.add(order.getCartItems().get(i));
                }else {
                    break;
                }
            }

            // A new nested adapter and layout manager are created on every bind, replacing
            // whatever the recycled row's inner list held before.
            RvOrderItemAdapter adapter = new RvOrderItemAdapter(listRv);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            holder.getBinding().recyclerViewItemMyOrder.setHasFixedSize(true);
            holder.getBinding().recyclerViewItemMyOrder.setLayoutManager(mLayoutManager);
            holder.getBinding().recyclerViewItemMyOrder.setAdapter(adapter);

        } catch (Exception e) {
            e.fillInStackTrace();
        }


    }

    /**
     * Both branches set text and visibility, so a recycled footer never keeps the previous loading
     * state.
     */
    private void bindFooterView(RvFooterViewHolder viewHolder) {
        if (mLoading) {
            viewHolder.getBinding().loadText.setText(R.string.loading);
            viewHolder.getBinding().loadText.setVisibility(View.VISIBLE);
            viewHolder.getBinding().loadProgress.setVisibility(View.VISIBLE);
        } else {
            viewHolder.getBinding().loadText.setText("");
            viewHolder.getBinding().loadText.setVisibility(View.GONE);
            viewHolder.getBinding().loadProgress.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer: three orders give a count of 4, with positions 0 to 2 as
        // orders and 3 as the footer; an empty list still yields 1, the footer alone.
        return mList != null ? mList.size() + 1 : 0;
    }


    @Override
    public int getItemViewType(int position) {
        try {
            // The footer always takes the last position; every position before it is an order.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            return TYPE_BLANK;
        }

    }

    /**
     * notifyDataSetChanged rebinds every visible row, which is how the footer picks up the new
     * flag.
     */
    public void setLoading(boolean state) {
        this.mLoading = state;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for the two buttons on an order row; pos is the adapter position at the time the
     * row was bound.
     */
    public interface OnOrderClickListener {
        void onClickViewAll(Order order, int pos);

        void onClickOrderCancel(Order order, int pos);
    }

    static class RvMyOrderHolder extends RecyclerView.ViewHolder {
        private final ItemOrderBinding binding;

        RvMyOrderHolder(ItemOrderBinding itemOrderBinding) {
            super(itemOrderBinding.getRoot());
            this.binding = itemOrderBinding;
        }

        public ItemOrderBinding getBinding() {
            return binding;
        }
    }

    /**
     * Non-static inner adapter for the nested product list; it renders exactly the list it is
     * given, so bindItemView applies the two-item cap before constructing it.
     */
    public class RvOrderItemAdapter extends RecyclerView.Adapter<RvOrderItemAdapter.RvOrderItemHolder> {
        List<CartItem> products;

        public RvOrderItemAdapter(List<CartItem> products) {
            this.products = products;
        }

        @NonNull
        @Override
        public RvOrderItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemOrderProductBinding binding = ItemOrderProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new RvOrderItemHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RvOrderItemHolder holder, int position) {
            CartItem item = products.get(position);
            holder.getBinding().textViewItemMyOrderProductName.setText(item.getProductName());
            // Quantity gets a QTY suffix, so 3 is shown as 3 QTY; the price is formatted by
            // UtilsFunctions.convertPriceText.
            holder.getBinding().textViewItemMyOrderProductQuantity.setText(item.getQuantity() + " QTY");
            holder.getBinding().textViewItemMyOrderProductPrice.setText(UtilsFunctions.convertPriceText(item.getProductPrice()));
        }

        @Override
        public int getItemCount() {
            return products != null ? products.size() : 0;
        }

        public class RvOrderItemHolder extends RecyclerView.ViewHolder {
            private final ItemOrderProductBinding binding;

            public RvOrderItemHolder(ItemOrderProductBinding itemOrderProductBinding) {
                super(itemOrderProductBinding.getRoot());
                this.binding = itemOrderProductBinding;
            }

            public ItemOrderProductBinding getBinding() {
                return binding;
            }
        }
    }
}
