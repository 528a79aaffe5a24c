/*
 * Binds the failed-transaction layout. inflate builds R.layout.activity_failed_transaction and
 * passes its root to bind, which finds three children by id and wraps them with the RelativeLayout
 * root. If any id is missing, bind throws NullPointerException with that id's resource name, so no
 * instance exists with an absent view.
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

public final class ActivityFailedTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonFailedTransactionRetry;

  @NonNull
  public final TextView textViewFailedTransactionDescription;

  @NonNull
  public final TextView textViewFailedTransactionTitle;

  /**
   * The two TextView parameters share a type, so the call in bind must list them in this same
   * order. A swap would compile and leave the title field holding the description view.
   */
  private ActivityFailedTransactionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonFailedTransactionRetry,
      @NonNull TextView textViewFailedTransactionDescription,
      @NonNull TextView textViewFailedTransactionTitle) {
    this.rootView = rootView;
    this.buttonFailedTransactionRetry = buttonFailedTransactionRetry;
    this.textViewFailedTransactionDescription = textViewFailedTransactionDescription;
    this.textViewFailedTransactionTitle = textViewFailedTransactionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFailedTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFailedTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root, which bind then casts.
    // When attachToParent is true, attaching goes through addView, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_failed_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFailedTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.button_failedTransaction_retry;
      Button buttonFailedTransactionRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonFailedTransactionRetry == null) {
        break missingId;
      }

      id = R.id.textView_failedTransaction_description;
      TextView textViewFailedTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewFailedTransactionDescription == null) {
        break missingId;
      }

      id = R.id.textView_failedTransaction_title;
      TextView textViewFailedTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewFailedTransactionTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ActivityFailedTransactionBinding((RelativeLayout) rootView,
          buttonFailedTransactionRetry, textViewFailedTransactionDescription,
          textViewFailedTransactionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
