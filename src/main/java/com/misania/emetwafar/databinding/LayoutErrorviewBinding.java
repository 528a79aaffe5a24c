/*
 * Binds the layout_errorview layout, whose content is inflated straight into a caller-supplied
 * parent, so the binding's root is that parent. It offers only a parent-taking inflate, and bind
 * requires an ErrorView child.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;
import com.sk.icode.errorview.ErrorView;

public final class LayoutErrorviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ErrorView errorView;

  private LayoutErrorviewBinding(@NonNull View rootView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so this check fails early with a clear
    // message before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the content directly to parent, so bind receives parent and
    // getRoot later returns the caller's own view.
    inflater.inflate(R.layout.layout_errorview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutErrorviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type is accepted as the root.
      return new LayoutErrorviewBinding(rootView, errorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
