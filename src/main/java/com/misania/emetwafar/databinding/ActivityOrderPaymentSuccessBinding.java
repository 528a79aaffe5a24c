/*
 * Turns the payment-success layout into an object holding its root RelativeLayout and four
 * required child views. inflate builds the tree from R.layout.activity_order_payment_success and
 * passes it to bind. bind checks each id in turn, then either constructs the binding or throws
 * naming the first id not found.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityOrderPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonPaymentSuccessRetry;

  @NonNull
  public final TextView textViewPaymentSuccessDescription;

  @NonNull
  public final TextView textViewPaymentSuccessTitle;

  @NonNull
  public final LinearLayout viewPaymentSuccess;

  private ActivityOrderPaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonPaymentSuccessRetry,
      @NonNull TextView textViewPaymentSuccessDescription,
      @NonNull TextView textViewPaymentSuccessTitle, @NonNull LinearLayout viewPaymentSuccess) {
    this.rootView = rootView;
    this.buttonPaymentSuccessRetry = buttonPaymentSuccessRetry;
    this.textViewPaymentSuccessDescription = textViewPaymentSuccessDescription;
    this.textViewPaymentSuccessTitle = textViewPaymentSuccessTitle;
    this.viewPaymentSuccess = viewPaymentSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root rather than parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the throw, with id still holding the failing resource, so the
    // first missing view is the one reported.
    missingId: {
      id = R.id.button_paymentSuccess_retry;
      Button buttonPaymentSuccessRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonPaymentSuccessRetry == null) {
        break missingId;
      }

      id = R.id.textView_paymentSuccess_description;
      TextView textViewPaymentSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentSuccessDescription == null) {
        break missingId;
      }

      id = R.id.textView_paymentSuccess_title;
      TextView textViewPaymentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentSuccessTitle == null) {
        break missingId;
      }

      id = R.id.view_paymentSuccess;
      LinearLayout viewPaymentSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewPaymentSuccess == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a non-RelativeLayout root that has all four ids fails
      // here with a ClassCastException.
      return new ActivityOrderPaymentSuccessBinding((RelativeLayout) rootView,
          buttonPaymentSuccessRetry, textViewPaymentSuccessDescription, textViewPaymentSuccessTitle,
          viewPaymentSuccess);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the id whose lookup failed, in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
