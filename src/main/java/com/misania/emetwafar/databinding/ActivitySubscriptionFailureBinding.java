/*
 * Binds the subscription-failure layout, a RelativeLayout root with a close button and two text
 * views for a title and a description. Inflation builds the tree and hands it to bind, which looks
 * up the three children in a fixed order. bind builds the binding only if all three are found, and
 * otherwise throws with the first missing view's resource name.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivitySubscriptionFailureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubscriptionFailClose;

  @NonNull
  public final TextView textViewSubscriptionFailDescription;

  @NonNull
  public final TextView textViewSubscriptionFailTitle;

  /**
   * Reached only through bind, after each of the three views has been checked for null.
   */
  private ActivitySubscriptionFailureBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSubscriptionFailClose,
      @NonNull TextView textViewSubscriptionFailDescription,
      @NonNull TextView textViewSubscriptionFailTitle) {
    this.rootView = rootView;
    this.buttonSubscriptionFailClose = buttonSubscriptionFailClose;
    this.textViewSubscriptionFailDescription = textViewSubscriptionFailDescription;
    this.textViewSubscriptionFailTitle = textViewSubscriptionFailTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this layout's own root comes back and is what bind casts. A given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_subscription_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionFailureBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Order is close button, description, title. If the description and title are both absent, the
    // break happens at the description, so id holds its id and the title is never looked up.
    missingId: {
      id = R.id.button_subscriptionFail_close;
      Button buttonSubscriptionFailClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionFailClose == null) {
        break missingId;
      }

      id = R.id.textView_subscriptionFail_description;
      TextView textViewSubscriptionFailDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionFailDescription == null) {
        break missingId;
      }

      id = R.id.textView_subscriptionFail_title;
      TextView textViewSubscriptionFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionFailTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException unless the bound root is a RelativeLayout.
      return new ActivitySubscriptionFailureBinding((RelativeLayout) rootView,
          buttonSubscriptionFailClose, textViewSubscriptionFailDescription,
          textViewSubscriptionFailTitle);
    }
    // The message uses the package:id/entry name, for example ending in
    // id/button_subscriptionFail_close when the close button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
