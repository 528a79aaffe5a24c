/*
 * Binds the layout_change_password layout to typed fields: a LinearLayout root with three password
 * EditTexts, a submit Button and a close ImageButton. The inflate overloads build the view tree
 * and pass its root to bind. bind needs all five children and throws a NullPointerException naming
 * the first missing id.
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

public final class LayoutChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonChangePasswordSubmit;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final ImageButton imageButtonChangePasswordClose;

  @NonNull
  public final EditText newPassword;

  private LayoutChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonChangePasswordSubmit, @NonNull EditText confirmNewPassword,
      @NonNull EditText currentPassword, @NonNull ImageButton imageButtonChangePasswordClose,
      @NonNull EditText newPassword) {
    this.rootView = rootView;
    this.buttonChangePasswordSubmit = buttonChangePasswordSubmit;
    this.confirmNewPassword = confirmNewPassword;
    this.currentPassword = currentPassword;
    this.imageButtonChangePasswordClose = imageButtonChangePasswordClose;
    this.newPassword = newPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here is submit, confirmNewPassword, currentPassword, close, newPassword, not the
      // order of the fields on screen. If both currentPassword and newPassword were absent, the
      // message would name currentPassword.
      id = R.id.button_changePassword_submit;
      Button buttonChangePasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangePasswordSubmit == null) {
        break missingId;
      }

      id = R.id.confirmNewPassword;
      EditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.currentPassword;
      EditText currentPassword = ViewBindings.findChildViewById(rootView, id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.imageButton_changePassword_close;
      ImageButton imageButtonChangePasswordClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonChangePasswordClose == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      // Throws ClassCastException unless the inflated or supplied root is a LinearLayout.
      return new LayoutChangePasswordBinding((LinearLayout) rootView, buttonChangePasswordSubmit,
          confirmNewPassword, currentPassword, imageButtonChangePasswordClose, newPassword);
    }
    // Only reached by a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
