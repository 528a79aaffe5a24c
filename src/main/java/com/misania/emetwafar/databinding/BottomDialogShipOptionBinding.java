/*
 * Binds the bottom_dialog_ship_option layout, exposing its LinearLayout root under two names along
 * with a CheckBox, an ImageView, a RecyclerView, three TextViews and a nested LinearLayout.
 * Callers get an instance from inflate, which inflates and optionally attaches the tree before
 * delegating, or by calling bind on a tree that already exists. bind requires all seven child ids
 * to resolve, checks them in declaration order, and on the first miss throws with that id's
 * resource name.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class BottomDialogShipOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Assigned the root itself in bind, so it and getRoot refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CheckBox checkBoxCheckoutVerification;

  @NonNull
  public final ImageView infoPhysicalInspection;

  @NonNull
  public final RecyclerView recyclerViewCheckoutBottomShippingOption;

  /**
   * Distinct from tvPickupLocation: each is found by its own id, so both views must be present for
   * bind to succeed.
   */
  @NonNull
  public final TextView textviewPickupLocation;

  @NonNull
  public final TextView tvDoneBtn;

  @NonNull
  public final TextView tvPickupLocation;

  @NonNull
  public final LinearLayout viewCheckoutProductVerification;

  private BottomDialogShipOptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CheckBox checkBoxCheckoutVerification,
      @NonNull ImageView infoPhysicalInspection,
      @NonNull RecyclerView recyclerViewCheckoutBottomShippingOption,
      @NonNull TextView textviewPickupLocation, @NonNull TextView tvDoneBtn,
      @NonNull TextView tvPickupLocation, @NonNull LinearLayout viewCheckoutProductVerification) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.checkBoxCheckoutVerification = checkBoxCheckoutVerification;
    this.infoPhysicalInspection = infoPhysicalInspection;
    this.recyclerViewCheckoutBottomShippingOption = recyclerViewCheckoutBottomShippingOption;
    this.textviewPickupLocation = textviewPickupLocation;
    this.tvDoneBtn = tvDoneBtn;
    this.tvPickupLocation = tvPickupLocation;
    this.viewCheckoutProductVerification = viewCheckoutProductVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogShipOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogShipOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached through addView only when attachToParent is true, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.bottom_dialog_ship_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogShipOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A null lookup breaks out with id set to that lookup's id. If tv_done_btn is absent, for
    // example, the four earlier views have been found and the message names tv_done_btn.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any id is checked.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.checkBox_checkout_verification;
      CheckBox checkBoxCheckoutVerification = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCheckoutVerification == null) {
        break missingId;
      }

      id = R.id.info_physical_inspection;
      ImageView infoPhysicalInspection = ViewBindings.findChildViewById(rootView, id);
      if (infoPhysicalInspection == null) {
        break missingId;
      }

      id = R.id.recyclerView_checkoutBottom_shipping_option;
      RecyclerView recyclerViewCheckoutBottomShippingOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCheckoutBottomShippingOption == null) {
        break missingId;
      }

      id = R.id.textview_pickup_location;
      TextView textviewPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (textviewPickupLocation == null) {
        break missingId;
      }

      id = R.id.tv_done_btn;
      TextView tvDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneBtn == null) {
        break missingId;
      }

      id = R.id.tv_pickup_location;
      TextView tvPickupLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupLocation == null) {
        break missingId;
      }

      id = R.id.view_checkout_productVerification;
      LinearLayout viewCheckoutProductVerification = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckoutProductVerification == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed; the root is passed twice, once as
      // rootView and again through bottomSheet.
      return new BottomDialogShipOptionBinding((LinearLayout) rootView, bottomSheet,
          checkBoxCheckoutVerification, infoPhysicalInspection,
          recyclerViewCheckoutBottomShippingOption, textviewPickupLocation, tvDoneBtn,
          tvPickupLocation, viewCheckoutProductVerification);
    }
    // getResourceName expands the numeric id to its qualified name, so the message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
