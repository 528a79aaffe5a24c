/*
 * Tests SplashActivity's start-up paths against the local store server that AppTest starts. They
 * cover where it routes a user with no session, a valid trial, an expired or unpaid plan, or a
 * refused check, and also the maintenance flag, an offline start, update prompts, messages opened
 * from a notification, and pushed notifications. Each test sets up state through the server's
 * setters, SessionController or direct HTTP calls, launches the splash, and waits on the main
 * looper for the next started activity or dialog. Check dates are written by minutesAgo in the
 * splash's own format, so the 24-hour limits can be tested just inside and just outside.
 */
package com.misania.emetwafar.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.misania.emetwafar.AppTest;
import com.misania.emetwafar.R;
import com.misania.emetwafar.authentication.LoginActivity;
import com.misania.emetwafar.backend.StoreServer;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.fcm.MyFirebaseMessagingService;
import com.misania.emetwafar.features.home.HomeActivity;
import com.misania.emetwafar.features.subscription.PlanExpiredActivity;
import com.misania.emetwafar.features.subscription.SubscriptionListActivity;
import com.misania.emetwafar.model.MessageItem;
import com.misania.emetwafar.model.UserData;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** Start-up: splash routing, maintenance, no internet, update prompt, pushed messages, plan screens. */
public class SplashActivityTest extends AppTest {
    /**
     * The one address the trial sign-ups use; signUpWithUnpaidPlan is given its own address.
     */
    private static final String EMAIL = "buyer@acme.example";
    /** Forgets the screens the launched activities started. */
    @After
    public void forgetStarted() {
        while (shadowOf(AppController.get()).getNextStartedActivity() != null) ;
    }

    // ---------------- start routing ----------------

    @Test
    public void withoutUserGoesToLogin() {
        // Under Robolectric SystemClock follows the looper clock that waitFor advances in 20 ms
        // steps, so this measures the delay as the app sees it.
        long start = SystemClock.uptimeMillis();
        waitForStarted(launch(SplashActivity.class), LoginActivity.class);
        // LoginActivity must not be started before at least 1000 ms of looper time has passed.
        assertTrue("the splash shows for a second first", SystemClock.uptimeMillis() - start >= 1000);
    }

    @Test
    public void subscribedUserGoesHomeWithTheBaseUrlOfTheDatabase() {
        // The sign-up leaves a stored user and token, so the splash has a session to check at the
        // store.
        signUpTrialCompany(EMAIL);
        // The app starts with another server's address: only the URL from e_metwafer/version_urls
        // reaches the server that knows this user.
        StoreServer other = StoreServer.start();
        try {
            // Points the app at the second server; the test passes only if the splash replaces it
            // with server.baseUrl(), which it reads from the database that startServer pointed at
            // the first server.
            AppController.get().setUrl(other.baseUrl());
            waitForStarted(launch(SplashActivity.class), HomeActivity.class);
            assertEquals(server.baseUrl(), AppController.get().getUrl());
            // A successful expiry check stores its date, which the 24-hour test relies on.
            assertFalse(SessionController.getCheckExpiryLastDate().isEmpty());
        } finally {
            // The extra server is stopped even when an assertion fails, since AppTest's @After
            // stops only the field server.
            other.stop();
        }
    }

    @Test
    public void expiredPlanGoesToPlanExpired() {
        signUpTrialCompany(EMAIL);
        // An expiry of yesterday makes the store report the plan as expired when the splash
        // checks.
        server.setSubscriptionExpiry(EMAIL, LocalDate.now().minusDays(1));
        Intent next = waitForStarted(launch(SplashActivity.class), PlanExpiredActivity.class);
        // The test pins the calling_activity value this route carries; the unpaid-plan route
        // expects a different one.
        assertEquals(1030, next.getIntExtra("calling_activity", -1));
        PlanExpiredActivity screen = follow(next);
        assertEquals("Plan Expired!!", text(screen, R.id.textView_subscriptionSuccess_title));
    }

    @Test
    public void refusedCheckShowsItsTextAndStays() {
        signUpTrialCompany(EMAIL);
        // AppTest.post sends the stored token, so the store drops it while SessionController still
        // holds it.
        post("logout", "");   // the stored token is no longer valid at the store
        SplashActivity splash = launch(SplashActivity.class);
        // The store's refusal text must reach the user as a toast.
        waitForToast("Session expired. Please login again.");
        // 1.5 s is longer than the splash's one-second delay, so any delayed start would have
        // happened by now.
        idle(1500);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        // The splash stays open on the refusal instead of finishing.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void expiryIsCheckedAtMostOnceIn24Hours() {
        signUpTrialCompany(EMAIL);
        server.setSubscriptionExpiry(EMAIL, LocalDate.now().minusDays(1));
        // Checked 23 h 59 min ago: no check now, so the expired plan is not noticed yet.
        SessionController.setCheckExpiryLastDate(minutesAgo(23 * 60 + 59));
        // 23 h 59 min is inside the day, so the check is skipped and HomeActivity opens although
        // the plan has expired.
        waitForStarted(launch(SplashActivity.class), HomeActivity.class);
        // Checked 24 h 1 min ago: checked again.
        destroyLaunched();
        // The earlier splash is destroyed first so that only the new one reacts; 24 h 1 min is
        // just past the limit, so the check runs and finds the plan expired.
        SessionController.setCheckExpiryLastDate(minutesAgo(24 * 60 + 1));
        follow(waitForStarted(launch(SplashActivity.class), PlanExpiredActivity.class));
        // Following the intent starts PlanExpiredActivity, which leaves the stored date empty.
        assertEquals("the expired screen forgets the last check", "", SessionController.getCheckExpiryLastDate());
        // An unreadable date counts as no check.
        destroyLaunched();
        // A string that SimpleDateFormat cannot parse must lead to a check just as a missing date
        // does.
        SessionController.setCheckExpiryLastDate("yesterday");
        waitForStarted(launch(SplashActivity.class), PlanExpiredActivity.class);
    }

    // ---------------- maintenance ----------------

    @Test
    public void maintenanceFlagOpensMaintenanceUntilItIsOff() {
        // With the store's flag on, the splash opens MaintenanceActivity and caches the flag in
        // SessionController.
        server.setMaintenance(true);
        Intent next = waitForStarted(launch(SplashActivity.class), MaintenanceActivity.class);
        assertTrue(SessionController.getMaintenanceMode());
        MaintenanceActivity maintenance = follow(next);
        idle(1500);   // past the splash's delayed launch: the finished splash opens no login over maintenance
        // No LoginActivity or other screen may be started on top of maintenance.
        assertNull(shadowOf(maintenance).peekNextStartedActivity());
        server.setMaintenance(false);
        // waitFor keeps advancing the looper until the maintenance screen reacts to the flag being
        // turned off.
        waitForStarted(maintenance, SplashActivity.class);
        // Going back to the splash also clears the cached flag.
        assertFalse(SessionController.getMaintenanceMode());
    }

    @Test
    public void turnedMaintenanceScreenOpensTheSplashOnce() {
        server.setMaintenance(true);
        // recreate returns the new instance, as after a rotation; the flag is turned off only
        // after the turn.
        MaintenanceActivity maintenance = recreate(follow(waitForStarted(launch(SplashActivity.class), MaintenanceActivity.class)));
        server.setMaintenance(false);
        waitForStarted(maintenance, SplashActivity.class);
        idle(5500);   // past the next read of the flag by any listener left behind
        assertNull("one splash", shadowOf(maintenance).peekNextStartedActivity());
    }

    @Test
    public void maintenanceFromCachedFlagAndWhenTurnedOnLater() {
        SessionController.setMaintenanceMode(true);   // cached from an earlier run; the store says "0"
        // The cached flag alone opens maintenance, even though the store reports the flag off.
        waitForStarted(launch(SplashActivity.class), MaintenanceActivity.class);

        // The flag is cleared so that the second part starts from a normal run.
        SessionController.setMaintenanceMode(false);
        signUpTrialCompany(EMAIL);
        SplashActivity splash = launch(SplashActivity.class);
        waitForStarted(splash, HomeActivity.class);
        // The value is written as the JSON string "1" through the server's database endpoint while
        // HomeActivity is already started.
        putFirebase("e_metwafer/maintenance_mode", "\"1\"");
        // The same splash that routed to Home still reacts to the change and starts
        // MaintenanceActivity.
        waitForStarted(splash, MaintenanceActivity.class);
        assertTrue(SessionController.getMaintenanceMode());
    }

    // ---------------- no internet ----------------

    @Test
    public void storedUserWithoutNetworkGetsNoInternet() {
        signUpTrialCompany(EMAIL);
        // The ConnectivityManager shadow now reports a disconnected Wi-Fi network.
        setOnline(false);
        NoInternetActivity screen = follow(waitForStarted(launch(SplashActivity.class), NoInternetActivity.class));
        // The retry button is found by position, as the second child of the root view inside
        // android.R.id.content, so any change to the layout order breaks this line.
        Button retry = (Button) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        retry.performClick();
        // While still offline, a click shows the no_internet string as a toast.
        assertEquals(screen.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        setOnline(true);
        retry.performClick();
        // Once online, the same button sends the user back to the splash.
        waitForStarted(screen, SplashActivity.class);
    }

    // ---------------- update prompt ----------------

    @Test
    public void forcedUpdateOffersUpdateOrCancelOnly() {
        // Latest version 1.1 with the forced flag set; only Update and Cancel are expected in the
        // dialog.
        server.setLatestVersion("1.1", true);
        SplashActivity splash = launch(SplashActivity.class);
        // Passing null lets any showing AlertDialog match.
        AlertDialog dialog = waitForUpdateDialog(null);
        assertEquals("Please update the app to keep using the store.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(1500);
        // Cancel finishes the splash and starts nothing.
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Shown again on the next start, even within a day; Update opens the store page.
        destroyLaunched();
        splash = launch(SplashActivity.class);
        // The first dialog is passed in so that only a newly shown one matches, because
        // getLatestDialog would otherwise still return the old one.
        waitForUpdateDialog(dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the click so that the market intent is recorded before it is
        // read.
        shadowOf(getMainLooper()).idle();
        Intent market = shadowOf(splash).getNextStartedActivity();
        // The store page is addressed by the app's own package name.
        assertEquals("market://details?id=" + splash.getPackageName(), market.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpdateAtMostOnceADay() {
        // A version without the forced flag shows Later as the negative button.
        server.setLatestVersion("1.0.1", false);
        SplashActivity splash = launch(SplashActivity.class);
        AlertDialog dialog = waitForUpdateDialog(null);
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Later lets start-up continue to login and stores the date it was answered.
        waitForStarted(splash, LoginActivity.class);
        assertFalse(SessionController.getCheckUpdateLastDate().isEmpty());

        // Later was answered 23 h 59 min ago: no prompt; 24 h 1 min ago: prompted again.
        SessionController.setCheckUpdateLastDate(minutesAgo(23 * 60 + 59));
        // Answered 23 h 59 min ago, so there is no prompt and login starts directly.
        waitForStarted(launch(SplashActivity.class), LoginActivity.class);
        SessionController.setCheckUpdateLastDate(minutesAgo(24 * 60 + 1));
        launch(SplashActivity.class);
        // Just past a day the prompt returns; passing the earlier dialog makes only a new one
        // match.
        waitForUpdateDialog(dialog);
    }

    // ---------------- message from a notification ----------------

    @Test
    public void openedMessageShowsItsDialogThenStarts() {
        // The extras match the intent that a pushed "message" builds, as
        // pushBecomesNotificationOpeningItsScreen checks.
        Intent intent = new Intent(AppController.get(), SplashActivity.class)
                .putExtra("calling_activity", 1042)
                .putExtra("message_tag", new MessageItem("Eid sale", "20% off all pumps this week", null));
        SplashActivity splash = launch(SplashActivity.class, intent);
        // The message dialog is already showing when launch returns, so it is read without
        // waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Eid sale", ((TextView) dialog.findViewById(R.id.textView_notificationDetails_title)).getText().toString());
        assertEquals("20% off all pumps this week", ((TextView) dialog.findViewById(R.id.textView_notificationDetails_body)).getText().toString());
        idle(1500);
        // 1.5 s exceeds the splash delay, yet nothing may start while the dialog is up.
        assertNull("nothing starts while the message shows", shadowOf(splash).peekNextStartedActivity());
        dialog.findViewById(R.id.imageButton_notificationDetails_close).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog lets routing continue, to login here because no user is stored.
        waitForStarted(splash, LoginActivity.class);
    }

    // ---------------- push ----------------

    @Test
    public void deviceSubscribesToTheTopicsAtLogin() {
        follow(waitForStarted(launch(SplashActivity.class), LoginActivity.class));
        // Exactly these two topics must be recorded in the topics set of the firebase_messaging
        // preferences.
        assertEquals(Set.of("message", "version_update"),
                AppController.get().getSharedPreferences("firebase_messaging", Context.MODE_PRIVATE).getStringSet("topics", Set.of()));
    }

    @Test
    public void pushBecomesNotificationOpeningItsScreen() {
        signUpTrialCompany(EMAIL);
        // An expiry push gets a content intent that opens PlanExpiredActivity directly, without
        // the splash.
        Notification expiry = push("type", "subscription_expiry", "title", "Plan expired", "body", "Renew your plan");
        assertEquals("Plan expired", expiry.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(expiry.contentIntent).getSavedIntent();
        assertEquals(PlanExpiredActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Plan Expired!!", text(follow(open), R.id.textView_subscriptionSuccess_title));

        // A message push is routed through the splash; its title and message fields become the
        // MessageItem's title and body.
        Intent message = shadowOf(push("type", "message", "title", "Eid sale", "message", "20% off").contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), message.getComponent().getClassName());
        assertEquals(1042, message.getIntExtra("calling_activity", -1));
        MessageItem item = (MessageItem) message.getSerializableExtra("message_tag");
        assertEquals("Eid sale", item.title);
        assertEquals("20% off", item.body);
        // Both pushes raise the stored notification count, which ends at 2.
        assertEquals(2, SessionController.getNotificationCount());
    }

    // ---------------- plan expired / not subscribed ----------------

    @Test
    public void notSubscribedScreenOpensPlansAndLogsOut() {
        signUpWithUnpaidPlan("new@acme.example");
        Intent next = waitForStarted(launch(SplashActivity.class), PlanExpiredActivity.class);
        // The unpaid route carries a calling_activity value that differs from the expired-plan
        // test's value.
        assertEquals(1032, next.getIntExtra("calling_activity", -1));
        PlanExpiredActivity screen = follow(next);
        assertEquals("Not Subscribed!!", text(screen, R.id.textView_subscriptionSuccess_title));
        // No skip button is offered when the user is not subscribed.
        assertEquals(View.GONE, screen.findViewById(R.id.button_subscriptionSuccess_skip).getVisibility());

        // Continue opens the plan list with its own calling_activity value.
        click(screen, R.id.button_subscriptionSuccess_continue);
        Intent plans = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubscriptionListActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals(1021, plans.getIntExtra("calling_activity", -1));

        // The token is read before logout, because logout clears the stored user.
        String token = AppController.get().getUser_2().getTokenId();
        click(screen, R.id.imageButton_expired_logout);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(screen, LoginActivity.class);
        assertNull(SessionController.getUser());
        // Logging out must also invalidate the token at the store, not just on the device.
        assertTrue("the store no longer takes the token", tokenRefused(token));
    }

    // ---------------- helpers ----------------

    /** Registers a company choosing a plan it has not paid for (the store offers no trial), then logs in. */
    private void signUpWithUnpaidPlan(String email) {
        // No trial, so registering with a plan_id leaves that plan unpaid.
        server.setTrialMode(false, 0);
        String token = post("email-verification", "email=" + email).getAsJsonObject("data").get("token").getAsString();
        post("verify-otp", "otp=" + server.lastOtp(email) + "&tokenId=" + token);
        String doc = upload("media-upload", "verify_doc", "cr.pdf", "%PDF-1.4 test".getBytes(StandardCharsets.UTF_8))
                .getAsJsonObject("data").get("verify_doc").getAsString();
        // plan_id=1 picks the plan; the mobile number differs from the trial sign-up's number.
        post("register", "email=" + email + "&password=" + PASSWORD + "&company=New+Trading&reg_no=2020&mobile=501234568"
                + "&country_code=966&zipcode=12345&country=191&address=King+Road&state=1&city=1&business_category=1"
                + "&plan_id=1&verify_doc[]=" + doc);
        JsonObject login = post("login", "email=" + email + "&password=" + PASSWORD);
        UserData user = new Gson().fromJson(login.get("data"), UserData.class);
        // Stores the session the way the login screen does, so the splash finds a user.
        SessionController.saveUser(user, user.getTokenId(), "email");
    }

    /** Hands a push message to the app's messaging service, as FCM would, and returns the notification it posts. */
    private Notification push(String... data) {
        NotificationManager manager = (NotificationManager) AppController.get().getSystemService(Context.NOTIFICATION_SERVICE);
        // Snapshot of the notifications already posted, so only the new one is returned.
        List<Notification> before = shadowOf(manager).getAllNotifications();
        // The "from" extra makes the message appear to come from the message topic.
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).putExtra("from", "/topics/message");
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // data[i + 1].
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        // Delivers the intent to the service as FCM would deliver a data message.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        // Waits until more notifications exist than before this push.
        waitFor("a notification", () -> shadowOf(manager).getAllNotifications().size() > before.size());
        List<Notification> now = new ArrayList<>(shadowOf(manager).getAllNotifications());
        // Removing the earlier ones leaves only the notifications this push posted.
        now.removeAll(before);
        return now.get(0);
    }

    private AlertDialog waitForUpdateDialog(Dialog previous) {
        // The dialog must differ from the previous one and be showing, so an old or dismissed
        // dialog does not match.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private boolean tokenRefused(String token) {
        try {
            java.net.http.HttpResponse<String> response = java.net.http.HttpClient.newHttpClient().send(
                    java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.baseUrl() + "check-expiry")).header("Authorization", token).build(),
                    java.net.http.HttpResponse.BodyHandlers.ofString());
            // 401 is how the store refuses a token it no longer accepts.
            return response.statusCode() == 401;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private void putFirebase(String path, String json) {
        try {
            // PUT writes the JSON at the given path under the server's firebase/db endpoint; any
            // failure ends the test as an AssertionError.
            java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(java.net.URI.create(server.rootUrl() + "firebase/db/" + path + ".json"))
                    .PUT(java.net.http.HttpRequest.BodyPublishers.ofString(json)).build(), java.net.http.HttpResponse.BodyHandlers.ofString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) AppController.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network is reported as connected or disconnected, together with the availability
        // flag.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                online, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    /** A time as the splash stores its check dates. */
    private static String minutesAgo(long minutes) {
        // Uses the default time zone and the dd/MM/yy HH:mm:ss pattern, so it must match how the
        // splash stores and parses these dates.
        return new SimpleDateFormat("dd/MM/yy HH:mm:ss").format(new Date(System.currentTimeMillis() - minutes * 60_000));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void idle(long millis) {
        // Real time is used, and the looper clock keeps pace through waitFor's 20 ms steps.
        long end = System.currentTimeMillis() + millis;
        waitFor("time to pass", () -> System.currentTimeMillis() >= end);
    }
}
