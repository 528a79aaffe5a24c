/*
 * Wraps the item_checkoutsaved_address layout: a FrameLayout root holding a RadioButton and two
 * TextViews. The inflate overloads inflate the layout and pass the root to bind. bind finds the
 * three children in order and builds the binding, or throws a NullPointerException naming the
 * first ID it could not find.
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

public final class ItemCheckoutsavedAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * All three child fields are final, set once by the private constructor, and non-null whenever a
   * binding exists.
   */
  @NonNull
  public final RadioButton radiobuttonItemCheckoutSavedAddress;

  @NonNull
  public final TextView textViewItemCheckoutSavedAddressAddress;

  @NonNull
  public final TextView textViewItemCheckoutSavedAddressName;

  private ItemCheckoutsavedAddressBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton radiobuttonItemCheckoutSavedAddress,
      @NonNull TextView textViewItemCheckoutSavedAddressAddress,
      @NonNull TextView textViewItemCheckoutSavedAddressName) {
    this.rootView = rootView;
    this.radiobuttonItemCheckoutSavedAddress = radiobuttonItemCheckoutSavedAddress;
    this.textViewItemCheckoutSavedAddressAddress = textViewItemCheckoutSavedAddressAddress;
    this.textViewItemCheckoutSavedAddressName = textViewItemCheckoutSavedAddressName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutsavedAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckoutsavedAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams. Attachment is done separately below and requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkoutsaved_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutsavedAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the error path with id holding the failing lookup. A
    // missing radio button means neither text view is searched.
    missingId: {
      id = R.id.radiobutton_itemCheckoutSavedAddress;
      RadioButton radiobuttonItemCheckoutSavedAddress = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonItemCheckoutSavedAddress == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutSavedAddress_address;
      TextView textViewItemCheckoutSavedAddressAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutSavedAddressAddress == null) {
        break missingId;
      }

      id = R.id.textView_itemCheckoutSavedAddress_name;
      TextView textViewItemCheckoutSavedAddressName = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemCheckoutSavedAddressName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new ItemCheckoutsavedAddressBinding((FrameLayout) rootView,
          radiobuttonItemCheckoutSavedAddress, textViewItemCheckoutSavedAddressAddress,
          textViewItemCheckoutSavedAddressName);
    }
    // The ID is converted to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
