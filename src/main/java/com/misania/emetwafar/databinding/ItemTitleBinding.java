/*
 * Binds the one-title layout: a FrameLayout root and one TextView found by id, with both inflate
 * overloads delegating to bind.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewItemTitle;

  private ItemTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewItemTitle) {
    this.rootView = rootView;
    this.textViewItemTitle = textViewItemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and its XML layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup happens before the root is cast, so a missing title is reported even when the
      // root is not a FrameLayout.
      id = R.id.textView_itemTitle;
      TextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      // The cast runs only after the title is found. A root of any other type throws
      // ClassCastException here.
      return new ItemTitleBinding((FrameLayout) rootView, textViewItemTitle);
    }
    // A resource name such as package:id/textView_itemTitle makes the exception message point to
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
