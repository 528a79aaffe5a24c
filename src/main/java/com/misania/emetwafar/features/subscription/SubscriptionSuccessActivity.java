/*
 * Shows the thank-you screen after a payment and sends the user on. onCreate builds the title from
 * plain and bold pieces and shows the data view. onStart appends the payment trace to the
 * description when a StatusResponse is present in the "paymentResponse" extra. The continue button
 * reads the PlanData stored by SubscriptionListActivity: a calling value other than 1020 restarts
 * at SplashActivity in a cleared task, while 1020 or no PlanData logs the user out, and PlanData
 * is cleared after either path.
 */
package com.misania.emetwafar.features.subscription;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.activity.SplashActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.ActivitySubscriptionSuccessBinding;
import com.misania.emetwafar.databinding.LayoutErrorviewBinding;
import com.misania.emetwafar.model.PlanData;
import com.misania.emetwafar.utils.LogUtils;
import com.sk.icode.errorview.ErrorView;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

public class SubscriptionSuccessActivity extends BaseActivity<ActivitySubscriptionSuccessBinding> {

    private final String TAG = "SubscriptionSuccessActivity";
    Button btnGoto;
    TextView tvTitle, tvDescription;
    /**
     * The description as laid out, saved so that onStart can rebuild "original : trace" each time
     * it runs instead of stacking another trace.
     */
    CharSequence baseDescription;
    ErrorView errorView;
    ViewGroup viewBackground;
    ViewGroup dataView;
    /**
     * Bound in bindingInflater over the same root view. onCreate reads it, so bindingInflater must
     * have run first.
     */
    private LayoutErrorviewBinding errorviewBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnGoto = getBinding().buttonSubscriptionSuccessContinue;
        tvTitle = getBinding().textViewSubscriptionSuccessTitle;
        tvDescription = getBinding().textViewSubscriptionSuccessDescription;
        baseDescription = tvDescription.getText();
        errorView = errorviewBinding.errorView;
        viewBackground = getBinding().subscriptionPlanBg;
        dataView = getBinding().viewSubscriptionSuccess;

        btnGoto.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onContinueLogin();
            }
        });


        viewBackground.setBackgroundColor(getResources().getColor(R.color.greenColor));
        btnGoto.setBackground(getResources().getDrawable(R.drawable.curved_white_rect));
        btnGoto.setTextColor(getResources().getColor(R.color.primaryText));
        btnGoto.setText(getString(R.string.continue_with_login));
        tvTitle.setTextColor(getResources().getColor(R.color.whiteColor));
        tvDescription.setTextColor(getResources().getColor(R.color.whiteColor));
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        // append adds to the title text the layout already holds. Only "Registration" and
        // "Payment." carry bold spans.
        tvTitle.append("Thank you for successfully completing your");
        tvTitle.append(getBoldText(" Registration"));
        tvTitle.append(" & ");
        tvTitle.append(getBoldText("Payment."));

        updateViews(4);
        PlanData planData = AppController.get().getPlanData();
        // Uses the same test as onContinueLogin so the label matches the path: "Continue" when
        // going to SplashActivity, continue_with_login when logging out.
        if(planData != null && planData.getCallingIntent() != 1020) {
            btnGoto.setText("Continue");
        }
     }

    @Override
    protected  ActivitySubscriptionSuccessBinding bindingInflater(LayoutInflater inflater) {
        ActivitySubscriptionSuccessBinding binding = ActivitySubscriptionSuccessBinding.inflate(inflater);
        errorviewBinding = LayoutErrorviewBinding.bind(binding.getRoot());
        return binding;
    }

    /**
     * Example: a PlanData with calling value 1021 starts SplashActivity with NEW_TASK|CLEAR_TASK
     * and finishes this screen. A value of 1020, or a null PlanData, calls logoutUser.
     */
    public void onContinueLogin() {
        PlanData planData = AppController.get().getPlanData();
        if(planData != null && planData.getCallingIntent() != 1020) {
            Intent intent = new Intent(this,  SplashActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            this.finish();
        }  else {
            AppController.get().logoutUser();
        }
        // Cleared after either branch, so a later visit does not reuse this purchase's calling
        // value.
        AppController.get().setPlanData(null);
    }

    /**
     * Title and subtitle are drawn in white. Retry only returns to the data view (state 4) and
     * reloads nothing.
     */
    private void setErrorView(String text, String subTitle, boolean retryVisible, int image) {
        int iColor = getResources().getColor(R.color.whiteColor);
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(text)
                .titleColor(iColor)
                .subtitle(subTitle)
                .subtitleColor(iColor)
                .retryVisible(retryVisible)
                .image(image)
                .build());

        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override public void onRetry() {
                updateViews(4);
            }
        });
    }

    // 1 = progress, 3 = error view, 4 = data shown
    private void updateViews(int state) {
        switch (state) {
            case 1:
                this.showProgress();
                dataView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.GONE);
                break;
            case 4:
                this.dismissProgress();
                dataView.setVisibility(View.VISIBLE);
                this.errorView.setVisibility(View.GONE);
                break;
            case 3:
                this.dismissProgress();
                dataView.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Wraps name in one bold span over its whole length. An empty name would give a zero-length
     * exclusive span, which SpannableStringBuilder rejects, and the catch then returns the text
     * without a span.
     */
    private SpannableStringBuilder getBoldText(String name) throws NullPointerException {
        SpannableStringBuilder string = new SpannableStringBuilder();
        try {
            string.append(name);
            StyleSpan bss = new StyleSpan(Typeface.BOLD); //bold
            string.setSpan(bss, 0, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return string;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without this extra, the description keeps its layout text and no auth data is read.
        StatusResponse resp = this.getIntent().getParcelableExtra("paymentResponse");
        if (resp == null ) {
            return;
        }

        LogUtils.printLog(TAG, " success data : "+ new Gson().toJson(resp));

        tvDescription.setVisibility(View.VISIBLE);
        // Adds the trace after the original description text.
        tvDescription.setText(baseDescription + " : "+ resp.getTrace());
        // The auth block is optional; without it, only the trace is added.
        if(resp.getAuth() != null) {
            String status       = resp.getAuth().getStatus();
            String avs          = resp.getAuth().getAvs();
            String code         = resp.getAuth().getCode();
            String message      = resp.getAuth().getMessage();
            String ca_valid     = resp.getAuth().getCa_valid();
            String cardcode     = resp.getAuth().getCardcode();
            String cardLast4    = resp.getAuth().getCardlast4();
            String cvv          = resp.getAuth().getCvv();
            String tranref      = resp.getAuth().getTranref();
            LogUtils.printLog(TAG, "sam : "+ resp.getAuth().getTranref());
            String cardfirst6   = resp.getAuth().getCardfirst6();
            setTransactionDetails(tranref, cardLast4);
        }
    }

    private void setTransactionDetails(String tranRef, String cardLast4) {
    }
}
