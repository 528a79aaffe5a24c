/*
 * Inflates the warranty spinner item layout and binds its day and price text views under a
 * ConstraintLayout root. Inflation is always detached, and attachment happens only when the caller
 * asks and supplies a parent. bind receives the inflated root, searches for the day text and then
 * the price text, and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the id that failed.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class WarrantySpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewItemWarrantDay;

  @NonNull
  public final TextView textViewItemWarrantPrice;

  private WarrantySpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewItemWarrantDay, @NonNull TextView textViewItemWarrantPrice) {
    this.rootView = rootView;
    this.textViewItemWarrantDay = textViewItemWarrantDay;
    this.textViewItemWarrantPrice = textViewItemWarrantPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantySpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's XML layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantySpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false and attaching separately keeps the returned view as the layout root for bind.
    View root = inflater.inflate(R.layout.warranty_spinner_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantySpinnerItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The price lookup runs only after the day text is found, so a missing day id hides whether
    // the price view exists.
    missingId: {
      id = R.id.textView_itemWarrant_day;
      TextView textViewItemWarrantDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemWarrantDay == null) {
        break missingId;
      }

      id = R.id.textView_itemWarrant_price;
      TextView textViewItemWarrantPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemWarrantPrice == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout, or the cast throws.
      return new WarrantySpinnerItemBinding((ConstraintLayout) rootView, textViewItemWarrantDay,
          textViewItemWarrantPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
