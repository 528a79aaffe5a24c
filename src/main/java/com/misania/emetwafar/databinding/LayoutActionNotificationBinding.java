/*
 * Binds the layout_action_notification layout to typed fields: a CoordinatorLayout root holding a
 * notification icon and a count text. Either inflate overload creates the tree and passes its root
 * to bind. bind looks up both children and, if one is absent, throws a NullPointerException with
 * that id's resource name.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutActionNotificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageViewNotificationIcon;

  @NonNull
  public final TextView textViewNotificationCount;

  private LayoutActionNotificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView imageViewNotificationIcon,
      @NonNull TextView textViewNotificationCount) {
    this.rootView = rootView;
    this.imageViewNotificationIcon = imageViewNotificationIcon;
    this.textViewNotificationCount = textViewNotificationCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActionNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the attachment happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the count, so the icon's id is the one reported if both are
      // missing.
      id = R.id.imageView_NotificationIcon;
      ImageView imageViewNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationIcon == null) {
        break missingId;
      }

      id = R.id.textView_NotificationCount;
      TextView textViewNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationCount == null) {
        break missingId;
      }

      return new LayoutActionNotificationBinding((CoordinatorLayout) rootView,
          imageViewNotificationIcon, textViewNotificationCount);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
