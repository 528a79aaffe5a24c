/*
 * Binds the product-filter layout: a NestedScrollView root with filter and sort buttons, a clear
 * control, a list and a LinearLayout holding the filter buttons. Both inflate paths build the tree
 * and hand it to bind. bind resolves the five children in a fixed order and constructs the binding
 * only when all of them are present. Otherwise it throws, naming the first absent id.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityProductFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonProductFilterFilter;

  @NonNull
  public final Button buttonProductFilterSort;

  /**
   * Typed as a TextView rather than a Button, so only TextView methods apply to it without a cast.
   */
  @NonNull
  public final TextView clearButton;

  /**
   * The recyclerView_layout_list id also appears in the saved-address binding. Lookups are scoped
   * to the root passed to bind, so the two layouts do not clash.
   */
  @NonNull
  public final RecyclerView recyclerViewLayoutList;

  @NonNull
  public final LinearLayout viewFilterButtons;

  private ActivityProductFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonProductFilterFilter, @NonNull Button buttonProductFilterSort,
      @NonNull TextView clearButton, @NonNull RecyclerView recyclerViewLayoutList,
      @NonNull LinearLayout viewFilterButtons) {
    this.rootView = rootView;
    this.buttonProductFilterFilter = buttonProductFilterFilter;
    this.buttonProductFilterSort = buttonProductFilterSort;
    this.clearButton = clearButton;
    this.recyclerViewLayoutList = recyclerViewLayoutList;
    this.viewFilterButtons = viewFilterButtons;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is this layout's root, not the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_product_filter, parent, false);
    if (attachToParent) {
      // Runs only on request and before bind, so the binding is created the same way whether or
      // not the tree was attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductFilterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run filter, sort, clear, list, container. If sort and list are both missing, the
    // break happens at sort, so id holds R.id.button_productFilter_sort and only that name appears
    // in the error.
    missingId: {
      id = R.id.button_productFilter_filter;
      Button buttonProductFilterFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductFilterFilter == null) {
        break missingId;
      }

      id = R.id.button_productFilter_sort;
      Button buttonProductFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (buttonProductFilterSort == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.recyclerView_layout_list;
      RecyclerView recyclerViewLayoutList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLayoutList == null) {
        break missingId;
      }

      id = R.id.view_filterButtons;
      LinearLayout viewFilterButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterButtons == null) {
        break missingId;
      }

      // Casting fails with a ClassCastException if the bound root is not a NestedScrollView.
      return new ActivityProductFilterBinding((NestedScrollView) rootView,
          buttonProductFilterFilter, buttonProductFilterSort, clearButton, recyclerViewLayoutList,
          viewFilterButtons);
    }
    // The name comes back as package:id/entry, such as one ending in id/clear_button when the
    // clear control is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
