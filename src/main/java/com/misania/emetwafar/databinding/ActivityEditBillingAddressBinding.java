/*
 * Binds the edit-billing-address layout to typed view references. Either inflate overload builds
 * the tree from R.layout.activity_edit_billing_address and hands its root to bind, or callers pass
 * an existing tree to bind directly. bind looks up eleven child views by id and stores them, with
 * the root, in a new instance. Every path ends in bind, so a layout lacking any of these ids fails
 * the same way: a NullPointerException that names the first absent id. Instances hold no state
 * beyond these final references.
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

/**
 * Every field is final and set only in the private constructor, and bind is the only caller of
 * that constructor, so each reference has been checked non-null before the object exists.
 */
public final class ActivityEditBillingAddressBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonBillingAddressUpdate;

  @NonNull
  public final EditText editTextBillingAddressAddressLine1;

  @NonNull
  public final EditText editTextBillingAddressAddressLine2;

  @NonNull
  public final EditText editTextBillingAddressEmail;

  @NonNull
  public final EditText editTextBillingAddressMobileNumber;

  @NonNull
  public final EditText editTextBillingAddressName;

  @NonNull
  public final EditText editTextBillingAddressOtherCity;

  @NonNull
  public final EditText editTextBillingAddressPoBox;

  @NonNull
  public final AppCompatSpinner spinnerBillingAddressSelectCity;

  @NonNull
  public final AppCompatSpinner spinnerBillingAddressSelectCountry;

  @NonNull
  public final AppCompatSpinner spinnerBillingAddressSelectState;

  /**
   * Stores the views bind has already checked, without checking them again. Many parameters share
   * a type (seven EditTexts, three spinners), so the argument order in bind must match this list
   * exactly. A swap would still compile and leave a field pointing at another id's view.
   */
  private ActivityEditBillingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonBillingAddressUpdate,
      @NonNull EditText editTextBillingAddressAddressLine1,
      @NonNull EditText editTextBillingAddressAddressLine2,
      @NonNull EditText editTextBillingAddressEmail,
      @NonNull EditText editTextBillingAddressMobileNumber,
      @NonNull EditText editTextBillingAddressName,
      @NonNull EditText editTextBillingAddressOtherCity,
      @NonNull EditText editTextBillingAddressPoBox,
      @NonNull AppCompatSpinner spinnerBillingAddressSelectCity,
      @NonNull AppCompatSpinner spinnerBillingAddressSelectCountry,
      @NonNull AppCompatSpinner spinnerBillingAddressSelectState) {
    this.rootView = rootView;
    this.buttonBillingAddressUpdate = buttonBillingAddressUpdate;
    this.editTextBillingAddressAddressLine1 = editTextBillingAddressAddressLine1;
    this.editTextBillingAddressAddressLine2 = editTextBillingAddressAddressLine2;
    this.editTextBillingAddressEmail = editTextBillingAddressEmail;
    this.editTextBillingAddressMobileNumber = editTextBillingAddressMobileNumber;
    this.editTextBillingAddressName = editTextBillingAddressName;
    this.editTextBillingAddressOtherCity = editTextBillingAddressOtherCity;
    this.editTextBillingAddressPoBox = editTextBillingAddressPoBox;
    this.spinnerBillingAddressSelectCity = spinnerBillingAddressSelectCity;
    this.spinnerBillingAddressSelectCountry = spinnerBillingAddressSelectCountry;
    this.spinnerBillingAddressSelectState = spinnerBillingAddressSelectState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBillingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; bind then casts that root. A non-null parent still supplies layout params for
    // the root. Attaching, when requested, happens afterward through addView.
    View root = inflater.inflate(R.layout.activity_edit_billing_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBillingAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.button_billingAddress_update;
      Button buttonBillingAddressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (buttonBillingAddressUpdate == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_addressLine_1;
      EditText editTextBillingAddressAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressAddressLine1 == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_addressLine_2;
      EditText editTextBillingAddressAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressAddressLine2 == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_email;
      EditText editTextBillingAddressEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressEmail == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_mobileNumber;
      EditText editTextBillingAddressMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressMobileNumber == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_name;
      EditText editTextBillingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressName == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_otherCity;
      EditText editTextBillingAddressOtherCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressOtherCity == null) {
        break missingId;
      }

      id = R.id.editText_billingAddress_poBox;
      EditText editTextBillingAddressPoBox = ViewBindings.findChildViewById(rootView, id);
      if (editTextBillingAddressPoBox == null) {
        break missingId;
      }

      id = R.id.spinner_billingAddress_selectCity;
      AppCompatSpinner spinnerBillingAddressSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillingAddressSelectCity == null) {
        break missingId;
      }

      id = R.id.spinner_billingAddress_selectCountry;
      AppCompatSpinner spinnerBillingAddressSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillingAddressSelectCountry == null) {
        break missingId;
      }

      id = R.id.spinner_billingAddress_selectState;
      AppCompatSpinner spinnerBillingAddressSelectState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBillingAddressSelectState == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout, so bind accepts only trees whose root has that type.
      return new ActivityEditBillingAddressBinding((LinearLayout) rootView,
          buttonBillingAddressUpdate, editTextBillingAddressAddressLine1,
          editTextBillingAddressAddressLine2, editTextBillingAddressEmail,
          editTextBillingAddressMobileNumber, editTextBillingAddressName,
          editTextBillingAddressOtherCity, editTextBillingAddressPoBox,
          spinnerBillingAddressSelectCity, spinnerBillingAddressSelectCountry,
          spinnerBillingAddressSelectState);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it throws
    // Resources.NotFoundException if rootView's resources do not define the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever built with a null in one of its @NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
