/*
 * Binds the timeline message layout: a root LinearLayout, also exposed as cardViewNotification,
 * that holds a marker ImageView and a message TextView. Both inflate overloads finish in bind.
 * bind casts the root, then looks up the marker and then the message, throwing with the resource
 * name of the first one missing.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemTimelineMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from a cast of the root rather than found as a child.
   */
  @NonNull
  public final LinearLayout cardViewNotification;

  @NonNull
  public final ImageView imageViewItemTimeLineMarker;

  @NonNull
  public final TextView textViewItemTimeLineMessage;

  private ItemTimelineMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewNotification, @NonNull ImageView imageViewItemTimeLineMarker,
      @NonNull TextView textViewItemTimeLineMessage) {
    this.rootView = rootView;
    this.cardViewNotification = cardViewNotification;
    this.imageViewItemTimeLineMarker = imageViewItemTimeLineMarker;
    this.textViewItemTimeLineMessage = textViewItemTimeLineMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout params stay unresolved and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_timeline_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups, so a root that is not a LinearLayout fails with
      // ClassCastException ahead of any missing-id report.
      LinearLayout cardViewNotification = (LinearLayout) rootView;

      id = R.id.imageView_itemTimeLine_marker;
      ImageView imageViewItemTimeLineMarker = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemTimeLineMarker == null) {
        break missingId;
      }

      // Reached only if the marker was found. id is reassigned here so that the exception names
      // this view if it is missing.
      id = R.id.textView_itemTimeLine_message;
      TextView textViewItemTimeLineMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTimeLineMessage == null) {
        break missingId;
      }

      return new ItemTimelineMessageBinding((LinearLayout) rootView, cardViewNotification,
          imageViewItemTimeLineMarker, textViewItemTimeLineMessage);
    }
    // Converts the saved id to its resource name, for example
    // package:id/textView_itemTimeLine_message, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
