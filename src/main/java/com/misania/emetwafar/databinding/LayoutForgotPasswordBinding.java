/*
 * Binds the layout_forgot_password layout to typed fields: a LinearLayout root with an email
 * EditText and a submit Button. Either inflate overload creates the tree and calls bind on its
 * root. bind requires both children and throws a NullPointerException naming whichever is missing
 * first.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class LayoutForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonForgotPasswordSubmit;

  @NonNull
  public final EditText email;

  private LayoutForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonForgotPasswordSubmit, @NonNull EditText email) {
    this.rootView = rootView;
    this.buttonForgotPasswordSubmit = buttonForgotPasswordSubmit;
    this.email = email;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so only layout params come from the parent; addView attaches
    // afterwards when requested, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.layout_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked before the email field, so if both are missing the error names
      // button_forgotPassword_submit.
      id = R.id.button_forgotPassword_submit;
      Button buttonForgotPasswordSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPasswordSubmit == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutForgotPasswordBinding((LinearLayout) rootView, buttonForgotPasswordSubmit,
          email);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
