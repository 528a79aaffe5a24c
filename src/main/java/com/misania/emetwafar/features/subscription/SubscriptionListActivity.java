/*
 * Lists subscription plans and drives the purchase of one. onCreate clears the stored PlanData and
 * requests the plans through AppController. Replies arrive on the Otto bus in the @Subscribe
 * handlers, and each handler acts only when the event's type string matches its request. Tapping a
 * plan either hands the list back to the caller as an activity result (calling_activity 1020) or
 * goes on to fetch the profile, initiate a payment, store a PlanData in AppController and pass the
 * order to PaymentUtils. selectedPlan and then profile must both be set before setPayment runs.
 */
package com.misania.emetwafar.features.subscription;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.databinding.LayoutListBinding;
import com.misania.emetwafar.features.payments.PaymentUtils;
import com.misania.emetwafar.model.PlanData;
import com.misania.emetwafar.model.Profile;
import com.misania.emetwafar.model.Subscription;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.misania.emetwafar.responsemodel.ProfileResponse;
import com.misania.emetwafar.responsemodel.SubscriptionsResponse;
import com.misania.emetwafar.utils.LogUtils;
import com.misania.emetwafar.utils.UtilsFunctions;
import com.sk.icode.errorview.ErrorView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubscriptionListActivity extends BaseActivity<LayoutListBinding> implements SwipeRefreshLayout.OnRefreshListener, RvSubscriptionAdapter.OnSubscriptionClickListener {

    private final String TAG = "SubscriptionListActivity";
    private ErrorView errorView;
    /**
     * Comes from the calling_activity extra and is 1020 when the extra is absent. With 1020 the
     * screen returns a result instead of paying. 1021 turns on the adapter's boolean flag, and
     * 1022 changes back navigation.
     */
    private int callingActivity;
    private RvSubscriptionAdapter orderAdapter;
    private ArrayList<Subscription> subscriptionList;
    /**
     * The plan last tapped. paymentInitiate and setPayment read it, so onClickTryPlan must set it
     * before the payment steps run.
     */
    private Subscription selectedPlan;
    /**
     * Set only by a successful getProfile reply. onHttpSuccess will not build a PlanData while
     * this is null.
     */
    private Profile profile;


    @Override
    protected LayoutListBinding bindingInflater(LayoutInflater inflater) {
        return LayoutListBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        callingActivity = getIntent().getIntExtra("calling_activity", 1020);

        getBinding().listLayout.setBackgroundColor(Color.WHITE);

        errorView = getBinding().getRoot().findViewById( R.id.errorView);
        // Resets the shared PlanData. A new one is stored only after an initiatePayment reply
        // succeeds on this screen.
        AppController.get().setPlanData(null);
        getBinding().swipeRefreshLayoutLayoutList.setOnRefreshListener(this);
        // The list stays hidden until a successful reply switches to state 2.
        getBinding().recyclerViewLayoutList.setVisibility(View.GONE);
        setUpRecyclerView();
        // Runs after setUpRecyclerView because the reply handler clears and fills subscriptionList
        // and notifies orderAdapter, and both are created there.
        getPlans();
    }

    private void setUpRecyclerView() {
        subscriptionList = new ArrayList<>();
        // The adapter gets the same list instance that the handlers change, so
        // notifyDataSetChanged is enough to redraw it. The last argument is true only for
        // calling_activity 1021.
        orderAdapter = new RvSubscriptionAdapter(this, subscriptionList, this, (callingActivity == 1021));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        getBinding().recyclerViewLayoutList.setHasFixedSize(true);
        getBinding().recyclerViewLayoutList.setLayoutManager(mLayoutManager);
        getBinding().recyclerViewLayoutList.setAdapter(orderAdapter);
        getBinding().recyclerViewLayoutList.setNestedScrollingEnabled(false);
    }

    private void getPlans() {
        if (AppController.get().isNetworkAvailable()) {
            // State 5 shows the pull-to-refresh spinner instead of the blocking progress. The
            // reply handlers later move to state 2 or 3.
            updateViews(5);
            AppController.get().getSubscriptionList();
        } else {
            setErrorView(getString(R.string.no_internet), "", false);
        }
    }

    /**
     * Moves to the error state and sets retry to call getPlans, so a retry repeats both the
     * network check and the request.
     */
    private void setErrorView(String text, String subTitle, boolean retryVisible) {
        updateViews(3);
        errorView.setConfig(ErrorView.Config.create()
                .title(text)
                .subtitle(subTitle)
                .retryVisible(retryVisible)
                .build());

        errorView.setOnRetryListener(new ErrorView.RetryListener() {
            @Override public void onRetry() {
                getPlans();
            }
        });
    }

    // 1 = progress, 2 = complete, 3 = error view, 5 = refreshing
    private void updateViews(int state) {
        switch (state) {
            case 1:
                this.showProgress();
                this.errorView.setVisibility(View.GONE);
                getBinding().swipeRefreshLayoutLayoutList.setRefreshing(false);
                break;
            case 2:
                this.dismissProgress();
                getBinding().recyclerViewLayoutList.setVisibility(View.VISIBLE);
                this.errorView.setVisibility(View.GONE);
                getBinding().swipeRefreshLayoutLayoutList.setRefreshing(false);
                break;
            case 3:
                this.dismissProgress();
                getBinding().recyclerViewLayoutList.setVisibility(View.GONE);
                this.errorView.setVisibility(View.VISIBLE);
                getBinding().swipeRefreshLayoutLayoutList.setRefreshing(false);
                break;
            // Leaves the list and error view visibility unchanged, so rows from an earlier load
            // stay on screen during a refresh.
            case 5:
                this.dismissProgress();
                getBinding().swipeRefreshLayoutLayoutList.setRefreshing(true);
                break;
        }
    }

    /**
     * Otto dispatches on the raw event class, and generic arguments are erased. So every
     * ApiSuccessListener event reaches all three success handlers, and each one filters on type.
     */
    @Subscribe
    public void onHttpGetSuccess(ApiSuccessListener<SubscriptionsResponse> successListener) {
        if(successListener.type.equalsIgnoreCase("getSubscriptionList")) {
            dismissProgress();
            SubscriptionsResponse response = successListener.response.body();
            if(response != null && response.getStatus()) {
                subscriptionList.clear();
                // In trial mode a 1020 caller gets a result at once: trial_mode_tag "1", position
                // 0, and subscriptionList, which was cleared just above and so holds no entries.
                // The screen closes before any list is shown.
                if(callingActivity == 1020 && response.getSubscriptionResponseData().getTrialMode() != null &&
                 response.getSubscriptionResponseData().getTrialMode().equalsIgnoreCase("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("trial_mode_tag", response.getSubscriptionResponseData().getTrialMode());
                    intent.putExtra("subscription_tag", subscriptionList);
                    intent.putExtra("position_tag", 0);
                    setResult(RESULT_OK, intent);
                    onBackPressed();
                    return;

                } else {
                    List<Subscription> subscriptions = response.getSubscriptionResponseData().getSubscriptionList();
                    if(subscriptions != null && subscriptions.size() > 0) {
                        subscriptionList.addAll(subscriptions);
                    }
                }
                orderAdapter.notifyDataSetChanged();
                updateViews(2);

            } else {
                // On a failed or null body the list is not cleared, so rows from an earlier load
                // stay visible. The error view appears only when there is nothing to show, and it
                // uses the server's text when there is some, otherwise the fixed message.
                if (subscriptionList.isEmpty() && response != null && response.getText() != null && !TextUtils.isEmpty(response.getText())) {
                    setErrorView(response.getText(), "", false);
                } else if (subscriptionList.isEmpty()) {
                    setErrorView("No subscription found!", "", false);
                } else {
                    updateViews(2);
                }
            }
        }

    }

    @Subscribe
    public void onHttpGetProfileSuccess(ApiSuccessListener<ProfileResponse> successListener) {
        if(successListener.type.equalsIgnoreCase("getProfile")) {
            // Leaves the blocking progress of state 1 before acting on the reply.
            updateViews(2);
            ProfileResponse response = successListener.response.body();
            if (response != null && response.getStatus()) {
                profile = response.getProfile();
                // The payment starts only after this point, because setPayment needs the profile's
                // fields.
                paymentInitiate();
            } else if (response != null && response.getText() != null && !TextUtils.isEmpty(response.getText())) {
                showToast(response.getText());
            } else {
                showToast(getResources().getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpSuccess(ApiSuccessListener<JsonObject> successListener) {
        if (successListener.type.equalsIgnoreCase("initiatePayment")) {
            try {
                JsonObject jsonObject = successListener.response.body();

                // A null body or a missing field throws here and falls to the catch, which shows a
                // generic toast and returns to state 2.
                if (jsonObject.get("status").getAsBoolean() &&
                        jsonObject.get("data") != null && !jsonObject.get("data").isJsonNull()) {

                    JsonObject dataObject = jsonObject.get("data").getAsJsonObject();
                    if (profile != null && selectedPlan != null) {
                        // The order_ref from the reply data, not the timestamp that
                        // paymentInitiate sent, is what PlanData and the payment request carry.
                        // PlanData also keeps callingActivity, which the success screen reads to
                        // choose its next step.
                        PlanData planData = new PlanData(dataObject.get("subscription_id").getAsString(),
                                dataObject.get("order_ref").getAsString(), profile.getTokenId(), callingActivity);

                        AppController.get().setPlanData(planData);
                        setPayment(dataObject.get("order_ref").getAsString());

                    } else {
                        showToast("Try again");
                        updateViews(2);
                    }
                } else {
                    updateViews(2);
                    showToast(jsonObject.get("text").getAsString());
                }
            } catch (Exception e) {
                showToast("Something went wrong..!");
                updateViews(2);
                LogUtils.printLog(TAG, " onHttpSuccess Exception : " + e.getMessage());
            }
        }
    }

    /**
     * Handles HTTP error responses. For the list request, the error body's text becomes the
     * full-screen error. For the profile and payment steps, it is shown as a toast and the list
     * stays. If the body cannot be read or parsed, the message falls back to error_try_again.
     */
    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> failureMessageListener) {
        if(failureMessageListener.type.equalsIgnoreCase("getSubscriptionList")) {
            String errorMessage;
            try {
                String error = failureMessageListener.response.errorBody().string();
                errorMessage = new Gson().fromJson(error, ErrorModel.class).getText();
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getResources().getString(R.string.error_try_again);
            }
            setErrorView(errorMessage, "", false);
        } else if(failureMessageListener.type.equalsIgnoreCase("getProfile") || failureMessageListener.type.equalsIgnoreCase("initiatePayment")) {
            String errorMessage;
            try {
                String error = failureMessageListener.response.errorBody().string();
                errorMessage = new Gson().fromJson(error, ErrorModel.class).getText();
            } catch (Exception e) {
                e.printStackTrace();
                errorMessage = getResources().getString(R.string.error_try_again);
            }
            updateViews(2);
            showToast(errorMessage);
        }
    }

    /**
     * Handles failures that have no response. Only the list request offers a retry.
     */
    @Subscribe
    public void onHttpFailure(ApiFailureListener failureListener) {
        if(failureListener.type.equalsIgnoreCase("getSubscriptionList")) {
            setErrorView(
                    getResources().getString(R.string.error_try_again),
                    getString(R.string.error_subtitle_failed_one_more_time),
                    true);
        } else if(failureListener.type.equalsIgnoreCase("getProfile") || failureListener.type.equalsIgnoreCase("initiatePayment")) {
            updateViews(2);
            showToast(getResources().getString(R.string.error_try_again));
        }
    }


    @Override
    public void onRefresh() {
        getPlans();
    }

    @Override
    public void onClickTryPlan(Subscription subscription, int iposition) {
        LogUtils.printLog(TAG, "onClickTryPlan  : "+ iposition);
        this.selectedPlan = subscription;
        // With 1020, the tapped index and the whole list go back to the caller with trial_mode_tag
        // "0", and no profile or payment call is made.
        if(callingActivity == 1020) {
            Intent intent = new Intent();
            intent.putExtra("trial_mode_tag", "0");
            intent.putExtra("subscription_tag", subscriptionList);
            intent.putExtra("position_tag", iposition);
            setResult(RESULT_OK, intent);
            onBackPressed();
        } else {
            getMyProfile();
        }
    }

    @Override
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
        // Opened with calling activity 1022: leave to the home screen instead of going back
        if(callingActivity == 1022) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }

    private void getMyProfile() {
        if(AppController.get().isNetworkAvailable()) {
            AppController.get().getProfile();
            // State 1 shows blocking progress while the profile loads, and the reply handlers
            // return to state 2.
            updateViews(1);
        } else {
            showToast(getResources().getString(R.string.no_internet));
        }
    }

    /**
     * Requires selectedPlan to be non-null, which holds when this runs from the profile reply
     * after a tap. The order_ref sent here is a fresh timestamp from UtilsFunctions.
     */
    public void paymentInitiate() {
        if (!AppController.get().isNetworkAvailable()) {
            showToast(getString(R.string.no_internet));
        } else {
            hideSoftKeyboard();
            showProgress();
                Map<String, String> object = new HashMap<String, String>();
                object.put("version_info", "android " + UtilsFunctions.getAppVersion());
                object.put("plan_id", selectedPlan.getPlanId());
                object.put("order_ref", UtilsFunctions.getTimeStamp());
                object.put("payment_type", "telr");
                AppController.get().initiatePayment(object);
        }
    }

    private void setPayment(String orderRef) {
        showToast("Please wait...");

        // The amount is the selected plan's grand total. The customer fields come from the profile
        // fetched just before, and an empty string fills the slot between company and email.
        PaymentUtils.sendPlanUpdatePaymentRequest(this, orderRef,
                selectedPlan.getGrandTotal(), profile.getUserId(), "purchase plan",
                profile.getCity(), profile.getState(), profile.getAddress(), profile.getAddress2(),
                profile.getZipcode(), profile.getCompany(), "", profile.getEmail(),
                profile.getMobile());
    }
}
