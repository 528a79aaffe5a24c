/*
 * Binds the views of the activity_company_profile layout to typed, final fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the layout's
 * view tree and passes its root to bind. bind looks up 40 required views by id beneath that root.
 * Only when every lookup succeeds does it pass them, with the root, to the private constructor. If
 * any lookup returns null, bind throws a NullPointerException instead, so no instance is ever
 * built with a null field. The fields point at the same view objects that sit in the inflated
 * tree, so changes made through a field show on screen.
 */
package com.misania.emetwafar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.misania.emetwafar.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implementing ViewBinding obliges the class to expose its root through getRoot. That root is the
 * one view a caller hands to the window or to a parent container.
 */
public final class ActivityCompanyProfileBinding implements ViewBinding {
    /**
     * Holds the top of the inflated tree. It stays private and is reached only through getRoot,
     * which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView buisnessCategoryTv;

    /**
     * This edit button is typed as a MaterialButton, unlike the plain Button fields beside it.
     * Code that needs Material-specific methods must go through this field, not the others.
     */
    @NonNull
    public final MaterialButton buttonCompanyProfileEditProfile;

    /**
     * Holds the view whose id is button_companyProfile_editProfile_ (with the trailing
     * underscore), not button_companyProfile_editProfile. The suffix 1 in the field name is what
     * tells the two apart.
     */
    @NonNull
    public final Button buttonCompanyProfileEditProfile1;

    /**
     * Holds the view whose id is button_companyProfile_save_ (with the trailing underscore). The
     * view whose id has no underscore goes to buttonCompanyProfileSave1, so check the id, not the
     * field name, when wiring click handlers.
     */
    @NonNull
    public final Button buttonCompanyProfileSave;

    /**
     * Holds the view whose id is button_companyProfile_save, with no trailing underscore.
     */
    @NonNull
    public final Button buttonCompanyProfileSave1;

    @NonNull
    public final TextView ccTv;

    /**
     * The two ChipGroups come from separate ids, chip_registration_category and
     * chip_registration_category_ed. Chips added to one do not appear in the other.
     */
    @NonNull
    public final ChipGroup chipRegistrationCategory;

    @NonNull
    public final ChipGroup chipRegistrationCategoryEd;

    /**
     * The nine EditText fields are plain text inputs. Reading their contents is left to the
     * caller; nothing in this class reads or checks text.
     */
    @NonNull
    public final EditText editTextCompanyProfileAddress1;

    @NonNull
    public final EditText editTextCompanyProfileAddress2;

    @NonNull
    public final EditText editTextCompanyProfileCompanyPhone;

    @NonNull
    public final EditText editTextCompanyProfileEmail;

    @NonNull
    public final EditText editTextCompanyProfileMobile;

    @NonNull
    public final EditText editTextCompanyProfileName;

    @NonNull
    public final EditText editTextCompanyProfileNewCity;

    @NonNull
    public final EditText editTextCompanyProfilePoBox;

    @NonNull
    public final EditText editTextCompanyProfileWeb;

    /**
     * Found by the id horizontal_scroll_view_ed; the field name is the camel-cased form of that
     * id.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollViewEd;

    @NonNull
    public final ImageView iconCategory;

    @NonNull
    public final ImageButton imageButtonCompanyProfileChangeDP;

    /**
     * Typed as a CircleImageView from the hdodenhof library. The view at
     * imageView_companyProfile_profile must be that class, or the assignment in bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView imageViewCompanyProfileProfile;

    @NonNull
    public final ImageView imageViewCompanyProfileVerify;

    @NonNull
    public final RelativeLayout layoutRegisterCategory;

    @NonNull
    public final RelativeLayout layoutRegisterCategoryEd;

    @NonNull
    public final LinearLayout llLayoutRegisterMobileNumber;

    /**
     * The four spinners are AppCompatSpinner instances. Any adapter or selection listener must be
     * attached by the caller after binding.
     */
    @NonNull
    public final AppCompatSpinner spinnerCompanyProfileSelectCity;

    @NonNull
    public final AppCompatSpinner spinnerCompanyProfileSelectCountry;

    @NonNull
    public final AppCompatSpinner spinnerCompanyProfileSelectState;

    @NonNull
    public final AppCompatSpinner spinnerSelectCountryCode;

    /**
     * A FrameLayout found by the id spinner_selectCountryCode_fl. It is a separate view from the
     * spinnerSelectCountryCode spinner and is bound on its own.
     */
    @NonNull
    public final FrameLayout spinnerSelectCountryCodeFl;

    @NonNull
    public final TextView textViewCompanyProfileCompanyAddress;

    @NonNull
    public final TextView textViewCompanyProfileCompanyRegister;

    @NonNull
    public final TextView textViewCompanyProfileEmail;

    @NonNull
    public final TextView textViewCompanyProfileName;

    @NonNull
    public final TextView textviewRegistrationHintCategory;

    /**
     * Typed as CardView, so the view with id view_bottom must be a CardView or a subclass of it.
     */
    @NonNull
    public final CardView viewBottom;

    /**
     * The NestedScrollView found at view_companyProfile; bind looks it up by id like any other
     * required view.
     */
    @NonNull
    public final NestedScrollView viewCompanyProfile;

    /**
     * The editable and viewable address containers come from different ids. Each is its own
     * LinearLayout, and the class does nothing to keep their visibility in step.
     */
    @NonNull
    public final LinearLayout viewCompanyProfileEditableAddress;

    @NonNull
    public final LinearLayout viewCompanyProfileOtherCity;

    @NonNull
    public final LinearLayout viewCompanyProfileViewableAddress;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Adding a view to the binding means adding a field, a parameter here, an assignment
     * below and a lookup in bind, kept in the same order as the call at the end of bind.
     */
    private ActivityCompanyProfileBinding(@NonNull RelativeLayout rootView,
        @NonNull TextView buisnessCategoryTv,
        @NonNull MaterialButton buttonCompanyProfileEditProfile,
        @NonNull Button buttonCompanyProfileEditProfile1, @NonNull Button buttonCompanyProfileSave,
        @NonNull Button buttonCompanyProfileSave1, @NonNull TextView ccTv,
        @NonNull ChipGroup chipRegistrationCategory, @NonNull ChipGroup chipRegistrationCategoryEd,
        @NonNull EditText editTextCompanyProfileAddress1,
        @NonNull EditText editTextCompanyProfileAddress2,
        @NonNull EditText editTextCompanyProfileCompanyPhone,
        @NonNull EditText editTextCompanyProfileEmail, @NonNull EditText editTextCompanyProfileMobile,
        @NonNull EditText editTextCompanyProfileName,
        @NonNull EditText editTextCompanyProfileNewCity,
        @NonNull EditText editTextCompanyProfilePoBox, @NonNull EditText editTextCompanyProfileWeb,
        @NonNull HorizontalScrollView horizontalScrollViewEd, @NonNull ImageView iconCategory,
        @NonNull ImageButton imageButtonCompanyProfileChangeDP,
        @NonNull CircleImageView imageViewCompanyProfileProfile,
        @NonNull ImageView imageViewCompanyProfileVerify,
        @NonNull RelativeLayout layoutRegisterCategory,
        @NonNull RelativeLayout layoutRegisterCategoryEd,
        @NonNull LinearLayout llLayoutRegisterMobileNumber,
        @NonNull AppCompatSpinner spinnerCompanyProfileSelectCity,
        @NonNull AppCompatSpinner spinnerCompanyProfileSelectCountry,
        @NonNull AppCompatSpinner spinnerCompanyProfileSelectState,
        @NonNull AppCompatSpinner spinnerSelectCountryCode,
        @NonNull FrameLayout spinnerSelectCountryCodeFl,
        @NonNull TextView textViewCompanyProfileCompanyAddress,
        @NonNull TextView textViewCompanyProfileCompanyRegister,
        @NonNull TextView textViewCompanyProfileEmail, @NonNull TextView textViewCompanyProfileName,
        @NonNull TextView textviewRegistrationHintCategory, @NonNull CardView viewBottom,
        @NonNull NestedScrollView viewCompanyProfile,
        @NonNull LinearLayout viewCompanyProfileEditableAddress,
        @NonNull LinearLayout viewCompanyProfileOtherCity,
        @NonNull LinearLayout viewCompanyProfileViewableAddress) {
        // Each assignment stores a reference to a view already in the tree. Nothing is copied, so
        // the field and the on-screen view are one object.
        this.rootView = rootView;
        this.buisnessCategoryTv = buisnessCategoryTv;
        this.buttonCompanyProfileEditProfile = buttonCompanyProfileEditProfile;
        this.buttonCompanyProfileEditProfile1 = buttonCompanyProfileEditProfile1;
        this.buttonCompanyProfileSave = buttonCompanyProfileSave;
        this.buttonCompanyProfileSave1 = buttonCompanyProfileSave1;
        this.ccTv = ccTv;
        this.chipRegistrationCategory = chipRegistrationCategory;
        this.chipRegistrationCategoryEd = chipRegistrationCategoryEd;
        this.editTextCompanyProfileAddress1 = editTextCompanyProfileAddress1;
        this.editTextCompanyProfileAddress2 = editTextCompanyProfileAddress2;
        this.editTextCompanyProfileCompanyPhone = editTextCompanyProfileCompanyPhone;
        this.editTextCompanyProfileEmail = editTextCompanyProfileEmail;
        this.editTextCompanyProfileMobile = editTextCompanyProfileMobile;
        this.editTextCompanyProfileName = editTextCompanyProfileName;
        this.editTextCompanyProfileNewCity = editTextCompanyProfileNewCity;
        this.editTextCompanyProfilePoBox = editTextCompanyProfilePoBox;
        this.editTextCompanyProfileWeb = editTextCompanyProfileWeb;
        this.horizontalScrollViewEd = horizontalScrollViewEd;
        this.iconCategory = iconCategory;
        this.imageButtonCompanyProfileChangeDP = imageButtonCompanyProfileChangeDP;
        this.imageViewCompanyProfileProfile = imageViewCompanyProfileProfile;
        this.imageViewCompanyProfileVerify = imageViewCompanyProfileVerify;
        this.layoutRegisterCategory = layoutRegisterCategory;
        this.layoutRegisterCategoryEd = layoutRegisterCategoryEd;
        this.llLayoutRegisterMobileNumber = llLayoutRegisterMobileNumber;
        this.spinnerCompanyProfileSelectCity = spinnerCompanyProfileSelectCity;
        this.spinnerCompanyProfileSelectCountry = spinnerCompanyProfileSelectCountry;
        this.spinnerCompanyProfileSelectState = spinnerCompanyProfileSelectState;
        this.spinnerSelectCountryCode = spinnerSelectCountryCode;
        this.spinnerSelectCountryCodeFl = spinnerSelectCountryCodeFl;
        this.textViewCompanyProfileCompanyAddress = textViewCompanyProfileCompanyAddress;
        this.textViewCompanyProfileCompanyRegister = textViewCompanyProfileCompanyRegister;
        this.textViewCompanyProfileEmail = textViewCompanyProfileEmail;
        this.textViewCompanyProfileName = textViewCompanyProfileName;
        this.textviewRegistrationHintCategory = textviewRegistrationHintCategory;
        this.viewBottom = viewBottom;
        this.viewCompanyProfile = viewCompanyProfile;
        this.viewCompanyProfileEditableAddress = viewCompanyProfileEditableAddress;
        this.viewCompanyProfileOtherCity = viewCompanyProfileOtherCity;
        this.viewCompanyProfileViewableAddress = viewCompanyProfileViewableAddress;
    }

    /**
     * The return type narrows ViewBinding's View to RelativeLayout, which Java allows for
     * overriding methods. Callers get the concrete type without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and attachToParent false. The returned root stands on its own until
     * the caller attaches it somewhere.
     */
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally adds its root to parent, then binds. When attachToParent is
     * true, parent must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ActivityCompanyProfileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag given to the inflater is false even when attachToParent is true. With false,
        // inflate returns the layout's own root rather than parent, which bind needs so it can
        // search and cast the right view. The parent still lets the inflater build layout params
        // for the root.
        View root = inflater.inflate(R.layout.activity_company_profile, parent, false);
        // The root is added only after inflation returns. This gives the same attached result as
        // inflating with true, while keeping a handle on the root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing required view surfaces here as the NullPointerException thrown by bind,
        // after the root may already have been added to parent.
        return bind(root);
    }

    /**
     * Works on a root that was inflated elsewhere, as long as its tree holds all 40 ids. rootView
     * must itself be a RelativeLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityCompanyProfileBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // A labeled block lets every failed check jump to the same throw with one break. Reaching
        // the return inside the block means every lookup succeeded.
        missingId: {
            // Before each lookup, id is set to the id being searched. This way, whatever break
            // fires, id holds exactly the value the error message needs. Example: if icon_category
            // and view_bottom are both absent, the break happens at icon_category, and view_bottom
            // is never searched.
            id = R.id.buisness_category_tv;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id. Its generic return type means a view of the wrong class fails here with a
            // ClassCastException, not with the missing-view message.
            TextView buisnessCategoryTv = ViewBindings.findChildViewById(rootView, id);
            if (buisnessCategoryTv == null) {
                break missingId;
            }

            id = R.id.button_companyProfile_editProfile;
            MaterialButton buttonCompanyProfileEditProfile = ViewBindings.findChildViewById(rootView, id);
            if (buttonCompanyProfileEditProfile == null) {
                break missingId;
            }

            // The id with the trailing underscore is stored in the field ending in 1, matching the
            // field declarations above.
            id = R.id.button_companyProfile_editProfile_;
            Button buttonCompanyProfileEditProfile1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonCompanyProfileEditProfile1 == null) {
                break missingId;
            }

            // Here the id with the trailing underscore goes into buttonCompanyProfileSave. The id
            // without it, looked up next, goes into buttonCompanyProfileSave1, which is the
            // reverse of the edit-profile pair.
            id = R.id.button_companyProfile_save_;
            Button buttonCompanyProfileSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonCompanyProfileSave == null) {
                break missingId;
            }

            id = R.id.button_companyProfile_save;
            Button buttonCompanyProfileSave1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonCompanyProfileSave1 == null) {
                break missingId;
            }

            id = R.id.cc_tv;
            TextView ccTv = ViewBindings.findChildViewById(rootView, id);
            if (ccTv == null) {
                break missingId;
            }

            // The two ChipGroup ids are checked separately, so a layout holding only one of them
            // fails at the other.
            id = R.id.chip_registration_category;
            ChipGroup chipRegistrationCategory = ViewBindings.findChildViewById(rootView, id);
            if (chipRegistrationCategory == null) {
                break missingId;
            }

            id = R.id.chip_registration_category_ed;
            ChipGroup chipRegistrationCategoryEd = ViewBindings.findChildViewById(rootView, id);
            if (chipRegistrationCategoryEd == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_address1;
            EditText editTextCompanyProfileAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileAddress1 == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_address2;
            EditText editTextCompanyProfileAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileAddress2 == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_companyPhone;
            EditText editTextCompanyProfileCompanyPhone = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileCompanyPhone == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_email;
            EditText editTextCompanyProfileEmail = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileEmail == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_mobile;
            EditText editTextCompanyProfileMobile = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileMobile == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_name;
            EditText editTextCompanyProfileName = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileName == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_newCity;
            EditText editTextCompanyProfileNewCity = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileNewCity == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_poBox;
            EditText editTextCompanyProfilePoBox = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfilePoBox == null) {
                break missingId;
            }

            id = R.id.editText_companyProfile_web;
            EditText editTextCompanyProfileWeb = ViewBindings.findChildViewById(rootView, id);
            if (editTextCompanyProfileWeb == null) {
                break missingId;
            }

            id = R.id.horizontal_scroll_view_ed;
            HorizontalScrollView horizontalScrollViewEd = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewEd == null) {
                break missingId;
            }

            id = R.id.icon_category;
            ImageView iconCategory = ViewBindings.findChildViewById(rootView, id);
            if (iconCategory == null) {
                break missingId;
            }

            id = R.id.imageButton_companyProfile_changeDP;
            ImageButton imageButtonCompanyProfileChangeDP = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonCompanyProfileChangeDP == null) {
                break missingId;
            }

            // Must resolve to a CircleImageView. The variable's declared type decides the cast
            // performed on the lookup result.
            id = R.id.imageView_companyProfile_profile;
            CircleImageView imageViewCompanyProfileProfile = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCompanyProfileProfile == null) {
                break missingId;
            }

            id = R.id.imageView_companyProfile_verify;
            ImageView imageViewCompanyProfileVerify = ViewBindings.findChildViewById(rootView, id);
            if (imageViewCompanyProfileVerify == null) {
                break missingId;
            }

            id = R.id.layout_register_category;
            RelativeLayout layoutRegisterCategory = ViewBindings.findChildViewById(rootView, id);
            if (layoutRegisterCategory == null) {
                break missingId;
            }

            id = R.id.layout_register_category_ed;
            RelativeLayout layoutRegisterCategoryEd = ViewBindings.findChildViewById(rootView, id);
            if (layoutRegisterCategoryEd == null) {
                break missingId;
            }

            // The mobile number container is required too, even though its child EditText is also
            // looked up on its own.
            id = R.id.ll_layout_register_mobileNumber;
            LinearLayout llLayoutRegisterMobileNumber = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutRegisterMobileNumber == null) {
                break missingId;
            }

            id = R.id.spinner_companyProfile_selectCity;
            AppCompatSpinner spinnerCompanyProfileSelectCity = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCompanyProfileSelectCity == null) {
                break missingId;
            }

            id = R.id.spinner_companyProfile_selectCountry;
            AppCompatSpinner spinnerCompanyProfileSelectCountry = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCompanyProfileSelectCountry == null) {
                break missingId;
            }

            id = R.id.spinner_companyProfile_selectState;
            AppCompatSpinner spinnerCompanyProfileSelectState = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCompanyProfileSelectState == null) {
                break missingId;
            }

            id = R.id.spinner_selectCountryCode;
            AppCompatSpinner spinnerSelectCountryCode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSelectCountryCode == null) {
                break missingId;
            }

            // The FrameLayout around the country-code area is required separately from the spinner
            // found just before it.
            id = R.id.spinner_selectCountryCode_fl;
            FrameLayout spinnerSelectCountryCodeFl = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSelectCountryCodeFl == null) {
                break missingId;
            }

            id = R.id.textView_companyProfile_companyAddress;
            TextView textViewCompanyProfileCompanyAddress = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompanyProfileCompanyAddress == null) {
                break missingId;
            }

            id = R.id.textView_companyProfile_companyRegister;
            TextView textViewCompanyProfileCompanyRegister = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompanyProfileCompanyRegister == null) {
                break missingId;
            }

            id = R.id.textView_companyProfile_email;
            TextView textViewCompanyProfileEmail = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompanyProfileEmail == null) {
                break missingId;
            }

            id = R.id.textView_companyProfile_name;
            TextView textViewCompanyProfileName = ViewBindings.findChildViewById(rootView, id);
            if (textViewCompanyProfileName == null) {
                break missingId;
            }

            id = R.id.textview_registration_hint_category;
            TextView textviewRegistrationHintCategory = ViewBindings.findChildViewById(rootView, id);
            if (textviewRegistrationHintCategory == null) {
                break missingId;
            }

            // Must resolve to a CardView, or the cast to the variable type fails.
            id = R.id.view_bottom;
            CardView viewBottom = ViewBindings.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // The NestedScrollView is checked like any other required view; a layout without it
            // stops here.
            id = R.id.view_companyProfile;
            NestedScrollView viewCompanyProfile = ViewBindings.findChildViewById(rootView, id);
            if (viewCompanyProfile == null) {
                break missingId;
            }

            id = R.id.view_companyProfile_editableAddress;
            LinearLayout viewCompanyProfileEditableAddress = ViewBindings.findChildViewById(rootView, id);
            if (viewCompanyProfileEditableAddress == null) {
                break missingId;
            }

            id = R.id.view_companyProfile_otherCity;
            LinearLayout viewCompanyProfileOtherCity = ViewBindings.findChildViewById(rootView, id);
            if (viewCompanyProfileOtherCity == null) {
                break missingId;
            }

            // Last check in the chain. If it passes, control reaches the return and the block
            // never exits by break.
            id = R.id.view_companyProfile_viewableAddress;
            LinearLayout viewCompanyProfileViewableAddress = ViewBindings.findChildViewById(rootView, id);
            if (viewCompanyProfileViewableAddress == null) {
                break missingId;
            }

            // Casts rootView to RelativeLayout only at this point, after all lookups have passed.
            // A root of another type therefore fails only once every required view has been found.
            return new ActivityCompanyProfileBinding((RelativeLayout) rootView, buisnessCategoryTv,
                buttonCompanyProfileEditProfile, buttonCompanyProfileEditProfile1,
                buttonCompanyProfileSave, buttonCompanyProfileSave1, ccTv, chipRegistrationCategory,
                chipRegistrationCategoryEd, editTextCompanyProfileAddress1,
                editTextCompanyProfileAddress2, editTextCompanyProfileCompanyPhone,
                editTextCompanyProfileEmail, editTextCompanyProfileMobile, editTextCompanyProfileName,
                editTextCompanyProfileNewCity, editTextCompanyProfilePoBox, editTextCompanyProfileWeb,
                horizontalScrollViewEd, iconCategory, imageButtonCompanyProfileChangeDP,
                imageViewCompanyProfileProfile, imageViewCompanyProfileVerify, layoutRegisterCategory,
                layoutRegisterCategoryEd, llLayoutRegisterMobileNumber, spinnerCompanyProfileSelectCity,
                spinnerCompanyProfileSelectCountry, spinnerCompanyProfileSelectState,
                spinnerSelectCountryCode, spinnerSelectCountryCodeFl, textViewCompanyProfileCompanyAddress,
                textViewCompanyProfileCompanyRegister, textViewCompanyProfileEmail,
                textViewCompanyProfileName, textviewRegistrationHintCategory, viewBottom,
                viewCompanyProfile, viewCompanyProfileEditableAddress, viewCompanyProfileOtherCity,
                viewCompanyProfileViewableAddress);
        }
        // getResourceName returns "package:type/entry", so the message reads like "Missing
        // required view with ID: com.misania.emetwafar:id/cc_tv". Only the first missing id
        // is reported, even when several are absent. Fixing one and rerunning may reveal the next.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
