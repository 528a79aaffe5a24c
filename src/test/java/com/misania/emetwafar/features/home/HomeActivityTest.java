/*
 * Tests Home's loading when it resumes and its check of the subscription plan. The first test
 * seeds the server with a wishlist item, a two-unit cart line and 100 reviews, then checks that
 * opening Home copies the cart id and counts into SessionController, renders badges and the user
 * name, switches bottom tabs, launches cart and orders, and shows subscription history once trial
 * mode is off. The second test sets the plan's expiry to yesterday and expects Home to hand over
 * to PlanExpiredActivity and finish.
 */
package com.misania.emetwafar.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.misania.emetwafar.R;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.features.Catalogue;
import com.misania.emetwafar.features.category.CategoryFragment;
import com.misania.emetwafar.features.mycart.MyCartActivity;
import com.misania.emetwafar.features.order.MyOrdersActivity;
import com.misania.emetwafar.features.productview.product2.ProductList2Fragment;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.features.subscription.SubscriptionHistoryActivity;
import com.misania.emetwafar.features.wish.WishListFragment;

import org.junit.Test;

import java.time.LocalDate;

public class HomeActivityTest extends Catalogue {

    @Test
    public void resumeStoresCartAndCountsShowsBadgesAndNavigates() {
        signUpTrialCompany(EMAIL);
        // Each review adds to the notification count, which reaches 101 here, so the badge is
        // expected to cap at "99+".
        for (int i = 0; i < 100; i++) server.reviewCompany(EMAIL, true);
        post("wishlist", "product_id=101");
        String cartId = post("cart/generate", "").getAsJsonObject("data").get("cart_id").getAsString();
        post("cart/add", "cart_id=" + cartId + "&product_id=102&quantity=2");
        HomeActivity home = openHome();
        assertEquals(cartId, SessionController.getCartId());
        // The quantity counts cart lines, not units: one product at quantity 2 gives 1.
        assertEquals(1, SessionController.getCartQuantity());
        assertEquals(1, SessionController.getWishQuantity());
        assertEquals(101, SessionController.getNotificationCount());
        assertTrue(SessionController.getTrialMode());
        waitFor("badges", () -> "99+".equals(text(home, R.id.textView_NotificationCount)));
        assertEquals("1", text(home, R.id.textView_badge));
        assertEquals(View.VISIBLE, home.findViewById(R.id.textView_badge).getVisibility());
        // While in trial mode, subscription history is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.button_nav_subscriptionHistory).getVisibility());
        assertEquals("Acme Trading", text(home, R.id.textView_nav_userName));

        assertTrue(tab(home) instanceof CategoryFragment);
        tapTab(home, R.id.navigation_wishlist);
        assertTrue(tab(home) instanceof WishListFragment);
        tapTab(home, R.id.navigation_products2);
        assertTrue(tab(home) instanceof ProductList2Fragment);
        tapTab(home, R.id.navigation_cart);
        // The cart tab starts MyCartActivity instead of swapping a fragment.
        waitForStarted(home, MyCartActivity.class);
        tap(home.findViewById(R.id.button_nav_myOrders), 0);
        waitForStarted(home, MyOrdersActivity.class);

        server.setTrialMode(false, 0);
        // The history button appears only after Home is covered and uncovered, so the plan is
        // reread when Home comes back to the front.
        cover(home, true);
        cover(home, false);
        waitFor("history shown", () -> home.findViewById(R.id.button_nav_subscriptionHistory).getVisibility() == View.VISIBLE);
        tap(home.findViewById(R.id.button_nav_subscriptionHistory), 0);
        waitForStarted(home, SubscriptionHistoryActivity.class);
    }

    @Test
    public void expiredPlanOpensPlanExpired() {
        signUpTrialCompany(EMAIL);
        server.setSubscriptionExpiry(EMAIL, LocalDate.now().minusDays(1));
        HomeActivity home = launch(HomeActivity.class);
        Intent expired = waitForStarted(home, PlanExpiredActivity.class);
        // Home passes 1030 as calling_activity when the plan has expired.
        assertEquals(1030, expired.getIntExtra("calling_activity", 0));
        assertTrue(home.isFinishing());
    }
}
