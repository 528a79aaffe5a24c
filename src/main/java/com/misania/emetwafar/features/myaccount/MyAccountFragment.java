/*
 * Shows the signed-in user's account screen: it requests the profile, fills in the company name,
 * image, address, plan and trial state, and offers buttons for orders, addresses, plans, change
 * password, logout, account deletion, company profile and wallet. Requests go through
 * AppController, and results come back as Otto bus events, each tagged with a type string that the
 * handlers match before acting. A private updateViews code switches between three states: loading,
 * error and content. The cached UserData, read when the view is created, is updated from each
 * loaded profile and saved back through SessionController, and its id is sent with password
 * changes.
 */
package com.misania.emetwafar.features.myaccount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.FragmentMyAccountBinding;
import com.misania.emetwafar.features.address.SavedAddressActivity;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.order.MyOrdersActivity;
import com.misania.emetwafar.features.subscription.SubscriptionListActivity;
import com.misania.emetwafar.fragment.BaseFragment;
import com.misania.emetwafar.model.CurrentPlan;
import com.misania.emetwafar.model.Profile;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProfileResponse;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

/**
 * Implements View.OnClickListener itself, so every button registered in onViewCreated is routed to
 * the single onClick switch at the end.
 */
public class MyAccountFragment extends BaseFragment<FragmentMyAccountBinding> implements View.OnClickListener {

    private final String TAG = MyAccountFragment.class.getSimpleName();

    /**
     * Cached user read in onCreateView; setProfileView writes profile fields into it and persists
     * it, and the change-password request reads its user id.
     */
    private UserData userData;

    /**
     * Error panel found in the inflated layout; it must be set in onViewCreated before
     * getMyProfile, because updateViews and setErrorView use it directly.
     */
    private ErrorView errorView;

    @Override
    protected FragmentMyAccountBinding bindingInflater(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentMyAccountBinding.inflate(layoutInflater, viewGroup, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read before super.onCreateView inflates the binding, so the cached user is already there
        // when later callbacks use it.
        userData = AppController.get().getUser_2();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView = getBinding().getRoot().findViewById(R.id.errorView);
        // The profile request starts before the click listeners are set; its result arrives later
        // as a bus event of type "getProfile".
        getMyProfile();
        getBinding().buttonMyAccountCompanyOrder.setOnClickListener(this);
        getBinding().buttonMyAccountViewMore.setOnClickListener(this);
        getBinding().buttonMyAccountPlanUpdate.setOnClickListener(this);
        getBinding().buttonMyAccountChangePassword.setOnClickListener(this);
        getBinding().buttonMyAccountLogout.setOnClickListener(this);
        getBinding().buttonMyAccountDelete.setOnClickListener(this);
        getBinding().myAccountCompanyProfile.setOnClickListener(this);
        getBinding().buttonWalletAndReports.setOnClickListener(this);
    }

    /**
     * Otto delivers events by their class, not their generic type, so every ApiSuccessListener
     * event reaches this handler and the other two success handlers; each one therefore filters on
     * the type string.
     */
    @Subscribe
    public void onHttpGetProfileSuccess(ApiSuccessListener<ProfileResponse> mApiResponseMsg) {
        if (mApiResponseMsg.type.equalsIgnoreCase("getProfile")) {
            ProfileResponse profileResponse = mApiResponseMsg.response.body();
            if (profileResponse != null) {
                // A body with status true fills the screen; status false shows the server text as
                // a non-retryable error when there is text, otherwise a generic message with retry
                // enabled.
                if (profileResponse.getStatus()) {
                    setProfileView(profileResponse.getProfile());
                } else {
                    if (profileResponse.getText() != null && !TextUtils.isEmpty(profileResponse.getText())) {
                        setErrorView(profileResponse.getText(), "", false, R.drawable.no_product);
                    } else {
                        // The retry button is shown only for the generic message, because retrying
                        // re-runs getMyProfile.
                        setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.no_product);
                    }
                }
            } else {
                if (profileResponse != null && profileResponse.getText() != null && !TextUtils.isEmpty(profileResponse.getText())) {
                    setErrorView(profileResponse.getText(), "", false, R.drawable.no_product);
                } else {
                    setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.no_product);
                }
            }
        } else if (mApiResponseMsg.type.equalsIgnoreCase("updateProfile")) {
            ProfileResponse profileResponse = mApiResponseMsg.response.body();
            if (profileResponse != null) {
                if (profileResponse.getStatus()) {
                    setProfileView(profileResponse.getProfile());
                    // Reaches the host activity through its static instance so it also refreshes
                    // its own profile display after a successful update.
                    HomeActivity.getInstance().setProfile();
                } else {
                    if (profileResponse.getText() != null && !TextUtils.isEmpty(profileResponse.getText())) {
                        showToast(profileResponse.getText());
                    } else {
                        showToast(getResources().getString(R.string.error_try_again));
                    }
                }
            } else {
                if (profileResponse != null && profileResponse.getText() != null && !TextUtils.isEmpty(profileResponse.getText())) {
                    showToast(profileResponse.getText());
                } else {
                    showToast(getResources().getString(R.string.error_try_again));
                }
            }
        }
    }

    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> mApiResponseMsg) {
        if (mApiResponseMsg.type.equalsIgnoreCase("logout")) {
            // Code 4 dismisses the progress shown when logout was confirmed and brings the content
            // back before the outcome is handled.
            updateViews(4);
            JsonObject response = mApiResponseMsg.response.body();
            // Only a status of true clears the session through logoutUser; otherwise the server's
            // text is shown and the user stays signed in.
            if (response.get("status").getAsBoolean()) {
                AppController.get().logoutUser();
            } else {
                showToast(response.get("text").getAsString());
            }
        } else if (mApiResponseMsg.type.equalsIgnoreCase("changePassword")) {
            // The change-password dialog is already closed at this point, so the result is
            // reported only as a toast of the server text.
            updateViews(4);
            JsonObject response = mApiResponseMsg.response.body();
            if (response != null) {
                showToast(response.get("text").getAsString());
            } else {
                showToast(getResources().getString(R.string.error_try_again));
            }

        }
    }

    @Subscribe
    public void onHttpAccountDeleteSuccess(ApiSuccessListener<JsonObject> mApiResponseMsg) {
        if (mApiResponseMsg.type.equalsIgnoreCase("accountDelete")) {
            // Account deletion starts with showProgress alone, without switching views, so here
            // only the progress is dismissed.
            dismissProgress();
            JsonObject response = mApiResponseMsg.response.body();
            // Same contract as logout: status true signs the user out locally, otherwise the
            // server text is toasted.
            if (response.get("status").getAsBoolean()) {
                AppController.get().logoutUser();
            } else {
                showToast(response.get("text").getAsString());
            }
        }
    }

    /**
     * Handles responses that arrived with an error body; the body is parsed as an ErrorModel to
     * get a readable message.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> mApiResponseMsg) {
        if (mApiResponseMsg.type.equalsIgnoreCase("getProfile")) {
            try {
                // Any exception here, such as a missing error body, a read failure or JSON that
                // does not parse, drops to the catch and shows the generic retryable error.
                String responseBody = mApiResponseMsg.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(responseBody, ErrorModel.class);
                setErrorView(errorModel.getText(), "", false, R.drawable.no_product);
            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.no_product);
            }
        } else if (mApiResponseMsg.type.equalsIgnoreCase("logout") ||
                mApiResponseMsg.type.equalsIgnoreCase("changePassword") ||
                mApiResponseMsg.type.equalsIgnoreCase("accountDelete")) {
            // Logout, password change and deletion share this path: return to content, then toast
            // the parsed message or the generic one.
            updateViews(4);
            try {
                String responseBody = mApiResponseMsg.response.errorBody().string();
                Gson gson = new Gson();
                ErrorModel errorModel = gson.fromJson(responseBody, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.error_try_again));
            }
        }
    }

    /**
     * Called when no response arrived at all; the profile case uses a different image from the
     * error-body case but still offers retry.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener mApiResponseMsg) {
        if (mApiResponseMsg.type.equalsIgnoreCase("getProfile")) {
            setErrorView(getResources().getString(R.string.error_try_again), getString(R.string.error_subtitle_failed_one_more_time), true, R.drawable.bad_gateway);
        } else if (mApiResponseMsg.type.equalsIgnoreCase("logout") ||
                mApiResponseMsg.type.equalsIgnoreCase("changePassword") ||
                mApiResponseMsg.type.equalsIgnoreCase("accountDelete")) {
            updateViews(4);
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    /**
     * Switches to the error state and configures the panel; the retry listener is set again on
     * each call and always reloads the profile.
     */
    private void setErrorView(String title, String subtitle, boolean enableRetry, int imageId) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create().title(title).subtitle(subtitle).retryVisible(enableRetry).image(imageId).build());
        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override
            public void onRetry() {
                getMyProfile();
            }
        });
    }

    /**
     * Without a network the request is not sent and the no-internet panel appears with retry
     * hidden; otherwise the request is sent and the loading state is shown until a bus event
     * arrives.
     */
    private void getMyProfile() {
        if (AppController.get().isNetworkAvailable()) {
            AppController.get().getProfile();
            updateViews(1);
        } else {
            setErrorView(getString(R.string.no_internet), "", false, R.drawable.network_error);
        }
    }

    /**
     * Fills the content views from a profile; any exception inside, for example a null profile, is
     * printed and the remaining steps are skipped.
     */
    private void setProfileView(Profile profile) {
        try {
            // Switches to content first, so the loaded views become visible even if a later step
            // throws.
            updateViews(4);
            Glide.with(this)
                    .load(profile.getProfileimg())
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.placeholder_user)
                            .error(R.drawable.placeholder_user))
                    .into(getBinding().imageViewMyAccountProfile);

            getBinding().textViewMyAccountName.setText(UtilsFunctions.capitalizeString(profile.getCompany()));
            getBinding().imageViewMyAccountVerify.setVisibility(View.GONE);

            // Joins the non-empty parts with commas, with a line break after the second line; for
            // example "12 Main", "Block B", "Pune", "MH", "IN" gives "12 Main, Block B" then
            // "Pune, MH, IN" on the next line.
            StringBuilder address = new StringBuilder();
            if (profile.getAddress() != null && !TextUtils.isEmpty(profile.getAddress())) {
                address.append(profile.getAddress());
            }

            if (profile.getAddress2() != null && !TextUtils.isEmpty(profile.getAddress2())) {
                address.append(", ").append(profile.getAddress2()).append("\n");
            }

            if (profile.getCity() != null && !TextUtils.isEmpty(profile.getCity())) {
                // No comma is added after the line break that address2 adds, so the city starts
                // the second line cleanly; with no address2, "12 Main" plus "Pune" gives "12 Main,
                // Pune".
                if (address.length() > 0 && address.charAt(address.length() - 1) != '\n') {
                    address.append(", ");
                }
                address.append(profile.getCity());
            }

            if (profile.getState() != null && !TextUtils.isEmpty(profile.getState())) {
                address.append(", ").append(profile.getState());
            }
            if (profile.getCountry() != null && !TextUtils.isEmpty(profile.getCountry())) {
                address.append(", ").append(profile.getCountry());
            }

            // The two leading spaces leave room for the icon: the span covers index 0 to 1 and
            // replaces the first space with the location drawable, and the second space separates
            // the icon from the text.
            SpannableStringBuilder builder = new SpannableStringBuilder("  " + address);
            // ALIGN_CENTER exists only from API 29, so older versions use the ImageSpan
            // constructor without an alignment argument, which keeps its default alignment.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                builder.setSpan(new ImageSpan(requireContext(), R.drawable.ic_location_text_my_account, DynamicDrawableSpan.ALIGN_CENTER), 0, 1, 0);
            } else {
                builder.setSpan(new ImageSpan(requireContext(), R.drawable.ic_location_text_my_account), 0, 1, 0);
            }

            getBinding().textViewMyAccountLocation.setText(builder);

            // The order count shows the cart quantity stored in SessionController, not a value
            // from the profile.
            getBinding().titleMyAccountCompanyOrderCount.setText(String.valueOf(SessionController.getCartQuantity()));
            getBinding().titleMyAccountCompanyReviewCount.setText("NAPI");

            // Saved Address
            getBinding().textViewMyAccountSavedAddress.setText(address);

            CurrentPlan currentPlan = profile.getPlan();
            // The trial flag is true only when the profile's trial mode is "1"; it is saved and
            // AppController is told only when it differs from the stored value, so a stored false
            // and a profile "1" trigger an update while "0" does not.
            if (SessionController.getTrialMode() != ((profile.getTrialMode() != null) && profile.getTrialMode().equalsIgnoreCase("1"))) {
                SessionController.setTrialMode((profile.getTrialMode() != null) && profile.getTrialMode().equalsIgnoreCase("1"));
                AppController.get().inValidateTrialChanged();
            }

            // The plan views are filled only when the profile carries a plan, otherwise they keep
            // their previous contents.
            if (currentPlan != null) {
                // The remaining-days text is hidden while trial mode is "1" and shown otherwise.
                getBinding().textViewMyAccountPendingDays.setVisibility((profile.getTrialMode() != null) && profile.getTrialMode().equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);
                getBinding().textViewMyAccountPlanName.setText(currentPlan.getPlanName());
                getBinding().textViewMyAccountPlanAmount.setText(UtilsFunctions.convertPriceText(currentPlan.getGrandTotal()));
                getBinding().textViewMyAccountPlanDays.setText("For " + currentPlan.getPlanPeriod() + " Days");
                getBinding().textViewMyAccountPlanExpiredDate.setText(currentPlan.getExpiryDate());
                getBinding().textViewMyAccountPendingDays.setText(currentPlan.getBalanceDays() + " Day(s)");
            }

            // Copies the company, verification status, email and image URL into the cached user,
            // then persists it so other screens read the same values.
            userData.setCompany(profile.getCompany());
            userData.setVerifyStatus(profile.getVerifyStatus());
            userData.setEmail(profile.getEmail());
            userData.setProfileurl(profile.getProfileimg());
            SessionController.updateUser(userData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Codes 1, 3 and 4 select loading, error and content; any other code matches no case and
     * changes nothing.
     */
    private void updateViews(int code) {
        switch (code) {
            case 1:
                showProgress();
                errorView.setVisibility(View.GONE);
                getBinding().viewMyAccount.setVisibility(View.GONE);
                break;
            case 3:
                dismissProgress();
                getBinding().viewMyAccount.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                break;
            case 4:
                dismissProgress();
                getBinding().viewMyAccount.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
                break;
        }
    }

    private void showLogoutAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        alertDialog.setMessage("Are you sure you want to Log Out?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // With no user in AppController the session is cleared locally without a network
                // call; otherwise logout needs a network and shows the loading state until the bus
                // event arrives.
                if (AppController.get().getUser_2() != null) {
                    if (AppController.get().isNetworkAvailable()) {
                        updateViews(1);
                        AppController.get().logout();
                    } else {
                        showToast(getString(R.string.no_internet));
                    }
                } else {
                    AppController.get().logoutUser();
                }
            }
        });

        alertDialog.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });

        alertDialog.create();
        alertDialog.show();
    }

    private void showChangePasswordDialog() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_change_password);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCancelable(true);

        EditText currentPassword = dialog.findViewById(R.id.currentPassword);
        EditText newPassword = dialog.findViewById(R.id.newPassword);
        EditText confirmNewPassword = dialog.findViewById(R.id.confirmNewPassword);
        ImageButton ibtnClose = dialog.findViewById(R.id.imageButton_changePassword_close);
        Button submit = dialog.findViewById(R.id.button_changePassword_submit);

        // Checks the fields in order: current password not empty, new password passes
        // isValidPassword, confirmation equals it; only the first failing check is reported, and
        // focus moves to the field at fault.
        submit.setOnClickListener((v) -> {
            String current = currentPassword.getText().toString();
            String newP = newPassword.getText().toString();
            String confirmNew = confirmNewPassword.getText().toString();
            if (TextUtils.isEmpty(current)) {
                showToast("Current password cannot be empty");
            } else if (!UtilsFunctions.isValidPassword(newP)) {
                showToast("New password must contain minimum 8 character length, one upper case, one lower case and one digit");
                newPassword.requestFocus();
            } else if (!newP.equals(confirmNew)) {
                showToast("Password doesn't match");
                confirmNewPassword.requestFocus();
            } else {
                hideSoftKeyboard();
                // Hides the keyboard from whichever field has focus, falling back to the
                // confirmation field when neither of the other two does.
                if (currentPassword.hasFocus()) {
                    hideSoftKeyboard(currentPassword);
                } else if (newPassword.hasFocus()) {
                    hideSoftKeyboard(newPassword);
                } else {
                    hideSoftKeyboard(confirmNewPassword);
                }
                // Shows the loading state, sends the user id with the old and new passwords, and
                // closes the dialog without waiting; the outcome is toasted by the change-password
                // handlers.
                updateViews(1);
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id", userData.getUserId());
                params.put("old_pass", current);
                params.put("new_pass", newP);
                AppController.get().changePassword(params);
                dialog.dismiss();
            }
        });

        ibtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    private void showDeleteAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(requireActivity());
        alertDialog.setMessage("Are you sure you want to Delete account?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Unlike logout, nothing happens when there is no user; with a user, deletion
                // needs a network and shows only the progress indicator.
                if (AppController.get().getUser_2() != null) {
                    if (AppController.get().isNetworkAvailable()) {
                        showProgress();
                        AppController.get().accountDelete();
                    } else {
                        showToast(getString(R.string.no_internet));
                    }
                }
            }
        });

        alertDialog.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });

        alertDialog.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        // Each id here is one of the views given this listener in onViewCreated; ids not listed
        // fall through and do nothing.
        switch (view.getId()) {
            case R.id.button_myAccount_companyOrder:
                startActivity(new Intent(getActivity(), MyOrdersActivity.class));
                break;
            case R.id.button_myAccount_viewMore:
                startActivity(new Intent(getActivity(), SavedAddressActivity.class));
                break;
            case R.id.button_myAccount_planUpdate:
                Intent subscriptionListIntent = new Intent(getActivity(), SubscriptionListActivity.class);
                // Passes a fixed value under "calling_activity" so the subscription list can tell
                // which screen opened it.
                subscriptionListIntent.putExtra("calling_activity", 1021);
                startActivity(subscriptionListIntent);
                break;
            case R.id.button_myAccount_changePassword:
                showChangePasswordDialog();
                break;
            case R.id.button_myAccount_logout:
                showLogoutAlert();
                break;
            case R.id.button_myAccount_delete:
                showDeleteAlert();
                break;
            case R.id.myAccount_companyProfile:
                startActivity(new Intent(getActivity(), CompanyProfileActivity.class));
                break;
            case R.id.button_wallet_and_reports:
                // Builds the wallet address from AppController's base URL plus "wallet?id=" and
                // the current user id, so a user id of 42 gives the base URL followed by
                // "wallet?id=42"; it and a title are passed to the wallet activity.
                String walletUrl = AppController.get().getUrl() + "wallet?id=" + AppController.get().getUser_2().getUserId();
                Log.d("myaccountwallet", "myaccountwallet url: "+ walletUrl);
                Intent walletUrlIntent= new Intent(requireContext(), WalletAndReportActivity.class);
                walletUrlIntent.putExtra("url", walletUrl);
                walletUrlIntent.putExtra("title", getString(R.string.wallet_amp_reports));
                startActivity(walletUrlIntent);
                break;
        }
    }
}
