/*
 * Completes a plan update after a card payment: onStart takes the payment StatusResponse from the
 * "paymentResponse" intent extra, and planUpdate sends the auth transaction reference together
 * with the subscription id and payment reference from AppController's PlanData through
 * updateSubscriptionStatus. Results arrive as Otto events filtered by the type
 * "updateSubscriptionStatus". A status-true response opens SubscriptionSuccessActivity and
 * finishes this screen, while errors and failures reveal an error panel whose retry button runs
 * planUpdate again with the same reference.
 */
package com.misania.emetwafar.features.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivityOrderPaymentSuccessBinding;
import com.misania.emetwafar.model.PlanData;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.utils.LogUtils;
import com.squareup.otto.Subscribe;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

import java.util.HashMap;

public class PlanUpdatePaymentSuccessActivity extends BaseActivity<ActivityOrderPaymentSuccessBinding> {

    private final String TAG = "SubscriptionPaymentSuccessActivity";
    View viewError;
    TextView tvTitle;
    TextView tvDescription;
    Button btnRetry;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // Progress shows at once and is later cleared by setErrorView or by the result handlers.
        showProgress();
    }

    private void initViews() {
        viewError = getBinding().viewPaymentSuccess;
        tvTitle = getBinding().textViewPaymentSuccessTitle;
        tvDescription = getBinding().textViewPaymentSuccessDescription;
        btnRetry = getBinding().buttonPaymentSuccessRetry;
    }

    @Override
    protected ActivityOrderPaymentSuccessBinding bindingInflater(LayoutInflater inflater) {
        return ActivityOrderPaymentSuccessBinding.inflate(inflater);
    }

    /**
     * Reveals the error panel and stops the progress; the title carries the server or generic
     * message and the description a fixed text.
     */
    private void setErrorView(String errorMsg) {
        viewError.setVisibility(View.VISIBLE);
        dismissProgress();
        tvTitle.setText(errorMsg);
        tvDescription.setText("Subscription not Completed");
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusResponse orderDetails = getIntent().getParcelableExtra("paymentResponse");
        // Without a payment extra no request is made and the retry button gets no listener.
        if (orderDetails == null) return;
        if (orderDetails.getAuth() != null) {
            String status = orderDetails.getAuth().getStatus();
            String avs =orderDetails.getAuth().getAvs();
            String code =orderDetails.getAuth().getCode();
            String message =orderDetails.getAuth().getMessage();
            String ca_valid=orderDetails.getAuth().getCa_valid();
            String cardcode =orderDetails.getAuth().getCardcode();
            String cardlast4 =orderDetails.getAuth().getCardlast4();
            String cvv =orderDetails.getAuth().getCvv();
            String tranref =orderDetails.getAuth().getTranref();
            LogUtils.printLog(TAG, "sam : "+orderDetails.getAuth().getTranref());
            String cardfirst6 =orderDetails.getAuth().getCardfirst6();
            planUpdate(orderDetails.getAuth().getTranref());
            // Retry reads the same transaction reference from the intent again, so each attempt
            // sends identical params.
            btnRetry.setOnClickListener(view -> planUpdate(orderDetails.getAuth().getTranref()));
        }
    }

    /**
     * Returns without a request when AppController holds no PlanData; the token id from that
     * PlanData is passed alongside the form params rather than inside them.
     */
    private void planUpdate(String transactionNo) {
        PlanData planData = AppController.get().getPlanData();
        if (planData == null) return;
        showProgress();
        HashMap<String, String> params = new HashMap<>();
        params.put("subscription_id",planData.getSubscriptionId());
        params.put("transaction_no",transactionNo);
        params.put("order_ref",planData.getPaymentReference());

        LogUtils.printLog(TAG,"uploadCompanyRegister planUpdate  : "+params);
        AppController.get().updateSubscriptionStatus(params,planData.getTokenId());
    }

    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> object) {

        // The response text is toasted whatever the status, and only status true moves on; a null
        // body returns after the progress is dismissed, and any exception while reading fields is
        // only printed.
        if(object.type.equalsIgnoreCase("updateSubscriptionStatus")) {
            try {
                dismissProgress();
                JsonObject response = object.response.body();
                if (response == null) return;
                Toast.makeText(getApplicationContext(), response.get("text").getAsString(), Toast.LENGTH_LONG).show();
                if (response.get("status").getAsBoolean()) {

                    startActivity(new Intent(this, SubscriptionSuccessActivity.class));
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> object) {
        // Parses the error body as ErrorModel for the panel title; if reading or parsing throws,
        // the generic retry text is used.
        if(object.type.equalsIgnoreCase("updateSubscriptionStatus")) {
            dismissProgress();
            try {
                String error = object.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(error, ErrorModel.class);
                setErrorView(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                setErrorView(getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener object) {
        if(object.type.equalsIgnoreCase("updateSubscriptionStatus")) {
            dismissProgress();
            setErrorView(getResources().getString(R.string.error_try_again));
        }
    }
}
