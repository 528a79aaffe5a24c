/*
 * Holds typed references to the views of the login screen layout, so callers reach them without
 * repeated lookups. A caller gets an instance from one of the two inflate methods, which build the
 * tree from R.layout.activity_login and pass it to bind. A caller can also call bind directly on a
 * tree it has already inflated. bind resolves fourteen child views by id and passes them, with the
 * root cast to RelativeLayout, to the private constructor. All fields are final, so an instance
 * never changes after it is created.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

/**
 * Implements ViewBinding, so code written against that interface can get the top view through
 * getRoot without knowing this layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. It is private and reached only through getRoot, which
   * returns it typed as RelativeLayout rather than as plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final Button buttonLoginCreate;

  @NonNull
  public final EditText editTextLoginPassword;

  @NonNull
  public final EditText editTextLoginUserName;

  @NonNull
  public final ToggleButton iconPassword;

  @NonNull
  public final ImageView iconUsername;

  @NonNull
  public final RelativeLayout layoutRegisterPassword;

  @NonNull
  public final LinearLayout loginCredential;

  @NonNull
  public final EditText loginPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final LinearLayout regCompanyDetail;

  @NonNull
  public final View separatorCompanyName;

  @NonNull
  public final View separatorPassword;

  @NonNull
  public final TextView textViewClickLoginForgot;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLogin,
      @NonNull Button buttonLoginCreate, @NonNull EditText editTextLoginPassword,
      @NonNull EditText editTextLoginUserName, @NonNull ToggleButton iconPassword,
      @NonNull ImageView iconUsername, @NonNull RelativeLayout layoutRegisterPassword,
      @NonNull LinearLayout loginCredential, @NonNull EditText loginPassword,
      @NonNull ImageView logo, @NonNull LinearLayout regCompanyDetail,
      @NonNull View separatorCompanyName, @NonNull View separatorPassword,
      @NonNull TextView textViewClickLoginForgot) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonLoginCreate = buttonLoginCreate;
    this.editTextLoginPassword = editTextLoginPassword;
    this.editTextLoginUserName = editTextLoginUserName;
    this.iconPassword = iconPassword;
    this.iconUsername = iconUsername;
    this.layoutRegisterPassword = layoutRegisterPassword;
    this.loginCredential = loginCredential;
    this.loginPassword = loginPassword;
    this.logo = logo;
    this.regCompanyDetail = regCompanyDetail;
    this.separatorCompanyName = separatorCompanyName;
    this.separatorPassword = separatorPassword;
    this.textViewClickLoginForgot = textViewClickLoginForgot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root produce no layout params,
    // and the result is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attachToParent is true. The parent is still used to
    // build the root's layout params, and the inflater returns the layout root instead of the
    // parent, which is what bind needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that contains the expected ids, including one inflated elsewhere. The root
   * itself must be a RelativeLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in an exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it, with id
    // still holding the id that was not found. Only a full pass reaches the return inside the
    // block.
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      // Lookups run in a fixed order. For example, if both button_login_create and logo are
      // absent, only button_login_create is reported, because the block is left before logo is
      // checked.
      id = R.id.button_login_create;
      Button buttonLoginCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoginCreate == null) {
        break missingId;
      }

      id = R.id.editText_login_password;
      EditText editTextLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginPassword == null) {
        break missingId;
      }

      id = R.id.editText_login_userName;
      EditText editTextLoginUserName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLoginUserName == null) {
        break missingId;
      }

      id = R.id.icon_password;
      ToggleButton iconPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_username;
      ImageView iconUsername = ViewBindings.findChildViewById(rootView, id);
      if (iconUsername == null) {
        break missingId;
      }

      id = R.id.layout_register_password;
      RelativeLayout layoutRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterPassword == null) {
        break missingId;
      }

      id = R.id.login_credential;
      LinearLayout loginCredential = ViewBindings.findChildViewById(rootView, id);
      if (loginCredential == null) {
        break missingId;
      }

      id = R.id.login_password;
      EditText loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.reg_companyDetail;
      LinearLayout regCompanyDetail = ViewBindings.findChildViewById(rootView, id);
      if (regCompanyDetail == null) {
        break missingId;
      }

      id = R.id.separator_companyName;
      View separatorCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (separatorCompanyName == null) {
        break missingId;
      }

      id = R.id.separator_password;
      View separatorPassword = ViewBindings.findChildViewById(rootView, id);
      if (separatorPassword == null) {
        break missingId;
      }

      id = R.id.textView_click_login_forgot;
      TextView textViewClickLoginForgot = ViewBindings.findChildViewById(rootView, id);
      if (textViewClickLoginForgot == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, so every public field gets a non-null
      // view.
      return new ActivityLoginBinding((RelativeLayout) rootView, buttonLogin, buttonLoginCreate,
          editTextLoginPassword, editTextLoginUserName, iconPassword, iconUsername,
          layoutRegisterPassword, loginCredential, loginPassword, logo, regCompanyDetail,
          separatorCompanyName, separatorPassword, textViewClickLoginForgot);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message names the element rather than a bare number. For example, a missing
    // textView_click_login_forgot gives a message ending in id/textView_click_login_forgot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
