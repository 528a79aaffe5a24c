/*
 * Holds typed references to the views of the item_cart layout: a CardView root with quantity and
 * remove buttons, an image, several text views and a warranty section. Callers get an instance
 * from one of the inflate methods or from bind on an already inflated view. Every path ends in
 * bind, which looks up each child view by ID in a fixed order and only then calls the private
 * constructor. A binding exists only when all sixteen children were found, so its public fields
 * are never null and are each assigned once.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemCartBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; every other field refers to a view found beneath it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonItemCartQuantity;

    @NonNull
    public final Button buttonItemCartRemove;

    /**
     * Typed as a plain View, so only generic View operations are available on the divider without
     * a cast.
     */
    @NonNull
    public final View dividerCartWarranty;

    @NonNull
    public final ImageView imageViewItemCartImageView;

    @NonNull
    public final TextView textViewItemCartAmount;

    @NonNull
    public final TextView textViewItemCartCategory;

    @NonNull
    public final TextView textViewItemCartName;

    @NonNull
    public final TextView textViewItemCartNotAvailable;

    @NonNull
    public final TextView textViewItemCartOffer;

    @NonNull
    public final TextView textViewItemCartOutOfStock;

    @NonNull
    public final TextView textViewItemCartWarrantyName;

    @NonNull
    public final TextView textViewItemCartWarrantyPlan;

    @NonNull
    public final TextView textViewItemCartWoPrice;

    @NonNull
    public final LinearLayout viewCartItem;

    @NonNull
    public final CardView viewImg;

    @NonNull
    public final RelativeLayout viewItemCartWarranty;

    /**
     * Reachable only through bind, which has already confirmed every argument was found, so the
     * values are stored without checks.
     */
    private ItemCartBinding(@NonNull CardView rootView, @NonNull Button buttonItemCartQuantity,
            @NonNull Button buttonItemCartRemove, @NonNull View dividerCartWarranty,
            @NonNull ImageView imageViewItemCartImageView, @NonNull TextView textViewItemCartAmount,
            @NonNull TextView textViewItemCartCategory, @NonNull TextView textViewItemCartName,
            @NonNull TextView textViewItemCartNotAvailable, @NonNull TextView textViewItemCartOffer,
            @NonNull TextView textViewItemCartOutOfStock, @NonNull TextView textViewItemCartWarrantyName,
            @NonNull TextView textViewItemCartWarrantyPlan, @NonNull TextView textViewItemCartWoPrice,
            @NonNull LinearLayout viewCartItem, @NonNull CardView viewImg,
            @NonNull RelativeLayout viewItemCartWarranty) {
        this.rootView = rootView;
        this.buttonItemCartQuantity = buttonItemCartQuantity;
        this.buttonItemCartRemove = buttonItemCartRemove;
        this.dividerCartWarranty = dividerCartWarranty;
        this.imageViewItemCartImageView = imageViewItemCartImageView;
        this.textViewItemCartAmount = textViewItemCartAmount;
        this.textViewItemCartCategory = textViewItemCartCategory;
        this.textViewItemCartName = textViewItemCartName;
        this.textViewItemCartNotAvailable = textViewItemCartNotAvailable;
        this.textViewItemCartOffer = textViewItemCartOffer;
        this.textViewItemCartOutOfStock = textViewItemCartOutOfStock;
        this.textViewItemCartWarrantyName = textViewItemCartWarrantyName;
        this.textViewItemCartWarrantyPlan = textViewItemCartWarrantyPlan;
        this.textViewItemCartWoPrice = textViewItemCartWoPrice;
        this.viewCartItem = viewCartItem;
        this.viewImg = viewImg;
        this.viewItemCartWarranty = viewItemCartWarranty;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the root's layout_ attributes from the XML are not turned
     * into layout params, and the view is attached nowhere.
     */
    @NonNull
    public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachRoot false lets the inflater build layout params suited to that
     * parent without attaching. The view is added by hand only when attachToParent is true, which
     * therefore requires a non-null parent.
     */
    @NonNull
    public static ItemCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first required ID that cannot be found below
     * rootView. Throws ClassCastException if rootView is not a CardView.
     */
    @NonNull
    public static ItemCartBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup just failed.
        int id;
        // Each lookup sets id before searching and breaks out of this block on a null result,
        // which skips the return. Later lookups never run, so only the first missing view is
        // reported.
        missingId: {
            id = R.id.button_itemCart_quantity;
            Button buttonItemCartQuantity = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemCartQuantity == null) {
                break missingId;
            }

            id = R.id.button_itemCart_remove;
            Button buttonItemCartRemove = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemCartRemove == null) {
                break missingId;
            }

            id = R.id.divider_cart_warranty;
            View dividerCartWarranty = ViewBindings.findChildViewById(rootView, id);
            if (dividerCartWarranty == null) {
                break missingId;
            }

            id = R.id.imageView_itemCart_imageView;
            ImageView imageViewItemCartImageView = ViewBindings.findChildViewById(rootView, id);
            if (imageViewItemCartImageView == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_amount;
            TextView textViewItemCartAmount = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartAmount == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_category;
            TextView textViewItemCartCategory = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartCategory == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_name;
            TextView textViewItemCartName = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartName == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_notAvailable;
            TextView textViewItemCartNotAvailable = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartNotAvailable == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_offer;
            TextView textViewItemCartOffer = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartOffer == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_out_of_stock;
            TextView textViewItemCartOutOfStock = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartOutOfStock == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_warrantyName;
            TextView textViewItemCartWarrantyName = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartWarrantyName == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_warrantyPlan;
            TextView textViewItemCartWarrantyPlan = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartWarrantyPlan == null) {
                break missingId;
            }

            id = R.id.textView_itemCart_woPrice;
            TextView textViewItemCartWoPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewItemCartWoPrice == null) {
                break missingId;
            }

            // view_cartItem, view_img and view_itemCart_warranty are containers, but they are
            // looked up like the leaf views and are just as required.
            id = R.id.view_cartItem;
            LinearLayout viewCartItem = ViewBindings.findChildViewById(rootView, id);
            if (viewCartItem == null) {
                break missingId;
            }

            id = R.id.view_img;
            CardView viewImg = ViewBindings.findChildViewById(rootView, id);
            if (viewImg == null) {
                break missingId;
            }

            id = R.id.view_itemCart_warranty;
            RelativeLayout viewItemCartWarranty = ViewBindings.findChildViewById(rootView, id);
            if (viewItemCartWarranty == null) {
                break missingId;
            }

            // The root is cast only after all sixteen lookups succeed, so a missing child is
            // reported before a wrong root type would be.
            return new ItemCartBinding((CardView) rootView, buttonItemCartQuantity, buttonItemCartRemove,
                    dividerCartWarranty, imageViewItemCartImageView, textViewItemCartAmount, textViewItemCartCategory,
                    textViewItemCartName, textViewItemCartNotAvailable, textViewItemCartOffer,
                    textViewItemCartOutOfStock, textViewItemCartWarrantyName, textViewItemCartWarrantyPlan,
                    textViewItemCartWoPrice, viewCartItem, viewImg, viewItemCartWarranty);
        }
        // Turns the numeric ID into its resource name for the message. For example, if
        // textView_itemCart_offer is absent, the first eight lookups succeed, id still holds that
        // ID, and the message ends in id/textView_itemCart_offer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
