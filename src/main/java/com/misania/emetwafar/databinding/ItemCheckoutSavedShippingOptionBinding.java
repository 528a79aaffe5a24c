/*
 * Wraps the item_checkout_saved_shipping_option layout: a FrameLayout root holding one RadioButton
 * and three TextViews. The inflate overloads create the tree and pass it to bind. bind finds the
 * four children in order and builds the binding through the private constructor, or throws a
 * NullPointerException naming the first absent ID.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemCheckoutSavedShippingOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All four child fields are final and non-null once bind returns, and they stay tied to the tree
   * that was bound.
   */
  @NonNull
  public final RadioButton radiobuttonItemCheckoutShippingOption;

  @NonNull
  public final TextView textViewItemCheckoutShippingServiceDesc;

  @NonNull
  public final TextView textViewItemCheckoutShippingServiceName;

  @NonNull
  public final TextView textViewItemCheckoutShippingServiceType;

  /**
   * The constructor is private, so instances exist only after bind has found every child. The
   * three TextView parameters share a type, so their order must match the call in bind.
   */
  private ItemCheckoutSavedShippingOptionBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton radiobuttonItemCheckoutShippingOption,
      @NonNull TextView textViewItemCheckoutShippingServiceDesc,
      @NonNull TextView textViewItemCheckoutShippingServiceName,
      @NonNull TextView textViewItemCheckoutShippingServiceType) {
    this.rootView = rootView;
    this.radiobuttonItemCheckoutShippingOption = radiobuttonItemCheckoutShippingOption;
    this.textViewItemCheckoutShippingServiceDesc = textViewItemCheckoutShippingServiceDesc;
    this.textViewItemCheckoutShippingServiceName = textViewItemCheckoutShippingServiceName;
    this.textViewItemCheckoutShippingServiceType = textViewItemCheckoutShippingServiceType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSavedShippingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutSavedShippingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here. Attachment happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_saved_shipping_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView call, so a missing child throws with the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSavedShippingOptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break skips the return and reaches the error path with id naming the failed lookup. For
    // example, if the radio button is missing, the three text views are never searched.
    missingId: {
      id = R.id.radiobutton_itemCheckoutShippingOption;
      RadioButton radiobuttonItemCheckoutShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonItemCheckoutShippingOption == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutShipping_service_desc;
      TextView textViewItemCheckoutShippingServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutShippingServiceDesc == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutShipping_service_name;
      TextView textViewItemCheckoutShippingServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutShippingServiceName == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutShipping_service_type;
      TextView textViewItemCheckoutShippingServiceType = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutShippingServiceType == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found; a root of another
      // type throws ClassCastException here.
      return new ItemCheckoutSavedShippingOptionBinding((FrameLayout) rootView,
          radiobuttonItemCheckoutShippingOption, textViewItemCheckoutShippingServiceDesc,
          textViewItemCheckoutShippingServiceName, textViewItemCheckoutShippingServiceType);
    }
    // getResourceName supplies the ID's full resource name for the message instead of its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
