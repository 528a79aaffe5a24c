/*
 * Wraps the item_order_product layout, a RelativeLayout root with name, price and quantity
 * TextViews, in an immutable holder. The inflate overloads inflate the layout and pass its root to
 * bind. bind looks up the three children in a fixed order and stops at the first absent one,
 * reporting its ID. Only a complete set of views produces an instance.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemOrderProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewItemMyOrderProductName;

  @NonNull
  public final TextView textViewItemMyOrderProductPrice;

  @NonNull
  public final TextView textViewItemMyOrderProductQuantity;

  /**
   * Private, so instances exist only after bind has found all three TextViews.
   */
  private ItemOrderProductBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewItemMyOrderProductName,
      @NonNull TextView textViewItemMyOrderProductPrice,
      @NonNull TextView textViewItemMyOrderProductQuantity) {
    this.rootView = rootView;
    this.textViewItemMyOrderProductName = textViewItemMyOrderProductName;
    this.textViewItemMyOrderProductPrice = textViewItemMyOrderProductPrice;
    this.textViewItemMyOrderProductQuantity = textViewItemMyOrderProductQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params shape the root even though attaching happens only
    // through the explicit addView; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderProductBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run name, then price, then quantity. If both price and quantity are absent, only
      // the price ID is reported, because that check breaks out first.
      id = R.id.textView_itemMyOrderProduct_name;
      TextView textViewItemMyOrderProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMyOrderProductName == null) {
        break missingId;
      }

      id = R.id.textView_itemMyOrderProduct_price;
      TextView textViewItemMyOrderProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMyOrderProductPrice == null) {
        break missingId;
      }

      id = R.id.textView_itemMyOrderProduct_quantity;
      TextView textViewItemMyOrderProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMyOrderProductQuantity == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException even when all three IDs are
      // present.
      return new ItemOrderProductBinding((RelativeLayout) rootView, textViewItemMyOrderProductName,
          textViewItemMyOrderProductPrice, textViewItemMyOrderProductQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
