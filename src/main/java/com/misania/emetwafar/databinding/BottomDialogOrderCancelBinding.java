/*
 * Binds the bottom_dialog_order_cancel layout: a LinearLayout root, also exposed as bottomSheet,
 * two Buttons, an EditText, a RecyclerView and a TextView. inflate creates the tree and hands it
 * to bind. bind casts the root, then resolves the five children in a fixed order, and either
 * returns a fully populated instance or throws with the name of the first id it could not find.
 * References are final and assigned once.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class BottomDialogOrderCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final Button buttonOrderCancelDialogCancel;

  @NonNull
  public final Button buttonOrderCancelDialogSubmit;

  @NonNull
  public final EditText editTextOrderCancelDialogComment;

  @NonNull
  public final RecyclerView recyclerViewOrderCancelDialogReason;

  @NonNull
  public final TextView textViewOrderCancelDialogDeliveryHint;

  /**
   * Private so that every instance passes through bind's checks first.
   */
  private BottomDialogOrderCancelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull Button buttonOrderCancelDialogCancel,
      @NonNull Button buttonOrderCancelDialogSubmit,
      @NonNull EditText editTextOrderCancelDialogComment,
      @NonNull RecyclerView recyclerViewOrderCancelDialogReason,
      @NonNull TextView textViewOrderCancelDialogDeliveryHint) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.buttonOrderCancelDialogCancel = buttonOrderCancelDialogCancel;
    this.buttonOrderCancelDialogSubmit = buttonOrderCancelDialogSubmit;
    this.editTextOrderCancelDialogComment = editTextOrderCancelDialogComment;
    this.recyclerViewOrderCancelDialogReason = recyclerViewOrderCancelDialogReason;
    this.textViewOrderCancelDialogDeliveryHint = textViewOrderCancelDialogDeliveryHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogOrderCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to parent only on request; with attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.bottom_dialog_order_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogOrderCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Each lookup sets id before searching, so when one returns null the break carries that id to
    // the message. If the comment field is absent, for example, both buttons are found first and
    // the exception names editText_orderCancelDialog_comment.
    missingId: {
      // Cast first and outside the id checks, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.button_orderCancelDialog_cancel;
      Button buttonOrderCancelDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderCancelDialogCancel == null) {
        break missingId;
      }

      id = R.id.button_orderCancelDialog_submit;
      Button buttonOrderCancelDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonOrderCancelDialogSubmit == null) {
        break missingId;
      }

      id = R.id.editText_orderCancelDialog_comment;
      EditText editTextOrderCancelDialogComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextOrderCancelDialogComment == null) {
        break missingId;
      }

      id = R.id.recyclerView_orderCancelDialog_reason;
      RecyclerView recyclerViewOrderCancelDialogReason = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOrderCancelDialogReason == null) {
        break missingId;
      }

      id = R.id.textView_orderCancelDialog_deliveryHint;
      TextView textViewOrderCancelDialogDeliveryHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewOrderCancelDialogDeliveryHint == null) {
        break missingId;
      }

      return new BottomDialogOrderCancelBinding((LinearLayout) rootView, bottomSheet,
          buttonOrderCancelDialogCancel, buttonOrderCancelDialogSubmit,
          editTextOrderCancelDialogComment, recyclerViewOrderCancelDialogReason,
          textViewOrderCancelDialogDeliveryHint);
    }
    // Reached only through a break; the id is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
