/*
 * Wraps the inflated subscription-offer card layout and holds a typed, non-null reference to each
 * child view that callers need. Both inflate overloads end in bind, and bind can also be called
 * directly on a view already inflated from the same layout. bind looks up each required child by
 * id in a fixed order and returns a new binding only when every one is found. The first id that is
 * missing ends the lookup with an exception naming it. The root and cardViewSubscription refer to
 * the same CardView object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;
import com.misania.emetwafar.view.RoundedCornerLayout;

public final class ItemSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonSubscriptionTry;

  @NonNull
  public final CardView cardViewSubscription;

  @NonNull
  public final RoundedCornerLayout dividerSubscription;

  @NonNull
  public final TextView textViewSubscriptionAmount;

  @NonNull
  public final TextView textViewSubscriptionDays;

  @NonNull
  public final TextView textViewSubscriptionDesc;

  @NonNull
  public final TextView textViewSubscriptionTitle;

  private ItemSubscriptionBinding(@NonNull CardView rootView, @NonNull Button buttonSubscriptionTry,
      @NonNull CardView cardViewSubscription, @NonNull RoundedCornerLayout dividerSubscription,
      @NonNull TextView textViewSubscriptionAmount, @NonNull TextView textViewSubscriptionDays,
      @NonNull TextView textViewSubscriptionDesc, @NonNull TextView textViewSubscriptionTitle) {
    this.rootView = rootView;
    this.buttonSubscriptionTry = buttonSubscriptionTry;
    this.cardViewSubscription = cardViewSubscription;
    this.dividerSubscription = dividerSubscription;
    this.textViewSubscriptionAmount = textViewSubscriptionAmount;
    this.textViewSubscriptionDays = textViewSubscriptionDays;
    this.textViewSubscriptionDesc = textViewSubscriptionDesc;
    this.textViewSubscriptionTitle = textViewSubscriptionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching, and attaching is then done by hand. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was missing.
    int id;
    missingId: {
      // The button is checked before the root is cast, so a missing button is reported as a
      // missing id even when the root is not a CardView.
      id = R.id.button_subscription_try;
      Button buttonSubscriptionTry = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionTry == null) {
        break missingId;
      }

      CardView cardViewSubscription = (CardView) rootView;

      id = R.id.divider_subscription;
      RoundedCornerLayout dividerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (dividerSubscription == null) {
        break missingId;
      }

      id = R.id.textView_subscription_amount;
      TextView textViewSubscriptionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionAmount == null) {
        break missingId;
      }

      id = R.id.textView_subscription_days;
      TextView textViewSubscriptionDays = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionDays == null) {
        break missingId;
      }

      id = R.id.textView_subscription_desc;
      TextView textViewSubscriptionDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.textView_subscription_title;
      TextView textViewSubscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionTitle == null) {
        break missingId;
      }

      return new ItemSubscriptionBinding((CardView) rootView, buttonSubscriptionTry,
          cardViewSubscription, dividerSubscription, textViewSubscriptionAmount,
          textViewSubscriptionDays, textViewSubscriptionDesc, textViewSubscriptionTitle);
    }
    // Turns the numeric id into its resource name, in the form package:id/divider_subscription, so
    // the message is readable. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
