/*
 * Binds the item_checkout_coupon layout: a CardView containing a code entry field, an apply
 * button, a close button and a result area with an image and text. inflate builds the tree and
 * passes it to bind. bind finds each required child in a fixed order, stops at the first one
 * absent and reports it by resource name; otherwise it returns a binding whose fields are all
 * non-null. The root doubles as cardViewCheckoutCoupon, so that field and getRoot refer to the
 * same view.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemCheckoutCouponBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button buttonItemCheckoutApply;

    /**
     * Same object as rootView; it is taken from the root rather than searched for among its
     * children.
     */
    @NonNull
    public final CardView cardViewCheckoutCoupon;

    @NonNull
    public final EditText editTextItemCheckoutApplyCode;

    @NonNull
    public final ImageButton imageButtonApplyCouponClose;

    @NonNull
    public final ImageView imageViewApplyCouponResult;

    @NonNull
    public final TextView textViewApplyCouponResult;

    @NonNull
    public final TextView titleApplyCoupon;

    /**
     * These are separate containers for the apply row and the result row, and bind requires both.
     */
    @NonNull
    public final RelativeLayout viewApplyCouponApply;

    @NonNull
    public final RelativeLayout viewApplyCouponResult;

    private ItemCheckoutCouponBinding(@NonNull CardView rootView, @NonNull Button buttonItemCheckoutApply,
            @NonNull CardView cardViewCheckoutCoupon, @NonNull EditText editTextItemCheckoutApplyCode,
            @NonNull ImageButton imageButtonApplyCouponClose, @NonNull ImageView imageViewApplyCouponResult,
            @NonNull TextView textViewApplyCouponResult, @NonNull TextView titleApplyCoupon,
            @NonNull RelativeLayout viewApplyCouponApply, @NonNull RelativeLayout viewApplyCouponResult) {
        this.rootView = rootView;
        this.buttonItemCheckoutApply = buttonItemCheckoutApply;
        this.cardViewCheckoutCoupon = cardViewCheckoutCoupon;
        this.editTextItemCheckoutApplyCode = editTextItemCheckoutApplyCode;
        this.imageButtonApplyCouponClose = imageButtonApplyCouponClose;
        this.imageViewApplyCouponResult = imageViewApplyCouponResult;
        this.textViewApplyCouponResult = textViewApplyCouponResult;
        this.titleApplyCoupon = titleApplyCoupon;
        this.viewApplyCouponApply = viewApplyCouponApply;
        this.viewApplyCouponResult = viewApplyCouponResult;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCheckoutCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCheckoutCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params for that parent.
        // attachToParent true then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_checkout_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCheckoutCouponBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break the message names exactly the
        // view that was missing.
        int id;
        missingId: {
            id = R.id.button_itemCheckout_apply;
            Button buttonItemCheckoutApply = ViewBindings.findChildViewById(rootView, id);
            if (buttonItemCheckoutApply == null) {
                break missingId;
            }

            // The card is the root cast directly, not found through a child lookup. This cast runs
            // after the apply button lookup. If the button is missing, that is reported first; if
            // the button is present and the root is the wrong type, the result is
            // ClassCastException.
            CardView cardViewCheckoutCoupon = (CardView) rootView;

            id = R.id.editText_itemCheckout_applyCode;
            EditText editTextItemCheckoutApplyCode = ViewBindings.findChildViewById(rootView, id);
            if (editTextItemCheckoutApplyCode == null) {
                break missingId;
            }

            id = R.id.imageButton_applyCoupon_close;
            ImageButton imageButtonApplyCouponClose = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonApplyCouponClose == null) {
                break missingId;
            }

            id = R.id.imageView_applyCoupon_result;
            ImageView imageViewApplyCouponResult = ViewBindings.findChildViewById(rootView, id);
            if (imageViewApplyCouponResult == null) {
                break missingId;
            }

            id = R.id.textView_applyCoupon_result;
            TextView textViewApplyCouponResult = ViewBindings.findChildViewById(rootView, id);
            if (textViewApplyCouponResult == null) {
                break missingId;
            }

            id = R.id.title_applyCoupon;
            TextView titleApplyCoupon = ViewBindings.findChildViewById(rootView, id);
            if (titleApplyCoupon == null) {
                break missingId;
            }

            id = R.id.view_applyCoupon_apply;
            RelativeLayout viewApplyCouponApply = ViewBindings.findChildViewById(rootView, id);
            if (viewApplyCouponApply == null) {
                break missingId;
            }

            id = R.id.view_applyCoupon_result;
            RelativeLayout viewApplyCouponResult = ViewBindings.findChildViewById(rootView, id);
            if (viewApplyCouponResult == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as cardViewCheckoutCoupon.
            return new ItemCheckoutCouponBinding((CardView) rootView, buttonItemCheckoutApply, cardViewCheckoutCoupon,
                    editTextItemCheckoutApplyCode, imageButtonApplyCouponClose, imageViewApplyCouponResult,
                    textViewApplyCouponResult, titleApplyCoupon, viewApplyCouponApply, viewApplyCouponResult);
        }
        // For example, if title_applyCoupon is missing, the button, edit text, close button,
        // result image and result text are found first. id still holds R.id.title_applyCoupon, and
        // the exception message ends in id/title_applyCoupon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
