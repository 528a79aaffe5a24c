package com.misania.emetwafar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misania.emetwafar.backend.StoreServer;
import com.misania.emetwafar.controller.AppController;
import com.misania.emetwafar.controller.SessionController;
import com.misania.emetwafar.model.UserData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: starts the store-server replacement, points the app and the Firebase
 * stand-ins at it (as a device's settings would), and drives the main looper while OkHttp answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PASSWORD = "Secret123";
    protected StoreServer server;

    @Before
    public void startServer() {
        server = StoreServer.start();
        System.setProperty("firebase_database_url", server.rootUrl());
        AppController.get().setUrl(server.baseUrl());
        shadowOf(AppController.get()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until the condition holds;
     * network answers come on OkHttp's threads.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        launched.add(controller);
        return controller.get();
    }

    private final java.util.List<ActivityController<?>> launched = new java.util.ArrayList<>();

    /** Destroys what launch/follow started, as the system would: a live activity stays on the Otto bus. */
    @After
    public void destroyLaunched() {
        for (ActivityController<?> controller : launched) end(controller);
    }

    /** Stops and destroys, as the system ends a screen; steps it has already passed are skipped. */
    private static void end(ActivityController<?> controller) {
        for (Runnable step : new Runnable[]{controller::pause, controller::stop, controller::destroy}) {
            try {
                step.run();
            } catch (RuntimeException ignored) {
                // already past this step
            }
        }
    }

    /** Destroys one activity started by launch/follow, e.g. a finished form, so it leaves the bus. */
    protected void destroy(Activity activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) end(controller);
        }
    }

    /** Stops an activity as the system does when another screen covers it, and brings it back. */
    protected void cover(Activity activity, boolean covered) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) {
                if (covered) controller.pause().stop();
                else controller.restart().resume();
            }
        }
    }

    /** Recreates an activity as the system does when the device is turned; returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : launched) {
            if (controller.get() == activity) return (T) controller.recreate().get();
        }
        throw new AssertionError("not launched here");
    }

    protected <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(AppController.get(), type));
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected Intent waitForStarted(Activity from, Class<?> expected) {
        Intent[] next = new Intent[1];
        waitFor(expected.getSimpleName(), () -> (next[0] = shadowOf(from).peekNextStartedActivity()) != null
                && expected.getName().equals(next[0].getComponent().getClassName()));
        return shadowOf(from).getNextStartedActivity();
    }

    /** Starts the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T follow(Intent intent) {
        try {
            return launch((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Registers a company while the store offers a trial, as the app's registration does (e-mail OTP,
     * document upload, register), then logs in and stores the user as the login screen does.
     */
    protected UserData signUpTrialCompany(String email) {
        server.setTrialMode(true, 30);
        String token = post("email-verification", "email=" + enc(email)).getAsJsonObject("data").get("token").getAsString();
        post("verify-otp", "otp=" + server.lastOtp(email) + "&tokenId=" + enc(token));
        String doc = upload("media-upload", "verify_doc", "cr.pdf", "%PDF-1.4 test".getBytes(StandardCharsets.UTF_8))
                .getAsJsonObject("data").get("verify_doc").getAsString();
        post("register", "email=" + enc(email) + "&password=" + PASSWORD + "&company=Acme+Trading&reg_no=1010"
                + "&mobile=501234567&country_code=966&zipcode=12345&country=191&address=King+Road&state=1&city=1"
                + "&business_category=1&verify_doc[]=" + enc(doc));
        JsonObject login = post("login", "email=" + enc(email) + "&password=" + PASSWORD);
        UserData user = new Gson().fromJson(login.get("data"), UserData.class);
        SessionController.saveUser(user, user.getTokenId(), "email");
        return user;
    }

    /** GET of the store's API as the logged-in user. */
    protected JsonObject get(String path) {
        return send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path)));
    }

    protected JsonObject post(String path, String form) {
        return send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)));
    }

    protected JsonObject upload(String path, String field, String name, byte[] data) {
        String boundary = "b0undary";
        String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + name
                + "\"\r\nContent-Type: application/pdf\r\n\r\n";
        byte[] start = head.getBytes(StandardCharsets.UTF_8);
        byte[] end = ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
        byte[] body = new byte[start.length + data.length + end.length];
        System.arraycopy(start, 0, body, 0, start.length);
        System.arraycopy(data, 0, body, start.length, data.length);
        System.arraycopy(end, 0, body, start.length + data.length, end.length);
        return send(HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "multipart/form-data; boundary=" + boundary)
                .POST(HttpRequest.BodyPublishers.ofByteArray(body)));
    }

    private JsonObject send(HttpRequest.Builder request) {
        UserData user = AppController.get().getUser_2();
        if (user != null) request.header("Authorization", user.getTokenId());
        try {
            HttpResponse<String> response = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
            assertEquals(response.body(), 200, response.statusCode());
            return JsonParser.parseString(response.body()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String enc(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
