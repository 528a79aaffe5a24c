/*
 * Binds the subscription header layout. Its root RelativeLayout is exposed both through getRoot
 * and as cardViewSubscription, next to a back ImageButton found by id. Both inflate overloads end
 * in bind, which casts the root first and then looks up the button, throwing with the button's
 * resource name if it is absent.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemSubscriptionHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardViewSubscription;

  @NonNull
  public final ImageButton imageButtonSubscriptionHeaderBack;

  private ItemSubscriptionHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardViewSubscription,
      @NonNull ImageButton imageButtonSubscriptionHeaderBack) {
    this.rootView = rootView;
    this.cardViewSubscription = cardViewSubscription;
    this.imageButtonSubscriptionHeaderBack = imageButtonSubscriptionHeaderBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's XML layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscriptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it directly after
    // inflation.
    View root = inflater.inflate(R.layout.item_subscription_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing button could be reported.
      RelativeLayout cardViewSubscription = (RelativeLayout) rootView;

      id = R.id.imageButton_subscriptionHeader_back;
      // This is the only child lookup here. findChildViewById searches beneath the root, and a
      // null result sends control past the labeled block to the exception.
      ImageButton imageButtonSubscriptionHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSubscriptionHeaderBack == null) {
        break missingId;
      }

      return new ItemSubscriptionHeaderBinding((RelativeLayout) rootView, cardViewSubscription,
          imageButtonSubscriptionHeaderBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
