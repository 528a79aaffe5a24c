/*
 * Binds the activity_webview_floating layout: a RelativeLayout root plus a TextView, an ImageView,
 * a ConstraintLayout, a second RelativeLayout, a FrameLayout and a WebView. inflate produces the
 * view tree and delegates to bind, which resolves the six children in declaration order and throws
 * on the first one it cannot find. The instance stores all references in final fields, so it keeps
 * pointing at the same views once built.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityWebviewFloatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonVerificationText;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final RelativeLayout nonVideoLayout;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final WebView webView;

  /**
   * Private; bind is the only caller and passes references it has already checked non-null.
   */
  private ActivityWebviewFloatingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonVerificationText, @NonNull ImageView closeDialog,
      @NonNull ConstraintLayout header, @NonNull RelativeLayout nonVideoLayout,
      @NonNull FrameLayout progressOverlay, @NonNull WebView webView) {
    this.rootView = rootView;
    this.buttonVerificationText = buttonVerificationText;
    this.closeDialog = closeDialog;
    this.header = header;
    this.nonVideoLayout = nonVideoLayout;
    this.progressOverlay = progressOverlay;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent
    // explicitly, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_webview_floating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewFloatingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The six lookups run in order, and the first one that returns null breaks out with id set to
    // its id. If close_dialog is missing, for instance, button_verification_text has already been
    // found and the message names close_dialog.
    missingId: {
      id = R.id.button_verification_text;
      TextView buttonVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerificationText == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.nonVideoLayout;
      RelativeLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ActivityWebviewFloatingBinding((RelativeLayout) rootView, buttonVerificationText,
          closeDialog, header, nonVideoLayout, progressOverlay, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
