/*
 * Signs the user in with an email and password, offers a password-reset dialog, and sends new
 * users through a subscription picker into registration. Clicks go through onClick, which
 * validates input, opens the dialog or starts the picker. Network calls run through AppController,
 * and their results come back as Otto bus events; the @Subscribe methods check each event's type
 * string to decide whether to act here or defer to the base class. The picker returns in
 * onActivityResult under request code 110, and its extras are copied into the Intent that opens
 * RegisterActivity.
 */
package com.misania.emetwafar.authentication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityLoginBinding;
import com.misania.emetwafar.fcm.MyFirebaseMessagingService;
import com.misania.emetwafar.features.subscription.SubscriptionListActivity;
import com.misania.emetwafar.model.Subscription;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.RegisterResponse;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends BaseLoginActivity<ActivityLoginBinding> implements View.OnClickListener {
    private final String TAG = "LoginActivity";

    @Override
    protected ActivityLoginBinding bindingInflater(LayoutInflater inflater) {
        return ActivityLoginBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Checked shows the password as plain text; unchecked masks it again.
        getBinding().iconPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            getBinding().editTextLoginPassword.setTransformationMethod(isChecked ?
                    HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Swapping the transformation method can move the cursor, so it is put back at the end
            // of the typed text.
            getBinding().editTextLoginPassword.setSelection(getBinding().editTextLoginPassword.getText().length());
        });
        getBinding().buttonLoginCreate.setOnClickListener(this);
        getBinding().textViewClickLoginForgot.setOnClickListener(this);
        getBinding().buttonLogin.setOnClickListener(this);
        // Runs on every creation of this activity, so opening the login screen always goes through
        // SessionController.logoutSession and the topic subscription first.
        SessionController.logoutSession();
        MyFirebaseMessagingService.notificationTopicSubscription();
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every clicked view, including ids that no case matches.
        hideSoftKeyboard();
        switch (v.getId()) {
            case R.id.button_login_create:
                Intent subscriptionIntent = new Intent(this, SubscriptionListActivity.class);
                // Request code 110 is the one onActivityResult checks before reading the picker's
                // extras, so changing it here requires changing it there.
                subscriptionIntent.putExtra("calling_activity", 1020);
                startActivityForResult(subscriptionIntent, 110);
                break;
            case R.id.button_login:
                validateFields();
                break;
            case R.id.textView_click_login_forgot:
                showForgetPasswordDialog();
                break;
        }
    }

    private void toastMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns false for null or empty input before matching, so the pattern only ever sees
     * non-empty text.
     */
    private boolean isValidEmail(CharSequence target) {

        return (!TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches());

    }

    private void showForgetPasswordDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_forgot_password);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        final EditText emailEdit = dialog.findViewById(R.id.email);
        Button buttonSubmit = dialog.findViewById(R.id.button_forgotPassword_submit);
        buttonSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                emailEdit.clearFocus();
                hideSoftKeyboard();
                String emailID = emailEdit.getText().toString();
                if (!isValidEmail(emailID)) {
                    toastMessage("Please enter a valid email.");
                    return;
                }
                // Progress appears before the network check; the offline branch below has to
                // dismiss it again, while an online request leaves it showing until a
                // forgotPassword event arrives.
                showProgress();
                dialog.dismiss();

                if (AppController.get().isNetworkAvailable()) {
                    HashMap<String, String> queryParams = new HashMap<>();
                    queryParams.put("role", "1");
                    queryParams.put("email", emailID);

                    // Nothing is returned here; the outcome arrives later as a bus event whose
                    // type is forgotPassword.
                    AppController.get().forgotPassword(queryParams);
                } else {
                    dismissProgress();
                    toastMessage(getResources().getString(R.string.no_internet));

                }
            }
        });

        dialog.show();
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows: an empty
     * username reports a missing email even if the password is also empty, and a well-formed email
     * with an empty password reports the missing password.
     */
    private void validateFields() {
        String username = getBinding().editTextLoginUserName.getText().toString();
        String password = getBinding().editTextLoginPassword.getText().toString();

        if (TextUtils.isEmpty(username)) {
            toastMessage("Please enter email address");
        } else if (!isValidEmail(username)) {
            toastMessage("Invalid email address");
        } else if (TextUtils.isEmpty(password)) {
            toastMessage("Please enter password");
        } else {
            // Connectivity is checked only after all fields pass.
            if (AppController.get().isNetworkAvailable()) {
                hideSoftKeyboard();
                loginWithEmail(username, password);
            } else {
                toastMessage(getResources().getString(R.string.no_internet));
            }
        }
    }

    /**
     * Otto matches subscribers by the event's runtime class and generic arguments are erased, so
     * this method, onForgetPasswordSuccess and onHttpRegTokenSuccess all receive every
     * ApiSuccessListener posted; the type string picks the one that acts.
     */
    @Override
    @Subscribe
    public void onHttpLoginSuccess(ApiSuccessListener<JsonObject> response) {
        if (response.type.equals("loginUser")) {
            super.onHttpLoginSuccess(response);
        }
    }

    @Subscribe
    public void onForgetPasswordSuccess(ApiSuccessListener<RegisterResponse> response) {
        // Clears the progress shown by the reset dialog and shows the message text from the
        // response body.
        if (response.type.equalsIgnoreCase("forgotPassword")){
            dismissProgress();
            toastMessage(response.response.body().getText());
        }
    }

    @Override
    @Subscribe
    public void onHttpRegTokenSuccess(ApiSuccessListener<JsonObject> response) {
        if (response.type.equalsIgnoreCase("sendUserToken")) {
            super.onHttpRegTokenSuccess(response);
        }
    }

    /**
     * Only errors for loginUser, loginWithSocialMedia, sendUserToken and forgotPassword reach the
     * base handler; errors with any other type are ignored by this screen.
     */
    @Override
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> response) {
        if (response.type.equals("loginUser")) {
            super.onHttpError(response);
        } else if (response.type.equals("loginWithSocialMedia")) {
            super.onHttpError(response);
        } else if (response.type.equalsIgnoreCase("sendUserToken")) {
            super.onHttpError(response);
        } else if (response.type.equalsIgnoreCase("forgotPassword")) {
            super.onHttpError(response);
        }
    }

    @Override
    @Subscribe
    public void onHttpFailure(ApiFailureListener response) {
        // Failures of the reset call are handled here with a retry message and by clearing
        // progress; every other type is left to the base class.
        if (response.type.equalsIgnoreCase("forgotPassword")) {
            toastMessage(getResources().getString(R.string.error_try_again));
            dismissProgress();
        } else {
            super.onHttpFailure(response);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the picker started with request code 110 and carrying data
        // leads on to RegisterActivity; a cancelled picker leaves the user on the login screen.
        if (resultCode == RESULT_OK) {
            if (requestCode == 110 && data != null) {
                try {
                    // The three extras are forwarded under the same keys that RegisterActivity
                    // reads; position falls back to 0 when absent, and the list is cast unchecked
                    // from its Serializable form.
                    String trialMode = data.getStringExtra("trial_mode_tag");
                    int position = data.getIntExtra("position_tag", 0);
                    ArrayList<Subscription> subscriptions = (ArrayList<Subscription>) data.getSerializableExtra("subscription_tag");
                    Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                    intent.putExtra("trial_mode_tag", trialMode);
                    intent.putExtra("position_tag", position);
                    intent.putExtra("subscription_tag", subscriptions);
                    startActivity(intent);
                } catch (IndexOutOfBoundsException e) {
                    e.getLocalizedMessage();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void hideSoftKeyboard() {
        // With no focused view there is no window token to give the input method manager, so
        // nothing is done.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Every two-argument startActivityForResult from this screen, such as the subscription picker,
     * slides the new screen in from the right.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}
