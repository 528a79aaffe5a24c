/*
 * Covers Home's drawer actions and the logout on PlanExpiredActivity. openHome signs up and waits
 * until the session holds a cart id before any drawer button is pressed. openDrawer opens with no
 * animation, and closed advances the closing slide by one step. confirmYes presses the positive
 * button of the latest AlertDialog and drains the main looper, so logout has run before the test
 * waits for LoginActivity and checks that the user is cleared.
 */
package com.misania.emetwafar.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.activity.FaqActivity;
import com.misania.emetwafar.authentication.LoginActivity;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** Drawer jobs: logout (drawer, plan-expired screen), FAQ, Offer, Help. */
public class HomeDrawerTest extends AppTest {

    private HomeActivity openHome() {
        signUpTrialCompany("drawer@acme.example");
        HomeActivity home = launch(HomeActivity.class);
        // A cart id in the session shows that Home's startup requests have answered.
        waitFor("cart id", () -> !com.misania.emetwafar.controller.SessionController.getCartId().isEmpty());
        return home;
    }

    private static DrawerLayout openDrawer(HomeActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false skips the animation, so isDrawerOpen is true straight away.
        drawer.openDrawer(GravityCompat.START, false);
        return drawer;
    }

    /** Runs the drawer's slide (Robolectric does not draw) and tells whether it ended closed. */
    private static boolean closed(DrawerLayout drawer) {
        // computeScroll advances the drawer's slide one step; waitFor keeps calling this until the
        // drawer reports closed.
        drawer.computeScroll();
        return !drawer.isDrawerOpen(GravityCompat.START);
    }

    private void confirmYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the button posted, logout included.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerLogoutGoesToLogin() {
        HomeActivity home = openHome();
        openDrawer(home);
        click(home, R.id.button_nav_logout);
        confirmYes();
        waitForStarted(home, LoginActivity.class);
        // Logging out leaves no user in AppController.
        assertNull(AppController.get().getUser_2());
    }

    @Test
    public void planExpiredScreenLogsOut() {
        signUpTrialCompany("expired@acme.example");
        // An expiry of yesterday sends Home straight to PlanExpiredActivity on launch.
        server.setSubscriptionExpiry("expired@acme.example", LocalDate.now().minusDays(1));
        HomeActivity home = launch(HomeActivity.class);
        PlanExpiredActivity expired = follow(waitForStarted(home, PlanExpiredActivity.class));
        click(expired, R.id.imageButton_expired_logout);
        confirmYes();
        waitForStarted(expired, LoginActivity.class);
        assertNull(AppController.get().getUser_2());
    }

    @Test
    public void faqOpensThePage() {
        HomeActivity home = openHome();
        openDrawer(home);
        click(home, R.id.button_nav_faq);
        FaqActivity faq = follow(waitForStarted(home, FaqActivity.class));
        WebView web = faq.findViewById(R.id.webview);
        // The FAQ page loads the server's base URL followed by "faq".
        assertEquals(server.baseUrl() + "faq", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void offerShowsMessageAndHelpClosesDrawer() {
        HomeActivity home = openHome();
        DrawerLayout drawer = openDrawer(home);
        click(home, R.id.button_nav_offer);
        // The offer button shows this message and also closes the drawer.
        waitForToast("Offer products not available");
        waitFor("drawer closed", () -> closed(drawer));

        openDrawer(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        click(home, R.id.button_nav_help);
        waitFor("drawer closed", () -> closed(drawer));
        // Help only closes the drawer; no activity is started.
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
