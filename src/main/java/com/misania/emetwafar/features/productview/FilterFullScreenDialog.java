/*
 * Full-screen dialog that loads states with their cities over the network, lets the user search
 * and select cities, and hands the selected city ids to a listener as one comma-separated string.
 * onCreateView registers on the Otto bus and wires the adapter, search box and close icon, then
 * onViewCreated sends the request and wires the apply button. The reply arrives through the
 * @Subscribe handlers, which act only on events typed "getStateAndCities". The success handler
 * flattens states into one sorted city list for the adapter. The adapter's selection callback
 * replaces selecedCities, which the apply button reads later, and bus registration here is paired
 * with unregistration in onDestroyView.
 */
package com.misania.emetwafar.features.productview;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.DialogLocationFilterBinding;
import com.misania.emetwafar.model.City;
import com.misania.emetwafar.model.State;
import com.misania.emetwafar.otto.BusProvider;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.StateCountryResponse;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class FilterFullScreenDialog extends DialogFragment {
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_TITLE = "title";
    private static final String ARG_BUTTON_TEXT = "button_text";
    private DialogLocationFilterBinding binding;
    /**
     * Set through setOnClickListener; while it is null the apply button does nothing at all, not
     * even the empty-selection toast.
     */
    private OnClickListener mListener;
    private SearchFilterAdapter searchFilterAdapter;
    private final Bus mBus = BusProvider.getInstance();
    /**
     * Starts empty, so tapping apply before any selection shows the toast; replaced as a whole on
     * each selection callback from the adapter.
     */
    private List<City> selecedCities = new ArrayList<>();

    public FilterFullScreenDialog() {
    }

    /**
     * Packs title, message and button text into the fragment arguments under the ARG_ keys; the
     * empty constructor lets the framework recreate the fragment, and the arguments bundle is kept
     * across that.
     */
    public static FilterFullScreenDialog newInstance(String title, String message, String buttonText) {
        FilterFullScreenDialog dialog = new FilterFullScreenDialog();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_BUTTON_TEXT, buttonText);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registering here, before onViewCreated sends the request, ensures the response events
        // can reach this fragment's handlers.
        mBus.register(this);
        binding = DialogLocationFilterBinding.inflate(inflater,container,false);
        searchFilterAdapter = new SearchFilterAdapter();
        binding.recyclerViewLayoutList.setAdapter(searchFilterAdapter);
        // Receives the whole current selection; a null list is ignored and the previous selection
        // kept.
        searchFilterAdapter.setOnItemSelectedListener(new Function1<List<? extends City>, Unit>() {
            @Override
            public Unit invoke(List<? extends City> listNew) {
                if (listNew != null) {
                    selecedCities = (List<City>) listNew;
                    if (!selecedCities.isEmpty()) {
                        // Names are joined with a comma and line break except after the last, so
                        // "Pune (Maharashtra)" and "Goa (Goa)" show on two lines; an empty
                        // selection hides the panel instead.
                        StringBuilder citeNames = new StringBuilder();
                        for (int i = 0; i < selecedCities.size(); i++) {
                            citeNames.append(selecedCities.get(i).getName());
                            if(i!=selecedCities.size()-1){
                                citeNames.append(",\n");
                            }
                        }
                        binding.selectedCl.setVisibility(View.VISIBLE);
                        binding.selectedCity.setText(citeNames);
                    }else {
                        binding.selectedCl.setVisibility(View.GONE);
                    }
                    Log.d("testFilter",listNew.size()+" test");
                }
                return null;
            }
        });
        binding.recyclerViewLayoutList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-runs the adapter's filter with the full search text, not just
                // the change.
                searchFilterAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.imageIcon.setOnClickListener(v -> {
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getStateList();
        binding.buttonApplyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the comma-separated id list from the current selection before the
                // listener and emptiness checks.
                StringBuilder cityIds = new StringBuilder();
                for (City city: selecedCities) {
                    if(cityIds.length()==0){
                        cityIds = new StringBuilder(city.getId());
                    }else {
                        cityIds.append(",");
                        cityIds.append(city.getId());
                    }
                }
                // With a listener and an empty selection a toast appears and the dialog stays
                // open; otherwise the ids are delivered and the dialog closes.
                if(mListener!= null){
                   if(selecedCities.isEmpty()){
                       Toast.makeText(getActivity(), "Select at-least one city to filter", Toast.LENGTH_SHORT).show();
                   }else {
                       mListener.onApplyFilter(cityIds.toString());
                       dismiss();
                   }
                }

            }
        });
    }

    private void getStateList() {
        // Without network no request is sent and the progress bar is never shown, so the list
        // stays empty.
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            AppController.get().getStateAndCities();
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only from onStart on, so its size and placement are set here
        // rather than in onCreateView.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            // MATCH_PARENT on both axes is what turns the dialog into a full-screen one.
            dialog.getWindow().setLayout(width, height);

            // Transparent background
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // Position at center
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(params);
        }
    }

    private void showProgress() {
        binding.progressbar.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        binding.progressbar.setVisibility(View.GONE);
    }

    @Subscribe
    public void onHttpGetStateAndCitiesSuccess(ApiSuccessListener<StateCountryResponse> response) {
        if (response.type.equalsIgnoreCase("getStateAndCities")) {
            hideProgress();
            StateCountryResponse response1 = response.response.body();
            if (response1 != null) {
                if (response1.getStatus()) {
                    if (response1.getData().getState() != null && !response1.getData().getState().isEmpty()) {
                        Log.d("locationFilter", response1.getData().getState().size() + " states");
                        List<City> cities = new ArrayList<>();
                        for (State state : response1.getData().getState()) {
                            if (!state.getCities().isEmpty()) {
                                for (City city : state.getCities()) {
                                    if(city.getName()!=null && !city.getName().trim().isEmpty()){
                                        // Each kept city's name gets its state appended, e.g.
                                        // "Pune" in "Maharashtra" becomes "Pune (Maharashtra)", so
                                        // equal city names in different states stay
                                        // distinguishable; cities with null or blank names are
                                        // dropped.
                                        city.setName(city.getName()+" (" +state.getStateName()+")");
                                        cities.add(city);
                                    }
                                }
                            }
                        }
                        Log.d("locationFilter",cities.size()+" cities");
                        if(!cities.isEmpty()){
                            // Sorting uses String.compareTo on the suffixed names, which is
                            // case-sensitive, so names starting with an uppercase letter come
                            // before lowercase ones.
                            Collections.sort(cities, new Comparator<City>() {
                                @Override
                                public int compare(City g1, City g2) {
                                    return g1.getName().compareTo(g2.getName());
                                }
                            });
                            Log.d("testFiletrCityName",cities.get(0).getId()+" : "+cities.get(0).getName());
                            if (cities.size() > 1) {
                                Log.d("testFiletrCityName1",cities.get(1).getId()+" : "+cities.get(1).getName());
                            }
                            // If every state had no usable cities, the adapter keeps its old data
                            // and no message is shown.
                            searchFilterAdapter.setData(new ArrayList<>(cities));
                        }
                    } else {
                        showToast("No States found!");
                    }
                }
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener error) {
        if (error.type.equalsIgnoreCase("getStateAndCities")) {
            showToast(getResources().getString(R.string.error_try_again));
            hideProgress();
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> response) {
        if (response.type.equalsIgnoreCase("getStateAndCities")) {
            hideProgress();
            try {
                String error = response.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel error1 = gson.fromJson(error, ErrorModel.class);
                showToast(error1.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is torn down keeps late bus events from touching the
        // destroyed binding.
        mBus.unregister(this);
        super.onDestroyView();
    }

    protected void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }


    /**
     * Must be called before the user taps apply, otherwise the selection is never delivered.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the selected city ids joined by commas with no spaces.
     */
    public interface  OnClickListener{
        void onApplyFilter(String cityIds);
    }

}
