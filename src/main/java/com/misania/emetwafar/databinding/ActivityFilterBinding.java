/*
 * Binds the filter screen layout. inflate builds R.layout.activity_filter under a NestedScrollView
 * root, and bind resolves eight child views of several widget types by id. Every lookup must
 * succeed before an instance is built; the first missing id ends bind with a NullPointerException
 * carrying its resource name. The class only holds references and adds no behavior to the views.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.misania.emetwafar.R;

/**
 * References are fixed at construction, so the binding reflects the tree as it was at bind time;
 * views added or replaced later are not tracked.
 */
public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button buttonFilterApply;

  @NonNull
  public final CrystalRangeSeekbar rangeSeekbarFilterPriceRange;

  @NonNull
  public final RecyclerView recyclerViewFilterDiscounts;

  @NonNull
  public final RecyclerView recyclerViewFilterOffer;

  @NonNull
  public final TextView textViewFilterMaxPrice;

  @NonNull
  public final TextView textViewFilterMinPrice;

  @NonNull
  public final TextView tvFilterTo;

  @NonNull
  public final CardView viewFilterBottom;

  /**
   * The two RecyclerView parameters and the three TextView parameters share types, so the argument
   * order in bind must match this list exactly. A mismatch would compile and could, for example,
   * point textViewFilterMaxPrice at the min-price view.
   */
  private ActivityFilterBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonFilterApply, @NonNull CrystalRangeSeekbar rangeSeekbarFilterPriceRange,
      @NonNull RecyclerView recyclerViewFilterDiscounts,
      @NonNull RecyclerView recyclerViewFilterOffer, @NonNull TextView textViewFilterMaxPrice,
      @NonNull TextView textViewFilterMinPrice, @NonNull TextView tvFilterTo,
      @NonNull CardView viewFilterBottom) {
    this.rootView = rootView;
    this.buttonFilterApply = buttonFilterApply;
    this.rangeSeekbarFilterPriceRange = rangeSeekbarFilterPriceRange;
    this.recyclerViewFilterDiscounts = recyclerViewFilterDiscounts;
    this.recyclerViewFilterOffer = recyclerViewFilterOffer;
    this.textViewFilterMaxPrice = textViewFilterMaxPrice;
    this.textViewFilterMinPrice = textViewFilterMinPrice;
    this.tvFilterTo = tvFilterTo;
    this.viewFilterBottom = viewFilterBottom;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null for addView
    // below.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.button_filter_apply;
      Button buttonFilterApply = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilterApply == null) {
        break missingId;
      }

      id = R.id.rangeSeekbar_filter_priceRange;
      // findChildViewById is generic, so the result is typed by this assignment. A view with this
      // id but of another class fails here with ClassCastException, not with the
      // NullPointerException below.
      CrystalRangeSeekbar rangeSeekbarFilterPriceRange = ViewBindings.findChildViewById(rootView, id);
      if (rangeSeekbarFilterPriceRange == null) {
        break missingId;
      }

      id = R.id.recyclerView_filter_discounts;
      RecyclerView recyclerViewFilterDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilterDiscounts == null) {
        break missingId;
      }

      id = R.id.recyclerView_filter_offer;
      RecyclerView recyclerViewFilterOffer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilterOffer == null) {
        break missingId;
      }

      id = R.id.textView_filter_maxPrice;
      TextView textViewFilterMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterMaxPrice == null) {
        break missingId;
      }

      id = R.id.textView_filter_minPrice;
      TextView textViewFilterMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewFilterMinPrice == null) {
        break missingId;
      }

      id = R.id.tvFilter_to;
      TextView tvFilterTo = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTo == null) {
        break missingId;
      }

      id = R.id.view_filter_bottom;
      CardView viewFilterBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewFilterBottom == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast requires a NestedScrollView root.
      return new ActivityFilterBinding((NestedScrollView) rootView, buttonFilterApply,
          rangeSeekbarFilterPriceRange, recyclerViewFilterDiscounts, recyclerViewFilterOffer,
          textViewFilterMaxPrice, textViewFilterMinPrice, tvFilterTo, viewFilterBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
