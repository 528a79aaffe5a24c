/*
 * Wraps the include_progress layout, whose only bound view is its root FrameLayout; that view is
 * returned by getRoot and also exposed as progressOverlay. bind performs no child lookups, so it
 * cannot fail on a missing id. It fails only on a null root or one that is not a FrameLayout.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.misania.emetwafar.R;

public final class IncludeProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressOverlay;

  private IncludeProgressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout progressOverlay) {
    this.rootView = rootView;
    this.progressOverlay = progressOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeProgressBinding bind(@NonNull View rootView) {
    // An explicit null check is the only validation here, in place of the per-id lookups the other
    // bindings run. The exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // progressOverlay and rootView end up as the same object. The cast throws ClassCastException
    // for any root that is not a FrameLayout.
    FrameLayout progressOverlay = (FrameLayout) rootView;

    return new IncludeProgressBinding((FrameLayout) rootView, progressOverlay);
  }
}
