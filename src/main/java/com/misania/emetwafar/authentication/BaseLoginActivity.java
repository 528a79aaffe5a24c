package com.misania.emetwafar.authentication;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.model.CompanyRegister;
import com.misania.emetwafar.model.UserData;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.LoginResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.misania.emetwafar.utils.UtilsVariable;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared login logic for the authentication screens: e-mail login, saving the user, sending the
 * device's push token, and routing to Home, the plan-expired screen or account verification.
 * Otto does not look at superclass methods, so the handlers here carry no @Subscribe: subclasses
 * re-declare them with @Subscribe and call super for the types they pass on.
 */
public abstract class BaseLoginActivity<VB extends ViewBinding> extends BaseActivity<VB> {

    private final String TAG = "BaseLoginActivity";
    /** verify_status of a company whose registration documents were rejected. */
    private static final String VERIFY_STATUS_REJECTED = "2";
    private static final String LOGIN_TYPE_EMAIL = "email";

    /** The logged-in user, kept until the push token has been sent and the next screen opens. */
    private UserData loggedUser;
    private String loginEmail;

    protected void toast(String message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    /**
     * The duration is a Toast duration: 0 is short, 1 is long.
     */
    protected void toast(String message, int duration) {
        Toast.makeText(this, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the credentials; the reply arrives as a "loginUser" bus event.
     */
    protected void loginWithEmail(String email, String password) {
        showProgress();
        loginEmail = email;
        Map<String, String> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("role", "1");
        map.put(UtilsVariable.DEVICE_OS_KEY, UtilsVariable.DEVICE_OS);
        map.put(UtilsVariable.DEVICE_VERSION_KEY, UtilsVariable.DEVICE_OS + " " + UtilsFunctions.getAppVersion());
        AppController.get().loginUser(map);
    }

    public void onHttpLoginSuccess(ApiSuccessListener<JsonObject> response) {
        if (!response.type.equals("loginUser")) {
            return;
        }
        try {
            JsonObject body = response.response.body();
            LoginResponse loginResponse = new Gson().fromJson(body, LoginResponse.class);
            if (loginResponse == null || loginResponse.getStatus() == null || !loginResponse.getStatus()
                    || loginResponse.getUserData() == null) {
                dismissProgress();
                toast(loginResponse != null && loginResponse.getText() != null ?
                        loginResponse.getText() : getString(R.string.error_try_again));
                return;
            }
            UserData userData = loginResponse.getUserData();
            // A rejected company is not logged in: it resubmits its registration documents, then
            // logs in again once they are approved.
            if (VERIFY_STATUS_REJECTED.equals(userData.getVerifyStatus())) {
                dismissProgress();
                CompanyRegister companyRegister = new CompanyRegister();
                companyRegister.setRejectedUser(true);
                companyRegister.setUserId(userData.getUserId());
                companyRegister.setCompany(userData.getCompany());
                companyRegister.setEmail(userData.getEmail() != null ? userData.getEmail() : loginEmail);
                Intent intent = new Intent(this, AccountVerificationActivity.class);
                intent.putExtra(UtilsVariable.ARG_COMPANY_REGISTER, companyRegister);
                startActivity(intent);
                if (!TextUtils.isEmpty(loginResponse.getText())) {
                    toast(loginResponse.getText(), Toast.LENGTH_LONG);
                }
                return;
            }
            SessionController.saveUser(userData, userData.getTokenId(), LOGIN_TYPE_EMAIL);
            if (userData.getCartTotal() != null) {
                SessionController.setCartQuantity(userData.getCartTotal());
            }
            if (userData.getWishTotal() != null) {
                SessionController.setWishQuantity(userData.getWishTotal());
            }
            loggedUser = userData;
            sendDeviceToken();
        } catch (Exception e) {
            LogUtils.printLog(TAG, "onHttpLoginSuccess Exception : " + e.getMessage());
            dismissProgress();
            toast(getString(R.string.error_try_again));
        }
    }

    /**
     * Sends this device's push token for the logged-in user. Whatever the outcome, the user goes
     * on to the next screen, since the login itself succeeded.
     */
    private void sendDeviceToken() {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (task.isSuccessful() && !TextUtils.isEmpty(task.getResult())
                        && AppController.get().isNetworkAvailable()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("device_token", task.getResult());
                    map.put(UtilsVariable.DEVICE_OS_KEY, UtilsVariable.DEVICE_OS);
                    map.put(UtilsVariable.DEVICE_VERSION_KEY, UtilsVariable.DEVICE_OS + " " + UtilsFunctions.getAppVersion());
                    String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    AppController.get().sendUserToken(map, deviceId == null ? "" : deviceId);
                } else {
                    launchNextScreen();
                }
            });
        } catch (Exception e) {
            LogUtils.printLog(TAG, "sendDeviceToken Exception : " + e.getMessage());
            launchNextScreen();
        }
    }

    public void onHttpRegTokenSuccess(ApiSuccessListener<JsonObject> response) {
        if (response.type.equalsIgnoreCase("sendUserToken")) {
            launchNextScreen();
        }
    }

    public void onHttpError(ApiFailureMessageListener<ErrorModel> response) {
        if (response.type.equalsIgnoreCase("sendUserToken")) {
            launchNextScreen();
            return;
        }
        dismissProgress();
        try {
            ErrorModel errorModel = new Gson().fromJson(response.response.errorBody().string(), ErrorModel.class);
            toast(errorModel.getText());
        } catch (Exception e) {
            e.printStackTrace();
            toast(getString(R.string.error_try_again));
        }
    }

    public void onHttpFailure(ApiFailureListener response) {
        if (response.type.equalsIgnoreCase("sendUserToken")) {
            launchNextScreen();
        } else if (response.type.equals("loginUser") || response.type.equals("loginWithSocialMedia")) {
            dismissProgress();
            toast(getString(R.string.error_try_again));
        }
    }

    /**
     * Same rule as the splash expiry check: is_subscribed 0 opens the plan screen as "not
     * subscribed" (1032), is_expired 0 as "expired" (1030); otherwise Home. The task is cleared so
     * Back does not return to the login screens.
     */
    private void launchNextScreen() {
        if (loggedUser == null) {
            return;
        }
        UserData userData = loggedUser;
        loggedUser = null;
        dismissProgress();
        Intent intent;
        if (userData.getIsSubscribed() != null && userData.getIsSubscribed() == 0) {
            intent = new Intent(this, PlanExpiredActivity.class);
            intent.putExtra("calling_activity", 1032);
        } else if (userData.getIsExpired() != null && userData.getIsExpired() == 0) {
            intent = new Intent(this, PlanExpiredActivity.class);
            intent.putExtra("calling_activity", 1030);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
