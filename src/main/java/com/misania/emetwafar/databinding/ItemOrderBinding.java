/*
 * Gives typed access to the views of one order card: status, number, date, grand total, a nested
 * product list, two buttons and a bottom view. inflate builds item_order and hands its root to
 * bind. bind looks up all eight required children in a fixed order and either returns a binding
 * holding them or throws a NullPointerException naming the first missing ID. The nested
 * RecyclerView is exposed as found; nothing here gives it a layout manager or adapter, so the code
 * that fills the row has to.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Binding for R.layout.item_order, one order in the order list with its products, totals and the
 * view-all and cancel buttons.
 */
public final class ItemOrderBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the given view to CardView, so a root of any other type fails
     * with a ClassCastException and not with the missing-view error.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonItemMyOrderCancel;

    @NonNull
    public final Button buttonItemMyOrderViewAll;

    /**
     * A list inside each order card. It shows nothing until the row's owner sets its layout
     * manager and adapter.
     */
    @NonNull
    public final RecyclerView recyclerViewItemMyOrder;

    @NonNull
    public final TextView textViewItemMyOrderGrandTotal;

    @NonNull
    public final TextView textViewItemMyOrderOrderDate;

    @NonNull
    public final TextView textViewItemMyOrderOrderNo;

    @NonNull
    public final TextView textViewItemMyOrderStatus;

    /**
     * Typed only as View, so any widget carrying this ID is enough for bind to accept it.
     */
    @NonNull
    public final View viewItemMyOrderBottom;

    private ItemOrderBinding(@NonNull CardView rootView,
            @NonNull Button buttonItemMyOrderCancel,
            @NonNull Button buttonItemMyOrderViewAll,
            @NonNull RecyclerView recyclerViewItemMyOrder,
            @NonNull TextView textViewItemMyOrderGrandTotal,
            @NonNull TextView textViewItemMyOrderOrderDate,
            @NonNull TextView textViewItemMyOrderOrderNo,
            @NonNull TextView textViewItemMyOrderStatus,
            @NonNull View viewItemMyOrderBottom) {
        this.rootView = rootView;
        this.buttonItemMyOrderCancel = buttonItemMyOrderCancel;
        this.buttonItemMyOrderViewAll = buttonItemMyOrderViewAll;
        this.recyclerViewItemMyOrder = recyclerViewItemMyOrder;
        this.textViewItemMyOrderGrandTotal = textViewItemMyOrderGrandTotal;
        this.textViewItemMyOrderOrderDate = textViewItemMyOrderOrderDate;
        this.textViewItemMyOrderOrderNo = textViewItemMyOrderOrderNo;
        this.textViewItemMyOrderStatus = textViewItemMyOrderStatus;
        this.viewItemMyOrderBottom = viewItemMyOrderBottom;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is always refused here, because when the inflater attaches it returns the
        // parent instead of the card, and bind needs the card itself. The parent is still passed
        // so the card gets layout params that match it.
        View root = inflater.inflate(R.layout.item_order, parent, false);
        // Attaching is done by hand after inflation. It calls addView on parent, so true is only
        // usable with a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error below. Because id
        // is assigned before each search, it holds the ID that failed when the jump happens.
        missingId: {
            id = R.id.button_itemMyOrder_cancel;
            Button buttonItemMyOrderCancel = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemMyOrderCancel == null) {
                break missingId;
            }

            id = R.id.button_itemMyOrder_viewAll;
            Button buttonItemMyOrderViewAll = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemMyOrderViewAll == null) {
                break missingId;
            }

            id = R.id.recyclerView_itemMyOrder;
            RecyclerView recyclerViewItemMyOrder = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewItemMyOrder == null) {
                break missingId;
            }

            id = R.id.textView_itemMyOrder_grandTotal;
            TextView textViewItemMyOrderGrandTotal = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemMyOrderGrandTotal == null) {
                break missingId;
            }

            id = R.id.textView_itemMyOrder_orderDate;
            TextView textViewItemMyOrderOrderDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemMyOrderOrderDate == null) {
                break missingId;
            }

            id = R.id.textView_itemMyOrder_orderNo;
            TextView textViewItemMyOrderOrderNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemMyOrderOrderNo == null) {
                break missingId;
            }

            id = R.id.textView_itemMyOrder_status;
            TextView textViewItemMyOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemMyOrderStatus == null) {
                break missingId;
            }

            id = R.id.view_itemMyOrder_bottom;
            View viewItemMyOrderBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewItemMyOrderBottom == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast to CardView requires the
            // layout root to be a card.
            return new ItemOrderBinding((CardView) rootView, buttonItemMyOrderCancel, buttonItemMyOrderViewAll, recyclerViewItemMyOrder, textViewItemMyOrderGrandTotal, textViewItemMyOrderOrderDate, textViewItemMyOrderOrderNo, textViewItemMyOrderStatus, viewItemMyOrderBottom);
        }
        // Converts the failed numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
