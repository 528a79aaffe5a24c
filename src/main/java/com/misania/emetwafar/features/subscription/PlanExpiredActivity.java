/*
 * Shows a subscription-status screen whose content depends on an integer mode from the launching
 * intent: 1030 for an expired plan, 1031 for an expiry a number of days away, and 1032 for no
 * subscription. onCreate reads the mode, sets which controls are visible, fills the title, image
 * and description, and sends all three buttons to onClick. Continue opens
 * SubscriptionListActivity, skip closes the screen, and logout asks for confirmation before
 * calling AppController. Logout results come back later as Otto events, and each handler acts only
 * on events whose type is "logout".
 */
package com.misania.emetwafar.features.subscription;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.BaseActivity;
import com.misania.emetwafar.api.ApiFailureListener;
import com.misania.emetwafar.api.ApiFailureMessageListener;
import com.misania.emetwafar.api.ApiSuccessListener;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.databinding.ActivitySubscriptionSuccessBinding;
import com.misania.emetwafar.responsemodel.ErrorModel;
import com.squareup.otto.Subscribe;

public class PlanExpiredActivity extends BaseActivity<ActivitySubscriptionSuccessBinding> implements View.OnClickListener {
    private final String TAG = "PlanExpiredActivity";

    private int callingActivity;
    /**
     * Day count shown in the 1031 title; it is read from the "remainder_day_tag" extra and
     * inserted as text, never parsed as a number.
     */
    private String REMAINDER_DAY = "";

    @Override
    protected ActivitySubscriptionSuccessBinding bindingInflater(LayoutInflater inflater) {
        return ActivitySubscriptionSuccessBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restyles the shared success layout for this screen: white background, primary curved
        // button with white text, and primary text colour on the title and description.
        getBinding().subscriptionPlanBg.setBackgroundColor(getResources().getColor(R.color.whiteColor));
        getBinding().buttonSubscriptionSuccessContinue.setBackground(getResources().getDrawable(R.drawable.primary_curved_bg));
        getBinding().buttonSubscriptionSuccessContinue.setTextColor(getResources().getColor(R.color.whiteColor));
        getBinding().buttonSubscriptionSuccessContinue.setText("Select your Plan");
        getBinding().textViewSubscriptionSuccessTitle.setTextColor(getResources().getColor(R.color.primaryText));
        getBinding().textViewSubscriptionSuccessDescription.setTextColor(getResources().getColor(R.color.primaryText));
        try {
            // A missing "calling_activity" extra falls back to 1031, the reminder mode, so the
            // screen then shows skip and hides the logout button and the description.
            callingActivity = getIntent().getIntExtra("calling_activity", 1031);
            REMAINDER_DAY = getIntent().getStringExtra("remainder_day_tag");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only mode 1031 can be dismissed: it shows skip and hides logout, while 1030 and 1032
        // hide skip and show logout, so choosing a plan or logging out are the ways forward.
        getBinding().textViewSubscriptionSuccessDescription.setVisibility(callingActivity == 1031 ? View.GONE : View.VISIBLE);
        getBinding().buttonSubscriptionSuccessSkip.setVisibility(callingActivity == 1031 ? View.VISIBLE : View.GONE);
        getBinding().imageButtonExpiredLogout.setVisibility(callingActivity == 1031 ? View.GONE : View.VISIBLE);

        getBinding().buttonSubscriptionSuccessContinue.setOnClickListener(this);
        getBinding().buttonSubscriptionSuccessSkip.setOnClickListener(this);
        getBinding().imageButtonExpiredLogout.setOnClickListener(this);

        // A mode outside the three cases keeps the title and image the layout was inflated with.
        switch (callingActivity) {
            case 1030:
                getBinding().textViewSubscriptionSuccessTitle.setText(getBoldText("Plan Expired!!"));
                getBinding().imageViewSubscriptionSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_plan_expired_remainder));
                getBinding().textViewSubscriptionSuccessDescription.setText("Your current plan has been expired. choose a valid plan to continue E-metwafer.");
                break;
            case 1031:
                // Example: a day extra of "5" gives "Your plan will be expired within 5 days. most
                // features will be disabled choose an option to reactivate", with " expired " and
                // "5 days." in bold.
                getBinding().textViewSubscriptionSuccessTitle.setText(getExpiredTitleText(REMAINDER_DAY));
                getBinding().imageViewSubscriptionSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_plan_expired));
                break;
            case 1032:
                getBinding().textViewSubscriptionSuccessTitle.setText(getBoldText("Not Subscribed!!"));
                getBinding().imageViewSubscriptionSuccess.setImageDrawable(getResources().getDrawable(R.drawable.ic_plan_expired_remainder));
                getBinding().textViewSubscriptionSuccessDescription.setText("You have not selected a subscription plan. Select a plan to continue using E-metwafer.");
                break;
        }
        // Only the expired mode resets the stored expiry-check date in SessionController.
        if (callingActivity == 1030) {
            SessionController.setCheckExpiryLastDate("");
        }
    }

    /**
     * Puts one bold span over the whole string; if setting the span throws, the exception is
     * swallowed and the plain text is returned.
     */
    private SpannableStringBuilder getBoldText(String BoldText) throws NullPointerException {
        int activatedEnd;
        SpannableStringBuilder ssb = new SpannableStringBuilder(BoldText);

        try {
            activatedEnd = ssb.length();
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, activatedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ssb;
    }

    /**
     * Builds the same sentence and the same bold ranges as getExpiredTitleText, with any exception
     * swallowed so a partly built text is returned.
     */
    private SpannableStringBuilder getRemainderTitleText(String day) throws NullPointerException {
        int activatedEnd;
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        try {
            ssb.append("Your plan will be");
            String activated = " expired ";
            ssb.append(activated);
            activatedEnd = ssb.length();
            // The span start is found by measuring back from the current end: "Your plan will be"
            // is 17 chars and " expired " is 9, so bold covers 17 to 26, spaces included.
            ssb.setSpan(new StyleSpan(Typeface.BOLD), activatedEnd - activated.length(), activatedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String period = " within ";
            ssb.append(period);

            String dayRemaining = day + " days.";
            // Unlike the span above, the start is recorded before appending, so the bold range
            // runs from the old end to that end plus the length of the day text.
            activatedEnd = ssb.length();
            ssb.append(dayRemaining);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), activatedEnd, activatedEnd + dayRemaining.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String otherInfo = " most features will be disabled choose an option to reactivate";
            ssb.append(otherInfo);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ssb;
    }

    private SpannableStringBuilder getExpiredTitleText(String day) {
        int activatedEnd;
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        try {
            ssb.append("Your plan will be");
            String activated = " expired ";
            ssb.append(activated);
            activatedEnd = ssb.length();
            ssb.setSpan(new StyleSpan(Typeface.BOLD), activatedEnd - activated.length(), activatedEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String period = " within ";
            ssb.append(period);

            String dayRemaining = day + " days.";
            // With " within " (8 chars) appended the start is 34; for a day of "5" the text "5
            // days." has 7 chars, so bold covers 34 to 41.
            activatedEnd = ssb.length();
            ssb.append(dayRemaining);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), activatedEnd, activatedEnd + dayRemaining.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            String otherInfo = " most features will be disabled choose an option to reactivate";
            ssb.append(otherInfo);
        } catch (Exception e) {
            e.fillInStackTrace();
        }
        return ssb;
    }

    /**
     * Overridden so that launches through this method slide the new screen in from the right.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    /**
     * Plays the reverse slide once the default back handling has run.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Confirms logout. With a non-null getUser_2 and a network, AppController.logout is called
     * behind a progress indicator and its result is handled by the Otto subscribers below; with a
     * null getUser_2, logoutUser runs at once.
     */
    private void showLogoutAlert() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Are you sure you want to Log Out?");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                if (AppController.get().getUser_2() != null) {
                    if (AppController.get().isNetworkAvailable()) {
                        showProgress();
                        AppController.get().logout();
                    } else {
                        // With no network nothing is sent; only the toast shows, and the user
                        // stays logged in.
                        showToast(getString(R.string.no_internet));
                    }
                } else {
                    AppController.get().logoutUser();
                }
            }
        });

        alertDialogBuilder.setNegativeButton("No", (dialog, id) -> {
            dialog.dismiss();
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * Logout counts as done only when status is true and the text equals "User logged out
     * successfully!" ignoring case; any other body shows its text as a toast and keeps the
     * session.
     */
    @Subscribe
    public void onHttpRegTokenSuccess(ApiSuccessListener<JsonObject> object) {
        if(object.type.equalsIgnoreCase("logout")) {
            dismissProgress();
            JsonObject response = object.response.body();
            if (response.get("status").getAsBoolean() && response.get("text").getAsString().equalsIgnoreCase("User logged out successfully!")) {
                AppController.get().logoutUser();
            } else {
                showToast(response.get("text").getAsString());
            }
        }
    }

    @Subscribe
    public void onHttpError(ApiFailureMessageListener<ErrorModel> object) {
        if(object.type.equalsIgnoreCase("logout")) {
            dismissProgress();
            try {
                String error = object.response.errorBody().string();
                ErrorModel errorModel = new Gson().fromJson(error, ErrorModel.class);
                showToast(errorModel.getText());
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.error_try_again));
            }
        }
    }

    @Subscribe
    public void onHttpFailure(ApiFailureListener object) {
        if(object.type.equalsIgnoreCase("logout")) {
            dismissProgress();
            showToast(getResources().getString(R.string.error_try_again));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_subscriptionSuccess_continue:
                Intent intent = new Intent(this, SubscriptionListActivity.class);
                intent.putExtra("calling_activity", 1021);
                startActivity(intent);
                break;
            case R.id.button_subscriptionSuccess_skip:
                finish();
                break;
            case R.id.imageButton_expired_logout:
                showLogoutAlert();
                break;
        }
    }
}
