/*
 * Drives a four-box OTP screen: the fragment is built from an OTP response and the registration
 * data, shows the target email, and advances focus as each single-digit box is filled. Verify
 * joins the four digits with the token from the current OTP response and calls AppController;
 * resend asks for a new OTP for the same email. Results come back asynchronously as bus events,
 * and the handlers pick theirs by the event's type string, re-enable both buttons and hide the
 * progress overlay. A successful verification opens AccountVerificationActivity with the same two
 * objects and finishes the hosting activity.
 */
package com.misania.emetwafar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.authentication.AccountVerificationActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.FragmentOTPBinding;
import com.misania.emetwafar.model.CompanyRegister;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.OtpResponseModel;
import com.misania.emetwafar.utils.LogUtils;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

public class OTPFragment extends BaseFragment<FragmentOTPBinding> implements View.OnClickListener {
    private final String TAG = "OTPFragment";

    /**
     * Bundle keys shared by newInstance and onCreate; the same literal strings are reused as
     * intent extras on successful verification.
     */
    private static final String ARG_OTPMODEL = "param_otp";
    private static final String ARG_COMPANY_REGISTER = "param_register";

    /**
     * Holds the token sent with verifyOtp; a successful resend replaces it, so later verifications
     * use the newer token.
     */
    private OtpResponseModel otpResponseModel;
    private CompanyRegister companyRegister;

    /**
     * Both objects go in as Serializable arguments, so they are restored with the fragment rather
     * than passed through a constructor.
     */
    public static OTPFragment newInstance(OtpResponseModel otpResponseModel, CompanyRegister companyRegister) {
        OTPFragment fragment = new OTPFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_OTPMODEL, otpResponseModel);
        args.putSerializable(ARG_COMPANY_REGISTER, companyRegister);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed read or cast is only printed, leaving the fields null; later code that
        // dereferences them then throws or, in onViewCreated, is caught.
        try {
            if (getArguments() != null) {
                otpResponseModel = (OtpResponseModel) getArguments().getSerializable(ARG_OTPMODEL);
                companyRegister = (CompanyRegister) getArguments().getSerializable(ARG_COMPANY_REGISTER);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected FragmentOTPBinding bindingInflater(LayoutInflater inflater, ViewGroup container) {
        return FragmentOTPBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Builds the message from the string resource plus the registration email; a null
            // companyRegister lands in the catch and the text stays as laid out.
            getBinding().textViewOtpContent.setText(getText(R.string.to_your_verify_your_email_we_ve_send_a_one_time_password_otp_to) + " " + companyRegister.getEmail());
        } catch (Exception e){
            e.printStackTrace();
        }
        init();
    }

    private void init(){

        // Tracks the digits entered so far to move focus between the OTP boxes
        StringBuilder sb = new StringBuilder();

        getBinding().editTextOtp1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before any edit to box 1, so a replaced or deleted digit is dropped from sb
                // before onTextChanged decides whether to append.
                if(sb.length()==1){
                    sb.deleteCharAt(0);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Advancing needs both conditions: the box holds one character and no later digit
                // has been recorded, which stops boxes filled out of order from moving focus.
                if(sb.length() == 0 & getBinding().editTextOtp1.length() == 1) {
                    sb.append(s);
                    getBinding().editTextOtp1.clearFocus();
                    getBinding().editTextOtp2.requestFocus();
                    getBinding().editTextOtp2.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no digit recorded, focus is pulled back to box 1, e.g. after its digit is
                // deleted.
                if(sb.length()==0){
                    getBinding().editTextOtp1.requestFocus();
                }
            }
        });
        getBinding().editTextOtp2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same scheme as box 1, shifted by one position: box 2 owns index 1 of sb.
                if(sb.length()==2){
                    sb.deleteCharAt(1);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(sb.length() == 1 & getBinding().editTextOtp2.length() == 1) {
                    sb.append(s);
                    getBinding().editTextOtp2.clearFocus();
                    getBinding().editTextOtp3.requestFocus();
                    getBinding().editTextOtp3.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(sb.length()==1){
                    getBinding().editTextOtp2.requestFocus();
                }
            }
        });
        getBinding().editTextOtp3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(sb.length()==3){
                    sb.deleteCharAt(2);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(sb.length() == 2 & getBinding().editTextOtp3.length() == 1) {
                    sb.append(s);
                    getBinding().editTextOtp3.clearFocus();
                    getBinding().editTextOtp4.requestFocus();
                    getBinding().editTextOtp4.setCursorVisible(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(sb.length()==2){
                    getBinding().editTextOtp3.requestFocus();
                }
            }
        });
        getBinding().editTextOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(sb.length()==4){
                    sb.deleteCharAt(3);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box has nowhere to advance, so it drops focus and closes the keyboard
                // instead.
                if(sb.length() == 3 & getBinding().editTextOtp4.length() == 1) {
                    sb.append(s);
                    getBinding().editTextOtp4.clearFocus();
                    hideSoftKeyboard();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three recorded digits means box 4 is still empty or was just cleared, so it
                // keeps focus.
                if(sb.length()==3){
                    getBinding().editTextOtp4.requestFocus();
                }
            }
        });
        getBinding().buttonOtpVerify.setOnClickListener(this);
        getBinding().buttonOtpResend.setOnClickListener(this);
    }

    private void validate() {
        hideSoftKeyboard();
        String otp1 = getBinding().editTextOtp1.getText().toString().trim();
        String otp2 = getBinding().editTextOtp2.getText().toString().trim();
        String otp3 = getBinding().editTextOtp3.getText().toString().trim();
        String otp4 = getBinding().editTextOtp4.getText().toString().trim();
        // Boxes are checked in order and only the first empty one is reported and focused.
        if(TextUtils.isEmpty(otp1)){
            showToast("OTP cannot be blank.");
            getBinding().editTextOtp1.requestFocus();
        } else if(TextUtils.isEmpty(otp2)){
            showToast("OTP cannot be blank.");
            getBinding().editTextOtp2.requestFocus();
        } else if(TextUtils.isEmpty(otp3)){
            showToast("OTP cannot be blank.");
            getBinding().editTextOtp3.requestFocus();
        }else if(TextUtils.isEmpty(otp4)){
            showToast("OTP cannot be blank.");
            getBinding().editTextOtp4.requestFocus();
        } else {
            if (AppController.get().isNetworkAvailable()) {
                showProgress();
                // Disabled until one of the bus handlers re-enables it, so a second tap cannot
                // send another request while one is pending.
                getBinding().buttonOtpVerify.setEnabled(false);
                Map<String, String> otp = new HashMap<>();
                // Digits are concatenated in box order, e.g. 1, 2, 3, 4 become "1234".
                otp.put("otp", otp1 + otp2 + otp3 + otp4);
                otp.put("tokenId", otpResponseModel.getOtpDataData().getToken());
                AppController.get().verifyOtp(otp);
            } else {
                showToast(getResources().getString(R.string.no_internet));
            }
        }
    }

    private void resent() {
        hideSoftKeyboard();
        // Entered digits are cleared before the new OTP is requested, even when there is no
        // network.
        clearField();
        if (AppController.get().isNetworkAvailable()) {
            showProgress();
            getBinding().buttonOtpResend.setEnabled(false);
            AppController.get().emailVerification(companyRegister.getEmail());
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Otto dispatches by runtime class and generics are erased, so both this method and
     * onOtpSendSuccess receive every ApiSuccessListener event; the type string decides which one
     * acts.
     */
    @SuppressWarnings({"unused", "UnusedDeclaration"})
    @Subscribe
    public void onVerificationSuccess(ApiSuccessListener<JsonObject> responseBodyApiSuccessListener) {
        if (responseBodyApiSuccessListener.type.equalsIgnoreCase("verifyOtp")) {
            dismissProgress();
            getBinding().buttonOtpVerify.setEnabled(true);
            getBinding().buttonOtpResend.setEnabled(true);
            JsonObject jsonObject = responseBodyApiSuccessListener.response.body();
            // The body's boolean status field selects the outcome; on false its text field is
            // shown and the boxes reset for another attempt.
            if (jsonObject.get("status").getAsBoolean()) {
                showToast("Verification successfully");
                Intent accountVerificationIntent = new Intent(getContext(), AccountVerificationActivity.class);
                accountVerificationIntent.putExtra("param_otp", otpResponseModel);
                accountVerificationIntent.putExtra("param_register", companyRegister);
                requireContext().startActivity(accountVerificationIntent);
                // The hosting activity is finished after starting the next one, so back navigation
                // does not return to this screen.
                requireActivity().finish();
            } else {
                showToast(jsonObject.get("text").getAsString());
                clearField();
            }
        }
    }

    @SuppressWarnings({"unused", "UnusedDeclaration"})
    @Subscribe
    public void onOtpSendSuccess(ApiSuccessListener<OtpResponseModel> otpResponseModelApiSuccessListener) {

        // Runs before the type check, so it logs every ApiSuccessListener event, including
        // verifyOtp responses.
        LogUtils.printLog(TAG,"onOtpSendSuccess  : "+otpResponseModelApiSuccessListener.response.toString());

        if (otpResponseModelApiSuccessListener.type.equalsIgnoreCase("emailVerification")) {
            dismissProgress();
            getBinding().buttonOtpVerify.setEnabled(true);
            getBinding().buttonOtpResend.setEnabled(true);
            OtpResponseModel otpResponseModel = otpResponseModelApiSuccessListener.response.body();
            // Only a positive status replaces the stored model; a failed resend keeps the previous
            // token for verification.
            if (otpResponseModel.getStatus()) {
                this.otpResponseModel = otpResponseModel;
                showToast("Please check your email and enter OTP!");
                clearField();
            } else {
                showToast(otpResponseModel.getText());
            }
        }
    }

    @SuppressWarnings({"unused", "UnusedDeclaration"})
    @Subscribe
    public void onVerificationFailure(ApiFailureListener apiFailureListener) {

        // Handles transport-level failures for both requests; unlike the error handler, entered
        // digits are kept.
        if (apiFailureListener.type.equalsIgnoreCase("verifyOtp")
                || apiFailureListener.type.equalsIgnoreCase("emailVerification")) {
            showToast(getResources().getString(R.string.error_try_again));
            dismissProgress();
            getBinding().buttonOtpVerify.setEnabled(true);
            getBinding().buttonOtpResend.setEnabled(true);
        }
    }

    @SuppressWarnings({"unused", "UnusedDeclaration"})
    @Subscribe
    public void onVerificationError(ApiFailureMessageListener<ErrorModel> apiFailureMessageListener) {

        if (apiFailureMessageListener.type.equalsIgnoreCase("verifyOtp")
                || apiFailureMessageListener.type.equalsIgnoreCase("emailVerification")) {
            dismissProgress();
            getBinding().buttonOtpVerify.setEnabled(true);
            getBinding().buttonOtpResend.setEnabled(true);
            clearField();
            try {
                // The error body is parsed as ErrorModel JSON; any failure reading or parsing it
                // falls back to a fixed message.
                String error = apiFailureMessageListener.response.errorBody().string();
                Gson g = new Gson();
                ErrorModel errorModel = g.fromJson(error, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast("There is a problem while sending");
            }
        }
    }

    /**
     * Boxes are cleared from last to first so each clear trims sb from its end: with sb "1234",
     * clearing box 4 leaves "123", box 3 leaves "12", and so on to empty. Clearing box 1 first
     * would find sb at length 4, not 1, and leave it unchanged.
     */
    private void clearField() {
        getBinding().editTextOtp4.getText().clear();
        getBinding().editTextOtp3.getText().clear();
        getBinding().editTextOtp2.getText().clear();
        getBinding().editTextOtp1.getText().clear();

        getBinding().editTextOtp1.requestFocus();
        getBinding().editTextOtp1.setCursorVisible(true);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this listener, so the clicked view's id picks the action; other ids
        // are ignored.
        switch (view.getId()){
            case R.id.button_otp_verify:
                validate();
                break;
            case R.id.button_otp_resend:
                resent();
                break;
        }
    }
}
