/*
 * Shows a failed-payment screen whose description is built from the payment result in the
 * launching intent, and whose retry button simply goes back. onCreate binds the views and keeps
 * the layout's original description text as a prefix. onStart then reads the "paymentResponse"
 * extra and, when it is a Telr StatusResponse, writes the prefix plus its trace and, when present,
 * its auth message. onStart runs after onCreate and again each time the screen returns to view, so
 * the prefix has to be captured first: each start then rebuilds the text from it rather than
 * adding onto earlier output.
 */
package com.misania.emetwafar.features.checkout;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.databinding.ActivityFailedTransactionBinding;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

public class OrderFailedActivity extends BaseActivity<ActivityFailedTransactionBinding> {
    private final String TAG = OrderFailedActivity.class.getSimpleName();
    Button btnRetry;
    TextView tvTitle, tvDescription;
    private CharSequence descriptionPrefix;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        btnRetry = getBinding().buttonFailedTransactionRetry;
        tvTitle = getBinding().textViewFailedTransactionTitle;
        tvDescription = getBinding().textViewFailedTransactionDescription;
        // Captured once, before onStart overwrites the view, so every later rebuild starts from
        // the layout's own text.
        descriptionPrefix = tvDescription.getText();
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry has no payment logic of its own; it leaves this screen the same way the
                // back key does.
                onBackPressed();
            }
        });
    }

    @Override
    protected ActivityFailedTransactionBinding bindingInflater(LayoutInflater inflater) {
        return ActivityFailedTransactionBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private SpannableStringBuilder getTitleText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        try {
            String first = "Your payment is declined";
            sb.append(first);
            // sb.length()-24 is 0 here because the sentence is exactly 24 characters, so the whole
            // title is bold; with anything appended before it, only the last 24 characters would
            // be bold.
            sb.setSpan(new StyleSpan(Typeface.BOLD), sb.length()-24, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e){
            e.fillInStackTrace();
        }
        return sb;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Null when the extra is absent, in which case the description keeps its layout text and
        // visibility.
        Parcelable response = getIntent().getParcelableExtra("paymentResponse");
        if (response != null) {
            // Made visible only when a response arrived; otherwise the layout's visibility stays.
            tvDescription.setVisibility(View.VISIBLE);
            if (response instanceof StatusResponse) {
                StatusResponse status = (StatusResponse) response;
                // Concatenation turns the prefix into a plain String, dropping any spans, and a
                // null trace appears as the text null. Example: prefix "Failed", trace "T1", auth
                // message "Declined" gives "Failed : T1 \nDeclined"; with no auth the second line
                // is empty.
                tvDescription.setText(descriptionPrefix + " : " + status.getTrace() + " \n"
                        + (status.getAuth() != null ? status.getAuth().getMessage() : ""));
                if (status.getAuth() != null) {
                    status.getAuth().getStatus();
                    status.getAuth().getAvs();
                    status.getAuth().getCode();
                    status.getAuth().getMessage();
                    status.getAuth().getCa_valid();
                    status.getAuth().getCardcode();
                    status.getAuth().getCvv();
                    status.getAuth().getTranref();
                    status.getAuth().getAvs();

                }
            } else if ((Object) response instanceof String) {
                String message = (String) (Object) response;
                tvDescription.setText(descriptionPrefix + " : " + message);
            }
        }
    }
}
