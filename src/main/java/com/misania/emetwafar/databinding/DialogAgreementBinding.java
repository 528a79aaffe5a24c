/*
 * Binds the agreement dialog layout. inflate builds R.layout.dialog_agreement and passes the root
 * to bind, which finds nine required children by ID and stores them with the root in final fields.
 * getRoot hands that root to whatever displays the dialog. A missing ID makes bind throw
 * NullPointerException naming that ID, and a root that is not a RelativeLayout makes it throw
 * ClassCastException.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a RelativeLayout, not a Button, so only View and ViewGroup methods such as click
   * listeners are available on it.
   */
  @NonNull
  public final RelativeLayout buttonAgree;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FrameLayout progressOverlay;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final NestedScrollView scroller;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvAgreementContent;

  @NonNull
  public final CardView viewOrderDetailBottom;

  /**
   * Stores references only, with no checks. Its parameter order must match the argument order used
   * in bind.
   */
  private DialogAgreementBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonAgree, @NonNull TextView dialogTitle,
      @NonNull ConstraintLayout header, @NonNull FrameLayout progressOverlay,
      @NonNull ProgressBar progressbar, @NonNull NestedScrollView scroller,
      @NonNull TextView tvAgree, @NonNull TextView tvAgreementContent,
      @NonNull CardView viewOrderDetailBottom) {
    this.rootView = rootView;
    this.buttonAgree = buttonAgree;
    this.dialogTitle = dialogTitle;
    this.header = header;
    this.progressOverlay = progressOverlay;
    this.progressbar = progressbar;
    this.scroller = scroller;
    this.tvAgree = tvAgree;
    this.tvAgreementContent = tvAgreementContent;
    this.viewOrderDetailBottom = viewOrderDetailBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before each lookup lets the labeled break carry the first missing ID out to the
   * error code; later lookups never run once one fails.
   */
  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button_agree;
      RelativeLayout buttonAgree = ViewBindings.findChildViewById(rootView, id);
      if (buttonAgree == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement_content;
      TextView tvAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementContent == null) {
        break missingId;
      }

      id = R.id.view_orderDetail_bottom;
      CardView viewOrderDetailBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderDetailBottom == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a wrong root type shows up only
      // when every child is present.
      return new DialogAgreementBinding((RelativeLayout) rootView, buttonAgree, dialogTitle, header,
          progressOverlay, progressbar, scroller, tvAgree, tvAgreementContent,
          viewOrderDetailBottom);
    }
    // Converts the numeric ID into its resource name, such as one ending in :id/tv_agree, for a
    // readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
