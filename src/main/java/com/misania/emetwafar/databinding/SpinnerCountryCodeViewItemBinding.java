/*
 * Inflates the country-code spinner item layout and binds its arrow icon and text view under a
 * RelativeLayout root. inflate builds the view detached, optionally adds it to a given parent,
 * then hands that detached root to bind. bind checks the icon first and then the text. The first
 * absent id is turned into its resource name inside a NullPointerException.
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

public final class SpinnerCountryCodeViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final TextView textViewItemSpinnerView;

  private SpinnerCountryCodeViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconArrow, @NonNull TextView textViewItemSpinnerView) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.textViewItemSpinnerView = textViewItemSpinnerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCountryCodeViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that neither supplies a parent nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCountryCodeViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so bind works against the layout's own root and
    // never against the parent.
    View root = inflater.inflate(R.layout.spinner_country_code_view_item, parent, false);
    if (attachToParent) {
      // addView is called on parent itself, so asking to attach with a null parent fails at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCountryCodeViewItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id is updated before each lookup, so leaving the block reports exactly the view that was
    // missing, for example the text id when only the icon exists.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.textView_itemSpinnerView;
      TextView textViewItemSpinnerView = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSpinnerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new SpinnerCountryCodeViewItemBinding((RelativeLayout) rootView, iconArrow,
          textViewItemSpinnerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
