/*
 * Gives typed access to the views of the add-new-address layout: a button, eight EditText fields
 * and three AppCompatSpinner pickers under a LinearLayout root. Callers create it with inflate or,
 * for a view that is already inflated, with bind, and both paths end in bind. bind looks up the
 * twelve ids one after another and passes them to the private constructor. If any id has no view
 * below the root, bind throws NullPointerException naming that id's resource, so no partly filled
 * instance is ever returned. Every field is final and set once.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.misania.emetwafar.R;

public final class ActivityAddNewAddressBinding implements ViewBinding {
  /**
   * Holds the view given to bind, cast to LinearLayout; a layout whose root is of another type
   * fails with ClassCastException in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddNewAddress;

  @NonNull
  public final EditText editTextAddNewAddressAddressLine1;

  @NonNull
  public final EditText editTextAddNewAddressAddressLine2;

  @NonNull
  public final EditText editTextAddNewAddressAlternativeNumber;

  @NonNull
  public final EditText editTextAddNewAddressLandMark;

  @NonNull
  public final EditText editTextAddNewAddressMobileNumber;

  @NonNull
  public final EditText editTextAddNewAddressName;

  @NonNull
  public final EditText editTextAddNewAddressOtherCity;

  @NonNull
  public final EditText editTextAddNewAddressPoBox;

  /**
   * The three spinners must be AppCompatSpinner or a subclass in the layout; a plain view of
   * another class under these ids throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final AppCompatSpinner spinnerAddNewAddressSelectCity;

  @NonNull
  public final AppCompatSpinner spinnerAddNewAddressSelectCountry;

  @NonNull
  public final AppCompatSpinner spinnerAddNewAddressSelectState;

  /**
   * Reachable only from bind, which calls it after all twelve views were found, so no field is
   * ever null.
   */
  private ActivityAddNewAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddNewAddress, @NonNull EditText editTextAddNewAddressAddressLine1,
      @NonNull EditText editTextAddNewAddressAddressLine2,
      @NonNull EditText editTextAddNewAddressAlternativeNumber,
      @NonNull EditText editTextAddNewAddressLandMark,
      @NonNull EditText editTextAddNewAddressMobileNumber,
      @NonNull EditText editTextAddNewAddressName, @NonNull EditText editTextAddNewAddressOtherCity,
      @NonNull EditText editTextAddNewAddressPoBox,
      @NonNull AppCompatSpinner spinnerAddNewAddressSelectCity,
      @NonNull AppCompatSpinner spinnerAddNewAddressSelectCountry,
      @NonNull AppCompatSpinner spinnerAddNewAddressSelectState) {
    this.rootView = rootView;
    this.buttonAddNewAddress = buttonAddNewAddress;
    this.editTextAddNewAddressAddressLine1 = editTextAddNewAddressAddressLine1;
    this.editTextAddNewAddressAddressLine2 = editTextAddNewAddressAddressLine2;
    this.editTextAddNewAddressAlternativeNumber = editTextAddNewAddressAlternativeNumber;
    this.editTextAddNewAddressLandMark = editTextAddNewAddressLandMark;
    this.editTextAddNewAddressMobileNumber = editTextAddNewAddressMobileNumber;
    this.editTextAddNewAddressName = editTextAddNewAddressName;
    this.editTextAddNewAddressOtherCity = editTextAddNewAddressOtherCity;
    this.editTextAddNewAddressPoBox = editTextAddNewAddressPoBox;
    this.spinnerAddNewAddressSelectCity = spinnerAddNewAddressSelectCity;
    this.spinnerAddNewAddressSelectCountry = spinnerAddNewAddressSelectCountry;
    this.spinnerAddNewAddressSelectState = spinnerAddNewAddressSelectState;
  }

  /**
   * Returns the same LinearLayout that bind received, which callers use as the content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned hierarchy is detached and the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityAddNewAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNewAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the root is added manually
    // below so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_add_new_address, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNewAddressBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error below.
    int id;
    // Lookups run in the order written, and id is updated before each one. For example, if the
    // first four views exist but editText_addNewAddress_mobileNumber is absent, the break leaves
    // id holding the mobile-number id, and only that name appears in the error.
    missingId: {
      id = R.id.button_addNewAddress;
      Button buttonAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNewAddress == null) {
        break missingId;
      }

      // Like every lookup, this searches the descendants of rootView, so an id placed on the root
      // view itself would not be found.
      id = R.id.editText_addNewAddress_addressLine_1;
      EditText editTextAddNewAddressAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressAddressLine1 == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_addressLine_2;
      EditText editTextAddNewAddressAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressAddressLine2 == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_alternativeNumber;
      EditText editTextAddNewAddressAlternativeNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressAlternativeNumber == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_landMark;
      EditText editTextAddNewAddressLandMark = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressLandMark == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_mobileNumber;
      EditText editTextAddNewAddressMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressMobileNumber == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_name;
      EditText editTextAddNewAddressName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressName == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_otherCity;
      EditText editTextAddNewAddressOtherCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressOtherCity == null) {
        break missingId;
      }

      id = R.id.editText_addNewAddress_poBox;
      EditText editTextAddNewAddressPoBox = ViewBindings.findChildViewById(rootView, id);
      if (editTextAddNewAddressPoBox == null) {
        break missingId;
      }

      // The generic lookup casts its result to AppCompatSpinner at this assignment, so a wrong
      // view type fails with ClassCastException rather than with the missing-view error.
      id = R.id.spinner_addNewAddress_selectCity;
      AppCompatSpinner spinnerAddNewAddressSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddNewAddressSelectCity == null) {
        break missingId;
      }

      id = R.id.spinner_addNewAddress_selectCountry;
      AppCompatSpinner spinnerAddNewAddressSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddNewAddressSelectCountry == null) {
        break missingId;
      }

      id = R.id.spinner_addNewAddress_selectState;
      AppCompatSpinner spinnerAddNewAddressSelectState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAddNewAddressSelectState == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast of rootView happens here, after
      // all child checks.
      return new ActivityAddNewAddressBinding((LinearLayout) rootView, buttonAddNewAddress,
          editTextAddNewAddressAddressLine1, editTextAddNewAddressAddressLine2,
          editTextAddNewAddressAlternativeNumber, editTextAddNewAddressLandMark,
          editTextAddNewAddressMobileNumber, editTextAddNewAddressName,
          editTextAddNewAddressOtherCity, editTextAddNewAddressPoBox,
          spinnerAddNewAddressSelectCity, spinnerAddNewAddressSelectCountry,
          spinnerAddNewAddressSelectState);
    }
    // Turns the integer id that caused the break into its "package:type/entry" resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
