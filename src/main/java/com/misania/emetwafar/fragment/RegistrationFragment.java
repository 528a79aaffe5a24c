/*
 * Runs a company registration form: loads provinces, countries and business categories on start,
 * lets the user pick categories as removable chips, checks every field in a fixed order and then
 * requests email verification. The AppController request methods return nothing here; their
 * results arrive later on Otto @Subscribe handlers, which act only on events whose type string
 * matches the request they expect. Country, province and city spinners are chained: the province
 * handler fills the country spinners, and picking a province refills the cities. A passing
 * submission builds the CompanyRegister, disables the next button while the request runs, and on
 * success adds the OTP screen over the form in the same container. The chip group and the
 * selected-category list are changed together, and validate reads the category ids back from the
 * chip tags.
 */
package com.misania.emetwafar.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.chip.Chip;
import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.adapter.AddressSpinnerArrayAdapter;
import com.misania.emetwafar.adapter.CountryCodeSpinnerArrayAdapter;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.authentication.AccountVerificationActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.FragmentRegistrationBinding;
import com.misania.emetwafar.databinding.LayoutCategorySelectionBinding;
import com.misania.emetwafar.features.category.RvCategoryAdapter;
import com.misania.emetwafar.model.Category;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.CompanyRegister;
import com.misania.emetwafar.model.Country;
import com.misania.emetwafar.model.State;
import com.misania.emetwafar.model.Subscription;
import com.misania.emetwafar.responsemodel.CategoryResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.OtpResponseModel;
import com.misania.emetwafar.responsemodel.StateCountryResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.squareup.otto.Subscribe;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Meant to be created through newInstance, so that its arguments carry the trial flag, the plan
 * list and the index of the plan to preselect.
 */
public class RegistrationFragment extends BaseFragment<FragmentRegistrationBinding> {

    private final String TAG = "RegistrationFragment";
    /**
     * Id of the extra city entry appended by setCities; choosing it shows the free-text city
     * field.
     */
    private final String OTHER_TAG = "other";
    /**
     * Id of the synthetic first "Select ..." entry in the country, province and city spinners,
     * which validate rejects as no choice.
     */
    private final String PLACE_HOLDER_TAG = "placeholder";
    private ViewGroup progressLayer;
    private static final String ARG_POSITION = "param_position";
    /**
     * Index of the plan to preselect in the plan spinner; setSubscription applies it only when it
     * is smaller than the list size.
     */
    private int position;
    private static final String ARG_SUBSCRIPTION = "param_subscription";
    private static final String ARG_TRIALMODE = "param_trial_mode";
    /**
     * "1" means trial mode, compared without case: the plan spinner is hidden, no plan is required
     * and the plan sent is null. Any other value requires a plan.
     */
    private String trialMode = "0";
    private ArrayList<Subscription> subscriptions;
    /**
     * Built in validate just before the verification request and later handed to OTPFragment in
     * onOtpSendSuccess; it stays null until a submission passes every check.
     */
    private CompanyRegister companyRegister;

    /**
     * Categories from the last successful category response; the dialog lists them and each
     * response replaces the contents.
     */
    private ArrayList<Category> categoryList;
    /**
     * Kept in step with the chips in chipRegistrationCategory: a category joins it together with
     * its chip, and leaves it when that chip's close icon is tapped.
     */
    private ArrayList<Category> selectedCategoryList;

    /**
     * The arguments are stored with putSerializable; a String, an Integer and an ArrayList are all
     * Serializable, and onCreate reads them back from the same keys.
     */
    public static RegistrationFragment newInstance(ArrayList<Subscription> subscriptions, String trialMode, int position) {
        RegistrationFragment fragment = new RegistrationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_TRIALMODE, trialMode);
        args.putSerializable(ARG_POSITION, position);
        args.putSerializable(ARG_SUBSCRIPTION, subscriptions);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getString and getInt read the values that newInstance stored under these keys; the
        // ArrayList comes back through getSerializable and a cast.
        if (getArguments() != null) {
            try {
                trialMode = getArguments().getString(ARG_TRIALMODE);
                position = getArguments().getInt(ARG_POSITION);
                subscriptions = (ArrayList<Subscription>) getArguments().getSerializable(ARG_SUBSCRIPTION);
                categoryList = new ArrayList<>();
                selectedCategoryList = new ArrayList<>();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Overlay shown only while the email verification request runs, separate from the
        // showProgress indicator used for loading data.
        progressLayer = getBinding().getRoot().findViewById(R.id.layout_prgressBg);

        setSubscription();

        // Checked shows the password as plain text, unchecked masks it; the setSelection call then
        // puts the cursor back at the end of the text.
        getBinding().iconRegistrationPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getBinding().editTextRegistrationPassword.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            getBinding().editTextRegistrationPassword.setSelection(getBinding().editTextRegistrationPassword.getText().length());
        });

        // Same show/hide toggle as above, for the confirm field.
        getBinding().iconRegistrationConfirmPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getBinding().editTextRegistrationConfirmPassword.setTransformationMethod(isChecked
                    ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            getBinding().editTextRegistrationConfirmPassword.setSelection(getBinding().editTextRegistrationConfirmPassword.getText().length());
        });

        // Both loads start at once; each one calls showProgress, and its success handler calls
        // dismissProgress.
        getStateList();
        getCategories();
        attachListener();
    }

    /**
     * Wires the next button to validate and lets three views open the category dialog. It also
     * builds the info tooltip, shows it once when the view is created, and builds a new one on
     * each tap of the info icon.
     */
    private void attachListener() {
        getBinding().buttonRegNext.setOnClickListener(v -> {
            validate();
        });

        getBinding().layoutRegisterCategory.setOnClickListener(view -> showCategoryDialog());

        getBinding().textviewRegistrationHintCategory.setOnClickListener(view -> showCategoryDialog());
        getBinding().horizontalScrollView.setOnClickListener(view -> showCategoryDialog());

        // A modal tooltip anchored under the info icon; the same text and style are repeated for
        // the tap version below.
        SimpleTooltip tooltip = new SimpleTooltip.Builder(requireActivity()).
                anchorView(getBinding().infoRegistration).
                text("Please note that registration should be done using the company-related name and email address, rather than individual or employee email addresses and contact details. This ensures a more streamlined and professional process").
                gravity(Gravity.BOTTOM).
                animated(true).
                transparentOverlay(true).
                backgroundColor(getResources().getColor(R.color.dimWhite)).
                cornerRadius(getResources().getDimension(R.dimen.simpletooltip_corner_radius)).
                margin(getResources().getDimension(R.dimen.simpletooltip_margin)).
                modal(true).
                textColor(getResources().getColor(R.color.blackColor)).
                arrowColor(getResources().getColor(R.color.dimWhite)).
                animationDuration(800).
                build();
        tooltip.show();
        // The first hint closes itself after a few seconds
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> tooltip.dismiss(), 4000);


        // A fresh tooltip per tap; it has no timed dismiss like the first one.
        getBinding().infoRegistration.setOnClickListener(view -> {
            SimpleTooltip tooltip2 = new SimpleTooltip.Builder(requireActivity()).
            anchorView(getBinding().infoRegistration).
            text("Please note that registration should be done using the company-related name and email address, rather than individual or employee email addresses and contact details. This ensures a more streamlined and professional process").
            gravity(Gravity.BOTTOM).
            animated(true).
            transparentOverlay(true).
            backgroundColor(getResources().getColor(R.color.dimWhite)).
            cornerRadius(getResources().getDimension(R.dimen.simpletooltip_corner_radius)).
            margin(getResources().getDimension(R.dimen.simpletooltip_margin)).
            modal(true).
            textColor(getResources().getColor(R.color.blackColor)).
            arrowColor(getResources().getColor(R.color.dimWhite)).
            animationDuration(800).
            build();

            tooltip2.show();

        });
    }


    /**
     * Sends the category request; the result arrives as an ApiSuccessListener with type
     * "getCategories". When offline it only shows a toast and does not retry.
     */
    private void getCategories() {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getCategories();
        } else
            showToast(getResources().getString(R.string.no_internet));
    }

    /**
     * Sends the province and country request, answered with type "getStateAndCities". validate
     * also calls this again when the country spinner has no item.
     */
    private void getStateList() {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getStateAndCities();
        } else
            showToast(getResources().getString(R.string.no_internet));
    }

    @Override
    protected FragmentRegistrationBinding bindingInflater(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentRegistrationBinding.inflate(inflater, container, false);
    }


    /**
     * Reads every field first, then runs the checks in a fixed order; the first failing check
     * shows a toast, usually focuses its field, and ends the method. Only when all checks pass and
     * the network is up does it build companyRegister and call emailVerification. The disabled
     * next button then marks the request as in flight, which onOtpSendSuccess relies on.
     */
    private void validate() {
        hideSoftKeyboard();
        String phoneNo, mobileNo, emailId, password, confirmPassword, other, category, company, poBox, address;


        // Text fields are trimmed, but the two passwords below are not, so leading and trailing
        // spaces count in them.
        company = getBinding().editTextRegistrationCompanyName.getText().toString().trim();

        address = getBinding().editTextRegistrationAddressLine1.getText().toString().trim();


        Country country = (Country) getBinding().spinnerRegistrationSelectCountry.getSelectedItem();
        State state = (State) getBinding().spinnerRegistrationSelectState.getSelectedItem();
        City city = (City) getBinding().spinnerRegistrationSelectCity.getSelectedItem();
        poBox = getBinding().editTextRegistrationPoBox.getText().toString().trim();
        phoneNo = getBinding().editTextRegistrationCompanyPhoneNumber.getText().toString().trim();
        mobileNo = getBinding().editTextRegistrationMobileNumber.getText().toString().trim();
        Country countryCode = (Country) getBinding().spinnerRegistrationSelectCountryCode.getSelectedItem();
        emailId = getBinding().editTextRegistrationEmail.getText().toString().trim();
        other = getBinding().editTextRegistrationOtherCity.getText().toString().trim();
        password = getBinding().editTextRegistrationPassword.getText().toString();
        confirmPassword = getBinding().editTextRegistrationConfirmPassword.getText().toString();
        Subscription subscription = ((Subscription) getBinding().spinnerRegisterSubscription.getSelectedItem());
        StringBuilder builder = new StringBuilder("");
        // Each chip in the group stands for one selected category and carries it as its tag.
        int categoryCount = getBinding().chipRegistrationCategory.getChildCount();

        // Comma-separated ids of the selected category chips
        for (int i = 0; i < categoryCount; i++) {
            Chip chip = (Chip) getBinding().chipRegistrationCategory.getChildAt(i);
            // Example: chips whose tags have ids 3 and 7 give "3, 7"; with no chips the string
            // stays empty and fails the category check below.
            builder.append((((Category) chip.getTag()).getCategoryId()));
            if (i + 1 < categoryCount) {
                builder.append(", ");
            }
        }
        category = builder.toString();

        // A plan is required only outside trial mode.
        if (subscription == null && !trialMode.equalsIgnoreCase("1")) {
            showToast("Please try any plan");
        } else if (TextUtils.isEmpty(company)) {
            showToast("User name cannot be blank.");
            getBinding().editTextRegistrationCompanyName.requestFocus();
        } else if (TextUtils.isEmpty(address)) {
            showToast("Address Line 1 cannot be blank.");
            getBinding().editTextRegistrationAddressLine1.requestFocus();
        } else if (!(address.trim().length() >= 10 && address.trim().length() <= 500)) {
            showToast("Address Should be between 10 to 500 Characters");
            getBinding().editTextRegistrationAddressLine1.requestFocus();
        } else if (country == null) {
            showToast("Please select country");
            getStateList();
        } else if (country.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
            showToast("Please select country");
        } else if (state == null) {
            showToast("Please select province");
        } else if (state.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
            showToast("Please select province");
        } else if (city == null) {
            showToast("Please select city");
        } else if (city.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
            showToast("Please select city");
        } else if (city.getId().equalsIgnoreCase(OTHER_TAG) && TextUtils.isEmpty(other)) {
            showToast("City cannot be blank.");
            getBinding().editTextRegistrationOtherCity.requestFocus();
        } else if (TextUtils.isEmpty(poBox)) {
            showToast("P.O Box cannot be blank.");
            getBinding().editTextRegistrationPoBox.requestFocus();
        } else if (poBox.length() != 5) {
            showToast("Please enter a valid P.O. Box number.");
            getBinding().editTextRegistrationPoBox.requestFocus();
        } else if (!UtilsFunctions.isValidMobile(phoneNo)) {
            showToast("Invalid Phone number ");
            getBinding().editTextRegistrationCompanyPhoneNumber.requestFocus();
        } else if (!UtilsFunctions.isValidMobile(mobileNo)) {
            showToast("Invalid Mobile number ");
            getBinding().editTextRegistrationMobileNumber.requestFocus();
        } else if (TextUtils.isEmpty(category)) {
            showToast("At-least one core business category required");
        } else if (!UtilsFunctions.isValidEmail(emailId)) {
            showToast("Invalid email address");
            getBinding().editTextRegistrationEmail.requestFocus();
        } else if (UtilsFunctions.isNotCompanyEmail(emailId)) {
            showToast("Official email address required");
            getBinding().editTextRegistrationEmail.requestFocus();
        } else if (!UtilsFunctions.isValidPassword(password)) {
            showToast(getString(R.string.error_password));
            getBinding().editTextRegistrationPassword.requestFocus();
        } else if (!(password.equals(confirmPassword))) {
            showToast("Confirm Password doesn't match.");
            getBinding().editTextRegistrationConfirmPassword.requestFocus();
        } else {
            if (AppController.get().isNetworkAvailable()) {
                // The overlay and the disabled button show the request is running; every
                // emailVerification result handler undoes both.
                progressLayer.setVisibility(View.VISIBLE);
                getBinding().buttonRegNext.setEnabled(false);
                companyRegister = new CompanyRegister();
                // In trial mode the plan is sent as null even if the spinner still holds one.
                companyRegister.setPlan(trialMode.equalsIgnoreCase("1") ? null : subscription);
                companyRegister.setTrialMode(trialMode);
                companyRegister.setCompany(company);
                companyRegister.setAddress1(address);
                companyRegister.setCountry(country);
                companyRegister.setState(state);
                companyRegister.setCity(city);
                companyRegister.setZipCode(poBox);
                companyRegister.setPhone(phoneNo);
                companyRegister.setMobile(mobileNo);
                // Taken from the separate country code spinner, whose values were prefixed with
                // "+" when the countries loaded.
                companyRegister.setCountryCode(countryCode.getCountryCode());
                companyRegister.setBusinessCategory(category);
                companyRegister.setEmail(emailId);
                companyRegister.setPassword(password);
                // The role and fax are fixed values and are not taken from the form.
                companyRegister.setRole("1");
                companyRegister.setFax("");
                // The free-text city is sent only when the "other" entry is chosen, otherwise an
                // empty string.
                companyRegister.setOtherCity(city.getId().equalsIgnoreCase("other") ? other : "");
                // The result comes back as type "emailVerification" to onOtpSendSuccess,
                // onHttpFailure or onHttpError.
                AppController.get().emailVerification(emailId);
            } else
                showToast(getResources().getString(R.string.no_internet));
        }

    }


    private void dummyRegister() {
        try {
            OtpResponseModel otpResponseModel = new Gson().fromJson("{\"status\":true,\"text\":\"Please check your email and enter OTP!\",\"data\":{\"email\":\"registrant@mail.example\",\"token\":\"YOUR_TOKEN_HERE\"}}", OtpResponseModel.class);
            Intent verifyIntent = new Intent(getContext(), AccountVerificationActivity.class);
            verifyIntent.putExtra("param_otp", otpResponseModel);
            verifyIntent.putExtra("param_register", companyRegister);
            getContext().startActivity(verifyIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Otto delivers by event class, so every ApiSuccessListener event reaches each handler that
     * takes one; the type check keeps only the province and country response.
     */
    @Subscribe
    public void onHttpGetStateAndCitiesSuccess(ApiSuccessListener<StateCountryResponse> listener) {
        if (listener.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            StateCountryResponse response = listener.response.body();
            if (response != null && response.getStatus()) {
                // Countries are handled only when provinces came back; an empty province list
                // shows a toast and leaves the country spinners unfilled.
                if (response.getData().getState() != null && !response.getData().getState().isEmpty()) {
                    setStates(response.getData().getState());

                    // Both branches give the same result, with streams used from API 24: keep
                    // countries whose isShow is "1" and prefix each code with "+", changing the
                    // response objects in place.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        List<Country> filteredList = response.getData().getCountry().stream()
                                .filter(country -> country.getIsShow().equals("1"))
                                .peek(countryCode -> countryCode.setCountryCode("+" + countryCode.getCountryCode()))
                                .collect(Collectors.toList());

                        // The code spinner gets its own copy, because setCountries inserts its
                        // placeholder into the list it is given. Example: filtered [A, B] gives
                        // codes [A, B] and countries [Select Country, A, B].
                        setCountriesCodes(new ArrayList<>(filteredList));
                        setCountries(filteredList);
                    } else {
                        ArrayList<Country> filteredList = new ArrayList<>();

                        for (Country country : response.getData().getCountry()) {
                            if (country.getIsShow().equals("1")) {
                                country.setCountryCode("+" + country.getCountryCode());
                                filteredList.add(country);
                            }
                        }

                        setCountriesCodes(new ArrayList<>(filteredList));
                        setCountries(filteredList);
                    }
                } else {
                    showToast("No States found!");
                }
            }

        }
    }


    /**
     * Clearing before adding means a repeated response does not duplicate entries; chips already
     * chosen are left as they are.
     */
    @Subscribe
    public void onHttpGetCategoriesSuccess(ApiSuccessListener<CategoryResponse> listener) {
        if (listener.type.equalsIgnoreCase("getCategories")) {
            dismissProgress();
            CategoryResponse response = listener.response.body();
            if (response != null && response.getStatus()) {
                LogUtils.printLog(TAG, "onHttpGetCategoriesSuccess  : "+new Gson().toJson(response));
                // The list is cleared even when the new response has no categories, so the dialog
                // then shows nothing.
                categoryList.clear();
                List<Category> categories = response.getCategories();
                if (categories != null && categories.size() > 0) {
                    categoryList.addAll(categories);
                } else {
                    showToast("No Buisness Category found!");
                }
            }
        }
    }

    @Subscribe
    public void onOtpSendSuccess(ApiSuccessListener<OtpResponseModel> listener) {
        // Only this form's own request (its button is off while it runs) opens the OTP screen; a
        // resend from the OTP screen above must not add a second one.
        if (listener.type.equalsIgnoreCase("emailVerification") && !getBinding().buttonRegNext.isEnabled()) {
            progressLayer.setVisibility(View.GONE);
            getBinding().buttonRegNext.setEnabled(true);
            // The body is cast to the model named by the request type.
            OtpResponseModel response = (OtpResponseModel) listener.response.body();

            // On success the OTP screen is added, not swapped in, so this form stays in
            // register_container under it. A false status or missing data only shows the server
            // text.
            if (response.getStatus() && response.getOtpDataData() != null) {
                showToast(response.getText());
                OTPFragment otpFragment = new OTPFragment();
                // newInstance is called through the new instance; the result carries the OTP
                // response and the registration data built in validate.
                otpFragment = otpFragment.newInstance(response, companyRegister);
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.register_container, otpFragment);
                fragmentTransaction.commit();
            } else {
                showToast(response.getText());
            }
        }
    }


    /**
     * Network-level failures: a failed verification restores the button and hides the overlay, and
     * a failed province load hides the progress indicator.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener listener) {
        if (listener.type.equalsIgnoreCase("emailVerification")) {
            showToast("There is a problem while registering");
            progressLayer.setVisibility(View.GONE);
            getBinding().buttonRegNext.setEnabled(true);
        } else if (listener.type.equalsIgnoreCase("getStateAndCities")) {
            showToast(getResources().getString(R.string.error_try_again));
            dismissProgress();
        }
    }


    /**
     * Error responses for verification or the province load: the error body is read as JSON into
     * ErrorModel and its text is shown. Any failure to read or parse it falls back to a generic
     * toast.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> listener) {
        if (listener.type.equalsIgnoreCase("emailVerification") || listener.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            getBinding().buttonRegNext.setEnabled(true);
            try {
                String error = listener.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(error, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("There is a problem while sending");
            }
        }
    }


    /**
     * In trial mode it hides the plan spinner and stops. Otherwise it fills the spinner and
     * preselects position when in range: with 3 plans, position 2 selects the third, while
     * position 3 leaves the first.
     */
    private void setSubscription() {
        getBinding().spinnerRegisterSubscription.setVisibility(trialMode.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
        if (trialMode.equalsIgnoreCase("1"))
            return;
        if (subscriptions == null || subscriptions.isEmpty()) {
            showToast("Unable to load subscription ");
        } else {
            SubscriptionArrayAdapter subscriptionArrayAdapter = new SubscriptionArrayAdapter(getActivity(), subscriptions);
            getBinding().spinnerRegisterSubscription.setAdapter(subscriptionArrayAdapter);
            if (subscriptions.size() > position)
                getBinding().spinnerRegisterSubscription.setSelection(position);

            getBinding().spinnerRegisterSubscription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Subscription subscription = (Subscription) parent.getSelectedItem();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    /**
     * Holds Subscription objects, passed to the superclass as a raw List, so the spinner's
     * getSelectedItem returns a Subscription, which validate casts. The closed spinner uses one
     * layout with the plan name in white; the dropdown uses another. Both show the plan name and
     * the charge followed by " SAR".
     */
    public class SubscriptionArrayAdapter extends ArrayAdapter<String> {
        private final Context mContext;
        private final List<Subscription> items;
        private final LayoutInflater mInflater;

        public SubscriptionArrayAdapter(Context context, List items) {
            super(context, 0, items);
            mContext = context;
            mInflater = LayoutInflater.from(context);
            this.items = items;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {

            View view = convertView;

            if (view == null) {
                view = mInflater.inflate(R.layout.subscription_spinner_item, parent, false);
            }

            TextView tvDay = (TextView) view.findViewById(R.id.textView_itemSubscription_day);
            TextView tvPrice = (TextView) view.findViewById(R.id.textView_itemSubscription_price);

            // The position indexes the same list given to the superclass, so rows match the
            // spinner's items.
            Subscription offer = items.get(position);
            tvDay.setText(offer.getPlanName());
            tvPrice.setText(offer.getCharge() + " SAR");
            return view;

        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            View view = convertView;

            if (view == null) {
                view = mInflater.inflate(R.layout.warranty_view_item, parent, false);
            }

            TextView tvDay = (TextView) view.findViewById(R.id.textView_itemWarrant_day);
            TextView tvPrice = (TextView) view.findViewById(R.id.textView_itemWarrant_price);

            tvDay.setTextColor(Color.WHITE);

            Subscription offer = items.get(pos);
            tvDay.setText(offer.getPlanName());
            tvPrice.setText(offer.getCharge() + " SAR");

            return view;
        }
    }

    /**
     * Inserts the placeholder at index 0 of the list it receives, which changes the caller's list,
     * then selects Saudi Arabia if present; otherwise the placeholder stays selected.
     */
    private void setCountries(List<Country> countryList) {
        Country country = new Country();
        country.setId(PLACE_HOLDER_TAG);
        country.setCountry("Select Country");
        countryList.add(0, country);
        AddressSpinnerArrayAdapter adapter = new AddressSpinnerArrayAdapter(getActivity(), countryList, true);

        getBinding().spinnerRegistrationSelectCountry.setAdapter(adapter);

        // Preselect Saudi Arabia when it is in the list
        int pos = -1;
        for (int i = 0; i < countryList.size(); i++) {
            if (countryList.get(i).getCountry().equals("Saudi Arabia")) {
                pos = i;
                break;
            }
        }
        if (pos != -1)
            getBinding().spinnerRegistrationSelectCountry.setSelection(pos);

    }

    /**
     * Adds no placeholder, so when Saudi Arabia is absent the code spinner keeps its first real
     * country selected.
     */
    private void setCountriesCodes(List<Country> countryList) {
        CountryCodeSpinnerArrayAdapter adapter = new CountryCodeSpinnerArrayAdapter(getActivity(), countryList, false);
        getBinding().spinnerRegistrationSelectCountryCode.setAdapter(adapter);

        int pos = -1;
        for (int i = 0; i < countryList.size(); i++) {
            if (countryList.get(i).getCountry().equals("Saudi Arabia")) {
                pos = i;
                break;
            }
        }
        if (pos != -1)
            getBinding().spinnerRegistrationSelectCountryCode.setSelection(pos);

    }

    /**
     * Puts the placeholder at index 0 of the server list. The listener rebuilds the city spinner
     * for every province chosen, the placeholder included, and that resets any city already
     * chosen.
     */
    private void setStates(List<State> stateList) {

        State state = new State();
        state.setId(PLACE_HOLDER_TAG);
        state.setStateName("Select Province");
        stateList.add(0, state);
        AddressSpinnerArrayAdapter adapter = new AddressSpinnerArrayAdapter(getActivity(), stateList, true);

        getBinding().spinnerRegistrationSelectState.setAdapter(adapter);


        getBinding().spinnerRegistrationSelectState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                State selectedState = (State) parent.getItemAtPosition(position);
                setCities(selectedState.getCities());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A null city list gives only the two synthetic entries. Example: [X, Y] becomes [Select City,
     * X, Y, other].
     */
    private void setCities(List<City> cityList) {
        if (cityList == null)
            cityList = new ArrayList<>();
        // A copy, so that selecting the province again does not add the placeholder and "other"
        // to its own list a second time.
        cityList = new ArrayList<>(cityList);
        City selectCityItem = new City();
        selectCityItem.setId(PLACE_HOLDER_TAG);
        selectCityItem.setName("Select City");
        cityList.add(0, selectCityItem);

        City other = new City();
        other.setId(OTHER_TAG);
        other.setName("other");

        cityList.add(other);
        AddressSpinnerArrayAdapter adapter = new AddressSpinnerArrayAdapter(getActivity(), cityList, true);
        getBinding().spinnerRegistrationSelectCity.setAdapter(adapter);

        getBinding().spinnerRegistrationSelectCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                City selectedCity = (City) parent.getItemAtPosition(position);
                // The free-text field is shown only for "other"; choosing it clears any earlier
                // text and focuses the field.
                getBinding().layoutRegisterOtherCity.setVisibility(selectedCity.getId().equalsIgnoreCase("other") ? View.VISIBLE : View.GONE);
                if (selectedCity.getId().equalsIgnoreCase("other")) {
                    getBinding().editTextRegistrationOtherCity.getText().clear();
                    getBinding().editTextRegistrationOtherCity.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new dialog on each open from the current categoryList. Tapping a category adds it
     * at most once as a chip, updates the hint and closes the dialog; the icon also closes it, and
     * a touch outside does not.
     */
    private void showCategoryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        LayoutCategorySelectionBinding cBinding = LayoutCategorySelectionBinding.inflate(LayoutInflater.from(getContext()));
        builder.setView(cBinding.getRoot());

        RvCategoryAdapter categoryAdapter = new RvCategoryAdapter(getContext(), categoryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        cBinding.recyclerViewLayoutList.setHasFixedSize(true);
        cBinding.recyclerViewLayoutList.setLayoutManager(layoutManager);
        cBinding.recyclerViewLayoutList.setAdapter(categoryAdapter);
        cBinding.recyclerViewLayoutList.setNestedScrollingEnabled(false);

        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);
        cBinding.imageIcon.setOnClickListener(view -> dialog.dismiss());
        categoryAdapter.setOnItemClickListener((category, position) -> {
            // Relies on Category equality, so choosing the same category again adds no second
            // chip.
            if (!selectedCategoryList.contains(category)) {
                selectedCategoryList.add(category);
                addChipToGroup(category);
            }
            // The hint shows only while no category is selected.
            if (selectedCategoryList.isEmpty()) {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.VISIBLE);
            } else {
                getBinding().textviewRegistrationHintCategory.setVisibility(View.GONE);

            }
            dialog.dismiss();
        });
        dialog.show();
    }


    /**
     * The tag holds the Category so that validate can read its id. The close icon removes the chip
     * and its list entry together, and brings back the hint when the list becomes empty.
     */
    private void addChipToGroup(Category category) {
        Chip chip = new Chip(requireContext());
        chip.setText(category.getCategoryName());
        chip.setCloseIconVisible((true));
        chip.setCloseIconTintResource(R.color.blackColor);

        chip.setTag(category);

        chip.setClickable(true);
        chip.setCheckable(false);

        getBinding().chipRegistrationCategory.addView(chip);

        chip.setOnCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBinding().chipRegistrationCategory.removeView(chip);
                selectedCategoryList.remove(category);
                if (selectedCategoryList.isEmpty()) {
                    getBinding().textviewRegistrationHintCategory.setVisibility(View.VISIBLE);
                } else {
                    getBinding().textviewRegistrationHintCategory.setVisibility(View.GONE);
                }
            }
        });

    }

}
