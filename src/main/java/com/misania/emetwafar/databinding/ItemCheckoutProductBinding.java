/*
 * Holds direct references to the 26 child views of the item_checkout_product layout, whose root is
 * a CardView. The inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind looks up every child by ID and hands them all to the private constructor. A binding
 * that exists therefore has every public field set to a view from that one tree. If any child is
 * absent, construction stops with a NullPointerException that names the first missing resource ID.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.misania.emetwafar.R;

/**
 * Implements ViewBinding so code that handles bindings in general can reach the root through
 * getRoot(). Instances come only from bind, because the constructor is private.
 */
public final class ItemCheckoutProductBinding implements ViewBinding {
  /**
   * The root of the bound tree, cast to CardView in bind. A root of any other type makes that cast
   * throw ClassCastException instead of producing a binding.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This field and every other public field are final and assigned once in the constructor. A
   * binding therefore stays tied to the tree it was bound to, and a different tree needs a new
   * bind call.
   */
  @NonNull
  public final MaterialButton buttonItemCheckoutCartChangeAddress;

  @NonNull
  public final MaterialButton buttonItemCheckoutCartChangePickup;

  /**
   * Both divider fields are typed as plain View, so any view class found under these IDs is
   * accepted without a narrower type check.
   */
  @NonNull
  public final View dividerItemCheckoutCart1;

  @NonNull
  public final View dividerItemCheckoutCart2;

  @NonNull
  public final ImageView imageViewItemCheckoutCartImageView;

  /**
   * The label and text fields accept any TextView subclass found at their IDs.
   */
  @NonNull
  public final TextView labelItemCheckoutCartDeliveryAddress;

  @NonNull
  public final TextView labelItemCheckoutCartPickup;

  @NonNull
  public final TextView labelItemCheckoutCartShipping;

  @NonNull
  public final TextView textViewItemCheckoutCartAmount;

  @NonNull
  public final TextView textViewItemCheckoutCartDeliveryAddress;

  @NonNull
  public final TextView textViewItemCheckoutCartDesc;

  @NonNull
  public final TextView textViewItemCheckoutCartName;

  @NonNull
  public final TextView textViewItemCheckoutCartOutOfStock;

  @NonNull
  public final TextView textViewItemCheckoutCartPickupLocation;

  @NonNull
  public final TextView textViewItemCheckoutCartQuantity;

  @NonNull
  public final TextView textViewItemCheckoutCartServiceCharge;

  @NonNull
  public final TextView textViewItemCheckoutCartShippingCost;

  @NonNull
  public final TextView textViewItemCheckoutCartShippingType;

  @NonNull
  public final TextView textViewItemCheckoutCartVerifyCost;

  @NonNull
  public final TextView textViewItemCheckoutCartWarrantyName;

  @NonNull
  public final TextView textViewItemCheckoutCartWarrantyPlan;

  /**
   * The RelativeLayout fields expose whole sections as single views. A caller can change a
   * section's visibility or layout as one unit instead of changing each child.
   */
  @NonNull
  public final RelativeLayout viewCartAmount;

  /**
   * viewImg is a CardView nested below the root and is a separate object from rootView; getRoot()
   * never returns it.
   */
  @NonNull
  public final CardView viewImg;

  @NonNull
  public final RelativeLayout viewItemCheckoutCartPickup;

  @NonNull
  public final RelativeLayout viewItemCheckoutCartShipping;

  @NonNull
  public final RelativeLayout viewItemCheckoutCartWarranty;

  /**
   * The constructor is private, so an instance can only be obtained through bind, which has
   * already found every argument. Most parameters share the TextView type, so the argument order
   * in bind must match this list exactly: swapping two would still compile but wire the wrong view
   * to a field.
   */
  private ItemCheckoutProductBinding(@NonNull CardView rootView,
      @NonNull MaterialButton buttonItemCheckoutCartChangeAddress,
      @NonNull MaterialButton buttonItemCheckoutCartChangePickup,
      @NonNull View dividerItemCheckoutCart1, @NonNull View dividerItemCheckoutCart2,
      @NonNull ImageView imageViewItemCheckoutCartImageView,
      @NonNull TextView labelItemCheckoutCartDeliveryAddress,
      @NonNull TextView labelItemCheckoutCartPickup,
      @NonNull TextView labelItemCheckoutCartShipping,
      @NonNull TextView textViewItemCheckoutCartAmount,
      @NonNull TextView textViewItemCheckoutCartDeliveryAddress,
      @NonNull TextView textViewItemCheckoutCartDesc, @NonNull TextView textViewItemCheckoutCartName,
      @NonNull TextView textViewItemCheckoutCartOutOfStock,
      @NonNull TextView textViewItemCheckoutCartPickupLocation,
      @NonNull TextView textViewItemCheckoutCartQuantity,
      @NonNull TextView textViewItemCheckoutCartServiceCharge,
      @NonNull TextView textViewItemCheckoutCartShippingCost,
      @NonNull TextView textViewItemCheckoutCartShippingType,
      @NonNull TextView textViewItemCheckoutCartVerifyCost,
      @NonNull TextView textViewItemCheckoutCartWarrantyName,
      @NonNull TextView textViewItemCheckoutCartWarrantyPlan,
      @NonNull RelativeLayout viewCartAmount, @NonNull CardView viewImg,
      @NonNull RelativeLayout viewItemCheckoutCartPickup,
      @NonNull RelativeLayout viewItemCheckoutCartShipping,
      @NonNull RelativeLayout viewItemCheckoutCartWarranty) {
    // These are plain assignments with no checks. The @NonNull annotations are not enforced at
    // runtime, so non-null fields depend entirely on bind.
    this.rootView = rootView;
    this.buttonItemCheckoutCartChangeAddress = buttonItemCheckoutCartChangeAddress;
    this.buttonItemCheckoutCartChangePickup = buttonItemCheckoutCartChangePickup;
    this.dividerItemCheckoutCart1 = dividerItemCheckoutCart1;
    this.dividerItemCheckoutCart2 = dividerItemCheckoutCart2;
    this.imageViewItemCheckoutCartImageView = imageViewItemCheckoutCartImageView;
    this.labelItemCheckoutCartDeliveryAddress = labelItemCheckoutCartDeliveryAddress;
    this.labelItemCheckoutCartPickup = labelItemCheckoutCartPickup;
    this.labelItemCheckoutCartShipping = labelItemCheckoutCartShipping;
    this.textViewItemCheckoutCartAmount = textViewItemCheckoutCartAmount;
    this.textViewItemCheckoutCartDeliveryAddress = textViewItemCheckoutCartDeliveryAddress;
    this.textViewItemCheckoutCartDesc = textViewItemCheckoutCartDesc;
    this.textViewItemCheckoutCartName = textViewItemCheckoutCartName;
    this.textViewItemCheckoutCartOutOfStock = textViewItemCheckoutCartOutOfStock;
    this.textViewItemCheckoutCartPickupLocation = textViewItemCheckoutCartPickupLocation;
    this.textViewItemCheckoutCartQuantity = textViewItemCheckoutCartQuantity;
    this.textViewItemCheckoutCartServiceCharge = textViewItemCheckoutCartServiceCharge;
    this.textViewItemCheckoutCartShippingCost = textViewItemCheckoutCartShippingCost;
    this.textViewItemCheckoutCartShippingType = textViewItemCheckoutCartShippingType;
    this.textViewItemCheckoutCartVerifyCost = textViewItemCheckoutCartVerifyCost;
    this.textViewItemCheckoutCartWarrantyName = textViewItemCheckoutCartWarrantyName;
    this.textViewItemCheckoutCartWarrantyPlan = textViewItemCheckoutCartWarrantyPlan;
    this.viewCartAmount = viewCartAmount;
    this.viewImg = viewImg;
    this.viewItemCheckoutCartPickup = viewItemCheckoutCartPickup;
    this.viewItemCheckoutCartShipping = viewItemCheckoutCartShipping;
    this.viewItemCheckoutCartWarranty = viewItemCheckoutCartWarranty;
  }

  /**
   * Returns the outermost CardView of the layout, which is the view to place into a parent
   * container.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element are not applied as
   * LayoutParams until the root is added to some container.
   */
  @NonNull
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent. A non-null parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_checkout_product, parent, false);
    // Attaching is done by hand here. parent must be non-null whenever attachToParent is true;
    // otherwise addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Binds an existing view tree and does not inflate anything. The lookups run in the same order
   * as the fields, and id always holds the ID of the lookup in progress so the shared error path
   * below can name it.
   */
  @NonNull
  public static ItemCheckoutProductBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block is the single exit for failures: any break skips the return and lands on
    // the error path with id still set to the failing lookup. For example, if only
    // divider_itemCheckoutCart_2 is absent, the first three lookups succeed and the fourth null
    // check breaks out. The message then names divider_itemCheckoutCart_2, and any later missing
    // views are never reached.
    missingId: {
      id = R.id.button_itemCheckoutCart_changeAddress;
      // findChildViewById returns null when no view with this ID is found, and that null is the
      // only failure each check handles. A view of an unrelated class under an ID that is bound to
      // a narrower type fails at its assignment with ClassCastException instead of the
      // missing-view message.
      MaterialButton buttonItemCheckoutCartChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemCheckoutCartChangeAddress == null) {
        break missingId;
      }

      id = R.id.button_itemCheckoutCart_changePickup;
      MaterialButton buttonItemCheckoutCartChangePickup = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemCheckoutCartChangePickup == null) {
        break missingId;
      }

      id = R.id.divider_itemCheckoutCart_1;
      View dividerItemCheckoutCart1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemCheckoutCart1 == null) {
        break missingId;
      }

      id = R.id.divider_itemCheckoutCart_2;
      View dividerItemCheckoutCart2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemCheckoutCart2 == null) {
        break missingId;
      }

      id = R.id.imageView_itemCheckoutCart_imageView;
      ImageView imageViewItemCheckoutCartImageView = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemCheckoutCartImageView == null) {
        break missingId;
      }

      id = R.id.label_itemCheckoutCart_deliveryAddress;
      TextView labelItemCheckoutCartDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (labelItemCheckoutCartDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.label_itemCheckoutCart_pickup;
      TextView labelItemCheckoutCartPickup = ViewBindings.findChildViewById(rootView, id);
      if (labelItemCheckoutCartPickup == null) {
        break missingId;
      }

      id = R.id.label_itemCheckoutCart_shipping;
      TextView labelItemCheckoutCartShipping = ViewBindings.findChildViewById(rootView, id);
      if (labelItemCheckoutCartShipping == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_amount;
      TextView textViewItemCheckoutCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartAmount == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_deliveryAddress;
      TextView textViewItemCheckoutCartDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_desc;
      TextView textViewItemCheckoutCartDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartDesc == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_name;
      TextView textViewItemCheckoutCartName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartName == null) {
        break missingId;
      }

      // Resource IDs such as this one keep underscores and capitals that the field names drop. The
      // lookup uses the R.id constant, so renaming the ID in the layout requires updating this
      // reference or the code stops compiling.
      id = R.id.textView_itemCheckoutCart_out_of_stock;
      TextView textViewItemCheckoutCartOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartOutOfStock == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_pickup_location;
      TextView textViewItemCheckoutCartPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartPickupLocation == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_quantity;
      TextView textViewItemCheckoutCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartQuantity == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_Service_Charge;
      TextView textViewItemCheckoutCartServiceCharge = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartServiceCharge == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_shipping_cost;
      TextView textViewItemCheckoutCartShippingCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartShippingCost == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_shipping_type;
      TextView textViewItemCheckoutCartShippingType = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartShippingType == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_verify_cost;
      TextView textViewItemCheckoutCartVerifyCost = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartVerifyCost == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_warrantyName;
      TextView textViewItemCheckoutCartWarrantyName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartWarrantyName == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutCart_warrantyPlan;
      TextView textViewItemCheckoutCartWarrantyPlan = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutCartWarrantyPlan == null) {
        break missingId;
      }

      id = R.id.view_cart_amount;
      RelativeLayout viewCartAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewCartAmount == null) {
        break missingId;
      }

      id = R.id.view_img;
      CardView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.view_itemCheckoutCart_pickup;
      RelativeLayout viewItemCheckoutCartPickup = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCheckoutCartPickup == null) {
        break missingId;
      }

      id = R.id.view_itemCheckoutCart_shipping;
      RelativeLayout viewItemCheckoutCartShipping = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCheckoutCartShipping == null) {
        break missingId;
      }

      id = R.id.view_itemCheckoutCart_warranty;
      RelativeLayout viewItemCheckoutCartWarranty = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCheckoutCartWarranty == null) {
        break missingId;
      }

      // This line is reached only after all 26 lookups have returned non-null views. The root is
      // cast to CardView only here, so a layout with a different root type fails after every child
      // has been found.
      return new ItemCheckoutProductBinding((CardView) rootView, buttonItemCheckoutCartChangeAddress,
          buttonItemCheckoutCartChangePickup, dividerItemCheckoutCart1, dividerItemCheckoutCart2,
          imageViewItemCheckoutCartImageView, labelItemCheckoutCartDeliveryAddress,
          labelItemCheckoutCartPickup, labelItemCheckoutCartShipping,
          textViewItemCheckoutCartAmount, textViewItemCheckoutCartDeliveryAddress,
          textViewItemCheckoutCartDesc, textViewItemCheckoutCartName,
          textViewItemCheckoutCartOutOfStock, textViewItemCheckoutCartPickupLocation,
          textViewItemCheckoutCartQuantity, textViewItemCheckoutCartServiceCharge,
          textViewItemCheckoutCartShippingCost, textViewItemCheckoutCartShippingType,
          textViewItemCheckoutCartVerifyCost, textViewItemCheckoutCartWarrantyName,
          textViewItemCheckoutCartWarrantyPlan, viewCartAmount, viewImg, viewItemCheckoutCartPickup,
          viewItemCheckoutCartShipping, viewItemCheckoutCartWarranty);
    }
    // getResourceName turns the integer ID into its full package:type/entry name. For a missing
    // name view, the message therefore ends in id/textView_itemCheckoutCart_name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
