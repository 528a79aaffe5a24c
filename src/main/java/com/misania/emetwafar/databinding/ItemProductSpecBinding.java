/*
 * Wraps the item_product_spec layout, a LinearLayout root with a title TextView and a description
 * TextView, in an immutable holder. The inflate overloads inflate the layout and pass its root to
 * bind, which finds both children. If either child is missing, bind throws and names the first ID
 * that failed.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemProductSpecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewItemProductSpecDesc;

  @NonNull
  public final TextView textViewItemProductSpecTitle;

  /**
   * Private, so instances exist only after bind has found both TextViews.
   */
  private ItemProductSpecBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewItemProductSpecDesc,
      @NonNull TextView textViewItemProductSpecTitle) {
    this.rootView = rootView;
    this.textViewItemProductSpecDesc = textViewItemProductSpecDesc;
    this.textViewItemProductSpecTitle = textViewItemProductSpecTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params apply to the root even though it is added only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSpecBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The description is checked before the title, so a layout lacking both reports the
      // description ID.
      id = R.id.textView_itemProductSpec_desc;
      TextView textViewItemProductSpecDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductSpecDesc == null) {
        break missingId;
      }

      id = R.id.textView_itemProductSpec_title;
      TextView textViewItemProductSpecTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemProductSpecTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException even when both IDs are
      // present.
      return new ItemProductSpecBinding((LinearLayout) rootView, textViewItemProductSpecDesc,
          textViewItemProductSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
