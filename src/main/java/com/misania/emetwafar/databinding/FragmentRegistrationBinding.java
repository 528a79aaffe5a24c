/*
 * Holds typed references to the views of the registration layout that carry the listed ids, so
 * callers reach the inputs, spinners, toggles and buttons without looking each one up. An instance
 * comes from inflate, which builds the layout resource and passes the new root to bind, or from
 * bind directly when the hierarchy already exists. bind looks up every id in a fixed order. It
 * either hands all found views to the private constructor or throws a NullPointerException that
 * names the first id it could not find. The instance keeps no state beyond these final references
 * and the root.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.misania.emetwafar.R;

/**
 * Implementing ViewBinding lets code that only knows that interface reach the layout root through
 * getRoot. Being final with a private constructor means the static factories below are the only
 * way to obtain an instance.
 */
public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy. It is private and exposed only through getRoot. bind casts the
   * view it is given to RelativeLayout before storing it here, so a root of any other class fails
   * with a ClassCastException once every lookup has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRegNext;

  /**
   * Typed as the Material ChipGroup. If the view found under its id is of another class, the
   * assignment in bind fails with a ClassCastException instead of yielding a wrongly typed field.
   */
  @NonNull
  public final ChipGroup chipRegistrationCategory;

  /**
   * The address, company, contact, city, PO box, web address and password inputs are all plain
   * EditText fields. Each maps to exactly one id that bind resolves; none is optional.
   */
  @NonNull
  public final EditText editTextRegistrationAddressLine1;

  @NonNull
  public final EditText editTextRegistrationAddressLine2;

  @NonNull
  public final EditText editTextRegistrationCompanyName;

  @NonNull
  public final EditText editTextRegistrationCompanyPhoneNumber;

  /**
   * The confirm-password and password inputs sit next to the two ToggleButton fields further down.
   * Nothing here links them, so any pairing between a toggle and its input has to be wired by the
   * code that uses this binding.
   */
  @NonNull
  public final EditText editTextRegistrationConfirmPassword;

  @NonNull
  public final EditText editTextRegistrationEmail;

  @NonNull
  public final EditText editTextRegistrationMobileNumber;

  @NonNull
  public final EditText editTextRegistrationOtherCity;

  @NonNull
  public final EditText editTextRegistrationPassword;

  @NonNull
  public final EditText editTextRegistrationPoBox;

  @NonNull
  public final EditText editTextRegistrationWebAddress;

  /**
   * The only scroll container referenced here. bind searches from the root for it like any other
   * view, so it must be present in the inflated hierarchy or binding fails.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * The icon fields are ImageView references without behaviour of their own. Each must still be
   * present under its id, because bind aborts on the first absent view whatever its role.
   */
  @NonNull
  public final ImageView iconAddressLine1;

  @NonNull
  public final ImageView iconAddressLine2;

  @NonNull
  public final ImageView iconCategory;

  @NonNull
  public final ImageView iconCompanyName;

  @NonNull
  public final ImageView iconCompanyPhoneNumber;

  @NonNull
  public final ImageView iconEmail;

  @NonNull
  public final ImageView iconMobileNumber;

  @NonNull
  public final ImageView iconOther;

  @NonNull
  public final ImageView iconPoBox;

  /**
   * These two icon fields are ToggleButton, not ImageView like their neighbours. Swapping the
   * widget class in the layout without changing the type here breaks the typed assignment in bind.
   */
  @NonNull
  public final ToggleButton iconRegistrationConfirmPassword;

  @NonNull
  public final ToggleButton iconRegistrationPassword;

  @NonNull
  public final ImageView iconWebAddress;

  @NonNull
  public final ImageView infoRegistration;

  /**
   * The row containers for each form entry are RelativeLayout references. Showing or hiding a row
   * is done through these, separately from the EditText fields they hold.
   */
  @NonNull
  public final RelativeLayout layoutRegisterAddressLine1;

  @NonNull
  public final RelativeLayout layoutRegisterAddressLine2;

  @NonNull
  public final RelativeLayout layoutRegisterCategory;

  @NonNull
  public final RelativeLayout layoutRegisterCompanyName;

  @NonNull
  public final RelativeLayout layoutRegisterCompanyPhoneNumber;

  @NonNull
  public final RelativeLayout layoutRegisterConfirmPassword;

  @NonNull
  public final RelativeLayout layoutRegisterEmail;

  @NonNull
  public final RelativeLayout layoutRegisterMobileNumber;

  @NonNull
  public final RelativeLayout layoutRegisterOtherCity;

  @NonNull
  public final RelativeLayout layoutRegisterPassword;

  @NonNull
  public final RelativeLayout layoutRegisterPoBox;

  @NonNull
  public final RelativeLayout layoutRegisterWebAddress;

  /**
   * A LinearLayout, unlike the RelativeLayout rows above it, so code that changes its layout
   * params must use the LinearLayout variant.
   */
  @NonNull
  public final LinearLayout llLayoutRegisterMobileNumber;

  /**
   * Looked up by an id whose resource name is simply logo. When it is missing, the error message
   * ends in that short name.
   */
  @NonNull
  public final ImageView logo;

  /**
   * A LinearLayout group for company details. Like every other field, it is required for bind to
   * succeed.
   */
  @NonNull
  public final LinearLayout regCompanyDetail;

  /**
   * Separator fields are typed as plain View, so any widget class under these ids is accepted by
   * bind without a cast failure.
   */
  @NonNull
  public final View separatorAddressLine1;

  @NonNull
  public final View separatorAddressLine2;

  @NonNull
  public final View separatorCategory;

  @NonNull
  public final View separatorCompanyName;

  @NonNull
  public final View separatorCompanyPhoneNumber;

  @NonNull
  public final View separatorConfirmPassword;

  @NonNull
  public final View separatorEmail;

  @NonNull
  public final View separatorMobileNumber;

  @NonNull
  public final View separatorOther;

  @NonNull
  public final View separatorPassword;

  @NonNull
  public final View separatorPoBox;

  @NonNull
  public final View separatorWebAddress;

  /**
   * The five spinners are the AppCompat variant, written fully qualified because that class is not
   * among the imports. Their adapters and selection listeners are not set here, so each must be
   * configured by the caller before use.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerRegisterSubscription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCity;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCountry;

  /**
   * Country-code selection is kept apart from the country spinner above it. Any dependency between
   * the two selections has to be handled outside this class.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCountryCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectState;

  /**
   * The last field in declaration order and also the last id bind checks. If it is the only
   * missing view, every earlier lookup still runs before the failure.
   */
  @NonNull
  public final TextView textviewRegistrationHintCategory;

  /**
   * Only bind calls this, after confirming every view exists. Parameter order must match the
   * argument list in bind position for position. Adding or removing a view therefore means editing
   * the field, this parameter list, the assignment block, the lookup and the constructor call
   * together; several parameters share a type, so a misplaced one still compiles.
   */
  private FragmentRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonRegNext,
      @NonNull ChipGroup chipRegistrationCategory,
      @NonNull EditText editTextRegistrationAddressLine1,
      @NonNull EditText editTextRegistrationAddressLine2,
      @NonNull EditText editTextRegistrationCompanyName,
      @NonNull EditText editTextRegistrationCompanyPhoneNumber,
      @NonNull EditText editTextRegistrationConfirmPassword,
      @NonNull EditText editTextRegistrationEmail,
      @NonNull EditText editTextRegistrationMobileNumber,
      @NonNull EditText editTextRegistrationOtherCity,
      @NonNull EditText editTextRegistrationPassword, @NonNull EditText editTextRegistrationPoBox,
      @NonNull EditText editTextRegistrationWebAddress,
      @NonNull HorizontalScrollView horizontalScrollView, @NonNull ImageView iconAddressLine1,
      @NonNull ImageView iconAddressLine2, @NonNull ImageView iconCategory,
      @NonNull ImageView iconCompanyName, @NonNull ImageView iconCompanyPhoneNumber,
      @NonNull ImageView iconEmail, @NonNull ImageView iconMobileNumber, @NonNull ImageView iconOther,
      @NonNull ImageView iconPoBox, @NonNull ToggleButton iconRegistrationConfirmPassword,
      @NonNull ToggleButton iconRegistrationPassword, @NonNull ImageView iconWebAddress,
      @NonNull ImageView infoRegistration, @NonNull RelativeLayout layoutRegisterAddressLine1,
      @NonNull RelativeLayout layoutRegisterAddressLine2,
      @NonNull RelativeLayout layoutRegisterCategory,
      @NonNull RelativeLayout layoutRegisterCompanyName,
      @NonNull RelativeLayout layoutRegisterCompanyPhoneNumber,
      @NonNull RelativeLayout layoutRegisterConfirmPassword,
      @NonNull RelativeLayout layoutRegisterEmail,
      @NonNull RelativeLayout layoutRegisterMobileNumber,
      @NonNull RelativeLayout layoutRegisterOtherCity,
      @NonNull RelativeLayout layoutRegisterPassword, @NonNull RelativeLayout layoutRegisterPoBox,
      @NonNull RelativeLayout layoutRegisterWebAddress,
      @NonNull LinearLayout llLayoutRegisterMobileNumber, @NonNull ImageView logo,
      @NonNull LinearLayout regCompanyDetail, @NonNull View separatorAddressLine1,
      @NonNull View separatorAddressLine2, @NonNull View separatorCategory,
      @NonNull View separatorCompanyName, @NonNull View separatorCompanyPhoneNumber,
      @NonNull View separatorConfirmPassword, @NonNull View separatorEmail,
      @NonNull View separatorMobileNumber, @NonNull View separatorOther,
      @NonNull View separatorPassword, @NonNull View separatorPoBox,
      @NonNull View separatorWebAddress,
      @NonNull androidx.appcompat.widget.AppCompatSpinner spinnerRegisterSubscription,
      @NonNull androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCity,
      @NonNull androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCountry,
      @NonNull androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCountryCode,
      @NonNull androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectState,
      @NonNull TextView textviewRegistrationHintCategory) {
    // Assignments copy each argument into its same-named field. Nothing is validated here, because
    // the @NonNull guarantee comes entirely from the null checks in bind.
    this.rootView = rootView;
    this.buttonRegNext = buttonRegNext;
    this.chipRegistrationCategory = chipRegistrationCategory;
    this.editTextRegistrationAddressLine1 = editTextRegistrationAddressLine1;
    this.editTextRegistrationAddressLine2 = editTextRegistrationAddressLine2;
    this.editTextRegistrationCompanyName = editTextRegistrationCompanyName;
    this.editTextRegistrationCompanyPhoneNumber = editTextRegistrationCompanyPhoneNumber;
    this.editTextRegistrationConfirmPassword = editTextRegistrationConfirmPassword;
    this.editTextRegistrationEmail = editTextRegistrationEmail;
    this.editTextRegistrationMobileNumber = editTextRegistrationMobileNumber;
    this.editTextRegistrationOtherCity = editTextRegistrationOtherCity;
    this.editTextRegistrationPassword = editTextRegistrationPassword;
    this.editTextRegistrationPoBox = editTextRegistrationPoBox;
    this.editTextRegistrationWebAddress = editTextRegistrationWebAddress;
    this.horizontalScrollView = horizontalScrollView;
    this.iconAddressLine1 = iconAddressLine1;
    this.iconAddressLine2 = iconAddressLine2;
    this.iconCategory = iconCategory;
    this.iconCompanyName = iconCompanyName;
    this.iconCompanyPhoneNumber = iconCompanyPhoneNumber;
    this.iconEmail = iconEmail;
    this.iconMobileNumber = iconMobileNumber;
    this.iconOther = iconOther;
    this.iconPoBox = iconPoBox;
    this.iconRegistrationConfirmPassword = iconRegistrationConfirmPassword;
    this.iconRegistrationPassword = iconRegistrationPassword;
    this.iconWebAddress = iconWebAddress;
    this.infoRegistration = infoRegistration;
    this.layoutRegisterAddressLine1 = layoutRegisterAddressLine1;
    this.layoutRegisterAddressLine2 = layoutRegisterAddressLine2;
    this.layoutRegisterCategory = layoutRegisterCategory;
    this.layoutRegisterCompanyName = layoutRegisterCompanyName;
    this.layoutRegisterCompanyPhoneNumber = layoutRegisterCompanyPhoneNumber;
    this.layoutRegisterConfirmPassword = layoutRegisterConfirmPassword;
    this.layoutRegisterEmail = layoutRegisterEmail;
    this.layoutRegisterMobileNumber = layoutRegisterMobileNumber;
    this.layoutRegisterOtherCity = layoutRegisterOtherCity;
    this.layoutRegisterPassword = layoutRegisterPassword;
    this.layoutRegisterPoBox = layoutRegisterPoBox;
    this.layoutRegisterWebAddress = layoutRegisterWebAddress;
    this.llLayoutRegisterMobileNumber = llLayoutRegisterMobileNumber;
    this.logo = logo;
    this.regCompanyDetail = regCompanyDetail;
    this.separatorAddressLine1 = separatorAddressLine1;
    this.separatorAddressLine2 = separatorAddressLine2;
    this.separatorCategory = separatorCategory;
    this.separatorCompanyName = separatorCompanyName;
    this.separatorCompanyPhoneNumber = separatorCompanyPhoneNumber;
    this.separatorConfirmPassword = separatorConfirmPassword;
    this.separatorEmail = separatorEmail;
    this.separatorMobileNumber = separatorMobileNumber;
    this.separatorOther = separatorOther;
    this.separatorPassword = separatorPassword;
    this.separatorPoBox = separatorPoBox;
    this.separatorWebAddress = separatorWebAddress;
    this.spinnerRegisterSubscription = spinnerRegisterSubscription;
    this.spinnerRegistrationSelectCity = spinnerRegistrationSelectCity;
    this.spinnerRegistrationSelectCountry = spinnerRegistrationSelectCountry;
    this.spinnerRegistrationSelectCountryCode = spinnerRegistrationSelectCountryCode;
    this.spinnerRegistrationSelectState = spinnerRegistrationSelectState;
    // After this point the instance is never mutated. All fields are final, and no method of this
    // class reassigns or replaces a view.
    this.textviewRegistrationHintCategory = textviewRegistrationHintCategory;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, RelativeLayout. This is valid
   * because Java allows covariant returns on overriding methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object passed to bind, not a copy. For example, binding.getRoot() in a
    // fragment's onCreateView yields the view the fragment should return.
    return rootView;
  }

  /**
   * A convenience overload for callers with no parent. It delegates with a null parent and no
   * attachment, so the inflated root gets no layout params from a container.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false here is required. With a null parent the three-argument overload would
    // otherwise call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Callers that want the view inside a container pass that container as parent. When
   * attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot hard-coded to false even when the caller asked to attach.
    // LayoutInflater then returns the new layout root itself rather than the parent, which is what
    // bind needs as its starting point. Passing parent still lets the inflater build layout params
    // from it.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // Attachment is done by hand after inflation. The parent gains the view before bind runs, so a
    // bind failure leaves the view already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels into bind, so the lookups and the missing-view error are the same
    // for fresh and existing hierarchies.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, for example one handed to a fragment's
   * onViewCreated. It throws rather than returning null when a view is missing, so a non-null
   * return always carries every field.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read it. It always
    // holds the id of the lookup that was running when the block was left.
    int id;
    // A labeled block replaces forty-odd separate throw sites. Any null result jumps past the
    // constructor call to the shared error path below. A full pass never leaves through the bottom
    // of the block, because the return inside it exits the method.
    missingId: {
      // Assigning id before each lookup is what makes the error name accurate. If an assignment
      // were dropped, a failure would report the previous view's id instead of the one actually
      // missing.
      id = R.id.button_reg_next;
      // findChildViewById looks below the given root for a view with this id and returns null when
      // none is found. Its generic return type means the assignment to Button performs a checked
      // cast, so a view of the wrong class fails right here.
      Button buttonRegNext = ViewBindings.findChildViewById(rootView, id);
      // The first null stops all further lookups. If both the button and the chip group were
      // absent, only the button's id would be reported.
      if (buttonRegNext == null) {
        break missingId;
      }

      // The lookup order matches the constructor's parameter order but carries no other meaning.
      // Reordering lookups only changes which missing view is reported first.
      id = R.id.chip_registration_category;
      ChipGroup chipRegistrationCategory = ViewBindings.findChildViewById(rootView, id);
      if (chipRegistrationCategory == null) {
        break missingId;
      }

      id = R.id.editText_registration_addressLine_1;
      EditText editTextRegistrationAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationAddressLine1 == null) {
        break missingId;
      }

      id = R.id.editText_registration_addressLine_2;
      EditText editTextRegistrationAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationAddressLine2 == null) {
        break missingId;
      }

      id = R.id.editText_registration_companyName;
      EditText editTextRegistrationCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationCompanyName == null) {
        break missingId;
      }

      id = R.id.editText_registration_companyPhoneNumber;
      EditText editTextRegistrationCompanyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationCompanyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.editText_registration_confirmPassword;
      EditText editTextRegistrationConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationConfirmPassword == null) {
        break missingId;
      }

      id = R.id.editText_registration_email;
      EditText editTextRegistrationEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationEmail == null) {
        break missingId;
      }

      id = R.id.editText_registration_mobileNumber;
      EditText editTextRegistrationMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationMobileNumber == null) {
        break missingId;
      }

      id = R.id.editText_registration_otherCity;
      EditText editTextRegistrationOtherCity = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationOtherCity == null) {
        break missingId;
      }

      // Each password EditText is resolved separately from its ToggleButton. Finding one does not
      // imply finding the other.
      id = R.id.editText_registration_password;
      EditText editTextRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.editText_registration_poBox;
      EditText editTextRegistrationPoBox = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationPoBox == null) {
        break missingId;
      }

      id = R.id.editText_registration_webAddress;
      EditText editTextRegistrationWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextRegistrationWebAddress == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.icon_addressLine_1;
      ImageView iconAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressLine1 == null) {
        break missingId;
      }

      id = R.id.icon_addressLine_2;
      ImageView iconAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAddressLine2 == null) {
        break missingId;
      }

      id = R.id.icon_category;
      ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconCategory == null) {
        break missingId;
      }

      id = R.id.icon_companyName;
      ImageView iconCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyName == null) {
        break missingId;
      }

      id = R.id.icon_companyPhoneNumber;
      ImageView iconCompanyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (iconCompanyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.icon_email;
      ImageView iconEmail = ViewBindings.findChildViewById(rootView, id);
      if (iconEmail == null) {
        break missingId;
      }

      id = R.id.icon_mobileNumber;
      ImageView iconMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (iconMobileNumber == null) {
        break missingId;
      }

      id = R.id.icon_other;
      ImageView iconOther = ViewBindings.findChildViewById(rootView, id);
      if (iconOther == null) {
        break missingId;
      }

      id = R.id.icon_poBox;
      ImageView iconPoBox = ViewBindings.findChildViewById(rootView, id);
      if (iconPoBox == null) {
        break missingId;
      }

      // The local is declared as ToggleButton, so the generic lookup casts to that class. An
      // ImageView carrying this id would fail here with a ClassCastException, not with the
      // missing-view error.
      id = R.id.icon_registration_confirmPassword;
      ToggleButton iconRegistrationConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconRegistrationConfirmPassword == null) {
        break missingId;
      }

      id = R.id.icon_registration_password;
      ToggleButton iconRegistrationPassword = ViewBindings.findChildViewById(rootView, id);
      if (iconRegistrationPassword == null) {
        break missingId;
      }

      id = R.id.icon_webAddress;
      ImageView iconWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (iconWebAddress == null) {
        break missingId;
      }

      id = R.id.info_registration;
      ImageView infoRegistration = ViewBindings.findChildViewById(rootView, id);
      if (infoRegistration == null) {
        break missingId;
      }

      id = R.id.layout_register_addressLine_1;
      RelativeLayout layoutRegisterAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterAddressLine1 == null) {
        break missingId;
      }

      id = R.id.layout_register_addressLine_2;
      RelativeLayout layoutRegisterAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterAddressLine2 == null) {
        break missingId;
      }

      id = R.id.layout_register_category;
      RelativeLayout layoutRegisterCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterCategory == null) {
        break missingId;
      }

      id = R.id.layout_register_companyName;
      RelativeLayout layoutRegisterCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterCompanyName == null) {
        break missingId;
      }

      id = R.id.layout_register_companyPhoneNumber;
      RelativeLayout layoutRegisterCompanyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterCompanyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.layout_register_confirmPassword;
      RelativeLayout layoutRegisterConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterConfirmPassword == null) {
        break missingId;
      }

      id = R.id.layout_register_email;
      RelativeLayout layoutRegisterEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterEmail == null) {
        break missingId;
      }

      id = R.id.layout_register_mobileNumber;
      RelativeLayout layoutRegisterMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterMobileNumber == null) {
        break missingId;
      }

      id = R.id.layout_register_otherCity;
      RelativeLayout layoutRegisterOtherCity = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterOtherCity == null) {
        break missingId;
      }

      id = R.id.layout_register_password;
      RelativeLayout layoutRegisterPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterPassword == null) {
        break missingId;
      }

      id = R.id.layout_register_poBox;
      RelativeLayout layoutRegisterPoBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterPoBox == null) {
        break missingId;
      }

      id = R.id.layout_register_webAddress;
      RelativeLayout layoutRegisterWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegisterWebAddress == null) {
        break missingId;
      }

      // This id begins with ll_ while its row siblings begin with layout_, so the two names point
      // at different views. Both must be found.
      id = R.id.ll_layout_register_mobileNumber;
      LinearLayout llLayoutRegisterMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutRegisterMobileNumber == null) {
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

      id = R.id.separator_addressLine_1;
      View separatorAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddressLine1 == null) {
        break missingId;
      }

      id = R.id.separator_addressLine_2;
      View separatorAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddressLine2 == null) {
        break missingId;
      }

      id = R.id.separator_category;
      View separatorCategory = ViewBindings.findChildViewById(rootView, id);
      if (separatorCategory == null) {
        break missingId;
      }

      id = R.id.separator_companyName;
      View separatorCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (separatorCompanyName == null) {
        break missingId;
      }

      id = R.id.separator_companyPhoneNumber;
      View separatorCompanyPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (separatorCompanyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.separator_confirmPassword;
      View separatorConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (separatorConfirmPassword == null) {
        break missingId;
      }

      id = R.id.separator_email;
      View separatorEmail = ViewBindings.findChildViewById(rootView, id);
      if (separatorEmail == null) {
        break missingId;
      }

      id = R.id.separator_mobileNumber;
      View separatorMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (separatorMobileNumber == null) {
        break missingId;
      }

      id = R.id.separator_other;
      View separatorOther = ViewBindings.findChildViewById(rootView, id);
      if (separatorOther == null) {
        break missingId;
      }

      id = R.id.separator_password;
      View separatorPassword = ViewBindings.findChildViewById(rootView, id);
      if (separatorPassword == null) {
        break missingId;
      }

      id = R.id.separator_poBox;
      View separatorPoBox = ViewBindings.findChildViewById(rootView, id);
      if (separatorPoBox == null) {
        break missingId;
      }

      id = R.id.separator_webAddress;
      View separatorWebAddress = ViewBindings.findChildViewById(rootView, id);
      if (separatorWebAddress == null) {
        break missingId;
      }

      // AppCompatSpinner lookups follow the same checked-cast rule. A plain Spinner placed under
      // this id would not satisfy the cast.
      id = R.id.spinner_register_subscription;
      androidx.appcompat.widget.AppCompatSpinner spinnerRegisterSubscription = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegisterSubscription == null) {
        break missingId;
      }

      id = R.id.spinner_registration_selectCity;
      androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegistrationSelectCity == null) {
        break missingId;
      }

      id = R.id.spinner_registration_selectCountry;
      androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegistrationSelectCountry == null) {
        break missingId;
      }

      id = R.id.spinner_registration_selectCountryCode;
      androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegistrationSelectCountryCode == null) {
        break missingId;
      }

      id = R.id.spinner_registration_selectState;
      androidx.appcompat.widget.AppCompatSpinner spinnerRegistrationSelectState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRegistrationSelectState == null) {
        break missingId;
      }

      // The final lookup. Once it passes, control goes straight to construction and the error path
      // below is skipped.
      id = R.id.textview_registration_hint_category;
      TextView textviewRegistrationHintCategory = ViewBindings.findChildViewById(rootView, id);
      if (textviewRegistrationHintCategory == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView to RelativeLayout happens
      // here, so a wrong root class fails only after every child was found.
      return new FragmentRegistrationBinding((RelativeLayout) rootView, buttonRegNext,
          chipRegistrationCategory, editTextRegistrationAddressLine1,
          editTextRegistrationAddressLine2, editTextRegistrationCompanyName,
          editTextRegistrationCompanyPhoneNumber, editTextRegistrationConfirmPassword,
          editTextRegistrationEmail, editTextRegistrationMobileNumber,
          editTextRegistrationOtherCity, editTextRegistrationPassword, editTextRegistrationPoBox,
          editTextRegistrationWebAddress, horizontalScrollView, iconAddressLine1, iconAddressLine2,
          iconCategory, iconCompanyName, iconCompanyPhoneNumber, iconEmail, iconMobileNumber,
          iconOther, iconPoBox, iconRegistrationConfirmPassword, iconRegistrationPassword,
          iconWebAddress, infoRegistration, layoutRegisterAddressLine1, layoutRegisterAddressLine2,
          layoutRegisterCategory, layoutRegisterCompanyName, layoutRegisterCompanyPhoneNumber,
          layoutRegisterConfirmPassword, layoutRegisterEmail, layoutRegisterMobileNumber,
          layoutRegisterOtherCity, layoutRegisterPassword, layoutRegisterPoBox,
          layoutRegisterWebAddress, llLayoutRegisterMobileNumber, logo, regCompanyDetail,
          separatorAddressLine1, separatorAddressLine2, separatorCategory, separatorCompanyName,
          separatorCompanyPhoneNumber, separatorConfirmPassword, separatorEmail,
          separatorMobileNumber, separatorOther, separatorPassword, separatorPoBox,
          separatorWebAddress, spinnerRegisterSubscription, spinnerRegistrationSelectCity,
          spinnerRegistrationSelectCountry, spinnerRegistrationSelectCountryCode,
          spinnerRegistrationSelectState, textviewRegistrationHintCategory);
    }
    // Reached only through a break out of the block. getResourceName returns the full
    // package:type/entry form, so a missing logo is reported with a name ending in id/logo. If the
    // id came from a resource unknown to these resources, this call would throw its own
    // NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning a binding with null fields. This
    // keeps every @NonNull field honest for callers, at the price of failing on the first absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
