/*
 * Shows the result of a failed subscription payment and lets the user leave the screen. onCreate
 * saves the layout's original description text. onStart then adds to that saved text any failure
 * detail found in the "paymentResponse" intent extra, which is either a payment StatusResponse or
 * a plain string. The close button reads the shared plan data held by AppController to choose
 * between logging the user out and just finishing, and then clears that plan data.
 */
package com.misania.emetwafar.features.subscription;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivitySubscriptionFailureBinding;
import com.misania.emetwafar.model.PlanData;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

public class SubscriptionFailureActivity extends BaseActivity<ActivitySubscriptionFailureBinding> {

    Button btnClose;
    TextView tvDescription;
    CharSequence baseDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btnClose = getBinding().buttonSubscriptionFailClose;
        tvDescription = getBinding().textViewSubscriptionFailDescription;
        // Captured once, before onStart edits the text, so each onStart rebuilds the description
        // from the original instead of appending to its own earlier output.
        baseDescription = tvDescription.getText();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });
    }

    @Override
    protected ActivitySubscriptionFailureBinding bindingInflater(LayoutInflater inflater) {
        return ActivitySubscriptionFailureBinding.inflate(inflater);
    }

    public void onButtonClick() {
        PlanData planData = AppController.get().getPlanData();

        // No plan data, or a calling intent of 1020, logs the user out; any other value just
        // closes this screen.
        if (planData == null || planData.getCallingIntent() == 1020){
            AppController.get().logoutUser();
        } else {
            finish();
        }
        // Cleared on both paths, after the check above has already read it.
        AppController.get().setPlanData(null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        Object result = intent.getParcelableExtra("paymentResponse");
        if (result instanceof StatusResponse) {
            // we successfully got eCommerce result
            StatusResponse payRes = (StatusResponse) result;
            tvDescription.setVisibility(View.VISIBLE);
            // Appends to the original description text, giving for example "<text> : <trace>
            // \n<auth message>". The auth message part is empty when auth is null.
            tvDescription.setText(baseDescription + " : " +payRes.getTrace() + " \n" + (payRes.getAuth() != null ? payRes.getAuth().getMessage() : ""));
            if (payRes.getAuth() != null) {
                String status = payRes.getAuth().getStatus();
                String avs = payRes.getAuth().getAvs();
                String code = payRes.getAuth().getCode();
                String message = payRes.getAuth().getMessage();
                String caValid = payRes.getAuth().getCa_valid();
                String cardCode = payRes.getAuth().getCardcode();
                String cvv = payRes.getAuth().getCvv();
                String tranref = payRes.getAuth().getTranref();
                String peresonalize = payRes.getAuth().getAvs();

            }
        } else if (result instanceof String) {
            // A plain string result is appended the same way, giving "<text> : <message>".
            String res = (String) result;
            tvDescription.setText(baseDescription + " : " +res);
        }
    }
}
