/*
 * Shown after a successful card payment, this screen saves the order on the server using the
 * payment's transaction reference. onStart reads the payment response from the intent, starts the
 * save once, and sets up a retry button. checkoutProceed adds the app version and transaction
 * number to the checkout options kept in AppController and asks AppController to save the order.
 * The results come back as event-bus events filtered by the type "saveOrder": success opens the
 * order success screen and closes checkout, while failures show an error view from which the save
 * can be retried.
 */
package com.misania.emetwafar.features.payments;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivityOrderPaymentSuccessBinding;
import com.misania.emetwafar.features.checkout.CheckoutActivity;
import com.misania.emetwafar.features.checkout.OrderSuccessActivity;
import com.misania.emetwafar.listener.ActivityConstants;
import com.misania.emetwafar.model.OrderPayment;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.SaveOrderResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.squareup.otto.Subscribe;
import com.telr.mobile.sdk.entity.response.status.StatusResponse;

import java.util.Map;

public class OrderPaymentSuccessActivity extends BaseActivity<ActivityOrderPaymentSuccessBinding> {

    private final String TAG = "OrderPaymentSuccessActivity";
    View viewError;
    TextView tvTitle;
    TextView tvDescription;
    Button btnRetry;
    /**
     * Guards onStart, which runs again each time the activity returns to the foreground, so the
     * save is started automatically only once per instance.
     */
    private boolean orderSaveStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewError = getBinding().viewPaymentSuccess;
        tvTitle = getBinding().textViewPaymentSuccessTitle;
        tvDescription = getBinding().textViewPaymentSuccessDescription;
        btnRetry = getBinding().buttonPaymentSuccessRetry;
        // The progress indicator stays up from creation until a save result or an error view
        // replaces it.
        showProgress();

    }

    @Override
    protected ActivityOrderPaymentSuccessBinding bindingInflater(LayoutInflater inflater) {
        return ActivityOrderPaymentSuccessBinding.inflate(inflater);
    }


    public void checkoutProceed(String tranRef) {

        // Hides any earlier error view so a retry starts again from the progress state.
        viewError.setVisibility(View.GONE);
        showProgress();
        hideSoftKeyboard();
        if (AppController.get().isNetworkAvailable()) {
            // Without checkout data there are no order options to send, so the error view is shown
            // instead.
            if (AppController.get().getCheckoutData() != null) {
                Map<String, String> map = AppController.get().getCheckoutData().getOptions();
                // The version string and the payment's transaction reference are added to the
                // checkout options before the save request is sent.
                map.put("version_info", "android " + UtilsFunctions.getAppVersion());
                map.put("transaction_no", tranRef);
                // The request does not return its outcome here; the outcome arrives through the
                // @Subscribe handlers below.
                AppController.get().saveOrder(map);
            } else {
                setErrorView(getResources().getString(R.string.error_try_again));
            }

        } else {
            setErrorView(getString(R.string.no_internet));
        }
    }

    @Override
    public void onBackPressed() {
        // Back is ignored so the user cannot leave while the paid order is being saved or is
        // waiting for a retry.
        return;
    }

    @Subscribe
    public void onHttpSaveOrderSuccess(ApiSuccessListener<SaveOrderResponse> apiSuccessListener) {
        // Several requests may post through the same event bus, so only events of type "saveOrder"
        // are handled.
        if (apiSuccessListener.type.equalsIgnoreCase("saveOrder")) {
            SaveOrderResponse saveOrderResponse = apiSuccessListener.response.body();
            // A true status with at least one order counts as success; a false status shows the
            // server's text, or a generic message when there is no body.
            if (saveOrderResponse != null && saveOrderResponse.getStatus()) {
                if (saveOrderResponse.getOrders() != null && !saveOrderResponse.getOrders().isEmpty()) {
                    OrderPayment orderPayment = AppController.get().getCheckoutData();
                    // The cart is reset only when the payment was started from the checkout
                    // screen.
                    if (orderPayment.getCallingActivity() == ActivityConstants.ACTIVITY_CHECKOUT) {
                        SessionController.setCartId("");
                        SessionController.setCartQuantity(0);
                    }

                    // The saved orders and the calling-activity constant go to
                    // OrderSuccessActivity, and FLAG_ACTIVITY_FORWARD_RESULT passes any pending
                    // result on to it.
                    Intent intent = new Intent(OrderPaymentSuccessActivity.this, OrderSuccessActivity.class);
                    intent.putExtra("checkout_tag", saveOrderResponse.getOrders());
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    intent.putExtra("calling_activity", orderPayment.getCallingActivity());
                    // The local orderPayment keeps the calling activity readable after the shared
                    // checkout data is cleared.
                    AppController.get().setCheckoutData(null);
                    dismissProgress();
                    startActivity(intent);
                    // Closes the checkout screen through its static instance as well as this
                    // screen, leaving the success screen on top.
                    CheckoutActivity.getInstance().finish();
                    finish();

                } else {
                    setErrorView(getResources().getString(R.string.error_try_again));
                }

            } else {
                setErrorView(saveOrderResponse != null ? saveOrderResponse.getText() : getResources().getString(R.string.error_try_again));

            }


        }

    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> apiErrorListener) {
        if (apiErrorListener.type.equalsIgnoreCase("saveOrder")) {
            dismissProgress();
            try {
                // The error body is parsed as JSON into ErrorModel; any exception here, such as a
                // missing body or malformed JSON, falls back to a fixed message.
                String jsonErrorMsg = apiErrorListener.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(jsonErrorMsg, ErrorModel.class);
                setErrorView(errorModel.getText());


            } catch (Exception e) {
                setErrorView("Something went wrong.!");
            }
        }


    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener apiFailureListener) {
        // Covers transport failures with no server response, shown with the generic retry message.
        if (apiFailureListener.type.equalsIgnoreCase("saveOrder")) {
            setErrorView(getResources().getString(R.string.error_try_again));
        }


    }

    /**
     * Builds the fixed two-line description shown under every error title.
     */
    private SpannableStringBuilder getTitleText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            builder.append("Your Payment Success");
            builder.append("\n");
            builder.append("order hasn't been not placed");
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return builder;
    }

    /**
     * Shows the error view, stops the progress indicator and puts the message in the title, with
     * the fixed text as the description.
     */
    private void setErrorView(String message) {
        viewError.setVisibility(View.VISIBLE);
        dismissProgress();
        tvTitle.setText(message);
        tvDescription.setText(getTitleText());
    }

    @Override
    protected void onStart() {
        super.onStart();

        StatusResponse paymentResponse = getIntent().getParcelableExtra("paymentResponse");
        // Without a payment response nothing is saved and the retry button gets no handler.
        if (paymentResponse == null) {
            return;
        }


        if (paymentResponse.getAuth() != null) {
            paymentResponse.getAuth().getStatus();
            paymentResponse.getAuth().getAvs();

            paymentResponse.getAuth().getCode();
            paymentResponse.getAuth().getMessage();
            paymentResponse.getAuth().getCa_valid();
            paymentResponse.getAuth().getCardcode();
            paymentResponse.getAuth().getCardlast4();
            paymentResponse.getAuth().getCvv();
            paymentResponse.getAuth().getTranref();
            LogUtils.printLog(TAG, "tranref alex : " + paymentResponse.getAuth().getTranref());
            paymentResponse.getAuth().getCardfirst6();

            // The save is started only on the first onStart; the retry button below can start it
            // again with the same transaction reference.
            if (!orderSaveStarted) {
                orderSaveStarted = true;
                checkoutProceed(paymentResponse.getAuth().getTranref());
            }
            setTransactionDetails(paymentResponse.getAuth().getTranref(), paymentResponse.getAuth().getCardlast4());
            btnRetry.setOnClickListener(view -> {
                checkoutProceed(paymentResponse.getAuth().getTranref());
            });


        }
    }

    private void setTransactionDetails(String tranRef, String cardLast4) {
    }

}
