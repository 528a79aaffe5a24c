/*
 * Wraps the category fragment layout, whose root scrolls as a NestedScrollView, with final
 * references to its see-all button, product container, list, error text and top bar. Callers
 * either inflate it or bind an existing view. bind resolves the five children in declaration order
 * and throws on the first one that is missing, so every field of a returned instance is set.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonCategorySeeAll;

  @NonNull
  public final FrameLayout productContainer;

  @NonNull
  public final RecyclerView recyclerViewCategoryHome;

  @NonNull
  public final TextView textViewCategoryHomeError;

  @NonNull
  public final RelativeLayout viewCategoryTop;

  private FragmentCategoryBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonCategorySeeAll, @NonNull FrameLayout productContainer,
      @NonNull RecyclerView recyclerViewCategoryHome, @NonNull TextView textViewCategoryHomeError,
      @NonNull RelativeLayout viewCategoryTop) {
    this.rootView = rootView;
    this.buttonCategorySeeAll = buttonCategorySeeAll;
    this.productContainer = productContainer;
    this.recyclerViewCategoryHome = recyclerViewCategoryHome;
    this.textViewCategoryHomeError = textViewCategoryHomeError;
    this.viewCategoryTop = viewCategoryTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached; the caller places it in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the return value is the layout root, which bind needs,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException on the next line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.button_category_seeAll;
      // Looked up under the root. A null result exits the labelled block with id still naming this
      // view.
      Button buttonCategorySeeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonCategorySeeAll == null) {
        break missingId;
      }

      id = R.id.product_container;
      FrameLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView_category_home;
      RecyclerView recyclerViewCategoryHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategoryHome == null) {
        break missingId;
      }

      id = R.id.textView_category_homeError;
      TextView textViewCategoryHomeError = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategoryHomeError == null) {
        break missingId;
      }

      id = R.id.view_categoryTop;
      RelativeLayout viewCategoryTop = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryTop == null) {
        break missingId;
      }

      // Because the root is cast only here, a wrong root type is reported only when every child id
      // was found.
      return new FragmentCategoryBinding((NestedScrollView) rootView, buttonCategorySeeAll,
          productContainer, recyclerViewCategoryHome, textViewCategoryHomeError, viewCategoryTop);
    }
    // getResourceName turns the numeric id back into its package:id/entry name, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
