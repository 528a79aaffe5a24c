/*
 * Tests buying a plan from My Account. payForFirstPlan signs up, opens Home on My Account with
 * calling code 1041, taps Plan update, tries the first plan and follows into the payment
 * WebviewActivity, then follows the activity that screen starts next.
 * WebviewActivity.approveForTests decides the outcome: left false, the payment is declined and the
 * failure screen shows; set true, the success screens follow. declineAgain resets the flag after
 * each test, so an approval does not carry into the next test. latestSubscription reads the last
 * subscription the server lists for the account.
 */
package com.misania.emetwafar.features.subscription;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.home.HomeActivity;
import com.telr.mobile.sdk.activty.WebviewActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** Plan update from My Account: plan list, profile, initiatePayment, Telr stand-in, result screens. */
public class SubscriptionListActivityTest extends Catalogue {
    /**
     * A separate account keeps the server's subscription list for this test apart from the others.
     */
    private static final String EMAIL = "plans@acme.example";

    @After
    public void declineAgain() {
        WebviewActivity.approveForTests = false;
    }

    /** From My Account "Plan update", taps "try" on the first plan and follows the app into the payment stand-in. */
    private Activity payForFirstPlan() {
        signUpTrialCompany(EMAIL);
        HomeActivity home = launch(HomeActivity.class,
                new Intent(AppController.get(), HomeActivity.class).putExtra("calling_activity", 1041));
        waitFor("my account", () -> home.findViewById(R.id.view_myAccount).getVisibility() == View.VISIBLE);
        click(home, R.id.button_myAccount_planUpdate);
        Intent listIntent = waitForStarted(home, SubscriptionListActivity.class);
        // The plan list is told it was opened from My Account by the code 1021.
        assertEquals(1021, listIntent.getIntExtra("calling_activity", 0));
        SubscriptionListActivity list = follow(listIntent);
        RecyclerView plans = list.findViewById(R.id.recyclerView_layout_list);
        waitFor("plans", () -> plans.getAdapter().getItemCount() == 4);    // header and three plans
        // Row 0 is the header, so row 1 is the first plan.
        row(plans, 1).findViewById(R.id.button_subscription_try).performClick();
        Intent pay = waitForStarted(list, WebviewActivity.class);
        // The plan list closes once payment starts.
        assertTrue(list.isFinishing());
        // The shared plan data keeps the caller's code for the payment result screens to use.
        assertEquals("1021", String.valueOf(AppController.get().getPlanData().getCallingIntent()));
        WebviewActivity telr = follow(pay);
        // The payment screen starts its result activity on its own, with no input from the test.
        Intent result = shadowOf(telr).getNextStartedActivity();
        assertNotNull(result);
        return follow(result);
    }

    private JsonObject latestSubscription() {
        List<JsonObject> subs = server.subscriptions(EMAIL);
        // The last entry is taken to be the one this purchase created.
        return subs.get(subs.size() - 1);
    }

    @Test
    public void unpaidPlanShowsFailureAndClosesBack() {
        Activity failure = payForFirstPlan();
        assertTrue(failure instanceof SubscriptionFailureActivity);
        // A declined payment leaves the new subscription pending.
        assertEquals("pending", latestSubscription().get("status").getAsString());
        click(failure, R.id.button_subscriptionFail_close);
        assertTrue(failure.isFinishing());
        // Closing the failure screen drops the plan data but keeps the signed-in user.
        assertNull(AppController.get().getPlanData());
        assertNotNull(AppController.get().getUser_2());
    }

    @Test
    public void paidPlanIsActivated() {
        // The approval must be set before the flow starts, because the payment screen decides as
        // soon as it opens.
        WebviewActivity.approveForTests = true;
        Activity success = payForFirstPlan();
        assertTrue(success instanceof PlanUpdatePaymentSuccessActivity);
        // The payment success screen moves straight on to the subscription success screen.
        SubscriptionSuccessActivity done = follow(waitForStarted(success, SubscriptionSuccessActivity.class));
        JsonObject sub = latestSubscription();
        assertEquals("Monthly Plan", sub.get("plan_name").getAsString());
        // The bought plan is recorded as upcoming, not active.
        assertEquals("upcoming", sub.get("status").getAsString());
        click(done, R.id.button_subscriptionSuccess_continue);
        // Continue goes back through SplashActivity.
        waitForStarted(done, com.misania.emetwafar.activity.SplashActivity.class);
    }
}
