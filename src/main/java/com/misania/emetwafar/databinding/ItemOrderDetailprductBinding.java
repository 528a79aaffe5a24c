/*
 * Wraps the item_order_detailprduct layout, a LinearLayout root holding a divider View and a
 * location TextView, in one holder with a final field per view. Both inflate overloads inflate the
 * layout and hand the root to bind, and bind can also be called on a view that is already
 * inflated. bind resolves the two children, and builds the holder only when both are found;
 * otherwise it throws and names the missing ID.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemOrderDetailprductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerItemCheckoutCart;

  @NonNull
  public final TextView textViewItemOrderDetailLocation;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemOrderDetailprductBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerItemCheckoutCart,
      @NonNull TextView textViewItemOrderDetailLocation) {
    this.rootView = rootView;
    this.dividerItemCheckoutCart = dividerItemCheckoutCart;
    this.textViewItemOrderDetailLocation = textViewItemOrderDetailLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailprductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailprductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so the binding's root is the
    // layout root and not the parent; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_detailprduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailprductBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.divider_itemCheckoutCart;
      View dividerItemCheckoutCart = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemCheckoutCart == null) {
        break missingId;
      }

      id = R.id.textView_itemOrderDetail_location;
      TextView textViewItemOrderDetailLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemOrderDetailLocation == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemOrderDetailprductBinding((LinearLayout) rootView, dividerItemCheckoutCart,
          textViewItemOrderDetailLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
