/*
 * Wraps the item_payment_type layout, whose root is itself the single Button. No child lookup is
 * needed: bind casts the root and stores it both as the value of getRoot and as buttonItemPayment.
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

public final class ItemPaymentTypeBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button buttonItemPayment;

  private ItemPaymentTypeBinding(@NonNull Button rootView, @NonNull Button buttonItemPayment) {
    this.rootView = rootView;
    this.buttonItemPayment = buttonItemPayment;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_payment_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentTypeBinding bind(@NonNull View rootView) {
    // The explicit check is needed because @NonNull is not enforced at run time; the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to this same Button object; a root that is not a Button throws
    // ClassCastException here.
    Button buttonItemPayment = (Button) rootView;

    return new ItemPaymentTypeBinding((Button) rootView, buttonItemPayment);
  }
}
