// Stand-in for com.telr.mobile.sdk.activty.WebviewActivity (Telr payment SDK, not served here): a
// plain stand-in of the billing service. It takes no payment: it opens the "failedClass" it was
// given with a declined StatusResponse (extra "paymentResponse") and finishes. Only test code may
// set approveForTests, which makes it open "successClass" with an approved status and a new
// transaction reference instead. The app never sets it.
package com.telr.mobile.sdk.activty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.telr.mobile.sdk.entity.request.payment.MobileRequest;
import com.telr.mobile.sdk.entity.request.payment.Tran;
import com.telr.mobile.sdk.entity.response.status.Auth;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

import java.security.SecureRandom;

public class WebviewActivity extends Activity {
    /** For tests only: true makes the stand-in approve payments. */
    public static volatile boolean approveForTests = false;

    private static final String TAG = "TelrStandIn";
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        MobileRequest request = (MobileRequest) intent.getSerializableExtra("com.telr.mobile.sdk.MESSAGE");
        String successClass = intent.getStringExtra("successClass");
        String failedClass = intent.getStringExtra("failedClass");
        Tran tran = request == null ? null : request.getTran();

        String trace = digits(4) + "/" + digits(8);
        StatusResponse response;
        String target;
        if (tran == null || TextUtils.isEmpty(tran.getAmount())) {
            response = new StatusResponse(trace, new Auth("E", null, "Invalid payment request", null));
            target = failedClass;
        } else if (approveForTests) {
            response = new StatusResponse(trace, new Auth("A", digits(6), "Authorised", digits(12)));
            target = successClass;
        } else {
            response = new StatusResponse(trace, new Auth("D", null, "Declined: this build takes no payments", null));
            target = failedClass;
        }
        Log.i(TAG, "cart " + (tran == null ? null : tran.getCartid()) + " " + (tran == null ? "" : tran.getAmount() + " " + tran.getCurrency())
                + " -> " + response.getAuth().getStatus());
        if (!TextUtils.isEmpty(target)) {
            Intent result = new Intent().setClassName(this, target);
            result.putExtra("paymentResponse", response);
            startActivity(result);
        }
        finish();
    }

    private static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }
}
