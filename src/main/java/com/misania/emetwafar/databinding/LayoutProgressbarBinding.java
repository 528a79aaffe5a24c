/*
 * Binds the layout_progressbar layout by inflating its content straight into a caller-supplied
 * parent, which then serves as the binding's root. bind requires a background RelativeLayout and a
 * ProgressBar among the parent's descendants.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutProgressbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout layoutPrgressBg;

  @NonNull
  public final ProgressBar progressBar;

  private LayoutProgressbarBinding(@NonNull View rootView,
      @NonNull RelativeLayout layoutPrgressBg, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.layoutPrgressBg = layoutPrgressBg;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this fails before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so the lookups run against the
    // parent, and getRoot returns the parent.
    inflater.inflate(R.layout.layout_progressbar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The background is looked up before the ProgressBar, so if both are missing the error names
      // layout_prgressBg.
      id = R.id.layout_prgressBg;
      RelativeLayout layoutPrgressBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrgressBg == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No cast is made, so the root may be any View.
      return new LayoutProgressbarBinding(rootView, layoutPrgressBg, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
