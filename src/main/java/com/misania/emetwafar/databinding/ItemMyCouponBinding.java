/*
 * Holds typed references to the views of one saved-coupon card, so callers never look them up by
 * ID themselves. Both inflate methods build the layout and pass its root to bind, which finds the
 * four required children in a fixed order. bind builds the binding only when all four are found;
 * otherwise it throws and names the first ID it could not find. getRoot hands back the card
 * itself, for use as a list row or for adding to a container.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Binding for R.layout.item_my_coupon, one saved coupon with its code, expiry date and the copy and
 * remove buttons.
 */
public final class ItemMyCouponBinding implements ViewBinding {
    /**
     * The root of the layout. bind casts the view it is given to CardView, so the layout's top
     * element has to be a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonItemMyCouponCopy;

    @NonNull
    public final Button buttonItemMyCouponRemove;

    @NonNull
    public final TextView textViewItemMyCouponDate;

    @NonNull
    public final TextView textViewItemMyCouponNo;

    private ItemMyCouponBinding(@NonNull CardView rootView,
            @NonNull Button buttonItemMyCouponCopy,
            @NonNull Button buttonItemMyCouponRemove,
            @NonNull TextView textViewItemMyCouponDate,
            @NonNull TextView textViewItemMyCouponNo) {
        this.rootView = rootView;
        this.buttonItemMyCouponCopy = buttonItemMyCouponCopy;
        this.buttonItemMyCouponRemove = buttonItemMyCouponRemove;
        this.textViewItemMyCouponDate = textViewItemMyCouponDate;
        this.textViewItemMyCouponNo = textViewItemMyCouponNo;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the row gets no layout params from a container
     * until it is added to one.
     */
    @NonNull
    public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never asked to attach (false is passed), because with attachment it
        // would return the parent and bind would search the wrong view. Passing the parent still
        // lets it build layout params that match the container. attachToParent true therefore
        // needs a non-null parent for the addView call below.
        View root = inflater.inflate(R.layout.item_my_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMyCouponBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching. When a break leaves this labeled
        // block, id still holds the ID of the first view that was missing, and the lookups after
        // it never run.
        missingId: {
            id = R.id.button_itemMyCoupon_copy;
            Button buttonItemMyCouponCopy = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemMyCouponCopy == null) {
                break missingId;
            }

            id = R.id.button_itemMyCoupon_remove;
            Button buttonItemMyCouponRemove = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemMyCouponRemove == null) {
                break missingId;
            }

            id = R.id.textView_itemMyCoupon_date;
            TextView textViewItemMyCouponDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemMyCouponDate == null) {
                break missingId;
            }

            id = R.id.textView_itemMyCoupon_no;
            TextView textViewItemMyCouponNo = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemMyCouponNo == null) {
                break missingId;
            }

            return new ItemMyCouponBinding((CardView) rootView, buttonItemMyCouponCopy, buttonItemMyCouponRemove, textViewItemMyCouponDate, textViewItemMyCouponNo);
        }
        // Reached only through a break. The numeric ID is turned into its resource name so the
        // exception message says which view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
