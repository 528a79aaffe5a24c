/*
 * Binds the register layout, a FrameLayout root that wraps one FrameLayout container. Both
 * inflation paths end in bind, which requires the container to exist and otherwise throws with its
 * resource name.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child found by id, distinct from rootView, which is the layout's outer FrameLayout returned
   * by getRoot.
   */
  @NonNull
  public final FrameLayout registerContainer;

  private ActivityRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registerContainer) {
    this.rootView = rootView;
    this.registerContainer = registerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own FrameLayout and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Only one lookup, so a break here always means the container was the missing view.
    missingId: {
      id = R.id.register_container;
      FrameLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      // Both arguments are FrameLayouts but different views. The cast fails if the root handed to
      // bind is not a FrameLayout.
      return new ActivityRegisterBinding((FrameLayout) rootView, registerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
