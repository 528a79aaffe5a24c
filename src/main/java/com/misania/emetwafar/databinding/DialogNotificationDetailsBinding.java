/*
 * Binds the notification details dialog layout, whose root is a LinearLayout, to five typed child
 * view fields. inflate creates the layout and delegates to bind. bind checks each child id in a
 * fixed order and either constructs the holder or throws, naming the first absent id. A returned
 * instance therefore never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class DialogNotificationDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonNotificationDetailsClose;

  @NonNull
  public final ImageView imageViewNotificationDetails;

  @NonNull
  public final ProgressBar progressNotificationDetails;

  @NonNull
  public final TextView textViewNotificationDetailsBody;

  @NonNull
  public final TextView textViewNotificationDetailsTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogNotificationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton imageButtonNotificationDetailsClose,
      @NonNull ImageView imageViewNotificationDetails,
      @NonNull ProgressBar progressNotificationDetails,
      @NonNull TextView textViewNotificationDetailsBody,
      @NonNull TextView textViewNotificationDetailsTitle) {
    this.rootView = rootView;
    this.imageButtonNotificationDetailsClose = imageButtonNotificationDetailsClose;
    this.imageViewNotificationDetails = imageViewNotificationDetails;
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
  public static DialogNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than the parent.
    // When attaching is requested, addView below does it afterwards.
    View root = inflater.inflate(R.layout.dialog_notification_details, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.imageButton_notificationDetails_close;
      // Each lookup assigns id first, so if this returns null the code after the block knows which
      // view was absent.
      ImageButton imageButtonNotificationDetailsClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonNotificationDetailsClose == null) {
        break missingId;
      }

      id = R.id.imageView_notificationDetails;
      ImageView imageViewNotificationDetails = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNotificationDetails == null) {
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

      // The cast assumes the layout root is a LinearLayout. Any other root type throws a
      // ClassCastException here, even though all children were found.
      return new DialogNotificationDetailsBinding((LinearLayout) rootView,
          imageButtonNotificationDetailsClose, imageViewNotificationDetails,
          progressNotificationDetails, textViewNotificationDetailsBody,
          textViewNotificationDetailsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name, such as
    // package:id/entry, of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
