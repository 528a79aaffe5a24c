/*
 * Gives typed access to five views of the cart screen layout, R.layout.activity_my_cart, whose
 * root is a RelativeLayout. Either inflate method builds the tree and calls bind. bind looks up
 * each child by id, stops at the first absent one with an exception, and otherwise passes all of
 * them to the private constructor.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityMyCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonMyCartProceed;

  @NonNull
  public final RecyclerView recyclerViewMyCart;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayoutMyCart;

  @NonNull
  public final CardView viewBottom;

  @NonNull
  public final RelativeLayout viewCart;

  /**
   * Private; bind is its only caller and never passes null.
   */
  private ActivityMyCartBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonMyCartProceed, @NonNull RecyclerView recyclerViewMyCart,
      @NonNull SwipeRefreshLayout swipeRefreshLayoutMyCart, @NonNull CardView viewBottom,
      @NonNull RelativeLayout viewCart) {
    this.rootView = rootView;
    this.buttonMyCartProceed = buttonMyCartProceed;
    this.recyclerViewMyCart = recyclerViewMyCart;
    this.swipeRefreshLayoutMyCart = swipeRefreshLayoutMyCart;
    this.viewBottom = viewBottom;
    this.viewCart = viewCart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_cart, parent, false);
    // The view is added after inflation with a plain addView, which keeps the layout params built
    // from parent during the inflate call above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if recyclerView_myCart is absent, the checks stop there, and swipeRefreshLayout_myCart,
    // view_bottom and view_cart are never looked up.
    missingId: {
      id = R.id.button_myCart_proceed;
      Button buttonMyCartProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonMyCartProceed == null) {
        break missingId;
      }

      id = R.id.recyclerView_myCart;
      RecyclerView recyclerViewMyCart = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMyCart == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout_myCart;
      SwipeRefreshLayout swipeRefreshLayoutMyCart = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayoutMyCart == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_cart;
      RelativeLayout viewCart = ViewBindings.findChildViewById(rootView, id);
      if (viewCart == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout. A root of any other type throws ClassCastException
      // here, even when every child was found.
      return new ActivityMyCartBinding((RelativeLayout) rootView, buttonMyCartProceed,
          recyclerViewMyCart, swipeRefreshLayoutMyCart, viewBottom, viewCart);
    }
    // Turns the failing id into its resource name, so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
