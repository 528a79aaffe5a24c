/*
 * Inflates the subscription spinner item layout and binds its day and price text views under a
 * ConstraintLayout root. The one-argument inflate passes no parent, while the three-argument
 * inflate inflates detached and optionally appends the root to the parent before binding. bind
 * finds the day text first and the price text second. If either is absent, bind throws a
 * NullPointerException with that view's resource name and returns no partly filled binding.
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

public final class SubscriptionSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewItemSubscriptionDay;

  @NonNull
  public final TextView textViewItemSubscriptionPrice;

  private SubscriptionSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewItemSubscriptionDay,
      @NonNull TextView textViewItemSubscriptionPrice) {
    this.rootView = rootView;
    this.textViewItemSubscriptionDay = textViewItemSubscriptionDay;
    this.textViewItemSubscriptionPrice = textViewItemSubscriptionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; parent, if present, only supplies
    // layout params at this step.
    View root = inflater.inflate(R.layout.subscription_spinner_item, parent, false);
    if (attachToParent) {
      // The manual addView is the only attachment path and needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups stop at the first null. With both texts missing, only the day id is reported,
    // because it is checked first.
    missingId: {
      id = R.id.textView_itemSubscription_day;
      TextView textViewItemSubscriptionDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionDay == null) {
        break missingId;
      }

      id = R.id.textView_itemSubscription_price;
      TextView textViewItemSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSubscriptionPrice == null) {
        break missingId;
      }

      // Casting requires the layout's top-level view to be a ConstraintLayout.
      return new SubscriptionSpinnerItemBinding((ConstraintLayout) rootView,
          textViewItemSubscriptionDay, textViewItemSubscriptionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
