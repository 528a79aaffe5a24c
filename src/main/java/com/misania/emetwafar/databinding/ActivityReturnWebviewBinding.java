/*
 * Binds the return web-view layout, a RelativeLayout root with a header, close icon, verification
 * text, progress overlay, a VideoEnabledWebView and two RelativeLayouts named for video and
 * non-video content. Inflation passes the new tree to bind, which resolves all seven children by
 * id in a fixed order. Only then does it call the private constructor, so a partly filled binding
 * is never returned. If any child is absent, bind throws with the name of the first one missing.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.misania.emetwafar.features.order.VideoEnabledWebView;

public final class ActivityReturnWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a TextView, so only TextView methods are available on it without a cast.
   */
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
  public final RelativeLayout videoLayout;

  /**
   * Typed with the app's VideoEnabledWebView. The view found under the webView id must be that
   * class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final VideoEnabledWebView webView;

  private ActivityReturnWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonVerificationText, @NonNull ImageView closeDialog,
      @NonNull ConstraintLayout header, @NonNull RelativeLayout nonVideoLayout,
      @NonNull FrameLayout progressOverlay, @NonNull RelativeLayout videoLayout,
      @NonNull VideoEnabledWebView webView) {
    this.rootView = rootView;
    this.buttonVerificationText = buttonVerificationText;
    this.closeDialog = closeDialog;
    this.header = header;
    this.nonVideoLayout = nonVideoLayout;
    this.progressOverlay = progressOverlay;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the returned view is this layout's RelativeLayout root, which bind casts.
    // A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_return_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnWebviewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Seven lookups in order: verification text, close icon, header, non-video layout, progress
    // overlay, video layout, web view. If only videoLayout is missing, the first five succeed, id
    // becomes R.id.videoLayout, and the break sends control past the return to the throw.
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

      id = R.id.videoLayout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails at this cast.
      return new ActivityReturnWebviewBinding((RelativeLayout) rootView, buttonVerificationText,
          closeDialog, header, nonVideoLayout, progressOverlay, videoLayout, webView);
    }
    // The message carries the package:id/entry name, for instance ending in id/progress_overlay
    // when the overlay is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
