/*
 * Binds the bottom_dialog_delivery_address layout, exposing its LinearLayout root, the same root
 * under a second name, a Button and a RecyclerView. bind checks both child views and throws,
 * naming the first absent id, so a returned instance holds no null references.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class BottomDialogDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root itself, so it is the same LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button buttonCheckoutBottomAddAddress;

  @NonNull
  public final RecyclerView recyclerViewCheckoutBottomAddresses;

  private BottomDialogDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button buttonCheckoutBottomAddAddress,
      @NonNull RecyclerView recyclerViewCheckoutBottomAddresses) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonCheckoutBottomAddAddress = buttonCheckoutBottomAddAddress;
    this.recyclerViewCheckoutBottomAddresses = recyclerViewCheckoutBottomAddresses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches through addView only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_dialog_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogDeliveryAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // The root doubles as bottomSheet and is cast before any lookup, so a root that is not a
      // LinearLayout throws ClassCastException before either id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.button_checkoutBottom_addAddress;
      Button buttonCheckoutBottomAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckoutBottomAddAddress == null) {
        break missingId;
      }

      // Checked second, so the error names this id only when the add-address button was found.
      id = R.id.recyclerView_checkoutBottom_addresses;
      RecyclerView recyclerViewCheckoutBottomAddresses = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckoutBottomAddresses == null) {
        break missingId;
      }

      return new BottomDialogDeliveryAddressBinding((LinearLayout) rootView, bottomSheet,
          buttonCheckoutBottomAddAddress, recyclerViewCheckoutBottomAddresses);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
