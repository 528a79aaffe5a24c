/*
 * Tests the subscription history screen reached from Home's drawer. The drawer item only shows
 * once the server leaves trial mode, so the test signs up, turns trial mode off, and
 * openFromDrawer waits for the item before clicking it. The history first shows the trial as
 * active with its days left. After the server moves the expiry to yesterday and the screen
 * refreshes, the same row shows it as expired with its date and the expired card color.
 */
package com.misania.emetwafar.features.subscription;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.misania.emetwafar.R;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.home.HomeActivity;

import org.junit.Test;

import java.time.LocalDate;

/** Subscription history from the drawer (shown once the store leaves trial mode); expired plans marked. */
public class SubscriptionHistoryActivityTest extends Catalogue {
    /**
     * A separate account keeps this test's subscriptions apart from other tests.
     */
    private static final String EMAIL = "history@acme.example";

    private SubscriptionHistoryActivity openFromDrawer() {
        HomeActivity home = launch(HomeActivity.class);
        View item = home.findViewById(R.id.button_nav_subscriptionHistory);
        // The item's visibility is set after Home loads, so the click waits for it.
        waitFor("history item shown", () -> item.getVisibility() == View.VISIBLE);
        click(home, R.id.button_nav_subscriptionHistory);
        return follow(waitForStarted(home, SubscriptionHistoryActivity.class));
    }

    @Test
    public void historyMarksActiveAndExpiredPlans() {
        signUpTrialCompany(EMAIL);
        server.setTrialMode(false, 0);
        SubscriptionHistoryActivity history = openFromDrawer();
        RecyclerView list = history.findViewById(R.id.recyclerView_layout_list);
        waitFor("history", () -> list.getAdapter().getItemCount() == 2);      // the trial and the footer
        View trial = row(list, 0);
        assertEquals("Free Trial", text(trial, R.id.textView_itemSubscription_title));
        assertEquals("Active", text(trial, R.id.textView_itemSubscription_status));
        assertEquals("Expiry Date", text(trial, R.id.title_itemSubscription_expireDate));
        // The balance shows the 30 days of the trial.
        assertEquals("30 Days", text(trial, R.id.textView_itemSubscription_balanceDays));
        assertEquals(View.VISIBLE, trial.findViewById(R.id.view_itemSubscription_balanceDays).getVisibility());

        // Counting back from today keeps the plan expired whatever day the test runs.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        server.setSubscriptionExpiry(EMAIL, yesterday);
        // onRefresh is called directly to reload from the server.
        history.onRefresh();
        waitFor("reloaded", () -> "Expired".equals(text(row(list, 0), R.id.textView_itemSubscription_status)));
        View expired = row(list, 0);
        assertEquals("Expired Date", text(expired, R.id.title_itemSubscription_expireDate));
        // The date is shown in the ISO form that LocalDate.toString gives, for example 2024-03-09.
        assertEquals(yesterday.toString(), text(expired, R.id.textView_itemSubscription_expireDate));
        // An expired plan hides its remaining-days block.
        assertEquals(View.GONE, expired.findViewById(R.id.view_itemSubscription_balanceDays).getVisibility());
        // Expired rows are told apart by the card background, compared against the expiredBg color
        // resource.
        assertEquals(history.getResources().getColor(R.color.expiredBg),
                ((androidx.cardview.widget.CardView) expired.findViewById(R.id.cardViewItemSubscriptionHistory)).getCardBackgroundColor().getDefaultColor());
    }
}
