/*
 * Collects a delivery address, checks it, and sends it to the server either as a new address or as
 * an update to an existing one, then hands the server's saved copy back to the caller as the
 * activity result. onCreate reads the mode from the intent, fills the text fields when editing,
 * and asks for the country, state and city lists. Replies come in through Otto subscriber methods,
 * each of which handles only the request type strings it knows. Choosing a state fills the city
 * spinner, and in edit mode both spinners are preselected by matching names from the stored
 * address. Every spinner list gets a "placeholder" entry at index 0, which validate treats as
 * nothing chosen.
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
import com.misania.emetwafar.databinding.ActivityAddNewAddressBinding;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.Country;
import com.misania.emetwafar.model.SavedAddress;
import com.misania.emetwafar.model.State;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.StateCountryResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * The layout comes from bindingInflater, and the class reads its views through getBinding.
 */
public class AddNewAddressActivity extends BaseActivity<ActivityAddNewAddressBinding> {

    private final String TAG = "AddNewAddressActivity";
    EditText etName, etAddress1, etNewCity, etPoBox, etLandMark, etMobile, etAlternative;
    AppCompatSpinner spinnerCity, spinnerState;
    Button btnSave;
    /**
     * Mode taken from the intent, defaulting to ACTIVITY_ADD; validate, setStates and setCities
     * compare it with ACTIVITY_EDIT.
     */
    private int callingActivity;
    /**
     * Set only in edit mode; code that reads it first checks that callingActivity is
     * ACTIVITY_EDIT.
     */
    private SavedAddress editableAddress = null;
    /**
     * Stays -1 when the intent has no position; it is passed back in the edit result so the caller
     * can update the entry at that index.
     */
    private int editablePosition = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must run before setEditableData, because it assigns the EditText fields that the prefill
        // writes into.
        init();

        // 1001: add a new address, 1002: edit an existing one
        callingActivity = getIntent().getIntExtra("calling_activity", ActivityConstants.ACTIVITY_ADD);
        if (callingActivity == ActivityConstants.ACTIVITY_EDIT) {
            editableAddress = (SavedAddress) getIntent().getSerializableExtra("saved_address_tag");
            // Position is used to edit/update the corresponding Address in the list
            editablePosition = getIntent().getIntExtra("position_tag", -1);
            // Only the text fields are filled here; the state and city spinners are matched later
            // in setStates and setCities, once the lists arrive.
            setEditableData(editableAddress);
            setTitle("Edit Address");
        }

        // Runs in both modes, since the state list reply fills all three spinners.
        getStateList();
    }

    private void init() {
        etName = getBinding().editTextAddNewAddressName;
        etAddress1 = getBinding().editTextAddNewAddressAddressLine1;
        etPoBox = getBinding().editTextAddNewAddressPoBox;
        etNewCity = getBinding().editTextAddNewAddressOtherCity;
        etLandMark = getBinding().editTextAddNewAddressLandMark;
        etMobile = getBinding().editTextAddNewAddressMobileNumber;
        etAlternative = getBinding().editTextAddNewAddressAlternativeNumber;
        btnSave = getBinding().buttonAddNewAddress;
        spinnerState = getBinding().spinnerAddNewAddressSelectState;
        spinnerCity = getBinding().spinnerAddNewAddressSelectCity;

        getBinding().buttonAddNewAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validate();
            }
        });
    }

    @Override
    protected ActivityAddNewAddressBinding bindingInflater(LayoutInflater inflater) {
        return ActivityAddNewAddressBinding.inflate(inflater);
    }

    private void setEditableData(SavedAddress address) {
        etName.setText(address.getName());
        etAddress1.setText(address.getAddress1());
        etPoBox.setText(address.getZipcode());
        etMobile.setText(address.getMobile());
        etAlternative.setText(address.getAlternatePhone());
        etLandMark.setText(address.getLandmark());
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing a toast and usually
     * focusing that field; the request map is built only when every check passes. For example,
     * with name "Ali", address "12 Main St" and postal code "1234", it stops at the postal code
     * length check.
     */
    private void validate() {
        hideSoftKeyboard();
        String name = etName.getText().toString().trim();
        String address1 = etAddress1.getText().toString().trim();
        Country country = (Country) getBinding().spinnerAddNewAddressSelectCountry.getSelectedItem();
        State state = (State) spinnerState.getSelectedItem();
        City city = (City) spinnerCity.getSelectedItem();
        String zipcode = etPoBox.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String altPhone = etAlternative.getText().toString().trim();
        String landmark = etLandMark.getText().toString().trim();
        String newCity = etNewCity.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            showToast("Name cannot be blank.");
            etName.requestFocus();
        } else if (TextUtils.isEmpty(address1)) {
            showToast("Address Line 1 cannot be blank.");
            etAddress1.requestFocus();
        } else if (address1.trim().length() < 5 || address1.trim().length() > 500) {
            showToast("Address Should be between 10 to 500 Characters");
            etAddress1.requestFocus();
        } else if (country == null) {
            showToast("Please select country");
            getStateList();
        } else if (country.getId().equalsIgnoreCase("placeholder")) {
            showToast("Please select country");
        } else if (state == null) {
            showToast("Please select province");
        } else if (state.getId().equalsIgnoreCase("placeholder")) {
            showToast("Please select province");
        } else if (city == null || city.getId().equalsIgnoreCase("placeholder")) {
            showToast("Please select city");
        } else if (city.getId().equalsIgnoreCase("other") && TextUtils.isEmpty(newCity)) {
            showToast("City cannot be blank.");
            etNewCity.requestFocus();
        } else if (TextUtils.isEmpty(zipcode)) {
            showToast("Postal code cannot be blank.");
            etPoBox.requestFocus();
        } else if (zipcode.length() != 5) {
            showToast("Please enter a valid P.O. Box number.");
            etPoBox.requestFocus();
        } else if (!UtilsFunctions.isValidMobile(mobile)) {
            showToast("Invalid Mobile number ");
            etMobile.requestFocus();
        } else if (!UtilsFunctions.isValidMobile(altPhone)) {
            showToast("Invalid Phone number ");
            etAlternative.requestFocus();
        } else {
            if (AppController.get().isNetworkAvailable()) {
                showProgress();
                HashMap<String, String> map = new HashMap<>();
                map.put("name", name);
                map.put("address1", address1);
                map.put("landmark", landmark);
                map.put("state", state.getId());
                map.put("city", city.getId());
                if (!country.getId().equalsIgnoreCase("placeholder"))
                    map.put("country", country.getId());
                map.put("zipcode", zipcode);
                map.put("mobile", mobile);
                map.put("alternate_phone", altPhone);
                // new_city is sent empty unless the "other" city entry is chosen.
                map.put("new_city", city.getId().equalsIgnoreCase("other") ? newCity : "");

                // In edit mode the address id tells the server which record to update;
                // onHttpAddAddressSuccess handles the editAddress and saveAddress reply types
                // separately.
                if (callingActivity == ActivityConstants.ACTIVITY_EDIT) {
                    map.put("address_id", editableAddress.getAddressId());
                    AppController.get().editAddress(map);
                } else
                    AppController.get().saveAddress(map);
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * The progress shown here is dismissed by the success, error or failure subscriber for the
     * getStateAndCities type.
     */
    private void getStateList() {
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getStateAndCities();
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Both success subscribers take ApiSuccessListener, so each one checks the type string to act
     * only on its own request.
     */
    @Subscribe
    public void onHttpGetStateAndCitiesSuccess(ApiSuccessListener<StateCountryResponse> response) {
        if (response.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            StateCountryResponse citiesResponse = response.response.body();
            // A null body or a false status only dismisses the progress, with no message.
            if (citiesResponse != null && citiesResponse.getStatus()) {
                // Countries are set only when the state list is non-empty, so an empty state list
                // leaves the country spinner empty too.
                if (citiesResponse.getData().getState() != null && !citiesResponse.getData().getState().isEmpty()) {
                    setStates(citiesResponse.getData().getState());
                    List<Country> countries = new ArrayList<>();
                    // Streams need API 24; the loop below does the same on older devices. Both
                    // keep only entries with isShow "1" and prefix the code, turning "44" into
                    // "+44".
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        countries = citiesResponse.getData().getCountry().stream()
                                .filter(item -> item.getIsShow().equals("1"))
                                .peek(item -> item.setCountryCode("+" + item.getCountryCode()))
                                .collect(Collectors.toList());
                    } else {
                        for (Country model : citiesResponse.getData().getCountry()) {
                            if (model.getIsShow().equals("1")) {
                                //  Setting "+" at the start of the country code
                                model.setCountryCode("+" + model.getCountryCode());
                                countries.add(model);
                            }
                        }
                    }
                    // setCountries inserts its placeholder into this list in place.
                    setCountries(countries);
                } else {
                    showToast("No States found!");
                }
            }
        }
    }

    /**
     * Handles the saveAddress and editAddress replies. On status true it parses "data" into a
     * SavedAddress, returns it through setResult and closes the screen. A missing field makes get
     * return null, and the exception is caught and shown as a toast.
     */
    @Subscribe
    public void onHttpAddAddressSuccess(ApiSuccessListener<JsonObject> response) {
        if (response.type.equalsIgnoreCase("saveAddress")) {
            dismissProgress();
            try {
                JsonObject finalResponse = response.response.body();
                boolean status = finalResponse.get("status").getAsBoolean();
                if (status) {
                    JsonObject newAddress = finalResponse.get("data").getAsJsonObject();
                    String text = finalResponse.get("text").getAsString();
                    showToast(text);
                    SavedAddress address = new Gson().fromJson(newAddress, SavedAddress.class);
                    Intent intent = new Intent();
                    intent.putExtra("saved_address_tag", address);
                    // The result is set before closing so the caller receives it when this
                    // activity finishes.
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                } else {
                    String errMsg = finalResponse.get("text").getAsString();
                    showToast(errMsg);
                }
            } catch (Exception e) {
                showToast(e.getLocalizedMessage());
                LogUtils.printLog(TAG, " onHttpAddAddressSuccess add Exception : " + e.getMessage());
            }
        } else if (response.type.equalsIgnoreCase("editAddress")) {
            dismissProgress();
            try {
                JsonObject finalResponse = response.response.body();
                boolean status = finalResponse.get("status").getAsBoolean();
                if (status) {
                    JsonObject newAddress = finalResponse.get("data").getAsJsonObject();
                    SavedAddress address = new Gson().fromJson(newAddress, SavedAddress.class);
                    Intent intent = new Intent();
                    intent.putExtra("saved_address_tag", address);
                    // The position from the intent goes back so the caller knows which list entry
                    // to replace.
                    intent.putExtra("position_tag", editablePosition);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                    String text = finalResponse.get("text").getAsString();
                    showToast(text);

                } else {
                    String errMsg = finalResponse.get("text").getAsString();
                    showToast(errMsg);
                }
            } catch (Exception e) {
                showToast(e.getLocalizedMessage());
                LogUtils.printLog(TAG, " onHttpAddAddressSuccess edit Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Handles server error replies for the three request types by parsing the error body JSON into
     * ErrorModel and showing its text; if reading or parsing fails, a generic retry message is
     * shown.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> failureResponse) {
        if (failureResponse.type.equalsIgnoreCase("saveAddress") || failureResponse.type.equalsIgnoreCase("editAddress") || failureResponse.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            try {
                String errBody = failureResponse.response.errorBody().string();
                ErrorModel error = new Gson().fromJson(errBody, ErrorModel.class);
                showToast(error.getText());
            } catch (Exception e) {
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Handles requests that got no server reply and shows the generic retry message.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener failureResponse) {
        if (failureResponse.type.equalsIgnoreCase("saveAddress") || failureResponse.type.equalsIgnoreCase("editAddress") || failureResponse.type.equalsIgnoreCase("getStateAndCities")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }

    }

    /**
     * Puts a placeholder first and preselects the entry named exactly "Saudi Arabia". For example,
     * [Select Country, Bahrain, Saudi Arabia] selects position 2; if the name is not found, the
     * placeholder at 0 stays selected.
     */
    private void setCountries(List<Country> countries) {
        Country select = new Country();
        select.setId("placeholder");
        select.setCountry("Select Country");
        countries.add(0, select);
        AddressSpinnerArrayAdapter countryAdapter = new AddressSpinnerArrayAdapter(AddNewAddressActivity.this, countries, true);
        getBinding().spinnerAddNewAddressSelectCountry.setAdapter(countryAdapter);

        int saudiArabiaPosition = -1;
        // Find the position of "Saudi Arabia" in the countries list
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCountry().equals("Saudi Arabia")) {
                saudiArabiaPosition = i;
                break;
            }
        }
        // Set the selection if "Saudi Arabia" is found
        if (saudiArabiaPosition != -1) {
            getBinding().spinnerAddNewAddressSelectCountry.setSelection(saudiArabiaPosition);
        }
    }

    /**
     * Puts a placeholder state first. Each state selection rebuilds the city spinner from that
     * state's cities.
     */
    private void setStates(List<State> states) {
        State selectState = new State();
        selectState.setId("placeholder");
        selectState.setStateName("Select Province");
        states.add(0, selectState);
        AddressSpinnerArrayAdapter stateAdapter = new AddressSpinnerArrayAdapter(AddNewAddressActivity.this, states, false);
        spinnerState.setAdapter(stateAdapter);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                State selectedState = (State) parent.getItemAtPosition(position);
                // Copying keeps setCities' inserted placeholder and "other" entries out of the
                // State's own list; without the copy, each reselection of a state would add them
                // again.
                List<City> cities = selectedState.getCities() == null ? null : new ArrayList<>(selectedState.getCities());
                setCities(cities);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Matches the saved state name without regard to case. setSelection fires the listener
        // above, which fills the cities and lets setCities preselect the saved city.
        if (callingActivity == ActivityConstants.ACTIVITY_EDIT) {
            for (int i = 0; i < states.size(); i++) {
                if (editableAddress.getState().equalsIgnoreCase(states.get(i).getStateName())) {
                    spinnerState.setSelection(i, true);
                    break;
                }
            }
        }
    }

    /**
     * A null list becomes empty. The placeholder goes first and "other" goes last, so cities [A,
     * B] become [Select City, A, B, other].
     */
    private void setCities(List<City> cities) {
        if (cities == null)
            cities = new ArrayList<>();
        City selectCity = new City();
        selectCity.setId("placeholder");
        selectCity.setName("Select City");
        cities.add(0, selectCity);
        City otherCity = new City();
        otherCity.setId("other");
        otherCity.setName("other");
        cities.add(otherCity);
        AddressSpinnerArrayAdapter cityAdapter = new AddressSpinnerArrayAdapter(AddNewAddressActivity.this, cities, false);
        spinnerCity.setAdapter(cityAdapter);
        spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                City city = (City) parent.getItemAtPosition(position);
                // The free-text city field is shown only for "other", and it is cleared and
                // focused each time "other" is picked.
                etNewCity.setVisibility(city.getId().equalsIgnoreCase("other") ? View.VISIBLE : View.GONE);
                if (city.getId().equalsIgnoreCase("other")) {
                    etNewCity.getText().clear();
                    etNewCity.requestFocus();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Runs on every state selection, so in edit mode each state change also tries to select
        // the saved city name; if it is not found, the placeholder stays selected.
        if (callingActivity == ActivityConstants.ACTIVITY_EDIT) {
            for (int i = 0; i < cities.size(); i++) {
                if (editableAddress.getCity() != null && editableAddress.getCity().equalsIgnoreCase(cities.get(i).getName())) {
                    spinnerCity.setSelection(i, true);
                    break;
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        hideSoftKeyboard();
        // Runs after super.onBackPressed to apply the slide-out animation for the closing screen.
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }


}
