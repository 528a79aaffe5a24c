/*
 * Binds the quantity editing dialog layout. inflate builds R.layout.dialog_edit_qty, and bind then
 * finds the five required controls by ID in a fixed order. The controls and the LinearLayout root
 * are stored in final fields that getRoot and callers read. If any ID is missing, bind throws
 * NullPointerException naming the first one missing in lookup order.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class DialogEditQtyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEditCartDialogSubmit;

  @NonNull
  public final EditText editTextEditCartDialogQty;

  @NonNull
  public final ImageButton imageButtonEditCartDialogClose;

  @NonNull
  public final ImageButton imageButtonEditCartDialogQtyDown;

  @NonNull
  public final ImageButton imageButtonEditCartDialogQtyUp;

  /**
   * Private and check-free: every field is non-null only because bind rejects each null lookup
   * before calling this.
   */
  private DialogEditQtyBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonEditCartDialogSubmit, @NonNull EditText editTextEditCartDialogQty,
      @NonNull ImageButton imageButtonEditCartDialogClose,
      @NonNull ImageButton imageButtonEditCartDialogQtyDown,
      @NonNull ImageButton imageButtonEditCartDialogQtyUp) {
    this.rootView = rootView;
    this.buttonEditCartDialogSubmit = buttonEditCartDialogSubmit;
    this.editTextEditCartDialogQty = editTextEditCartDialogQty;
    this.imageButtonEditCartDialogClose = imageButtonEditCartDialogClose;
    this.imageButtonEditCartDialogQtyDown = imageButtonEditCartDialogQtyDown;
    this.imageButtonEditCartDialogQtyUp = imageButtonEditCartDialogQtyUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditQtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditQtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so that bind always gets the inflated root. It also means a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_qty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditQtyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored before its lookup, so the labeled break leaves id naming the view that was
    // not found. For example, a missing close button stops the search before either arrow button
    // is checked.
    missingId: {
      id = R.id.button_editCartDialog_submit;
      Button buttonEditCartDialogSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonEditCartDialogSubmit == null) {
        break missingId;
      }

      id = R.id.editText_editCartDialog_Qty;
      EditText editTextEditCartDialogQty = ViewBindings.findChildViewById(rootView, id);
      if (editTextEditCartDialogQty == null) {
        break missingId;
      }

      id = R.id.imageButton_editCartDialog_close;
      ImageButton imageButtonEditCartDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEditCartDialogClose == null) {
        break missingId;
      }

      id = R.id.imageButton_editCartDialog_QtyDown;
      ImageButton imageButtonEditCartDialogQtyDown = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEditCartDialogQtyDown == null) {
        break missingId;
      }

      id = R.id.imageButton_editCartDialog_QtyUp;
      ImageButton imageButtonEditCartDialogQtyUp = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEditCartDialogQtyUp == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all lookups, so a different root type throws
      // ClassCastException only when every child exists.
      return new DialogEditQtyBinding((LinearLayout) rootView, buttonEditCartDialogSubmit,
          editTextEditCartDialogQty, imageButtonEditCartDialogClose,
          imageButtonEditCartDialogQtyDown, imageButtonEditCartDialogQtyUp);
    }
    // getResourceName gives the readable resource name for the missing ID, which becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
