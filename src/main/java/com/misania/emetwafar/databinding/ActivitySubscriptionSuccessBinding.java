/*
 * Wraps the inflated activity_subscription_success layout, holding typed references to its root
 * RelativeLayout and seven named views so callers can reach them without repeated lookups. Callers
 * get an instance from inflate, which builds the view tree and hands it to bind, or by calling
 * bind directly on a tree that already exists. bind resolves each id in a fixed order and builds
 * the instance only when every view is found; otherwise it throws, naming the first absent id. All
 * fields are final and set once in the private constructor, so an instance never changes which
 * views it points to.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivitySubscriptionSuccessBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as subscriptionPlanBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubscriptionSuccessContinue;

  @NonNull
  public final Button buttonSubscriptionSuccessSkip;

  @NonNull
  public final ImageButton imageButtonExpiredLogout;

  @NonNull
  public final ImageView imageViewSubscriptionSuccess;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout subscriptionPlanBg;

  @NonNull
  public final TextView textViewSubscriptionSuccessDescription;

  @NonNull
  public final TextView textViewSubscriptionSuccessTitle;

  @NonNull
  public final RelativeLayout viewSubscriptionSuccess;

  /**
   * Private so that instances come only from bind, after every reference has been checked
   * non-null.
   */
  private ActivitySubscriptionSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSubscriptionSuccessContinue,
      @NonNull Button buttonSubscriptionSuccessSkip, @NonNull ImageButton imageButtonExpiredLogout,
      @NonNull ImageView imageViewSubscriptionSuccess, @NonNull RelativeLayout subscriptionPlanBg,
      @NonNull TextView textViewSubscriptionSuccessDescription,
      @NonNull TextView textViewSubscriptionSuccessTitle,
      @NonNull RelativeLayout viewSubscriptionSuccess) {
    this.rootView = rootView;
    this.buttonSubscriptionSuccessContinue = buttonSubscriptionSuccessContinue;
    this.buttonSubscriptionSuccessSkip = buttonSubscriptionSuccessSkip;
    this.imageButtonExpiredLogout = imageButtonExpiredLogout;
    this.imageViewSubscriptionSuccess = imageViewSubscriptionSuccess;
    this.subscriptionPlanBg = subscriptionPlanBg;
    this.textViewSubscriptionSuccessDescription = textViewSubscriptionSuccessDescription;
    this.textViewSubscriptionSuccessTitle = textViewSubscriptionSuccessTitle;
    this.viewSubscriptionSuccess = viewSubscriptionSuccess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is requested, so the root is added by the
    // explicit addView below while parent still supplies layout params during inflation. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_subscription_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw with id still holding that lookup's id. For example, if the skip button is
    // absent, the continue button is found first, id becomes the skip button's id, and the error
    // names it.
    missingId: {
      id = R.id.button_subscriptionSuccess_continue;
      Button buttonSubscriptionSuccessContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionSuccessContinue == null) {
        break missingId;
      }

      id = R.id.button_subscriptionSuccess_skip;
      Button buttonSubscriptionSuccessSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscriptionSuccessSkip == null) {
        break missingId;
      }

      id = R.id.imageButton_expired_logout;
      ImageButton imageButtonExpiredLogout = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonExpiredLogout == null) {
        break missingId;
      }

      id = R.id.imageView_subscriptionSuccess;
      ImageView imageViewSubscriptionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSubscriptionSuccess == null) {
        break missingId;
      }

      // Casts the root itself rather than searching for it, so no id is set and no null check
      // follows. A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error.
      RelativeLayout subscriptionPlanBg = (RelativeLayout) rootView;

      id = R.id.textView_subscriptionSuccess_description;
      TextView textViewSubscriptionSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionSuccessDescription == null) {
        break missingId;
      }

      id = R.id.textView_subscriptionSuccess_title;
      TextView textViewSubscriptionSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriptionSuccessTitle == null) {
        break missingId;
      }

      id = R.id.view_subscriptionSuccess;
      RelativeLayout viewSubscriptionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSubscriptionSuccess == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root is cast again for the rootView
      // field.
      return new ActivitySubscriptionSuccessBinding((RelativeLayout) rootView,
          buttonSubscriptionSuccessContinue, buttonSubscriptionSuccessSkip,
          imageButtonExpiredLogout, imageViewSubscriptionSuccess, subscriptionPlanBg,
          textViewSubscriptionSuccessDescription, textViewSubscriptionSuccessTitle,
          viewSubscriptionSuccess);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
