/*
 * Inflates the address spinner item layout and binds its arrow icon, separator view and text view
 * under a RelativeLayout root. The one-argument inflate routes through the three-argument form.
 * That form always inflates without attaching and adds the root to the parent only on request, so
 * bind receives the layout's own root. bind looks the children up in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class SpinnerAddressViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final View separatorItemSpinnerView;

  @NonNull
  public final TextView textViewItemSpinnerView;

  private SpinnerAddressViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconArrow, @NonNull View separatorItemSpinnerView,
      @NonNull TextView textViewItemSpinnerView) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.separatorItemSpinnerView = separatorItemSpinnerView;
    this.textViewItemSpinnerView = textViewItemSpinnerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerAddressViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerAddressViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent shape the layout params, while the
    // returned view stays the layout root rather than the parent. The root is then attached by
    // hand.
    View root = inflater.inflate(R.layout.spinner_address_view_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerAddressViewItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Order matters for the message. If the icon is found but the separator is not, id still holds
    // the separator's id when the block is left, and that is the id reported.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.separator_itemSpinnerView;
      View separatorItemSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (separatorItemSpinnerView == null) {
        break missingId;
      }

      id = R.id.textView_itemSpinnerView;
      TextView textViewItemSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSpinnerView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new SpinnerAddressViewItemBinding((RelativeLayout) rootView, iconArrow,
          separatorItemSpinnerView, textViewItemSpinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
