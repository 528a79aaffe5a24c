/*
 * Inflates the warranty view item layout and binds an arrow icon plus day and price text views
 * under a RelativeLayout root. inflate always returns a detached layout root, adding it to the
 * parent only on request, and then passes it to bind. bind checks three ids in order: icon, day
 * text, price text. It reports the first missing one through a NullPointerException carrying its
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class WarrantyViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView textViewItemWarrantDay;

  @NonNull
  public final TextView textViewItemWarrantPrice;

  private WarrantyViewItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconArrow,
      @NonNull TextView textViewItemWarrantDay, @NonNull TextView textViewItemWarrantPrice) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.textViewItemWarrantDay = textViewItemWarrantDay;
    this.textViewItemWarrantPrice = textViewItemWarrantPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantyViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the result stays detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantyViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root, and any parent only
    // contributes layout params here.
    View root = inflater.inflate(R.layout.warranty_view_item, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here, since addView is invoked on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantyViewItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Three lookups run in sequence, and the last id assigned is the one reported. For example, a
    // tree with the icon but no day text reports the day id and never checks the price id.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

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

      // The layout's top view has to be a RelativeLayout for this cast.
      return new WarrantyViewItemBinding((RelativeLayout) rootView, iconArrow, textViewItemWarrantDay,
          textViewItemWarrantPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
