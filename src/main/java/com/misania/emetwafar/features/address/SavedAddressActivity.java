/*
 * Shows the user's saved addresses and lets them add, edit or delete entries, keeping the
 * in-memory addressList, the RecyclerView adapter and the title count in step. Loading and
 * deleting go through AppController, whose results come back to the Otto @Subscribe handlers
 * below; each handler acts only on events whose type string is "getAddresses" or "removeAddress".
 * Adding and editing open AddNewAddressActivity for a result, and onActivityResult merges the
 * returned address into the list without a refetch unless the edit position is unusable.
 * updateViews switches the screen between loading, error and data states, and setErrorView always
 * passes through the error state.
 */
package com.misania.emetwafar.features.address;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivitySavedAddressBinding;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.SavedAddress;
import com.misania.emetwafar.responsemodel.AddressResponse;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SavedAddressActivity extends BaseActivity<ActivitySavedAddressBinding> implements RvAddressAdapter.OnAddressClickListener {
    private final String TAG = "SavedAddressActivity";
    private RvAddressAdapter addressAdapter;
    /**
     * Backing list shared with addressAdapter by reference, so every change here must be followed
     * by notifyDataSetChanged for the rows to match.
     */
    private ArrayList<SavedAddress> addressList;
    ErrorView errorView;
    RecyclerView recyclerView;
    ViewGroup viewData;
    Button btnAddAddress;
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        addressList = new ArrayList<>();
        // initViews must run before setUpRecyclerView, because setUpRecyclerView calls
        // updateViews, which touches errorView and viewData.
        initViews();
        // The adapter is attached to the empty list first, so the fetch below only has to fill
        // addressList and notify.
        setUpRecyclerView();
        getAddressLists();
    }

    private void initViews() {
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        recyclerView = getBinding().recyclerViewLayoutList;
        viewData = getBinding().viewSavedList;
        btnAddAddress = getBinding().buttonSavedAddressAddAddress;
        tvTitle = getBinding().textViewSavedAddressTitle;
        btnAddAddress.setOnClickListener(v -> onStartCreateAddress());
    }

    @Override
    protected ActivitySavedAddressBinding bindingInflater(LayoutInflater inflater) {
        return ActivitySavedAddressBinding.inflate(inflater);
    }

    private void setUpRecyclerView() {
        // Starts in the data state so the error view is hidden until a fetch or network check
        // decides otherwise.
        updateViews(4);
        addressAdapter = new RvAddressAdapter(this, addressList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(addressAdapter);
        recyclerView.setNestedScrollingEnabled(true);
        addressAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the loading state and requests the list only when a network is available; otherwise it
     * goes straight to a no-internet error without retry, and nothing is requested.
     */
    private void getAddressLists() {
        if (AppController.get().isNetworkAvailable()) {
            updateViews(1);
            AppController.get().getAddresses();
        } else {
            setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
        }
    }

    /**
     * Switches to the error state and fills the error view, and every retry it offers re-enters
     * getAddressLists, which checks the network again.
     */
    private void setErrorView(String title, String content, boolean isRetry, int icon) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(title)
                .subtitle(content)
                .retryVisible(isRetry)
                .image(icon)
                .build());
        errorView.setOnRetryListener(this::getAddressLists);
    }

    // 1: loading, 3: error, 4: data
    private void updateViews(int screenNumber) {
        switch (screenNumber) {
            case 1:
                showProgress();
                errorView.setVisibility(View.GONE);
                break;
            case 3:
                dismissProgress();
                viewData.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case 4:
                dismissProgress();
                viewData.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Replaces the whole list on a successful reply; the data state is set before the empty check,
     * so an empty reply ends on the "empty" error screen rather than a blank list. A failed reply
     * shows the server's text if it has any, otherwise the empty screen when nothing is loaded,
     * otherwise it keeps the current rows.
     */
    @Subscribe
    public void onHttpGetAddressListSuccess(ApiSuccessListener<AddressResponse> successListener) {
        if (successListener.type.equalsIgnoreCase("getAddresses")) {
            AddressResponse addressResponse = successListener.response.body();
            if (addressResponse != null && addressResponse.getStatus()) {
                updateViews(4);
                addressList.clear();
                List<SavedAddress> items = addressResponse.getSavedAddressList();
                if (items != null && items.size() > 0) {
                    addressList.addAll(items);
                }
                if (addressList.isEmpty()) {
                    setErrorView("Your Addresses is empty!", "", false, R.drawable.no_product);
                }
                addressAdapter.notifyDataSetChanged();
            } else if (addressResponse != null && addressResponse.getText() != null && !TextUtils.isEmpty(addressResponse.getText())) {
                setErrorView(addressResponse.getText(), "", false, R.drawable.no_product);
            } else if (addressList.isEmpty()) {
                setErrorView("Your Addresses is empty!", "", false, R.drawable.no_product);
            } else {
                updateViews(4);
            }
            // Runs on every branch so the title count follows the list, including after an error.
            updateCount();
        }
    }

    /**
     * Handles the reply to a delete confirmed in showDeleteAlert.
     */
    @Subscribe
    public void onHttpRemoveAddressSuccess(ApiSuccessListener<JsonObject> successListener) {
        if (successListener.type.equalsIgnoreCase("removeAddress")) {
            updateViews(4);
            try {
                JsonObject responseObj = successListener.response.body();
                if (responseObj.get("status").getAsBoolean()) {
                    // Removes by index, so successListener.position must be the same adapter
                    // position that was passed to removeAddress; deleting the last remaining entry
                    // then shows an empty screen with retry.
                    addressList.remove(successListener.position);
                    addressAdapter.notifyDataSetChanged();
                    showToast(responseObj.get("text").getAsString());
                    if (addressList.isEmpty()) {
                        setErrorView("Your Address is empty!", "", true, R.drawable.no_product);
                    }
                } else {
                    showToast(responseObj.get("text").getAsString());
                }
                updateCount();
            } catch (Exception e) {
                LogUtils.printLog(TAG, " onHttpRemoveAddressSuccess Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Covers both the load and the delete requests, reading the error body as an ErrorModel JSON.
     * The full error screen replaces the list only when it is empty; with rows already shown, the
     * message is a toast so the data stays visible.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> successListener) {
        if (successListener.type.equalsIgnoreCase("getAddresses") || successListener.type.equalsIgnoreCase("removeAddress")) {
            updateViews(4);
            try {
                String data = successListener.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(data, ErrorModel.class);
                if (addressList.isEmpty()) {
                    setErrorView(errorModel.getText(), "", false, R.drawable.bad_gateway);
                } else {
                    showToast(errorModel.getText());
                }
            } catch (Exception e) {
                // Reached when the error body cannot be read or parsed, falling back to the
                // generic text with retry enabled.
                if (addressList.isEmpty()) {
                    setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
                } else {
                    showToast(getResources().getString(R.string.error_try_again));
                }
            }
        }
    }

    /**
     * Same empty-versus-toast choice as onHttpError, but always with the generic message, since a
     * failure carries no server text.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener successListener) {
        if (successListener.type.equalsIgnoreCase("getAddresses") || successListener.type.equalsIgnoreCase("removeAddress")) {
            updateViews(4);
            if (addressList.isEmpty()) {
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
            } else {
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Request code 103 marks a new address; onActivityResult relies on it to append rather than
     * replace.
     */
    public void onStartCreateAddress() {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("calling_activity", ActivityConstants.ACTIVITY_ADD);
        startActivityForResult(intent, 103);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                if (requestCode == 103 && data != null) {
                    SavedAddress address = (SavedAddress) data.getSerializableExtra("saved_address_tag");
                    // The new address is appended locally, so the count and rows update without a
                    // network call.
                    addressList.add(address);
                    if (addressList.isEmpty()) {
                        setErrorView("Your List is empty!", "", true, R.drawable.no_product);
                    } else
                        updateViews(4);
                    addressAdapter.notifyDataSetChanged();
                    updateCount();
                } else if (requestCode == 105 && data != null) {
                    // Request code 105 carries back the edited address and the position sent in
                    // onEditClicked. The entry is replaced in place when the position is valid;
                    // for example, with 2 entries a position of 2 or -1 fails the check and the
                    // whole list is fetched again.
                    SavedAddress address = (SavedAddress) data.getSerializableExtra("saved_address_tag");
                    int position = data.getIntExtra("position_tag", -1);
                    updateViews(4);
                    if (position != -1 && addressList.size() > position) {
                        addressList.set(position, address);
                        addressAdapter.notifyDataSetChanged();
                    } else {
                        getAddressLists();
                    }
                }
            } catch (IndexOutOfBoundsException ex) {
                ex.getLocalizedMessage();
            }

        }
    }

    @Override
    public void onEditClicked(SavedAddress address, int pos) {
        Intent intent = new Intent(this, AddNewAddressActivity.class);
        intent.putExtra("calling_activity", ActivityConstants.ACTIVITY_EDIT);
        intent.putExtra("saved_address_tag", address);
        intent.putExtra("position_tag", pos);
        // Passing pos lets the result replace exactly the row that was edited.
        startActivityForResult(intent, 105);
    }

    @Override
    public void onDeleteClicked(SavedAddress address, int pos) {
        // The network is checked before the confirmation dialog, so an offline user gets a toast
        // instead of a dialog.
        if (AppController.get().isNetworkAvailable()) {
            showDeleteAlert(address, pos);
        } else {
            showToast(getString(R.string.no_internet));
        }
    }

    private void showDeleteAlert(SavedAddress address, int pos) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do you really want to remove the Address?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // The loading state stays up until one of the "removeAddress" handlers switches
                // views.
                updateViews(1);
                AppController.get().removeAddress(address.getAddressId(), pos);
            }
        });
        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Applies the slide animation to every result-based launch here, both create (103) and edit
     * (105).
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Prefixes the title with the count, for example 3 addresses give "3 " followed by the
     * saved_address text; with none, only that text is shown.
     */
    private void updateCount() {
        if (addressList.size() != 0) {
            tvTitle.setText(String.valueOf(addressList.size()));
            tvTitle.append(" ");
            tvTitle.append(getText(R.string.saved_address));
        } else {
            tvTitle.setText(getText(R.string.saved_address));
        }
    }
}
