/*
 * Collects typed references to the notification detail screen's views under a LinearLayout root: a
 * close ImageButton, an ImageView, a CardView, a ProgressBar, and TextViews named for title and
 * body. The two inflate methods build R.layout.activity_notification_details and hand it to bind.
 * bind resolves the six children by id in a fixed order, and either returns a fully populated
 * binding or throws on the first missing id. Instances hold only final references, so they keep
 * the views found when bind ran.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the root through
 * getRoot without knowing this layout.
 */
public final class ActivityNotificationDetailsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonNotificationDetailsClose;

  @NonNull
  public final ImageView imageViewNotificationDetails;

  @NonNull
  public final CardView layoutNotificationDetails;

  @NonNull
  public final ProgressBar progressNotificationDetails;

  @NonNull
  public final TextView textViewNotificationDetailsBody;

  @NonNull
  public final TextView textViewNotificationDetailsTitle;

  /**
   * Private, so the only way to build an instance is through bind, after all six children have
   * been found.
   */
  private ActivityNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonNotificationDetailsClose,
      @NonNull ImageView imageViewNotificationDetails, @NonNull CardView layoutNotificationDetails,
      @NonNull ProgressBar progressNotificationDetails,
      @NonNull TextView textViewNotificationDetailsBody,
      @NonNull TextView textViewNotificationDetailsTitle) {
    this.rootView = rootView;
    this.imageButtonNotificationDetailsClose = imageButtonNotificationDetailsClose;
    this.imageViewNotificationDetails = imageViewNotificationDetails;
    this.layoutNotificationDetails = layoutNotificationDetails;
    this.progressNotificationDetails = progressNotificationDetails;
    this.textViewNotificationDetailsBody = textViewNotificationDetailsBody;
    this.textViewNotificationDetailsTitle = textViewNotificationDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false). With no parent, the layout_ attributes on the
    // layout's root give no layout params, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater returns the layout root. Attaching, when
    // requested, happens next through addView.
    View root = inflater.inflate(R.layout.activity_notification_details, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a view is missing, the root has already been added to parent
    // when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // id tracks the current lookup, so the code after the block can report which view was absent.
    missingId: {
      id = R.id.imageButton_notificationDetails_close;
      ImageButton imageButtonNotificationDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNotificationDetailsClose == null) {
        break missingId;
      }

      id = R.id.imageView_notificationDetails;
      ImageView imageViewNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationDetails == null) {
        break missingId;
      }

      id = R.id.layout_notificationDetails;
      CardView layoutNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationDetails == null) {
        break missingId;
      }

      id = R.id.progress_notificationDetails;
      ProgressBar progressNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (progressNotificationDetails == null) {
        break missingId;
      }

      id = R.id.textView_notificationDetails_body;
      TextView textViewNotificationDetailsBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationDetailsBody == null) {
        break missingId;
      }

      id = R.id.textView_notificationDetails_title;
      TextView textViewNotificationDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotificationDetailsTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityNotificationDetailsBinding((LinearLayout) rootView,
          imageButtonNotificationDetailsClose, imageViewNotificationDetails,
          layoutNotificationDetails, progressNotificationDetails, textViewNotificationDetailsBody,
          textViewNotificationDetailsTitle);
    }
    // For example, if only progress_notificationDetails is missing, the first three lookups pass
    // and the fourth breaks. The message is then "Missing required view with ID: " followed by the
    // full name ending in id/progress_notificationDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
