// Stand-in for com.google.firebase.messaging.FirebaseMessaging (Firebase Cloud Messaging SDK, not
// served here): no push service is reached. The device token is a random id kept in
// SharedPreferences "firebase_messaging" (made on first getToken(), dropped by deleteToken());
// topic (un)subscriptions are recorded there too. A new token is handed to the app's
// FirebaseMessagingService (onNewToken), as Firebase does.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.internal.StandInServer;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FirebaseMessaging {
    static final String PREFS = "firebase_messaging";
    static final String KEY_TOKEN = "token";
    static final String KEY_TOPICS = "topics";

    private static FirebaseMessaging instance;
    private final Context app;

    private FirebaseMessaging(Context app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance() {
        Context current = StandInServer.context();
        if (instance == null || instance.app != current) instance = new FirebaseMessaging(current);
        return instance;
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Task<String> getToken() {
        String token;
        boolean created = false;
        synchronized (this) {
            token = prefs().getString(KEY_TOKEN, null);
            if (token == null) {
                byte[] bytes = new byte[24];
                new SecureRandom().nextBytes(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) sb.append(String.format("%02x", b));
                token = sb.toString();
                prefs().edit().putString(KEY_TOKEN, token).apply();
                created = true;
            }
        }
        if (created) deliverNewToken(token);
        return Tasks.forResult(token);
    }

    public Task<Void> deleteToken() {
        synchronized (this) {
            prefs().edit().remove(KEY_TOKEN).remove(KEY_TOPICS).apply();
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !topic.matches("[a-zA-Z0-9-_.~%]{1,900}")) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        Set<String> topics = new HashSet<>(prefs().getStringSet(KEY_TOPICS, new HashSet<>()));
        topics.add(topic);
        prefs().edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }

    /** Starts the app's service declared for com.google.firebase.MESSAGING_EVENT with the new token. */
    private void deliverNewToken(String token) {
        try {
            Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(app.getPackageName());
            List<ResolveInfo> services = app.getPackageManager().queryIntentServices(query, 0);
            if (services == null || services.isEmpty()) return;
            Intent intent = new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                    .setComponent(new ComponentName(services.get(0).serviceInfo.packageName, services.get(0).serviceInfo.name))
                    .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token);
            app.startService(intent);
        } catch (RuntimeException ignored) {
            // No service to tell (or not allowed to start it now): the app reads the token via getToken().
        }
    }
}
