/*
 * Binds the layout_action_cart layout, a CoordinatorLayout root holding a cart icon and a count
 * text, to typed fields. The inflate overloads build the tree and hand its root to bind, which
 * requires both children and throws a NullPointerException naming the first one missing.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutActionCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivCartIcon;

  @NonNull
  public final TextView tvCartCount;

  private LayoutActionCartBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView ivCartIcon,
      @NonNull TextView tvCartCount) {
    this.rootView = rootView;
    this.ivCartIcon = ivCartIcon;
    this.tvCartCount = tvCartCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout params while letting
    // the caller decide whether to attach. Passing true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_action_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivCartIcon is checked before tvCartCount, so when both are missing the error names
      // ivCartIcon.
      id = R.id.ivCartIcon;
      ImageView ivCartIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartIcon == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCartCount == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout.
      return new LayoutActionCartBinding((CoordinatorLayout) rootView, ivCartIcon, tvCartCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
