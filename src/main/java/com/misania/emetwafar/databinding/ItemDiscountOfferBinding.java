/*
 * Binds the item_discount_offer layout, whose root element is itself a Button. No child lookup is
 * needed, and bind only checks and casts the given view.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;

public final class ItemDiscountOfferBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  /**
   * Refers to the same Button object as rootView, exposed under this name as well as through
   * getRoot().
   */
  @NonNull
  public final Button buttonFilterDiscount;

  private ItemDiscountOfferBinding(@NonNull Button rootView,
      @NonNull Button buttonFilterDiscount) {
    this.rootView = rootView;
    this.buttonFilterDiscount = buttonFilterDiscount;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, happens after inflation and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_discount_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountOfferBinding bind(@NonNull View rootView) {
    // This null check is the only validation, and it throws NullPointerException with the message
    // rootView. A root that is not a Button fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    Button buttonFilterDiscount = (Button) rootView;

    return new ItemDiscountOfferBinding((Button) rootView, buttonFilterDiscount);
  }
}
