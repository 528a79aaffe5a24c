/*
 * Edits an existing billing address: the address passed in the intent fills the text fields, then
 * a request for states and countries goes out through AppController. Its answer arrives on an Otto
 * subscriber method, which fills the country and province spinners. Choosing a province rebuilds
 * the city spinner from that province's cities. Each list starts with a placeholder entry, and the
 * city list ends with an "other" entry that shows a free-text city field. Save runs validate,
 * which posts the update; the update's subscriber returns the server's address to the caller as
 * the activity result.
 */
package com.misania.emetwafar.features.address;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.adapter.AddressSpinnerArrayAdapter;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityEditBillingAddressBinding;
import com.misania.emetwafar.model.BillingAddress;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.Country;
import com.misania.emetwafar.model.State;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.StateCountryResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class EditBillingAddressActivity extends BaseActivity<ActivityEditBillingAddressBinding> {
    private final String TAG = EditBillingAddressActivity.class.getSimpleName();
    EditText etName;
    EditText etAddress1;
    EditText etMobile;
    EditText etAddress2;
    EditText etPoBox;
    EditText etEmail;
    EditText etNewCity;
    AppCompatSpinner spinnerCity;
    AppCompatSpinner spinnerState;
    Button btnSave;
    /**
     * Address being edited, read from the intent extra "billing_address_tag". setEditableData and
     * setCountries read it without a null check, so the caller must supply it; setStates and
     * setCities return early when it is null.
     */
    private BillingAddress billingAddress;
    /**
     * Id and name of the entry appended to every city list; selecting it shows etNewCity, and the
     * typed name is sent as new_city.
     */
    private final String OTHER_TAG = "other";
    /**
     * Id given to the first, hint entry of each spinner list; validate treats a selection carrying
     * this id as no choice made.
     */
    private final String PLACE_HOLDER_TAG = "placeholder";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // init must run before setEditableData, which writes into the fields init binds.
        init();

        // The key matches the one used for the result in onHttpAddressSuccess, so the caller reads
        // the updated address back under the same name.
        billingAddress = (BillingAddress) getIntent().getSerializableExtra("billing_address_tag");
        setEditableData();
        // The spinners stay empty until the response reaches onHttpGetStateAndCitiesSuccess;
        // without a network only a toast is shown, and the request is sent again only when
        // validate finds no country or province selected.
        getStateList();
    }

    private void init() {
        etName = getBinding().editTextBillingAddressName;
        etAddress1 = getBinding().editTextBillingAddressAddressLine1;
        etAddress2 = getBinding().editTextBillingAddressAddressLine2;
        etPoBox = getBinding().editTextBillingAddressPoBox;
        etEmail = getBinding().editTextBillingAddressEmail;
        etNewCity = getBinding().editTextBillingAddressOtherCity;
        etMobile = getBinding().editTextBillingAddressMobileNumber;
        btnSave = getBinding().buttonBillingAddressUpdate;
        spinnerState = getBinding().spinnerBillingAddressSelectState;
        spinnerCity = getBinding().spinnerBillingAddressSelectCity;
        btnSave.setOnClickListener(view -> onClickSave());
    }

    @Override
    protected ActivityEditBillingAddressBinding bindingInflater(LayoutInflater inflater) {
        return ActivityEditBillingAddressBinding.inflate(inflater);
    }

    private void setEditableData() {
        etName.setText(billingAddress.getCompany());
        etAddress1.setText(billingAddress.getAddress());
        etPoBox.setText(billingAddress.getZipcode());
        etMobile.setText(billingAddress.getMobile());
        etEmail.setText(billingAddress.getEmail());
    }

    private void getStateList() {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getStateAndCities();
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing a toast and focusing the
     * field concerned where there is one. Only when all of them pass and a network is available is
     * the update sent, with progress shown until one of the subscribers dismisses it.
     */
    private void validate() {
        hideSoftKeyboard();
        String name = etName.getText().toString().trim();
        String address1 = etAddress1.getText().toString().trim();
        State state = (State) spinnerState.getSelectedItem();
        City city = (City) spinnerCity.getSelectedItem();
        String zipcode = etPoBox.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String newCity = etNewCity.getText().toString().trim();
        Country selectedCountry = (Country) getBinding().spinnerBillingAddressSelectCountry.getSelectedItem();
        if (TextUtils.isEmpty(name)) {
            showToast("Name cannot be blank.");
            etName.requestFocus();
        } else if (TextUtils.isEmpty(address1)){
            showToast("Address Line 1 cannot be blank.");
            etAddress1.requestFocus();
        } else if (address1.trim().length() < 5 || address1.trim().length() > 500) {
            showToast("Address Should be between 10 to 500 Characters");
            etAddress1.requestFocus();
        } else if (selectedCountry == null) {
            showToast("Please select country");
            getStateList();
        } else if (selectedCountry.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
            showToast("Please select country");
        } else if (state == null) {
            showToast("Please select province");
            getStateList();
        } else if (state.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
            showToast("Please select province");
        } else if (city == null || city.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
            showToast("Please select city");
        } else if (city.getId().equalsIgnoreCase(OTHER_TAG) && TextUtils.isEmpty(newCity)) {
            showToast("City cannot be blank.");
            etNewCity.requestFocus();
        } else if (TextUtils.isEmpty(zipcode)) {
            showToast("Postal code cannot be blank.");
            etPoBox.requestFocus();
        } else if (zipcode.length() != 5) {
            showToast("Please enter a valid P.O. Box number.");
            etPoBox.requestFocus();
        } else if (!UtilsFunctions.isValidEmail(email)) {
            showToast("Invalid mail ");
            etEmail.requestFocus();
        } else if (!UtilsFunctions.isValidMobile(mobile)) {
            showToast("Invalid Mobile number ");
            etMobile.requestFocus();
        } else {
            if (AppController.get().isNetworkAvailable()) {
                showProgress();
                HashMap<String, String> params = new HashMap<>();
                params.put("company", name);
                params.put("address1", address1);
                params.put("email", email);
                if (!selectedCountry.getId().equalsIgnoreCase(PLACE_HOLDER_TAG)) {
                    params.put("country", selectedCountry.getId());
                }
                params.put("state", state.getId());
                params.put("city", city.getId());
                params.put("country", "191");
                params.put("zipcode", zipcode);
                params.put("mobile", mobile);
                // bill_id tells the server which stored address this update replaces.
                params.put("bill_id", billingAddress.getBill_Id());
                // new_city is sent empty unless "other" is chosen, so text typed under an earlier
                // "other" choice is not posted.
                params.put("new_city", !city.getId().equalsIgnoreCase(OTHER_TAG) ? "" : newCity);

                AppController.get().updateBillingAddress(params);
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        }
    }

    public void onClickSave() {
        validate();
    }

    @Subscribe
    public void onHttpGetStateAndCitiesSuccess(ApiSuccessListener<StateCountryResponse> success) {
        // Every subscriber of this event type receives each success, so the type string picks out
        // this screen's request.
        if (success.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            StateCountryResponse response = success.response.body();
            // A null body or a false status leaves the spinners unchanged and shows no message.
            if (response != null && response.getStatus()) {
                if (response.getData().getState() != null && !response.getData().getState().isEmpty()) {
                    // States are set before countries; selecting the saved province fills the city
                    // spinner through its item listener.
                    setStates(response.getData().getState());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Keeps only countries whose isShow is "1" and prefixes each code with
                        // "+", so a code "12" becomes "+12". peek changes the response's own
                        // Country objects.
                        setCountries(response.getData().getCountry().stream().filter(country -> country.getIsShow().equals("1")).peek(country -> country.setCountryCode("+" + country.getCountryCode())).collect(Collectors.toList()));
                    } else {
                        // Same filter and prefix as the stream branch, for API levels below N,
                        // where streams are not available.
                        List<Country> countryList = new ArrayList<>();
                        for (Country country : response.getData().getCountry()) {
                            if (country.getIsShow().equals("1")) {
                                country.setCountryCode("+" + country.getCountryCode());
                                countryList.add(country);
                            }
                        }
                        setCountries(countryList);
                    }

                } else {
                    showToast("No States found!");
                }
            }
        }
    }

    @Subscribe
    public void onHttpAddressSuccess(ApiSuccessListener<JsonObject> success) {
        // Filtered by type for the same reason as the state and city handler.
        if (success.type.equalsIgnoreCase("updateBillingAddress")) {
            dismissProgress();
            // A missing field or a failed parse lands in the catch block and shows the exception's
            // message.
            try {
                JsonObject res;
                res = success.response.body();
                if (res.get("status").getAsBoolean()) {
                    JsonObject data = res.get("data").getAsJsonObject();
                    BillingAddress billingAddress = new Gson().fromJson(data, BillingAddress.class);
                    Intent intent = new Intent();
                    intent.putExtra("billing_address_tag", billingAddress);
                    // The result has to be set before onBackPressed finishes the activity, or the
                    // caller would not receive it.
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                    showToast(res.get("text").getAsString());
                } else {
                    showToast(res.get("text").getAsString());
                }
            } catch (Exception e) {
                showToast(e.getLocalizedMessage());
                LogUtils.printLog(TAG, " onHttpAddAddressSuccess edit Exception : " + e.getMessage());
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> errorResponse) {
        // Handles error responses for both of this screen's requests. The error body is parsed as
        // an ErrorModel and its text shown, with a generic message when parsing fails.
        if (errorResponse.type.equalsIgnoreCase("updateBillingAddress") || errorResponse.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            ErrorModel error;
            try {
                error = new Gson().fromJson(errorResponse.response.errorBody().string(), ErrorModel.class);
                showToast(error.getText());
            } catch (Exception e) {
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener failureResponse) {
        // Transport failures of either request only dismiss progress and show a generic retry
        // message.
        if (failureResponse.type.equalsIgnoreCase("updateBillingAddress") || failureResponse.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    /**
     * Inserts a "Select Country" hint at index 0, which changes the list passed in. It then
     * selects the first country whose name exactly equals the saved address's country; with no
     * match the hint stays selected.
     */
    private void setCountries(List<Country> countryList) {
        Country hintCountry = new Country();
        hintCountry.setId(PLACE_HOLDER_TAG);
        hintCountry.setCountry("Select Country");
        countryList.add(0, hintCountry);
        AddressSpinnerArrayAdapter adapter = new AddressSpinnerArrayAdapter(this, countryList, true);
        getBinding().spinnerBillingAddressSelectCountry.setAdapter(adapter);

        int countryIndex = -1;
        for (int i = 0; i < countryList.size(); i++) {
            Country country = countryList.get(i);
            if (country.getCountry().equals(billingAddress.getCountry())) {
                countryIndex = i;
                break;
            }
        }

        if (countryIndex != -1) {
            getBinding().spinnerBillingAddressSelectCountry.setSelection(countryIndex);
        }
    }

    /**
     * Same hint-at-index-0 scheme as setCountries, but the saved province name is matched ignoring
     * case. The item listener is attached before the selection is made, so selecting the saved
     * province also fills the city spinner.
     */
    private void setStates(List<State> stateList) {
        State hintState = new State();
        hintState.setId(PLACE_HOLDER_TAG);
        hintState.setStateName("Select Province");
        stateList.add(0, hintState);
        AddressSpinnerArrayAdapter adapter = new AddressSpinnerArrayAdapter(this, stateList, false);
        spinnerState.setAdapter(adapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                State state = (State) adapterView.getItemAtPosition(i);
                // The cities are copied because setCities adds the hint and "other" entries to the
                // list it receives. Without the copy, each reselection of a province would add two
                // more entries to that state's own list. A null list gives just those two entries.
                setCities(state.getCities() == null ? null : new ArrayList<>(state.getCities()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        if (billingAddress == null || billingAddress.getState() == null)
            return;

        int stateIndex = -1;
        for (int i = 0; i < stateList.size(); i++) {
            State state = stateList.get(i);
            if (billingAddress.getState().equalsIgnoreCase(state.getStateName())) {
                stateIndex = i;
                break;
            }
        }
        if (stateIndex != -1) {
            spinnerState.setSelection(stateIndex, true);
        }
    }

    /**
     * Builds the list as hint, then the province's cities, then "other": cities A and B give
     * [Select City, A, B, other]. The saved city is then selected by matching its name ignoring
     * case.
     */
    private void setCities(List<City> cityList) {
        if (cityList == null) {
            cityList = new ArrayList<>();
        }
        City hintCity = new City();
        hintCity.setId(PLACE_HOLDER_TAG);
        hintCity.setName("Select City");
        cityList.add(0, hintCity);

        City defaultCity = new City();
        defaultCity.setId(OTHER_TAG);
        defaultCity.setName(OTHER_TAG);
        cityList.add(defaultCity);

        AddressSpinnerArrayAdapter adapter = new AddressSpinnerArrayAdapter(this, cityList, false);
        spinnerCity.setAdapter(adapter);
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                City city = (City) adapterView.getItemAtPosition(i);
                // The free-text field is visible only for "other" and is cleared each time that
                // entry is chosen.
                etNewCity.setVisibility(city.getId().equalsIgnoreCase(OTHER_TAG) ? View.VISIBLE : View.GONE);
                if (city.getId().equalsIgnoreCase(OTHER_TAG)) {
                    etNewCity.getText().clear();
                    etNewCity.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With no saved city, the hint entry at index 0 stays selected.
        if (billingAddress == null || billingAddress.getCity() == null) {
            return;
        }
        int cityIndex = -1;
        for (int i = 0; i < cityList.size(); i++) {
            City city = cityList.get(i);
            if (billingAddress.getCity().equalsIgnoreCase(city.getName())) {
                cityIndex = i;
                break;
            }
        }
        if (cityIndex != -1) {
            spinnerCity.setSelection(cityIndex, true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The toolbar home button and a successful update both close the screen through here; the
     * keyboard is hidden and the slide transition applied after super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyboard();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }
}
